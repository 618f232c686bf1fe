/*
 * Wraps the next response converter in the chain, Gson's in both helpers, and handles two cases. A
 * body that reports zero length is rejected with a NullPointerException. Any exception from the
 * wrapped converter is replaced by a BaseBean with status code -500 and the message "data error".
 */
package com.calmedor.dcbox.net;

import com.calmedor.dcbox.mode.BaseBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EmptyBodyConverterFactory extends Converter.Factory {


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory, so the delegate is the one registered
        // after it and there is no recursion.
        Converter<ResponseBody, Object> delegate = (Converter<ResponseBody, Object>)
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody responseBody) throws IOException {
                // Only an exact 0 is rejected. A length of -1, meaning unknown, goes on to the
                // delegate.
                if (responseBody.contentLength() == 0) {
                    throw new NullPointerException("body is null!");
                }
                try {
                    return delegate.convert(responseBody);
                } catch (Exception e) {
                    BaseBean baseBean = new BaseBean();
                    baseBean.getStatus().setCode(-500);
                    baseBean.getStatus().setMessage("data error");
                    return baseBean;
                }
            }
        };
    }
}
