/*
 * Attaches a drawable of fixed size to one side of a TextView.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class uiHelpers {

    /**
     * Sets a compound drawable sized by two dimension resources.
     *
     * @param position 0 left, 1 top, 2 right, 3 bottom
     */
    public static void setTextViewIcon(Context context, TextView textView, int drawableRes, int widthDimen, int heightDimen, int position) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A null drawable is still passed on below, which clears every side.
        if (drawable != null) {
            // Resolves dp or sp dimensions to whole pixels, e.g. 24dp at density 2.0 gives 48 px.
            int width = context.getResources().getDimensionPixelSize(widthDimen);
            int height = context.getResources().getDimensionPixelSize(heightDimen);
            // setCompoundDrawables draws with the drawable's current bounds, so they must be set
            // before it is called.
            drawable.setBounds(0, 0, width, height);
        }
        // Any position other than 1, 2 or 3, such as -1 or 4, falls to the left side, and each
        // call clears the other three sides.
        switch (position) {
            case 1:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
        }
    }
}
