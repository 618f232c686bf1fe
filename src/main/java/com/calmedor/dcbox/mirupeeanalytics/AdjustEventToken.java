/*
 * Maps twenty event names to token strings, which callers can reach in two ways: the public
 * tokenArray map, keyed by the lower-case event names, or one static getter per token. Both ways
 * return the same private constants, so they always agree. The class keeps no instance state. The
 * map is filled once, when the class is initialised, and is shared by every caller.
 */
package com.calmedor.dcbox.mirupeeanalytics;

import java.util.HashMap;
import java.util.Map;

public class AdjustEventToken {

    /**
     * These token strings are private; other code reaches them only through tokenArray or the
     * getters below, which return these same values.
     */
    private static final String LOGIN_BUTTON = "ADJUST_TOKEN_LOGIN_BUTTON";
    private static final String LOGIN_SUCCESS = "ADJUST_TOKEN_LOGIN_SUCCESS";
    private static final String LOGIN_TO_REGISTER_BUTTON = "ADJUST_TOKEN_LOGIN_TO_REGISTER_BUTTON";
    private static final String REGISTER_BUTTON = "ADJUST_TOKEN_REGISTER_BUTTON";
    private static final String REGISTER_SUCCESS = "ADJUST_TOKEN_REGISTER_SUCCESS";
    private static final String HOME_APPLY = "ADJUST_TOKEN_HOME_APPLY";
    private static final String LOAN_ADD_BANK = "ADJUST_TOKEN_LOAN_ADD_BANK";
    private static final String LOAN_APPLY = "ADJUST_TOKEN_LOAN_APPLY";
    private static final String LOAN_SUCCESS = "ADJUST_TOKEN_LOAN_SUCCESS";
    private static final String PERSONINFO_NEXT = "ADJUST_TOKEN_PERSONINFO_NEXT";
    private static final String CONTACT_NEXT = "ADJUST_TOKEN_CONTACT_NEXT";
    private static final String WORKINFO_NEXT = "ADJUST_TOKEN_WORKINFO_NEXT";
    private static final String IDCARD_FRONT_BUTTON = "ADJUST_TOKEN_IDCARD_FRONT_BUTTON";
    private static final String IDCARD_BACK_BUTTON = "ADJUST_TOKEN_IDCARD_BACK_BUTTON";
    private static final String PANCARD_BUTTON = "ADJUST_TOKEN_PANCARD_BUTTON";
    private static final String LIVING_BUTTON = "ADJUST_TOKEN_LIVING_BUTTON";
    private static final String LIVING_SUCCESS = "ADJUST_TOKEN_LIVING_SUCCESS";
    private static final String IDCARD_NEXT = "ADJUST_TOKEN_IDCARD_NEXT";
    private static final String REPAYMENT_BUTTON = "ADJUST_TOKEN_REPAYMENT_BUTTON";
    private static final String REPAYMENT_SUCCESS = "ADJUST_TOKEN_REPAYMENT_SUCCESS";

    /**
     * The keys are the same strings as AppEvent's matching constants, so
     * tokenArray.get(AppEvent.LOGIN_BUTTON) gives "ADJUST_TOKEN_LOGIN_BUTTON". Names without an
     * entry, such as AppEvent.ABOUT_USER or AppEvent.LOGOUT_SUCCESS, get null from HashMap.get.
     */
    public static final Map<String, String> tokenArray = new HashMap<String, String>() {
        {
            put("login_button", LOGIN_BUTTON);
            put("login_success", LOGIN_SUCCESS);
            put("login_to_register_button", LOGIN_TO_REGISTER_BUTTON);
            put("register_button", REGISTER_BUTTON);
            put("register_success", REGISTER_SUCCESS);
            put("home_apply", HOME_APPLY);
            put("loan_add_bank", LOAN_ADD_BANK);
            put("loan_apply", LOAN_APPLY);
            put("loan_success", LOAN_SUCCESS);
            put("personinfo_next", PERSONINFO_NEXT);
            put("contact_next", CONTACT_NEXT);
            put("workinfo_next", WORKINFO_NEXT);
            put("idcard_front_button", IDCARD_FRONT_BUTTON);
            put("idcard_back_button", IDCARD_BACK_BUTTON);
            put("pancard_button", PANCARD_BUTTON);
            put("living_button", LIVING_BUTTON);
            put("living_success", LIVING_SUCCESS);
            put("idcard_next", IDCARD_NEXT);
            put("repayment_button", REPAYMENT_BUTTON);
            put("repayment_success", REPAYMENT_SUCCESS);
        }
    };

    /**
     * Returns the shared map itself, so a put or remove by any caller changes what every later
     * lookup sees.
     */
    public static Map<String, String> getTokenArray() {
        return tokenArray;
    }

    /**
     * Each getter returns the value the map holds under the matching key, so getLoginButton()
     * equals tokenArray.get("login_button").
     */
    public static String getLoginButton() {
        return LOGIN_BUTTON;
    }

    public static String getLoginSuccess() {
        return LOGIN_SUCCESS;
    }

    public static String getLoginToRegisterButton() {
        return LOGIN_TO_REGISTER_BUTTON;
    }

    public static String getRegisterButton() {
        return REGISTER_BUTTON;
    }

    public static String getRegisterSuccess() {
        return REGISTER_SUCCESS;
    }

    public static String getHomeApply() {
        return HOME_APPLY;
    }

    public static String getLoanAddBank() {
        return LOAN_ADD_BANK;
    }

    public static String getLoanApply() {
        return LOAN_APPLY;
    }

    public static String getLoanSuccess() {
        return LOAN_SUCCESS;
    }

    public static String getPersoninfoNext() {
        return PERSONINFO_NEXT;
    }

    public static String getContactNext() {
        return CONTACT_NEXT;
    }

    public static String getWorkinfoNext() {
        return WORKINFO_NEXT;
    }

    public static String getIdcardFrontButton() {
        return IDCARD_FRONT_BUTTON;
    }

    public static String getIdcardBackButton() {
        return IDCARD_BACK_BUTTON;
    }

    public static String getPancardButton() {
        return PANCARD_BUTTON;
    }

    public static String getLivingButton() {
        return LIVING_BUTTON;
    }

    public static String getLivingSuccess() {
        return LIVING_SUCCESS;
    }

    public static String getIdcardNext() {
        return IDCARD_NEXT;
    }

    public static String getRepaymentButton() {
        return REPAYMENT_BUTTON;
    }

    /**
     * This is the last getter. A new token needs a constant, a map entry and a getter, so that the
     * map and the getters stay in step.
     */
    public static String getRepaymentSuccess() {
        return REPAYMENT_SUCCESS;
    }
}
