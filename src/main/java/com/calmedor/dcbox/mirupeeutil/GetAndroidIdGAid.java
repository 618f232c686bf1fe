package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetAndroidIdGAid {

    public static String getAndroidGaid(final Context context) {
        final String[] gaid = {""};
        String androidId = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            ExecutorService get = Executors.newSingleThreadExecutor();
            get.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        gaid[0] = AdvertisingIdClient.getGoogleAdId(context.getApplicationContext());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            gaid[0] = androidId;
        }


        return gaid[0];
    }

}
