/*
 * Retrofit endpoints for the verification steps. Each method form-posts one field, data, and
 * returns an RxJava Observable, so no request is sent until it is subscribed.
 */
package com.calmedor.dcbox.mvp.api;

import com.calmedor.dcbox.mode.BaseBean;
import com.calmedor.dcbox.mode.UserAuthStatus;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Verification steps. Each submit answers with the user's auth status.
 */
public interface CreditApi {

    /**
     * Reads the current status without submitting anything, so it can decide which step comes
     * next.
     */
    @FormUrlEncoded
    @POST("getAuthStatusByUserId")
    Observable<BaseBean<UserAuthStatus>> getUserAuthStatus(@Field("data") String data);

    @FormUrlEncoded
    @POST("addUserPersonalInfo")
    Observable<BaseBean<UserAuthStatus>> submitPersonalInformation(@Field("data") String data);

    @FormUrlEncoded
    @POST("addUserIdentityInfo")
    Observable<BaseBean<UserAuthStatus>> submitKYCInformation(@Field("data") String data);

    @FormUrlEncoded
    @POST("addUserWorkInfo")
    Observable<BaseBean<UserAuthStatus>> submitWorkInformation(@Field("data") String data);

    @FormUrlEncoded
    @POST("addUserContactInfo")
    Observable<BaseBean<UserAuthStatus>> submitContactInformation(@Field("data") String data);

    @FormUrlEncoded
    @POST("addUserBankInfo")
    Observable<BaseBean<UserAuthStatus>> submitBankCard(@Field("data") String data);

    /**
     * Shares its path with OrderApi.postSignature, and its reply carries an untyped body rather
     * than an auth status.
     */
    @FormUrlEncoded
    @POST("updateMemberCardRepayLog")
    Observable<BaseBean<Object>> submitLivingIdentity(@Field("data") String data);
}
