/*
 * Builds Retrofit services for the face-identity OCR endpoint. A static block makes one
 * OkHttpClient that logs bodies only in debug builds and stamps every request with an X-ADVAI-KEY
 * header. getAPI builds a Retrofit on that client at its first call and creates service proxies
 * from it. Responses pass through EmptyBodyConverterFactory before Gson, and calls return RxJava 2
 * types.
 */
package com.calmedor.dcbox.net;

import com.calmedor.dcbox.BuildConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdvanceNetServiceHelper {
    private static final int TIMEOUT_SECONDS = 45; // 超时时间(s)
    //单例
    private static volatile AdvanceNetServiceHelper advanceNetServiceHelper;

    private static final OkHttpClient.Builder HTTP_CLIENT_BUILDER;
    private static OkHttpClient httpClient;
    private static Retrofit retrofit;
    private static Map<String, Object> stringBaseApiMap; // 类缓存

    static {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLogger());
        // The logging interceptor is added before the header interceptor, so even in debug builds
        // the logged request does not yet carry X-ADVAI-KEY. Release builds log nothing.
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Connect and read each wait 45 seconds, while writing the request body may take 80, which
        // leaves more room for sending multipart image uploads.
        HTTP_CLIENT_BUILDER = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(80, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        // header replaces any X-ADVAI-KEY the call already set instead of adding a
                        // second one.
                        Request.Builder requestBuilder = originalRequest.newBuilder()
                                .header("X-ADVAI-KEY", "YOUR_ADVAI_KEY");
                        Request build = requestBuilder.build();
                        return chain.proceed(build);
                    }
                });
        httpClient = HTTP_CLIENT_BUILDER.build();
        stringBaseApiMap = new HashMap<>();
    }

    public static <T> T getAPI(Class<T> service) {
        // Built once, on first use, and then shared. dcbox.ocr_url is read only at that moment, so
        // changing the property later has no effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("dcbox.ocr_url", "https://in-api.advance.ai/in/openapi/face-identity/"))
                    .client(httpClient)
                    .addConverterFactory(new EmptyBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            stringBaseApiMap.clear();
        }
        //读缓存
        if (stringBaseApiMap.containsKey(service.getName())) {
            return (T) stringBaseApiMap.get(service.getName());
        }
        return retrofit.create(service);
    }

    /**
     * Double-checked locking. The volatile field lets a thread that skips the lock still see a
     * fully built instance.
     */
    public static AdvanceNetServiceHelper getInstance() {
        if (advanceNetServiceHelper == null) {
            synchronized (AdvanceNetServiceHelper.class) {
                if (advanceNetServiceHelper == null) {
                    advanceNetServiceHelper = new AdvanceNetServiceHelper();
                }
            }
        }
        return advanceNetServiceHelper;
    }

}
