package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;

/**
 * Reads the Google advertising id through Play services. It blocks, so it must not run on the
 * main thread.
 */
public class AdvertisingIdClient {

    public static String getGoogleAdId(Context context) throws Exception {
        com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info =
                com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
        return info.getId();
    }
}
