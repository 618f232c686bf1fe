/*
 * Declares event-name strings as static constants, with a static getter for some of them. The
 * first twenty names are exactly the keys of AdjustEventToken.tokenArray, so they also serve as
 * lookup keys into that map. ABOUT_USER, the page-entry names prefixed mirupee_enter_page_,
 * LOGOUT_SUCCESS and UPLOAD_PRODUCT have no entry there. UPLOAD_PRODUCT's value carries a contact_
 * prefix that its field name lacks. The class holds no state and needs no instance.
 */
package com.calmedor.dcbox.mirupeeanalytics;

/**
 * These are static final String compile-time constants, which Java inlines into the code that uses
 * them, so changing a value means recompiling that code.
 */
public class AppEvent {

    /*          default event name                */
    public static final String ABOUT_USER = "about_user";
    /**
     * Each name matches one AdjustEventToken key: "login_button" here is the key whose value is
     * that class's LOGIN_BUTTON token.
     */
    public static final String LOGIN_BUTTON = "login_button";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_TO_REGISTER_BUTTON = "login_to_register_button";
    public static final String REGISTER_BUTTON = "register_button";
    public static final String REGISTER_SUCCESS = "register_success";
    public static final String HOME_APPLY = "home_apply";
    public static final String LOAN_ADD_BANK = "loan_add_bank";
    public static final String LOAN_APPLY = "loan_apply";
    public static final String LOAN_SUCCESS = "loan_success";
    public static final String PERSONINFO_NEXT = "personinfo_next";
    public static final String CONTACT_NEXT = "contact_next";
    public static final String WORKINFO_NEXT = "workinfo_next";
    public static final String IDCARD_FRONT_BUTTON = "idcard_front_button";
    public static final String IDCARD_BACK_BUTTON = "idcard_back_button";
    public static final String PANCARD_BUTTON = "pancard_button";
    public static final String LIVING_BUTTON = "living_button";
    public static final String LIVING_SUCCESS = "living_success";
    public static final String IDCARD_NEXT = "idcard_next";
    public static final String REPAYMENT_BUTTON = "repayment_button";
    /**
     * This is the last name shared with AdjustEventToken; a name added here gets no token until a
     * matching entry is put in that map.
     */
    public static final String REPAYMENT_SUCCESS = "repayment_success";

    /*                                          user pages                                          */

    /**
     * 用于标识app进入到引导页
     */
    public static final String mirupee_enter_page_guide = "mirupee_enter_page_guide";

    /**
     * 用于标识app进入到启动页
     */
    public static final String mirupee_enter_page_splash = "mirupee_enter_page_splash";

    /**
     * 用于标识app进入到用户注册页
     */
    public static final String mirupee_enter_page_user_register = "mirupee_enter_page_user_register";

    /**
     * 用于标识app进入到用户登录页
     */
    public static final String mirupee_enter_page_user_login = "mirupee_enter_page_user_login";

    /**
     * 用于标识app进入到用户资料页
     */
    public static final String mirupee_enter_page_user_profile = "mirupee_enter_page_user_profile";

    /**
     * 用于标识app进入到用户个人信息页
     */
    public static final String mirupee_enter_page_user_personal_information = "mirupee_enter_page_user_personal_information";

    /**
     * 用于标识app进入到用户KYC信息页
     */
    public static final String mirupee_enter_page_user_kyc_information = "mirupee_enter_page_user_kyc_information";

    /**
     * 用于标识app进入到用户联系人页
     */
    public static final String mirupee_enter_page_user_contact_information = "mirupee_enter_page_user_contact_information";

    /**
     * 用于标识app进入到用户工作信息页
     */
    public static final String mirupee_enter_page_user_work_information = "mirupee_enter_page_user_work_information";

    /**
     * 用于标识app进入到用户银行账号信息页
     */
    public static final String mirupee_enter_page_user_bank_account = "mirupee_enter_page_user_bank_account";

    /**
     * 用于标识app进入到用户选择银行页
     */
    public static final String mirupee_enter_page_user_choose_bank = "mirupee_enter_page_user_choose_bank";

    /**
     * 用于标识app进入到用户添加银行卡页
     */
    public static final String mirupee_enter_page_user_add_bank_card = "mirupee_enter_page_user_add_bank_card";

    /**
     * 用于标识app进入到用户忘记密码页
     */
    public static final String mirupee_enter_page_user_forgot_password = "mirupee_enter_page_user_forgot_password";

    /**
     * 用于标识app进入到用户消息中心页
     */
    public static final String mirupee_enter_page_user_message_center = "mirupee_enter_page_user_message_center";

    /**
     * 用于标识app进入到用户消息列表页
     */
    public static final String mirupee_enter_page_user_message_list = "mirupee_enter_page_user_message_list";

    /**
     * 用于标识app进入到用户我的资料页
     */
    public static final String mirupee_enter_page_user_my_profile = "mirupee_enter_page_user_my_profile";

    /**
     * 用于标识app进入到用户密钥页
     */
    public static final String mirupee_enter_page_user_key = "mirupee_enter_page_user_key";

    /**
     * 用于标识app进入到个人信息页
     */
    public static final String mirupee_enter_page_personal_information = "mirupee_enter_page_personal_information";

    /**
     * 用于标识app进入到银行卡简单信息页
     */
    public static final String mirupee_enter_page_bank_card_simple_info = "mirupee_enter_page_bank_card_simple_info";

