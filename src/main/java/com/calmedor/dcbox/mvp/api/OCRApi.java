/*
 * Declares a Retrofit call that posts a list of multipart parts to "v2/ocr" and emits the parsed
 * OCRMode result as an RxJava Observable.
 */
package com.calmedor.dcbox.mvp.api;

import com.calmedor.dcbox.mode.OCRMode;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OCRApi {
     /**
      * These two string constants are public and implicitly static, so callers can use them as
      * fixed keys.
      */
     String ocr_card = "ocr_card";
     String ocr_pan = "ocr_pan";

     @Multipart
     @POST("v2/ocr")
     Observable<OCRMode> ocr(@Part List<MultipartBody.Part> partList);

}
