/*
 * Builds the user fields for login, registration and password reset. Device model, language and
 * manufacturer come from deviceUtil in the field initializers, so each new instance reads them
 * when it is created. The six-argument constructor replaces fromUrl with the session channel,
 * while the no-argument one keeps the fixed initializer.
 */
package com.calmedor.dcbox.mvp.request;

import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeeutil.deviceUtil;

public class UserRequest {

    public UserRequest() {
    }

    /**
     * These fixed strings go out with every user request; only fromUrl is ever replaced, and only
     * by the six-argument constructor.
     */
    private String utmSource = "gp_mirupee";
    private String registeredChannels = "gp_mirupee";
    private String urlDetail = "gp_mirupee";
    private String appversion = "2.2.0";
    private String platform = "android";
    private String model = deviceUtil.getSystemModel();
    private String fromUrl = "gp_mirupee";
    private String language = deviceUtil.getLanguage();

    private String manufacturer = deviceUtil.getDeviceManufacturer();

    /**
     * areaCode
     */
    private String areaCode;
    /**
     * Account, code and password stay plain strings here; encryption happens later, on the whole
     * JSON envelope rather than per field.
     */
    private String accountNo;
    private String code;
    private String password;

    /**
     * 注册推送推送ID
     */
    private String pushId;

    /**
     * 谷歌推送ID
     */

    private String firebasePushId;


    public String getAccountNo() {
        return accountNo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCode() {
        return code;
    }

    public String getFirebasePushId() {
        return firebasePushId;
    }

    public String getPassword() {
        return password;
    }

    public String getPushId() {
        return pushId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFirebasePushId(String firebasePushId) {
        this.firebasePushId = firebasePushId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public UserRequest(String areaCode, String accountNo, String code, String password, String pushId, String firebasePushId) {
        this.areaCode = areaCode;
        this.accountNo = accountNo;
        this.code = code;
        this.password = password;
        this.pushId = pushId;
        this.firebasePushId = firebasePushId;
        this.fromUrl = Session.getInstance().getChannel();
    }
}
