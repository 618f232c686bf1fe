/*
 * Logger for OkHttp's HttpLoggingInterceptor that writes each line to the Android log, splitting
 * lines longer than 4000 characters.
 */
package com.calmedor.dcbox.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {


    @Override
    public void log(String s) {
        /**
         * 此处使用自定义的Log打印的原因是：因为数据一般是比较多的，而日志的打印有字数限制，所以此处进行了判断，超过一定的字数
         * 则打印到下一行
         */
        if (s.length() > 4000) {

            // A 9000-character line logs under HttpLogInfo0, HttpLogInfo4000 and HttpLogInfo8000,
            // the last chunk holding 1000 characters; a line of exactly 4000 goes to the info
            // branch.
            for (int i = 0; i < s.length(); i += 4000) {

                if (i + 4000 < s.length()) {
                    Log.d("HttpLogInfo" + i, s.substring(i, i + 4000));
                } else {
                    Log.d("HttpLogInfo" + i, s.substring(i, s.length()));
                }
            }
        } else {
            Log.i("resinfo", s);
        }
    }
}
