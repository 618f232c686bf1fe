/*
 * Static, stateless readers of the device model, manufacturer, default language and ANDROID_ID.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public class deviceUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 当前系统语言, e.g. "en"
     */
    public static String getLanguage() {
        // Follows the process default locale, so it changes if the app sets its own default.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 手机厂商
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The ANDROID_ID of this device and app signing key.
     */
    public static String getUniqueId(Context context) {
        // Read through the content resolver of the given context.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
