/*
 * Retrofit endpoints for configuration, banners, captions, banks, messages, version checks, SMS
 * codes and image uploads. Most form-post one field, data; the two upload overloads send multipart
 * parts instead and have no data field. Each returns an Observable, so the request is made only on
 * subscription.
 */
package com.calmedor.dcbox.mvp.api;

import com.calmedor.dcbox.mode.AppVersion;
import com.calmedor.dcbox.mode.BankList;
import com.calmedor.dcbox.mode.BaseBean;
import com.calmedor.dcbox.mode.BorrowMoneyMode;
import com.calmedor.dcbox.mode.CameraBean;
import com.calmedor.dcbox.mode.ConfigBean;
import com.calmedor.dcbox.mode.CreditReportBean;
import com.calmedor.dcbox.mode.HomeBannerMode;
import com.calmedor.dcbox.mode.OSSBean;
import com.calmedor.dcbox.mode.PageUIBean;
import com.calmedor.dcbox.mode.RecommendList;
import com.calmedor.dcbox.mode.SystemConfiguration;
import com.calmedor.dcbox.mode.SystemMessageList;
import com.calmedor.dcbox.mode.UploadFileList;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Lookups that mostly need no login. The getDictConfig calls differ only in the code inside data.
 */
public interface PublicApi {

    /**
     * Reply body is a SystemConfiguration.
     */
    @FormUrlEncoded
    @POST("getSystemConfiguration")
    Observable<BaseBean<SystemConfiguration>> getSystemConfiguration(@Field("data") String data);

    /**
     * Four methods post to getDictConfig and differ only in reply type; the converter builds that
     * type from the declared return type, so the code inside data must name a config whose fields
     * match it.
     */
    @FormUrlEncoded
    @POST("getDictConfig")
    Observable<BaseBean<PageUIBean>> getVipMemberPageConfig(@Field("data") String data);

    @FormUrlEncoded
    @POST("getBannerUrlPath")
    Observable<BaseBean<HomeBannerMode>> getHomeBanner(@Field("data") String data);

    @FormUrlEncoded
    @POST("subtitlePageList")
    Observable<BaseBean<BorrowMoneyMode>> getScrollCaption(@Field("data") String data);

    @FormUrlEncoded
    @POST("getOssConfig")
    Observable<BaseBean<OSSBean>> getOSSConfig(@Field("data") String data);

    /**
     * Multipart upload of one part; the reply lists one entry for it.
     */
    @Multipart
    @POST("uploadImageFile")
    Observable<BaseBean<UploadFileList>> uploadImageFile(@Part MultipartBody.Part file);

    /**
     * Same path as the single-part overload; the whole list goes in one request, and the reply has
     * one entry per part.
     */
    @Multipart
    @POST("uploadImageFile")
    Observable<BaseBean<UploadFileList>> uploadImageFile(@Part List<MultipartBody.Part> files);

    @FormUrlEncoded
    @POST("getDictConfig")
    Observable<BaseBean<CreditReportBean>> getCreditReportConfig(@Field("data") String data);

    @FormUrlEncoded
    @POST("getDictConfig")
    Observable<BaseBean<ConfigBean>> getConfig(@Field("data") String data);

    /**
     * Same reply type as the paged SystemMessageList model.
     */
    @FormUrlEncoded
    @POST("getSystemMessageList")
    Observable<BaseBean<SystemMessageList>> getSystemMessageList(@Field("data") String data);

    @FormUrlEncoded
    @POST("getBankList")
    Observable<BaseBean<BankList>> getBankList(@Field("data") String data);

    @FormUrlEncoded
    @POST("getDictConfig")
    Observable<BaseBean<CameraBean>> getCameraConfig(@Field("data") String data);

    /**
     * Reply body is a RecommendList; ProductApi reaches a similar list through getHomeRecommended.
     */
    @FormUrlEncoded
    @POST("getRecommendedHome")
    Observable<BaseBean<RecommendList>> getRecommendList(@Field("data") String data);

    /**
     * Reply body is an AppVersion.
     */
    @FormUrlEncoded
    @POST("getAppVersion")
    Observable<BaseBean<AppVersion>> getAppVersion(@Field("data") String data);

    /**
     * The reply body is untyped, so callers can only check the BaseBean envelope.
     */
    @FormUrlEncoded
    @POST("getCode")
    Observable<BaseBean<Object>> sendSMS(@Field("data") String data);
}
