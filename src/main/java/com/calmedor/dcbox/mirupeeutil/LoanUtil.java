/*
 * Formats whole-number amounts for display.
 */
package com.calmedor.dcbox.mirupeeutil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LoanUtil {

    /**
     * Formats an amount with thousands separators, e.g. 25000 becomes "25,000".
     */
    public static String parseDoubleNumber(int number) {
        // English symbols fix the comma as the grouping separator whatever the device locale is,
        // e.g. 1234567 gives "1,234,567" and 0 gives "0".
        DecimalFormat format = new DecimalFormat(",##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return format.format(number);
    }
}
