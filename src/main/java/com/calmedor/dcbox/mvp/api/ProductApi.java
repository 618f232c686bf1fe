/*
 * Product listings, each form-posting the single data field and emitting a BaseBean reply on
 * subscription.
 */
package com.calmedor.dcbox.mvp.api;

import com.calmedor.dcbox.mode.BaseBean;
import com.calmedor.dcbox.mode.MemberCardList;
import com.calmedor.dcbox.mode.RecommendList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductApi {

    /**
     * A different path from PublicApi.getRecommendList, though both reply with a RecommendList.
     */
    @FormUrlEncoded
    @POST("getHomeRecommended")
    Observable<BaseBean<RecommendList>> getHomeProductRecommendedList(@Field("data") String data);

    @FormUrlEncoded
    @POST("getAppMemberCardList")
    Observable<BaseBean<MemberCardList>> getMemberCardList(@Field("data") String data);
}
