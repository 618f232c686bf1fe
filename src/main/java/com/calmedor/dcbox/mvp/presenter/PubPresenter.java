/*
 * Builds encrypted PublicApi requests for system and dictionary config, banners, scrolling
 * captions, messages, bank lists, recommendations, the app version and verification codes. It also
 * passes multipart uploads through and offers two static string checks. Most methods use
 * baseRequest without a session token; getSystemMessageList is the one request that includes it.
 * Several config methods send the same "getDictConfig" name and differ only in the ConfigRequest
 * key and the endpoint. Every encrypted call follows the same steps: Gson JSON, then AES with
 * AESEncryption.KEY, then the inherited fetch.
 */
package com.calmedor.dcbox.mvp.presenter;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.api.PublicApi;
import com.calmedor.dcbox.mvp.request.ConfigRequest;
import com.calmedor.dcbox.mvp.request.XiTongMessageListRequest;
import com.calmedor.dcbox.mvp.request.appVersionRequest;
import com.calmedor.dcbox.mvp.request.baseRequest;
import com.calmedor.dcbox.mvp.request.recommendrequest;
import com.calmedor.dcbox.mvp.request.scrollcaptionlistrequest;
import com.calmedor.dcbox.mvp.request.smsrequest;

import java.util.List;

import okhttp3.MultipartBody;

public class PubPresenter extends BasePresenter<PublicApi> {


    public PubPresenter() {
        super(PublicApi.class);
    }

