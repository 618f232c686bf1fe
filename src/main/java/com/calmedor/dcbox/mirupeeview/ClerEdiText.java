/*
 * Edit text with a clear button in its right compound drawable, shown only while the field has
 * focus and holds text; tapping it empties the field. The view registers itself through super as
 * its own focus listener and text watcher. The overridden setters store one outside listener of
 * each kind and forward events to it, so setting a second one replaces the first.
 */
package com.calmedor.dcbox.mirupeeview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.calmedor.dcbox.R;

public class ClerEdiText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable mcleardrawable;
    private TextWatcher textWatcher;
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Cached focus state, written in onFocusChange and read by onTextChanged.
     */
    private boolean focused;
    public ClerEdiText(Context context) {
        this(context, null);
    }
    public ClerEdiText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }
    public ClerEdiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        this.focused = hasFocus();
        // Index 2 is the right drawable; the relative end drawable is tried next, then a default
        // icon.
        mcleardrawable= getCompoundDrawables()[2];
        if (mcleardrawable==null) {
            mcleardrawable=getCompoundDrawablesRelative()[2];
        }
        if (mcleardrawable==null) {
            setCompoundDrawables(null,null,getResources().getDrawable(R.mipmap.ads_ic_edit_clear,null),null);
            mcleardrawable=getCompoundDrawables()[2];
        }
        if (mcleardrawable!=null) {
            // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
            // would have zero size.
            mcleardrawable.setBounds(0, 0, mcleardrawable.getIntrinsicWidth(),mcleardrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        // Called through super so the overrides below don't take this view as the outside
        // listener.
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Only a ClerEdiText reaches the real listener list; any other watcher becomes the single
        // forwarded one.
        if (watcher instanceof ClerEdiText){
            super.addTextChangedListener(watcher);
        }else {
            this.textWatcher=watcher;
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        if (this.textWatcher!=null) {
            this.textWatcher.afterTextChanged(s);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.textWatcher!=null) {
            this.textWatcher.beforeTextChanged(s,start,count,after);
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused=hasFocus;
        // Gaining focus on an empty field keeps the icon hidden, and losing focus always hides it.
        setClearIconVisible(hasFocus &&!TextUtils.isEmpty(getText()));
        if (this.focusChangeListener!=null) {
            this.focusChangeListener.onFocusChange(v,hasFocus);
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(this.focused&&s.length()>0);
        if (this.textWatcher!=null) {
            this.textWatcher.onTextChanged(s,start,before,count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // Only while the clear icon is shown: setClearIconVisible leaves no right drawable
            // when it is hidden.
            if(getCompoundDrawables()[2] != null) {
                // Left edge of the icon's hit zone. E.g. width 400, total right padding 60 and
                // drawable padding 10 give 330, so an up event at x between 330 and 400 clears the
                // text.
                int start = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
                boolean istouched = event.getX() > start && event.getX() < getWidth();
                if(istouched) {
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }
protected   void setClearIconVisible(boolean visible) {
    if (mcleardrawable == null) {
        return;
    }
    Drawable clerawable = visible ? mcleardrawable : null;
    // Left, top and bottom drawables are kept; only the right slot toggles between the icon and
    // null.
    setCompoundDrawables(getCompoundDrawables()[0],getCompoundDrawables()[1],clerawable,getCompoundDrawables()[3]);
}






    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        if (l instanceof ClerEdiText){
            super.setOnFocusChangeListener(l);
        }else {
            this.focusChangeListener=l;
        }
    }
}
