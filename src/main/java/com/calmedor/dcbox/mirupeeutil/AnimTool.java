/*
 * Static helpers that build property animators for Android views: pop a view out or in, zoom it
 * with an upward shift, flip between two views, animate a height or a colour, plus null-tolerant
 * start, stop and state checks and two timestamp helpers. popout and popup return animators
 * without starting them, so the caller must start them, for example through start(). zoomIn,
 * zoomOut, cardFilpAnimation, ScaleUpDowm, animateHeight and animationColorGradient start their
 * animations immediately.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import java.util.Date;

/**
 * 自定义动画封装类
 *
 */

public class AnimTool {


    /**
     * 缩小并消失
     *
     * @param view
     * @param duration
     * @return
     */
    public static ObjectAnimator popout(View view, long duration, AnimatorListenerAdapter listener) {
        // Alpha and both scales run in one animator, so they share one timing and one
        // interpolator.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        );
        animator.setDuration(duration);
        // On end the view becomes GONE and stops taking layout space, then the caller's listener
        // runs with the view already hidden. Android also calls onAnimationEnd after a cancel, so
        // a cancelled popout still hides the view.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // This interpolator first moves slightly back toward larger values, then passes the end
        // value briefly before settling.
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        return animator;
    }


    /**
     * 放大进入
     *
     * @param view
     * @param duration
     * @return
     */
    public static ObjectAnimator popup(View view, long duration) {
        // Alpha is zeroed before the view becomes VISIBLE, so it doesn't flash at full opacity
        // before the returned animator is started.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        );
        animator.setDuration(duration);
        // The view grows slightly past full size and then settles back to scale 1.
        animator.setInterpolator(new OvershootInterpolator());

        return animator;
    }


    /**
     * 缩放+平移 放大 的效果，正常显示到指定位置
     *
     * @param view
     * @param size
     * @param transY
     */
    public static void zoomIn(View view, float size, float transY) {
        // The pivot is at the bottom centre, so scaling grows upward from the bottom edge. Integer
        // division applies: a width of 101 gives a pivot of 50. Before layout both sizes are 0,
        // which puts the pivot at the top-left corner.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, size);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, size);
        // The view ends at translationY -transY; for example, transY 40 lifts it by 40 pixels.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -transY);
        // The two play calls join translation, scaleX and scaleY into one group, so all three
        // start together and each runs 300 ms.
        mAnimatorSet.play(animator).with(scaleX);
        mAnimatorSet.play(scaleX).with(scaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    public static void zoomOut(View view, float size) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", size, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", size, 1);
        // Translation starts from wherever the view currently sits, not from a fixed offset, so
        // this undoes zoomIn's shift. The scale, however, assumes the view is currently at size.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        mAnimatorSet.play(animator).with(scaleX);
        mAnimatorSet.play(scaleX).with(scaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    /**
     * 判断动画实例是否启动
     *
     * @param valueAnimator
     * @return
     */
    public static boolean isStarted(ValueAnimator valueAnimator) {
        return valueAnimator != null && valueAnimator.isStarted();
    }

    /**
     * 判断动画是否正在执行
     *
     * @param valueAnimator
     * @return
     */
    public static boolean isRunning(ValueAnimator valueAnimator) {
        return valueAnimator != null && valueAnimator.isRunning();
    }

    /**
     * 开始动画
     *
     * @param animation
     */
    public static void start(Animator animation) {
        // Null animators and animators that have already started are skipped, so repeated calls do
        // nothing until the animation ends.
        if (animation != null && !animation.isStarted()) {
            animation.start();
        }
    }

    /**
     * 结束动画
     *
     * @param animator
     */
    public static void stop(Animator animator) {
        if (animator != null && animator.isRunning()) {
            // end() jumps to the final values and fires onAnimationEnd, so popout's hiding step
            // still runs. An animator that is started but still waiting out a delay is not running
            // and is left alone.
            animator.end();
        }
    }


    /**
     * view隐藏---浏览器内打开框构思 水平方向翻转效果
     *
     * @param viewHide 隐藏的View
     * @param viewShow 显示的View
     */
    public static void cardFilpAnimation(View viewHide, View viewShow) {

        ObjectAnimator car_show = null;
        ObjectAnimator car_hide = null;


        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        // Whichever view is currently GONE rotates in from -90 degrees while the other rotates out
        // to 90; viewHide is checked first.
        if (viewHide.getVisibility() == View.GONE) {
            car_show = ObjectAnimator.ofFloat(viewHide, "rotationY", -90f, 0f);
            car_hide = ObjectAnimator.ofFloat(viewShow, "rotationY", 0f, 90f);
        } else if (viewShow.getVisibility() == View.GONE) {
            car_show = ObjectAnimator.ofFloat(viewShow, "rotationY", -90f, 0f);
            car_hide = ObjectAnimator.ofFloat(viewHide, "rotationY", 0f, 90f);
        }

        // The outgoing half accelerates and the incoming half decelerates, 250 ms each, for a 500
        // ms flip that is edge-on at the midpoint.
        car_hide.setDuration(250);
        car_hide.setInterpolator(accelerateInterpolator);

        car_show.setDuration(250);
        car_show.setInterpolator(decelerateInterpolator);

        final ObjectAnimator finalCar_show = car_show;
        car_hide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the outgoing view reaches 90 degrees (edge-on), visibilities swap and the
                // incoming animation starts at -90, so the switch is not visible. The same GONE
                // test as during setup picks the same branch.
                if (viewHide.getVisibility() == View.GONE) {
                    viewShow.setVisibility(View.GONE);
                    finalCar_show.start();
                    viewHide.setVisibility(View.VISIBLE);
                } else {
                    viewHide.setVisibility(View.GONE);
                    finalCar_show.start();
                    viewShow.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        car_hide.start();
    }


    /**
     * 时间戳转换日期
     *
     * @param timestamp
     * @return
     */
    public static String stampToDate(long timestamp) {
        // Formats in the device's default time zone, so timestamp 0 ms gives 1970-01-01 in UTC but
        // 1969-12-31 in zones west of UTC.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").
                format(new java.util.Date(timestamp));
        return date;
    }

    public static Date getDate(long time) {
        return new Date(time);
    }

    /**
     * 刷新和启动一个动画
     *
     * @param view
     */
    public static void ScaleUpDowm(View view) {

        // Height grows from 0 to full while width stays the same. With the default pivot at the
        // top edge, the view unrolls downward. A repeat count of -1 loops it every 1200 ms until
        // the view's animation is cleared.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0f, 1.0f);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(1200);
        view.startAnimation(scaleAnimation);

    }

    public static void animateHeight(final int start, final int end, final View view) {

        // No duration is set, so the animator's default is used. The view must already have layout
        // params, because each frame rewrites their height and reapplies them, which triggers a
        // new layout.
        ValueAnimator heightAnim = ValueAnimator.ofInt(start, end);
        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = h;
                view.setLayoutParams(params);
            }
        });
        heightAnim.start();
    }

    /**
     * 背景渐变色实现
     *
     * @param start
     * @param end
     * @param doIntListener
     */
    public static void animationColorGradient(int start, int end, OnDoIntListener doIntListener) {

        // ArgbEvaluator blends alpha, red, green and blue between the two colours over 3000 ms.
        // The listener is called with each frame's blended colour and must not be null.
        ValueAnimator va = ValueAnimator.ofObject(new ArgbEvaluator(), start, end).setDuration(3000);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                doIntListener.doSomething(color);
            }
        });
        va.start();
    }

    public interface OnDoIntListener {
        void doSomething(int intValue);
    }

}