    /**
     * Sends no token and no payload, only the method name.
     */
    public void getSystemConfiguration(String requestID) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getSystemConfiguration"));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getSystemConfiguration(encrypted));
    }

    /**
     * Uses a ConfigRequest supplied by the caller but always calls the getVipMemberPageConfig
     * endpoint.
     */
    public void getPageUIConfig(String requestID, ConfigRequest configRequest) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getDictConfig", configRequest));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getVipMemberPageConfig(encrypted));
    }

    public void gethomebanner(String requestID) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getBannerUrlPath"));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getHomeBanner(encrypted));
    }

    /**
     * The caption type and the paging values travel together in scrollcaptionlistrequest.
     */
    public void getscrollcaption(String requestID, int type, int currentPage, int countPerPage) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("subtitlePageList", new scrollcaptionlistrequest(type, currentPage, countPerPage)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getScrollCaption(encrypted));
    }

    public void getOSSConfig(String requestID) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getOssConfig"));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getOSSConfig(encrypted));
    }

    /**
     * Multipart uploads skip the JSON and AES steps; the part goes to the service unchanged.
     */
    public void uploadimagefile(String requestID, MultipartBody.Part file) {
        fetch(requestID, service.uploadImageFile(file));
    }

    public void getCreditReportConfig(String requestID) {
        Gson gson = new Gson();
        // The fixed key "EMAIL_CONFIG" selects which dictionary entry "getDictConfig" returns.
        String parameter = gson.toJson(new baseRequest("getDictConfig", new ConfigRequest("EMAIL_CONFIG")));
        Logger.d("jdoe email=======" + parameter + "-------------" + AESEncryption.encrypt(parameter, AESEncryption.KEY));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getCreditReportConfig(encrypted));
    }

    /**
     * Treats null, "" and strings made only of space, tab, CR and LF as empty. This is narrower
     * than OrdPresenter.isSpace: "\f" returns false here.
     */
    public static boolean isEmpty(String string) {
        if (string == null || "".equals(string)) {
            return true;
        }
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only the length, from 8 to 11 chars inclusive, never the characters. For example,
     * "abcdefgh" gives true, "1234567" gives false, and eight spaces give false because isEmpty
     * runs first.
     */
    public static boolean isMobileNums(String mobiles) {
        if (PubPresenter.isEmpty(mobiles)) {
            return false;
        }
        if (mobiles.length() >= 8 && mobiles.length() <= 11) {
            return true;
        }
        return false;
    }

    /**
     * An overload of uploadimagefile for several parts; it also bypasses encryption.
     */
    public void uploadImageFile(String requestID, List<MultipartBody.Part> file) {
        fetch(requestID, service.uploadImageFile(file));
    }

    public void getRazorPayKeyList(String requestID) {
        Gson gson = new Gson();
        // Same dictionary call as above, but with the key "RAZORPAY_CONFIG", and the result is
        // fetched through service.getConfig.
        String parameter = gson.toJson(new baseRequest("getDictConfig", new ConfigRequest("RAZORPAY_CONFIG")));
        Logger.d("jdoe pay" + parameter);
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getConfig(encrypted));

    }

    /**
     * The only request in this class that carries the session token; the paging values go in
     * XiTongMessageListRequest.
     */
    public void getSystemMessageList(String requestID, int currentPage, int countPerPage) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getSystemMessageList",
                Session.getInstance(MyApplication.getAppContext()).getToken(), new XiTongMessageListRequest(currentPage, countPerPage)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getSystemMessageList(encrypted));
    }

    public void getbanklist(String requestID) {
        Gson gson = new Gson();
        // A public lookup with no token and no payload.
        String parameter = gson.toJson(new baseRequest("getBankList"));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getBankList(encrypted));
    }


    public void getCameraConfig(String requestID) {
        Gson gson = new Gson();
        // The dictionary key "TAKE_PHOTO" is fixed, and the result is fetched through
        // getCameraConfig.
        String parameter = gson.toJson(new baseRequest("getDictConfig", new ConfigRequest("TAKE_PHOTO")));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getCameraConfig(encrypted));
    }

    public void getrecommendlist(String requestID) {
        Gson gson = new Gson();
        // The recommendrequest argument is fixed at 2, so callers cannot choose it.
        String parameter = gson.toJson(new baseRequest("getRecommendedHome", new recommendrequest(2)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getRecommendList(encrypted));
    }

    public void getAppVersion(String requestID) {
        Gson gson = new Gson();
        // Both appVersionRequest arguments are fixed at "1".
        String parameter = gson.toJson(new baseRequest("getAppVersion", new appVersionRequest("1", "1")));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getAppVersion(encrypted));
    }

    /**
     * The four code-sending methods all send "getCode" through sendSMS. They differ only in the
     * type string passed to smsrequest: "3" here, "2" for forgot-password, "1" for register and
     * "6" for voice. sendCount is passed through unchanged.
     */
    public void sms_login(String requestID, String areaCode, String phone, int sendCount) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getCode", new smsrequest(areaCode, phone, "3", sendCount)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.sendSMS(encrypted));
    }

    public void sms_forgot_password(String requestID, String areaCode, String phone, int sendCount) {
        Gson gson = new Gson();
        // Same as sms_login except for the type string "2".
        String parameter = gson.toJson(new baseRequest("getCode", new smsrequest(areaCode, phone, "2", sendCount)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.sendSMS(encrypted));
    }

    public void sms_register(String requestID, String areaCode, String phone, int sendCount) {
        Gson gson = new Gson();
        // Same as sms_login except for the type string "1".
        String parameter = gson.toJson(new baseRequest("getCode", new smsrequest(areaCode, phone, "1", sendCount)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.sendSMS(encrypted));
    }

    public void sms_voice(String requestID, String areaCode, String phone, int sendCount) {
        Gson gson = new Gson();
        // Same as sms_login except for the type string "6"; it also logs both the plain JSON and
        // the ciphertext with Logger.d before sending.
        String parameter = gson.toJson(new baseRequest("getCode", new smsrequest(areaCode, phone, "6", sendCount)));
        Logger.d("sms_voice data=" + parameter);
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        Logger.d("sms_voice aes=" + encrypted);
        fetch(requestID, service.sendSMS(encrypted));
    }

}
