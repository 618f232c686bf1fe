/*
 * Builds encrypted credit-verification requests and sends the user to the screen for their current
 * verification step. Each request method wraps a method-name string, the current session token and
 * an optional payload in baseRequest. It then serializes that object to JSON with Gson,
 * AES-encrypts the JSON with AESEncryption.KEY, and hands the matching CreditApi Observable to the
 * inherited fetch under the caller's requestID. autoStep is separate from the request methods:
 * given a UserAuthStatus, it either starts the activity for the current step or posts a
 * ToActivityEvent on the default EventBus.
 */
package com.calmedor.dcbox.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.activity.BankCardSimpleInfoActivity;
import com.calmedor.dcbox.activity.ContformActivity;
import com.calmedor.dcbox.activity.GZXinXiActivity;
import com.calmedor.dcbox.activity.KYCTJ;
import com.calmedor.dcbox.activity.PInfortionActivity;
import com.calmedor.dcbox.activity.UserProfileActivity;
import com.calmedor.dcbox.activity.YinHCardInformationActivity;
import com.calmedor.dcbox.activity.YongHuKYCActivity;
import com.calmedor.dcbox.mirupeeevent.ToActivityEvent;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.api.CreditApi;
import com.calmedor.dcbox.mvp.request.GongZuoInfoRequest;
import com.calmedor.dcbox.mvp.request.KYCInformationRequest;
import com.calmedor.dcbox.mvp.request.LivenIdRequest;
import com.calmedor.dcbox.mvp.request.PersonalInfoRequest;
import com.calmedor.dcbox.mvp.request.addBankRequest;
import com.calmedor.dcbox.mvp.request.baseRequest;
import com.calmedor.dcbox.mvp.request.contactInfoRequest;

import org.greenrobot.eventbus.EventBus;

public class CreditPresenter extends BasePresenter<CreditApi> {

    /**
     * Passes CreditApi.class to BasePresenter, and the service calls below are CreditApi methods.
     */
    public CreditPresenter() {
        super(CreditApi.class);
    }

    private static final boolean isTest = false;

    /**
     * Sends only the method name and token, with no payload, so it uses the two-argument
     * baseRequest constructor.
     */
    public void getuserauthstatus(String requestID) {
        Gson gson = new Gson();
        // The token is read from Session on every call, so a token that changes between calls is
        // picked up without rebuilding the presenter.
        String parameter = gson.toJson(new baseRequest("getAuthStatusByUserId",
                Session.getInstance(MyApplication.getAppContext()).getToken()));
        // Only the encrypted string reaches the service method; the plain JSON is never passed on.
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getUserAuthStatus(encrypted));
    }

    /**
     * Like every submit method below, this one differs from its siblings only in the method-name
     * string, the payload object and the CreditApi endpoint it calls.
     */
    public void submitpersonalinformation(String requestID, PersonalInfoRequest personalInfoRequest) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addUserPersonalInfo",
                Session.getInstance(MyApplication.getAppContext()).getToken(), personalInfoRequest));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.submitPersonalInformation(encrypted));
    }

    /**
     * Sends "addUserIdentityInfo" with the KYC payload.
     */
    public void submitkycinformation(String requestID, KYCInformationRequest kycInformationRequest) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addUserIdentityInfo",
                Session.getInstance(MyApplication.getAppContext()).getToken(), kycInformationRequest));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.submitKYCInformation(encrypted));
    }

    /**
     * Sends "addUserWorkInfo" with the work payload.
     */
    public void submitworkinformation(String requestID, GongZuoInfoRequest gongZuoInfoRequest) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addUserWorkInfo",
                Session.getInstance(MyApplication.getAppContext()).getToken(), gongZuoInfoRequest));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.submitWorkInformation(encrypted));
    }

    /**
     * Sends "addUserContactInfo" with the contact payload.
     */
    public void submitcontactinformation(String requestID, contactInfoRequest contactInfoRequest) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addUserContactInfo",
                Session.getInstance(MyApplication.getAppContext()).getToken(), contactInfoRequest));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.submitContactInformation(encrypted));
    }

    /**
     * Sends "addUserBankInfo" with the bank payload.
     */
    public void submitbankcard(String requestID, addBankRequest request) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addUserBankInfo",
                Session.getInstance(MyApplication.getAppContext()).getToken(), request));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.submitBankCard(encrypted));
    }

    /**
     * The method name sent is "updateMemberCardRepayLog", the same string
     * OrdPresenter.postsignature sends; only the endpoint, submitLivingIdentity, differs.
     */
    public void submitlivingidentity(String requestID, LivenIdRequest request) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("updateMemberCardRepayLog",
                Session.getInstance(MyApplication.getAppContext()).getToken(), request));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.submitLivingIdentity(encrypted));
    }


    /**
     * Navigation happens only when status is 0. Any other status posts ToActivityEvent(true)
     * instead, and nothing is started.
     */
    public void autoStep(Context context, UserAuthStatus authStatus) {
        if (authStatus.getStatus() == 0) {
            // authType 1 has three possible steps and authType 2 has five; with status 0 and any
            // other authType, the method does nothing.
            if (authStatus.getAuthType() == 1) {
                Intent intent = null;
                // The string switch throws NullPointerException if getNowStep returns null, and an
                // unmatched step leaves intent null.
                switch (authStatus.getNowStep()) {
                    case "personal_info":
                        intent = new Intent(context, UserProfileActivity.class);
                        break;
                    case "identity_info":
                        intent = new Intent(context, YongHuKYCActivity.class);
                        break;
                    case "bank_info":
                        intent = new Intent(context, BankCardSimpleInfoActivity.class);
                        break;
                }
                // The null check makes an unknown step a silent no-op instead of a crash.
                if (intent != null) {
                    // Both branches put the same two extras, "id" and "step", so every target
                    // screen reads the record id and authNode under identical keys.
                    intent.putExtra("id", authStatus.getId());
                    intent.putExtra("step", authStatus.getAuthNode());
                    context.startActivity(intent);
                }
            } else if (authStatus.getAuthType() == 2) {
                Intent intent = null;
                // Example: status 0, authType 2 and nowStep "work_info" start GZXinXiActivity,
                // while the same step under authType 1 matches no case and starts nothing.
                switch (authStatus.getNowStep()) {
                    case "personal_info":
                        intent = new Intent(context, PInfortionActivity.class);
                        break;
                    case "contact_info":
                        intent = new Intent(context, ContformActivity.class);
                        break;
                    case "work_info":
                        intent = new Intent(context, GZXinXiActivity.class);
                        break;
                    case "identity_info":
                        intent = new Intent(context, KYCTJ.class);
                        break;
                    case "bank_info":
                        intent = new Intent(context, YinHCardInformationActivity.class);
                        break;
                }
                if (intent != null) {
                    intent.putExtra("id", authStatus.getId());
                    intent.putExtra("step", authStatus.getAuthNode());
                    context.startActivity(intent);
                }
            }
        } else {
            // The event carries true and no step data; whatever subscribes decides what to show
            // next.
            EventBus.getDefault().post(new ToActivityEvent(true));
        }
    }
}
