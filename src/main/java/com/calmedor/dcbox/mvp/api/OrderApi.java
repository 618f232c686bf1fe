/*
 * Order and payment endpoints, each form-posting the single data field and emitting a BaseBean
 * reply when subscribed.
 */
package com.calmedor.dcbox.mvp.api;

import com.calmedor.dcbox.mode.BaseBean;
import com.calmedor.dcbox.mode.MemberCardPay;
import com.calmedor.dcbox.mode.OrderDetails;
import com.calmedor.dcbox.mode.OrderList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {

    @FormUrlEncoded
    @POST("getAppMemberCardLogList")
    Observable<BaseBean<OrderList>> getOrderList(@Field("data") String data);

    @FormUrlEncoded
    @POST("addUserApplication")
    Observable<BaseBean<Object>> postUserApplyProduct(@Field("data") String data);

    @FormUrlEncoded
    @POST("appBorrowChannelNewQueryList")
    Observable<BaseBean<OrderDetails>> getOrderDetails(@Field("data") String data);

    /**
     * Both this call and getOrderPay return a MemberCardPay, from different paths.
     */
    @FormUrlEncoded
    @POST("addMemberCardLog")
    Observable<BaseBean<MemberCardPay>> getMemberCardPay(@Field("data") String data);

    /**
     * Same path as CreditApi.submitLivingIdentity; the reply body is untyped.
     */
    @FormUrlEncoded
    @POST("updateMemberCardRepayLog")
    Observable<BaseBean<Object>> postSignature(@Field("data") String data);

    @FormUrlEncoded
    @POST("cancelMemberCardRepayLog")
    Observable<BaseBean<Object>> cancelPay(@Field("data") String data);

    @FormUrlEncoded
    @POST("addMemberCardRepayLogAgain")
    Observable<BaseBean<MemberCardPay>> getOrderPay(@Field("data") String data);
}
