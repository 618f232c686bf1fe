package com.calmedor.dcbox.mirupeeutil;

import android.util.Base64;

/**
 * NO_WRAP keeps the encoded text on one line, with no trailing newline.
 */
public class base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
