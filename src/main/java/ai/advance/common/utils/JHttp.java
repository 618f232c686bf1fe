/*
 * Sends JSON POST requests to a configured base address and turns the reply into a
 * BaseResultEntity. request adds the shared locale, access key and application id to the caller's
 * map and builds a connection with fixed timeouts. It then hands the serialized body to
 * openURLConn, which writes it, parses a 200 reply and records any exception on the entity. A
 * failed result whose exception is not a connect or timeout error is retried recursively after a
 * two-second sleep while retryCount stays above zero. The key, id and base address are static and
 * shared by every call.
 */
package ai.advance.common.utils;

import ai.advance.common.entity.BaseResultEntity;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Static POST/JSON client. init must run before request. With baseUrl null, createURLConn throws,
 * and request then returns a failed entity carrying that exception.
 */
public class JHttp {

    private JHttp() {

    }

    private static String accessKey;

    private static String appId;

    private static String baseUrl;

    private static void addPublicParams(final Map<String, Object> params) {
        // The map is changed in place, and all three keys are added only when locale is absent, so
        // a caller that supplies its own locale also gets no key or id; on a retry the same map
        // already has them and nothing is added again.
        if (!params.containsKey("locale")) {
            params.put("locale", getLocale());
            params.put("sdkAccessKey", accessKey);
            params.put("applicationId", appId);
        }
    }

    private static final int connectTimeout = 10 * 1000;
    private static final int readTimeout = 20 * 1000;

    private static HttpURLConnection createURLConn(String url) throws Exception {

        // Relative paths are joined to baseUrl while a URL already starting with it is kept, so
        // with base "B/" the path "api/check" becomes "B/api/check".
        if (!url.startsWith(baseUrl)) {
            url = baseUrl + url;
        }
        final URL realUrl = new URL(url);
        final HttpURLConnection conn;
        // The scheme is read from the final URL, so an https base address yields an
        // HttpsURLConnection whose hostname check defers to the platform default verifier.
        if (url.startsWith("https")) {
            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) realUrl.openConnection();
            conn = httpsUrlConnection;
            httpsUrlConnection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(final String s, final SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
        } else {
            conn = (HttpURLConnection) realUrl.openConnection();
        }
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        // Trying to use the upload interface needs to set this parameter to true.
        conn.setDoOutput(true);
        LogUtil.debug("http", "url：" + url);
        return conn;
    }

    private static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static final void init(final String accessKey, final String baseUrl,
                                  final String appId) {
        JHttp.accessKey = accessKey;
        JHttp.appId = appId;
        JHttp.baseUrl = baseUrl;
    }

    /**
     * A null exception returns false, so an entity that carries no exception is never retried.
     */
    private static boolean isRetryException(final Exception exception) {
        if (null == exception) {
            return false;
        }
        //连接异常及超时异常不重试，其他异常做重试处理
        if (exception instanceof ConnectException
                || exception instanceof SocketTimeoutException
                || exception instanceof ConnectTimeoutException) {
            return false;
        }
        return true;
    }

    private static BaseResultEntity openURLConn(final HttpURLConnection conn, String params) {
        BaseResultEntity resultEntity = new BaseResultEntity();
        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(params.getBytes());
            LogUtil.debug("http", "输出流的大小：" + outputStream.size());
            LogUtil.debug("http", "======发起请求=====");
            // 日志中隐藏访问密钥
            String loggedParams = params;
            // Every occurrence of the access key in the logged copy becomes "***"; the body
            // actually sent keeps the real key.
            if (accessKey != null && !accessKey.isEmpty()) {
                loggedParams = params.replace(accessKey, "***");
            }
            LogUtil.debug("http", "参数：" + loggedParams);

            // add params
            conn.getOutputStream().write(outputStream.toByteArray());
            conn.getOutputStream().close();
            outputStream.flush();
            outputStream.close();
            // parse response
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String response = streamToString(conn.getInputStream());
                resultEntity = JsonUtils.parseResponse(response, BaseResultEntity.class);
                LogUtil.debug("http", "请求完毕：" + response);

            } else {
                LogUtil.debug("http", "请求失败，网络错误码：" + conn.getResponseCode());
            }
        } catch (final Exception exception) {
            resultEntity.success = false;
            resultEntity.message = exception.getMessage();
            resultEntity.exception = exception;
        } finally {
            if (conn != null) {
                // The connection is closed whether or not the exchange failed; request also
                // disconnects the same connection in its own finally.
                conn.disconnect();
            }
        }
        return resultEntity;
    }

    public static BaseResultEntity request(final Map<String, Object> params, final String api,
                                           int retryCount) {
        HttpURLConnection conn = null;
        BaseResultEntity failed = new BaseResultEntity();
        try {
            conn = createURLConn(api);
            addPublicParams(params);

            // send request
            final BaseResultEntity resultEntity =
                    openURLConn(conn, JsonUtils.toJson(params));
            if (resultEntity.success) {
                return resultEntity;
            }

            // 检测是否为需要重试的异常
            boolean isRetryException = isRetryException(resultEntity.exception);
            if (isRetryException) {
                // With retryCount 2, a retryable failure gives up to three attempts in all, with
                // the calling thread blocked two seconds before each retry.
                if (retryCount > 0) {
                    // 睡眠两秒
                    LogUtil.debug("http", "请求出错，剩余重试次数:" + retryCount);
                    SystemClock.sleep(2000);
                    // Each recursive attempt opens its own connection; this call's connection is
                    // disconnected only after the retry chain returns.
                    return request(params, api, retryCount - 1);
                } else {
                    LogUtil.debug("http", "=========重试次数不足，执行完毕=========");
                }
            }
            return resultEntity;
        } catch (final Exception exception) {
            failed.message = exception.getMessage();
            failed.exception = exception;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached only if building the connection or serializing params threw. The returned entity
        // carries that exception and its message, as openURLConn's failures do.
        return failed;
    }

    private static String streamToString(final InputStream in) {
        try {
            final ByteArrayOutputStream data = new ByteArrayOutputStream();
            final byte[] bytes = new byte[1024];
            int num;
            while ((num = in.read(bytes)) != -1) {
                data.write(bytes, 0, num);
            }
            data.close();
            in.close();
            // Bytes are decoded with the platform default charset; on a read error null is
            // returned and passed on to parseResponse.
            return new String(data.toByteArray());
        } catch (final Exception exception) {
            LogUtil.debug("http", exception.toString());
        }
        return null;
    }
}
