/*
 * Returns a device identifier: the ANDROID_ID setting when it is non-empty, and otherwise the
 * advertising id held in the shared static field. When there is no ANDROID_ID, each call also
 * starts a fresh background fetch that refreshes that field.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetAndroidIdGAid {

    // The advertising id arrives on a background thread, so a call returns the one an earlier
    // call fetched, and "" until then.
    private static volatile String gaid = "";

    public static String getAndroidGaid(final Context context) {
        String androidId = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            // Each call that finds no ANDROID_ID creates its own single-thread executor.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        gaid = AdvertisingIdClient.getGoogleAdId(context.getApplicationContext());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // shutdown() still lets the queued fetch run, then the thread exits. The method itself
            // returns without waiting.
            executor.shutdown();
        } else {
            // A present ANDROID_ID overwrites any advertising id stored earlier.
            gaid = androidId;
        }


        return gaid;
    }

}
