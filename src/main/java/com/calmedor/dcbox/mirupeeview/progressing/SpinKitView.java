package com.calmedor.dcbox.mirupeeview.progressing;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.calmedor.dcbox.R;

/**
 * Indeterminate ProgressBar that shows a SpriteFactory drawable, THREE_BOUNCE unless another one
 * is set. Every drawable set here is drawn in colorPrimary.
 */
public class SpinKitView extends ProgressBar {
    private int color;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = ContextCompat.getColor(context, R.color.colorPrimary);
        setIndeterminate(true);
        setIndeterminateDrawable(SpriteFactory.create(Style.THREE_BOUNCE));
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        // The super constructor calls this before color is set; that drawable is replaced anyway.
        if (d != null && color != 0) {
            d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        super.setIndeterminateDrawable(d);
    }
}
