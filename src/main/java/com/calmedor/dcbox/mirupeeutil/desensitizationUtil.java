package com.calmedor.dcbox.mirupeeutil;

import android.text.TextUtils;

public class desensitizationUtil {

    /**
     * Keeps the first 3 and last 4 digits and masks the rest, e.g. "9876543210" becomes
     * "987***3210". Numbers shorter than 8 characters are returned unchanged.
     */
    public static String mobileEncrypt(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 8) {
            return mobile;
        }
        StringBuilder builder = new StringBuilder(mobile.substring(0, 3));
        for (int i = 3; i < mobile.length() - 4; i++) {
            builder.append('*');
        }
        builder.append(mobile.substring(mobile.length() - 4));
        return builder.toString();
    }
}