    /**
     * 用于标识app进入到银行卡信息页
     */
    public static final String mirupee_enter_page_bank_card_information = "mirupee_enter_page_bank_card_information";

    /**
     * 用于标识app进入到工作信息页
     */
    public static final String mirupee_enter_page_work_information = "mirupee_enter_page_work_information";

    /**
     * 用于标识app进入到联系人信息页
     */
    public static final String mirupee_enter_page_contact_information = "mirupee_enter_page_contact_information";

    /**
     * 用于标识app进入到关键信息页
     */
    public static final String mirupee_enter_page_key_information = "mirupee_enter_page_key_information";

    /**
     * 用于标识app进入到活体校验开始页
     */
    public static final String mirupee_enter_page_body_live_start = "mirupee_enter_page_body_live_start";

    /**
     * 用于标识app进入到会员卡详情页
     */
    public static final String mirupee_enter_page_member_card_detail = "mirupee_enter_page_member_card_detail";

    /**
     * 用于标识app进入到会员卡列表页
     */
    public static final String mirupee_enter_page_member_card_list = "mirupee_enter_page_member_card_list";

    /**
     * 用于标识app进入到借钱页
     */
    public static final String mirupee_enter_page_borrow_money = "mirupee_enter_page_borrow_money";

    /**
     * 用于标识app进入到产品详情页
     */
    public static final String mirupee_enter_page_product_details = "mirupee_enter_page_product_details";

    /**
     * 用于标识app进入到申请结果页
     */
    public static final String mirupee_enter_page_apply_result = "mirupee_enter_page_apply_result";

    /**
     * 用于标识app进入到还款结果页
     */
    public static final String mirupee_enter_page_payment_result = "mirupee_enter_page_payment_result";

    /**
     * 用于标识app进入到关于我们页
     */
    public static final String mirupee_enter_page_about_us = "mirupee_enter_page_about_us";

    /**
     * 用于标识app进入到web页
     */
    public static final String mirupee_enter_page_web_view_has_title = "mirupee_enter_page_web_view_has_title";

    /**
     * 用于标识app进入到相机页
     */
    public static final String mirupee_enter_page_camera = "mirupee_enter_page_camera";

    /**
     * 用于标识app进入到相册页
     */
    public static final String mirupee_enter_page_photo_album = "mirupee_enter_page_photo_album";


    /*                                          user events                                               */

    /**
     * 退出登录成功
     */
    public static final String LOGOUT_SUCCESS = "logout_success";

    /**
     * 联系人上传产品事件
     */
    public static final String UPLOAD_PRODUCT = "contact_upload_product";

    /**
     * The getters return the very String constants above, so either form works as a map key; they
     * are ordered alphabetically, not in declaration order.
     */
    public static String getContactNext() {
        return CONTACT_NEXT;
    }

    /**
     * Returns "home_apply", which AdjustEventToken maps to "ADJUST_TOKEN_HOME_APPLY".
     */
    public static String getHomeApply() {
        return HOME_APPLY;
    }

    /**
     * The two ID-card sides have separate names, idcard_front_button and idcard_back_button, each
     * mapped to its own token, and idcard_next is a third, separate name.
     */
    public static String getIdcardBackButton() {
        return IDCARD_BACK_BUTTON;
    }

    public static String getIdcardFrontButton() {
        return IDCARD_FRONT_BUTTON;
    }

    public static String getIdcardNext() {
        return IDCARD_NEXT;
    }

    /**
     * living_button and living_success are distinct names, so the button and the success event
     * resolve to two different tokens.
     */
    public static String getLivingButton() {
        return LIVING_BUTTON;
    }

    public static String getLivingSuccess() {
        return LIVING_SUCCESS;
    }

    public static String getLoanAddBank() {
        return LOAN_ADD_BANK;
    }

    /**
     * AdjustEventToken.getTokenArray().get(getLoanApply()) gives "ADJUST_TOKEN_LOAN_APPLY", the
     * same string as AdjustEventToken.getLoanApply().
     */
    public static String getLoanApply() {
        return LOAN_APPLY;
    }

    /**
     * loan_success, loan_apply and loan_add_bank are three separate names, each with its own
     * token.
     */
    public static String getLoanSuccess() {
        return LOAN_SUCCESS;
    }

    /**
     * login_button and login_success likewise split the button from the success event; register
     * and repayment use the same button/success pairing.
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

    /**
     * Returns "pancard_button"; this card has only one declared name, while the ID card has three.
     */
    public static String getPancardButton() {
        return PANCARD_BUTTON;
    }

    /**
     * The value is spelled "personinfo_next" with no separator inside personinfo, which matches
     * the AdjustEventToken key exactly; any other spelling would get null from the map.
     */
    public static String getPersoninfoNext() {
        return PERSONINFO_NEXT;
    }

    public static String getRegisterButton() {
        return REGISTER_BUTTON;
    }

    public static String getRegisterSuccess() {
        return REGISTER_SUCCESS;
    }

    public static String getRepaymentButton() {
        return REPAYMENT_BUTTON;
    }

    public static String getRepaymentSuccess() {
        return REPAYMENT_SUCCESS;
    }

    /**
     * This is the last getter. Only the twenty shared names have getters, so ABOUT_USER, the
     * page-entry names, LOGOUT_SUCCESS and UPLOAD_PRODUCT are read through their fields.
     */
    public static String getWorkinfoNext() {
        return WORKINFO_NEXT;
    }

}
