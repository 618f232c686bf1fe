/*
 * Colors one character range of the text the view holds at construction. The constructor reads a
 * color string and start and end indexes from the colorTextView attributes, and init wraps the
 * text in a span. Text set later through setText is not colored.
 */
package com.calmedor.dcbox.mirupeeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calmedor.dcbox.R;

public class ColorTextView extends AppCompatTextView {
    public  ColorTextView(Context context) {
        this(context, null);
    }
    public  ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }
    public  ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.colorTextView);
        this.color = typedArray.getString(0);
        // Missing indexes default to -1, which makes init leave the text unchanged.
        this.start=typedArray.getInt(2,-1);
        this.end=typedArray.getInt(1,-1);
        typedArray.recycle();
        init();
    }
    private String color;//颜色
    private int end;
    private int start;
    private void init(){
        CharSequence text = getText();
        String s = text.toString();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (TextUtils.isEmpty(color)) {
            return;
        }
        if (start < 0) {
            return;
        }
        if (end < 0) {
            return;
        }
        SpannableString spanString=new SpannableString(s);
        // parseColor accepts forms like #RRGGBB and throws on anything it cannot parse.
        ForegroundColorSpan  colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        // end is exclusive, e.g. "Pay now" with start 4 and end 7 colors "now"; start above end,
        // or end past the length, makes setSpan throw.
        spanString.setSpan(colorSpan,start,end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spanString);
    }
}
