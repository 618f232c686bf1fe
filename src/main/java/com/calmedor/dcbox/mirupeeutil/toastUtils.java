/*
 * Shows long toasts in three placements, each held in its own static slot: a new call cancels the
 * toast still in that slot before showing, so repeated calls don't queue. Centered and top toasts
 * can be visible together.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class toastUtils {
    private static Toast sToast;
    public static void showToast(Context c, String text) {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        // The application context keeps the static field from holding the caller's Activity.
        sToast = Toast.makeText(c.getApplicationContext(), text, Toast.LENGTH_LONG);
        sToast.setText(text);
        sToast.show();
    }
    private static Toast sToastCenter;
    public static void showToastCenter(Context c, String text) {
        if (sToastCenter != null) {
            sToastCenter.cancel();
            sToastCenter = null;
        }
        sToastCenter = Toast.makeText(c.getApplicationContext(), text, Toast.LENGTH_LONG);
        sToastCenter.setGravity(Gravity.CENTER,0,0);
        sToastCenter.setText(text);
        sToastCenter.show();
    }
    private static Toast sToastTop;
    public static void showToastTop(Context c, String text) {
        if (sToastTop != null) {
            sToastTop.cancel();
            sToastTop = null;
        }
        sToastTop = Toast.makeText(c.getApplicationContext(), text, Toast.LENGTH_LONG);
        // Pinned to the top edge, 50 pixels down.
        sToastTop.setGravity(Gravity.TOP,0,50);
        sToastTop.setText(text);
        sToastTop.show();
    }
}
