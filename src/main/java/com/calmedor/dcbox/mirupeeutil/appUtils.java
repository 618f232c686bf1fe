package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;
import android.text.TextUtils;

public class appUtils {

    /**
     * Compares dotted version names part by part, e.g. "2.10.0" is newer than "2.2.0". A missing
     * part counts as 0, so "2.2" and "2.2.0" are equal.
     *
     * @return true when the server version is newer than the local one
     */
    public static boolean checkVersion(String serverVersion, String localVersion) {
        if (TextUtils.isEmpty(serverVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        String[] server = serverVersion.split("\\.");
        String[] local = localVersion.split("\\.");
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? parseNumber(server[i]) : 0;
            int l = i < local.length ? parseNumber(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int parseNumber(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(digits)) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int DPtoPX(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
