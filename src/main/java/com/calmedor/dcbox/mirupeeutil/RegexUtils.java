/*
 * Null-tolerant input checks; each returns false for null, and Pattern.matches needs the whole
 * string to match.
 */
package com.calmedor.dcbox.mirupeeutil;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * Indian mobile number: 10 digits starting with 6-9, without the 91 prefix.
     */
    private static final String REGEX_PHONE = "^[6-9]\\d{9}$";

    /**
     * #RRGGBB or #AARRGGBB, the forms Color.parseColor accepts.
     */
    private static final String REGEX_COLOR = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$";

    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean checkPhone(String phone) {
        return phone != null && Pattern.matches(REGEX_PHONE, phone);
    }

    public static boolean isColor(String color) {
        return color != null && Pattern.matches(REGEX_COLOR, color);
    }

    public static boolean isEmail(CharSequence email) {
        return email != null && Pattern.matches(REGEX_EMAIL, email);
    }
}
