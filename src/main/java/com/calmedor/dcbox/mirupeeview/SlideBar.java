/*
 * Draws a vertical column of letter labels and turns touches on it into letter selections. The
 * label array is static, so every instance reads the same labels. dispatchTouchEvent maps the
 * touch height to a row, stores it in selectedIndex, reports that row's label to the registered
 * listener and shows the optional dialog view. Lifting the finger clears the selection and hides
 * the dialog, and onDraw reads selectedIndex to draw that row's label smaller.
 */
package com.calmedor.dcbox.mirupeeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class SlideBar extends View {
    /**
     * Static, so replacing it through setStrings affects all SlideBar instances; both touch
     * mapping and drawing take the row count from its length.
     */
    public static String[] strings = {"A", "B", "C", "D", "E", "F", "G", "H","I", "J", "K", "L", "M", "N", "O", "P","Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};
    private TextView mTextDialog;
    private OnToutchingChangeListener onToutchingChangeListener;
    /**
     * -1 means no row is selected; the touch handler resets it to -1 when the finger lifts.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    public SlideBar(Context context) {
        super(context);
    }

    public static String[] getStrings() {

        return strings;
    }

    public static void setStrings(String[] strings) {
        SlideBar.strings = strings;
    }

    public interface OnToutchingChangeListener {
        void onToutchChanged(String s);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float y = event.getY();
        final int oldChoice = selectedIndex;
        // Scales the touch height to a row index: in a view 540 pixels tall with 27 labels, y =
        // 100 gives (int)(100 / 540 * 27) = 5, the label "F". Touches above or below the view give
        // out-of-range rows, which are filtered below.
        final int row = (int) (y / getHeight() * strings.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Only a change of row triggers the callback, so sliding within one row reports
                // its label once.
                if (oldChoice != row) {
                    if (row >= 0 && row < strings.length) {
                        // The dialog is made visible only inside this branch, so without a
                        // listener it stays hidden.
                        if (onToutchingChangeListener != null) {
                            onToutchingChangeListener.onToutchChanged(strings[row]);
                            if (mTextDialog != null) {
                                mTextDialog.setVisibility(View.VISIBLE);
                            }
                        }
                        selectedIndex = row;
                        invalidate();
                    }
                }
                break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Paint getPaint() {
        return paint;
    }

    public TextView getmTextDialog() {
        return mTextDialog;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        //设置宽和高
        int width = getWidth();
        // Each row's slot is the view height divided by the label count, less 2 pixels; for
        // example 540 / 27 - 2 = 18.
        int height = getHeight() / strings.length - 2;
        for (int i = 0; i < strings.length; i++) {
            // Paint settings are reapplied for each label because the selected label changes the
            // text size and reset clears everything after the loop.
            paint.setColor(Color.parseColor("#4080ff"));//字母颜色设置
            paint.setAntiAlias(true);
            paint.setTextSize(25);
            paint.setFakeBoldText(true);
            if (i == selectedIndex) {
                paint.setTextSize(20);//选中后的字母大小设置
            }
            // Centres the label horizontally by subtracting half its measured width from the
            // middle of the view.
            float x = width / 2 - paint.measureText(strings[i]) / 2;
            // The baseline of row i sits at the bottom of its slot, 18 * i + 18 in the example
            // above.
            canvas.drawText(strings[i], x, height * i + height, paint);
        }
        paint.reset();
    }

    /**
     * Does not call invalidate, so the new index shows only on the next draw.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnToutchingChangeListener(OnToutchingChangeListener onToutchingChangeListener) {
        this.onToutchingChangeListener = onToutchingChangeListener;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setmTextDialog(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public SlideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
