/*
 * Account endpoints: register, login, logout, password recovery, profile reads, bank cards, push
 * tokens and user messages. Most form-post one field, data; the four profile getters post a field
 * named userid instead. Each returns an Observable, so nothing is sent until it is subscribed.
 */
package com.calmedor.dcbox.mvp.api;

import com.calmedor.dcbox.mode.AgreementBean;
import com.calmedor.dcbox.mode.ApplyResultMode;
import com.calmedor.dcbox.mode.BankCardList;
import com.calmedor.dcbox.mode.BaseBean;
import com.calmedor.dcbox.mode.ContactInfoMode;
import com.calmedor.dcbox.mode.GZuoInfoMode;
import com.calmedor.dcbox.mode.IdentityInfoMode;
import com.calmedor.dcbox.mode.PersInfoMode;
import com.calmedor.dcbox.mode.UserMessageList;
import com.calmedor.dcbox.mode.YHuInfoMode;
import com.calmedor.dcbox.mode.YHuMode;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Account calls. Each path is the server method named in the request envelope; data is the
 * AES-encrypted envelope.
 */
public interface UserApi {

    /**
     * register and both login methods all reply with a YHuMode.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseBean<YHuMode>> register(@Field("data") String data);

    /**
     * SMS-code login on its own path; same reply type as password login.
     */
    @FormUrlEncoded
    @POST("quickLoginApp")
    Observable<BaseBean<YHuMode>> loginSMS(@Field("data") String data);

    @FormUrlEncoded
    @POST("loginApp")
    Observable<BaseBean<YHuMode>> loginPassword(@Field("data") String data);

    /**
     * Typed as the inner ResultBean of YHuInfoMode, not the outer model.
     */
    @FormUrlEncoded
    @POST("getUser")
    Observable<BaseBean<YHuInfoMode.ResultBean>> getUserInfo(@Field("data") String data);

    /**
     * The reply body is untyped, so only the BaseBean envelope can be checked.
     */
    @FormUrlEncoded
    @POST("logoutApp")
    Observable<BaseBean<Object>> logOut(@Field("data") String data);

    @FormUrlEncoded
    @POST("getFilePath")
    Observable<BaseBean<AgreementBean>> getAgreementData(@Field("data") String data);

    @FormUrlEncoded
    @POST("findPassword")
    Observable<BaseBean<Object>> forgetPassword(@Field("data") String data);

    /**
     * The four profile getters send the plain session token. Their reply is the inner ResultBean,
     * which HttpObserver hands to onSuccess.
     */
    @FormUrlEncoded
    @POST("getPersonalInfo")
    Observable<BaseBean<PersInfoMode.ResultBean>> getPersonalInfo(@Field("userid") String token);

    /**
     * Posts userid, like the other profile getters.
     */
    @FormUrlEncoded
    @POST("getIdentityInfo")
    Observable<BaseBean<IdentityInfoMode.ResultBean>> getIdentityInfo(@Field("userid") String token);

    @FormUrlEncoded
    @POST("getWorkInfo")
    Observable<BaseBean<GZuoInfoMode.ResultBean>> getWorkInfo(@Field("userid") String token);

    @FormUrlEncoded
    @POST("getContactInfo")
    Observable<BaseBean<ContactInfoMode.ResultBean>> getContactInfo(@Field("userid") String token);

    /**
     * Replies with an ApplyResultMode.
     */
    @FormUrlEncoded
    @POST("getUserCreditSuccessInfo")
    Observable<BaseBean<ApplyResultMode>> getUserCreditInfo(@Field("data") String data);

    /**
     * The reply wraps cards in BankCardList.list.
     */
    @FormUrlEncoded
    @POST("getUserBankCardList")
    Observable<BaseBean<BankCardList>> getBankCardList(@Field("data") String data);

    /**
     * The server path, not the method name, picks the action: this one posts to bindMachineToken.
     */
    @FormUrlEncoded
    @POST("bindMachineToken")
    Observable<BaseBean<Object>> postUnBindPushToken(@Field("data") String data);

    /**
     * Posts to addMachineNo; the reply body is untyped.
     */
    @FormUrlEncoded
    @POST("addMachineNo")
    Observable<BaseBean<Object>> postBindPushToken(@Field("data") String data);

    @FormUrlEncoded
    @POST("updatePushToken")
    Observable<BaseBean<Object>> postUpdatePushToken(@Field("data") String data);

    /**
     * A different path from CreditApi.submitBankCard, and the reply carries no auth status.
     */
    @FormUrlEncoded
    @POST("addUserBankCard")
    Observable<BaseBean<Object>> addBankCard(@Field("data") String data);

    /**
     * Posts to appPageList and replies with a UserMessageList.
     */
    @FormUrlEncoded
    @POST("appPageList")
    Observable<BaseBean<UserMessageList>> getUserMessageList(@Field("data") String data);
}
