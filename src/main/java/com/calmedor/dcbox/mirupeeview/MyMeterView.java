/*
 * Draws a credit gauge: a grey 240° track, a coloured arc that grows with currentPercent, 41 tick
 * marks and a centred currency amount. setPercentData starts a ValueAnimator whose listener writes
 * currentPercent and invalidates, so each onDraw reads that one shared field. The arc is clamped
 * to 0..100 but the amount text uses the raw value. onDetachedFromWindow cancels any running
 * animator.
 */
package com.calmedor.dcbox.mirupeeview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeutil.LoanUtil;

/**
 * Credit meter: a 240° arc that fills up to a percentage, with the estimated amount in the
 * middle. The amount shown is the percentage times 1000, the inverse of how ApplyRActivity passes
 * it.
 */
public class MyMeterView extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 150° and sweeping 240° ends at
     * 390° (30°), leaving the 120° gap centred on the bottom at 90°.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    /**
     * Counts intervals, not marks: the loop runs 0..TICKS inclusive, drawing 41 ticks 6° apart.
     */
    private static final int TICKS = 40;

    private Paint arcPaint;
    private Paint progressPaint;
    private Paint tickPaint;
    private Paint textPaint;
    /**
     * Reused by every onDraw so drawing allocates no rectangle.
     */
    private RectF arcRect = new RectF();
    /**
     * Written by the animator listener and read by onDraw; it may lie outside 0..100 if
     * setPercentData is given such a value.
     */
    private int currentPercent;
    /**
     * Null until the first setPercentData call.
     */
    private ValueAnimator animator;

    public MyMeterView(Context context) {
        this(context, null);
    }

    public MyMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to pixels; the track is 10 dp thick.
        float density = getResources().getDisplayMetrics().density;
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(10 * density);
        arcPaint.setColor(Color.parseColor("#E6E6E6"));

        // The copy keeps stroke style, round cap and width, so the progress arc lines up exactly
        // with the track and only the colour differs.
        progressPaint = new Paint(arcPaint);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(1.5f * density);
        tickPaint.setColor(Color.parseColor("#BDBDBD"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setFakeBoldText(true);
    }

    /**
     * Animates the meter from 0 to percent (clamped to 0..100 for the arc).
     */
    public void setPercentData(int percent, TimeInterpolator interpolator) {
        // Stops an earlier animation so two animators never both write currentPercent.
        if (animator != null) {
            animator.cancel();
        }
        // Every call restarts from 0, so repeated calls replay the fill from empty; a negative
        // percent animates downward.
        animator = ValueAnimator.ofInt(0, percent);
        animator.setDuration(1500);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, so the cast unboxes directly.
                currentPercent = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 dp default; resolveSize keeps it for UNSPECIFIED, caps it at the spec size for
        // AT_MOST and uses the spec size for EXACTLY.
        int defaultSize = (int) (200 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = arcPaint.getStrokeWidth();
        // The smaller padded dimension, so the circle fits both ways.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Subtracting a full stroke leaves half a stroke of margin beyond the outer edge: size 200
        // px and stroke 10 px give radius 90, outer edge at 95.
        float radius = size / 2f - stroke;
        // A view too small for its stroke draws nothing at all, not even the text.
        if (radius <= 0) {
            return;
        }
        // Centre of the padded area, which differs from the view centre when padding is uneven.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // Example: 150 draws a full arc while the text still shows 150 × 1000.
        int shown = Math.max(0, Math.min(100, currentPercent));
        // At 0 only the grey track is drawn.
        if (shown > 0) {
            // Example: 50 gives a 120° sweep ending at 270°, the top of the circle.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * shown / 100f, false, progressPaint);
        }

        // The arc's inner edge is at radius − stroke/2, so ticks sit half a stroke inside it and
        // extend 6 dp inward.
        float tickOuter = radius - stroke;
        float tickInner = tickOuter - 6 * density;
        for (int i = 0; i <= TICKS; i++) {
            // Example: i = 20 gives 150 + 120 = 270°, the top; i = 40 gives 390°, the right end.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / TICKS);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // Adding sin to y works because y grows downward, matching drawArc's clockwise angles.
            canvas.drawLine(cx + tickInner * cos, cy + tickInner * sin, cx + tickOuter * cos, cy + tickOuter * sin, tickPaint);
        }

        // Integer multiply: 45 becomes 45000 before formatting.
        String amount = getResources().getString(R.string.currency) + LoanUtil.parseDoubleNumber(currentPercent * 1000);
        // Text scales with the gauge: radius 90 px gives about 25.7 px.
        textPaint.setTextSize(radius / 3.5f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent + descent moves the baseline down
        // until the glyphs are centred on cy.
        canvas.drawText(amount, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops frame updates to a detached view; nothing restarts the animation on reattach.
        if (animator != null) {
            animator.cancel();
        }
    }
}
