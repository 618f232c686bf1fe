/*
 * Turns any Style into a three-dot pulsing drawable. ThreeBounce runs an endless linear 0..1
 * animator; its listener stores the value in fraction and calls invalidateSelf, and draw turns
 * fraction into a size for each dot using staggered delays. Nothing moves until start() is called.
 * The dots are white unless a colour filter is set.
 */
package com.calmedor.dcbox.mirupeeview.progressing;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Builds the indeterminate drawable for a Style. Every style is drawn as three dots that
 * grow and shrink in turn.
 */
public class SpriteFactory {

    /**
     * The style argument is not read; each call builds a fresh drawable with its own animator, so
     * spinners share no state.
     */
    public static Drawable create(Style style) {
        return new ThreeBounce();
    }

    private static class ThreeBounce extends Drawable implements Animatable {
        private static final long DURATION = 1400;
        /**
         * Offsets as fractions of a cycle: 0.16 × 1400 ms puts successive dots 224 ms apart.
         */
        private static final float[] DELAYS = {0f, 0.16f, 0.32f};

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ValueAnimator animator;
        /**
         * Written by the listener, read by draw.
         */
        private float fraction;

        ThreeBounce() {
            // White base colour; an SRC_IN colour filter replaces it with the filter colour.
            paint.setColor(Color.WHITE);
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            // Repeats until stop() cancels it.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Linear, so phase advances evenly; the easing comes from the sine in draw.
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Bounds are empty before layout; drawing is skipped until they are set.
            if (bounds.isEmpty()) {
                return;
            }
            // Width is split into three equal cells, one dot centred in each.
            float cell = bounds.width() / 3f;
            // Example: bounds 90 × 30 give cell 30 and maxRadius 12, leaving a gap between dots.
            float maxRadius = Math.min(cell, bounds.height()) / 2f * 0.8f;
            float cy = bounds.exactCenterY();
            for (int i = 0; i < 3; i++) {
                // Wraps into 0..1: with fraction 0.1 the third dot gets −0.22 + 1 = 0.78. Phase
                // 0.4 gives sin(π/2) = 1, full size.
                float phase = fraction - DELAYS[i];
                if (phase < 0) {
                    phase += 1f;
                }
                // Each dot grows and shrinks in the first 80% of its cycle and rests in the rest.
                float scale = phase < 0.8f ? (float) Math.sin(Math.PI * phase / 0.8f) : 0f;
                float cx = bounds.left + cell * i + cell / 2f;
                // A scale of 0 draws a zero-radius circle, so the resting dot is invisible.
                canvas.drawCircle(cx, cy, maxRadius * scale, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // The area around the dots is transparent.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void start() {
            // Guard so repeated start() calls do not jump the cycle back to 0.
            if (!animator.isStarted()) {
                animator.start();
            }
        }

        @Override
        public void stop() {
            // Cancelling leaves fraction at its last value, so a redraw shows the frozen frame.
            animator.cancel();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }
    }
}
