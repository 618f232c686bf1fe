/*
 * Builds and sends the user-account calls: login, registration, logout, profile lookups,
 * agreements, bank cards, push tokens and messages. Most methods wrap their input in a baseRequest
 * envelope that names a server method. They turn it into JSON with Gson, encrypt that text with
 * AESEncryption under AESEncryption.KEY, and hand the ciphertext to the matching UserApi call on
 * service. That call's result goes to fetch along with the caller's model tag. The session token
 * is read from Session on every call, so each request carries whatever token the session holds at
 * that moment. Four profile lookups skip the envelope and send the token as-is, and two static
 * helpers format dates and convert dp sizes.
 */
package com.calmedor.dcbox.mvp.presenter;

import android.content.Context;
import android.util.TypedValue;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.api.UserApi;
import com.calmedor.dcbox.mvp.request.UserRequest;
import com.calmedor.dcbox.mvp.request.YongHuMessageListRequest;
import com.calmedor.dcbox.mvp.request.addBankRequest;
import com.calmedor.dcbox.mvp.request.AgreementRequest;
import com.calmedor.dcbox.mvp.request.bankCardListRequest;
import com.calmedor.dcbox.mvp.request.baseRequest;
import com.calmedor.dcbox.mvp.request.BindPushTokenRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UsPresenter extends BasePresenter<UserApi> {

    public UsPresenter() {

        super(UserApi.class);

    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device's default time zone, e.g. 0
     * gives 1970-01-01 00:00:00 when that zone is UTC; a null argument throws NullPointerException
     * when the Long is unboxed for the Date constructor.
     */
    public static String convertToString(Long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(millis);
        String t = sdf.format(d);
        return t;


    }


    /**
     * Scales dp by the display density, then the int cast truncates toward zero: at density 2.75,
     * 10dp becomes 27.5 and returns 27.
     */
    public static int dp2px(Context context, float dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


    /**
     * Registration sends the UserRequest as params and no userid; the login and password-reset
     * methods below have the same shape and differ only in the method name.
     */
    public void register(String modeltag, UserRequest userRequest) {


        // With a UserRequest as the second argument, only the (method, params) constructor
        // applies, so the user data lands in params.
        String rawJson = new Gson().toJson(new baseRequest("register", userRequest));

        // Encryption runs on the finished JSON text, so the service receives only the ciphertext
        // string.
        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.register(paramJson));
    }


    /**
     * Like register, this carries no session token, only the UserRequest as params.
     */
    public void loginsms(String modeltag, UserRequest userRequest) {


        String rawJson = new Gson().toJson(new baseRequest("quickLoginApp", userRequest));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.loginSMS(paramJson));
    }


    public void loginpassword(String modeltag, UserRequest userRequest) {


        String rawJson = new Gson().toJson(new baseRequest("loginApp", userRequest));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.loginPassword(paramJson));
    }


    public void getUserInfo(String modeltag) {
        // baseRequest is used raw here, so T is Object, and a String second argument matches both
        // (method, params) and (method, userid). Java picks the more specific String version, so
        // the token goes into userid, and params stays null, which Gson leaves out by default.
        String rawJson = new Gson().toJson(new baseRequest("getUser", Session.getInstance(MyApplication.getAppContext()).getToken()));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.getUserInfo(paramJson));
    }

    public void logOut(String modeltag, UserRequest userRequest) {
        // Three-argument form: the session token goes in userid and the UserRequest in params.
        String rawJson = new Gson().toJson(new baseRequest("logoutApp", Session.getInstance(MyApplication.getAppContext()).getToken(), userRequest));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.logOut(paramJson));
    }

    public void getagreementdata(String modeltag,String code) {
        // code is sent as params.code. AgreementRequest.AgreementKey lists the codes defined in the
        // client.
        String rawJson = new Gson().toJson(new baseRequest("getFilePath", Session.getInstance(MyApplication.getAppContext()).getToken(),new AgreementRequest(code)));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.getAgreementData(paramJson));
    }


    /**
     * Password reset, like login, sends the UserRequest without reading the session token.
     */
    public void forgetpassword(String modeltag, UserRequest userRequest) {

        String rawJson = new Gson().toJson(new baseRequest("findPassword", userRequest));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.forgetPassword(paramJson));
    }

    /**
     * Unlike the enveloped calls, this and the next three lookups pass the raw session token
     * straight to the service, with no JSON envelope and no encryption.
     */
    public void getPersonalInfo(String modelTag) {
        fetch(modelTag, service.getPersonalInfo(Session.getInstance(MyApplication.getAppContext()).getToken()));
    }

    public void getidentityinfo(String modelTag) {
        fetch(modelTag, service.getIdentityInfo(Session.getInstance(MyApplication.getAppContext()).getToken()));
    }

    public void getworkinfo(String modelTag) {
        fetch(modelTag, service.getWorkInfo(Session.getInstance(MyApplication.getAppContext()).getToken()));
    }

    public void getContactInfo(String modelTag) {
        fetch(modelTag, service.getContactInfo(Session.getInstance(MyApplication.getAppContext()).getToken()));
    }


    /**
     * Sends getUserCreditSuccessInfo with only the token, which sits in userid; there are no
     * params.
     */
    public void postusercreditinfo(String modelTag) {

        String rawJson = new Gson().toJson(new baseRequest("getUserCreditSuccessInfo", Session.getInstance(MyApplication.getAppContext()).getToken()));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modelTag, service.getUserCreditInfo(paramJson));

    }

    /**
     * currentPage and countPerPage go into the body unchanged, and no range check is made here.
     */
    public void getBankCardList(String modelTag, int currentPage, int countPerPage) {
        String rawJson = new Gson().toJson(new baseRequest("getUserBankCardList", Session.getInstance(MyApplication.getAppContext()).getToken(), new bankCardListRequest(currentPage, countPerPage)));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modelTag, service.getBankCardList(paramJson));

    }

    /**
     * The body combines the caller's three IDs with the Firebase instance ID read at call time;
     * the session token rides in userid.
     */
    public void postunbindpushtoken(String modeltag,String pushId, String firebasePushId, String uniqueId) {
        String rawJson = new Gson().toJson(new baseRequest("bindMachineToken", Session.getInstance(MyApplication.getAppContext()).getToken(),new BindPushTokenRequest(pushId,firebasePushId, FirebaseInstanceId.getInstance().getId(),uniqueId)));
        Logger.d("AES256Encryption2=" + AESEncryption.encrypt(rawJson, AESEncryption.KEY));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag, service.postUnBindPushToken(paramJson));
    }

    /**
     * Same body as the other push-token calls, but userid gets a fixed empty string instead of the
     * session token, so this call never reads Session.
     */
    public void postbindpushtoken(String modeltag,String pushId, String firebasePushId, String uniqueId){
        String rawJson = new Gson().toJson(new baseRequest("addMachineNo", "",new BindPushTokenRequest(pushId,firebasePushId, FirebaseInstanceId.getInstance().getId(),uniqueId)));

        String paramJson = AESEncryption.encrypt(rawJson, AESEncryption.KEY);

        fetch(modeltag,service.postBindPushToken(paramJson));
    }


    /**
     * Encrypts inline inside the service call; the steps run in the same order as in the methods
     * above.
     */
    public void postUpdatePushToken(String modeltag,String pushId, String firebasePushId, String uniqueId){
        String rawJson = new Gson().toJson(new baseRequest("updatePushToken", Session.getInstance(MyApplication.getAppContext()).getToken(),new BindPushTokenRequest(pushId,firebasePushId, FirebaseInstanceId.getInstance().getId(),uniqueId)));

        fetch(modeltag,service.postUpdatePushToken(AESEncryption.encrypt(rawJson, AESEncryption.KEY)));
    }

    /**
     * The bank details go in params and the token in userid; the addBankRequest id goes out as 0
     * unless the caller set it.
     */
    public void addBankCard(String modeltag,addBankRequest addBankRequest) {
        String rawJson = new Gson().toJson(new baseRequest("addUserBankCard", Session.getInstance(MyApplication.getAppContext()).getToken(),addBankRequest));

        fetch(modeltag,service.addBankCard(AESEncryption.encrypt(rawJson, AESEncryption.KEY)));
    }


    /**
     * Pages the user message list, using the same two paging fields as the bank card list.
     */
    public void getUserMessageList(String modeltag,int currentPage,int countPerPage) {
        String rawJson = new Gson().toJson(new baseRequest("appPageList", Session.getInstance(MyApplication.getAppContext()).getToken(),new YongHuMessageListRequest(currentPage,countPerPage)));

        fetch(modeltag,service.getUserMessageList(AESEncryption.encrypt(rawJson, AESEncryption.KEY)));
    }

}
