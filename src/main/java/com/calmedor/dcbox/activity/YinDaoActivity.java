/*
 * Shows a three-page swipe guide with one indicator dot per page, and on either of two text
 * buttons records a first-run flag in Session and opens MainActivity. initView clears the dot row
 * and builds the adapter, whose constructor inflates the pages and the dots together, so both
 * lists have the same length and index. The page-change listener keeps the highlighted dot and the
 * skip/finish buttons in step with the current page through oldPosition, selectedIndex and
 * hasScrolled. getFileSize and substringName are standalone static formatting helpers.
 */
package com.calmedor.dcbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calmedor.dcbox.MainActivity;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mirupeeutil.appUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YinDaoActivity extends baseActivity implements View.OnClickListener {

    @BindView(R.id.vp_guide)
    ViewPager viewPager;
    @BindView(R.id.ll_container)
    LinearLayout dotContainer;
    @BindView(R.id.tv_skip)
    TextView skipText;
    @BindView(R.id.tv_guide)
    TextView guideText;
    /**
     * Page views in adapter order, filled by the adapter constructor and also used as the keys
     * returned from instantiateItem.
     */
    List<View> guideViews;
    /**
     * Indicator dots, index-aligned with guideViews so onPageSelected can address a dot by page
     * position.
     */
    private List<View> dotViews;
    /**
     * Index of the dot now highlighted; it starts at 0 to match the dot the adapter constructor
     * highlights first.
     */
    private int oldPosition = 0;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Last page reported by onPageSelected; compared with the last index to pick which button to
     * show.
     */
    private int selectedIndex = 0;
    /**
     * Set by any scroll-state change that is neither idle nor 3, so the idle branch only swaps
     * buttons after movement.
     */
    protected boolean hasScrolled;


    @Override
    protected int getLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    protected void initData() {

    }

    public static String getFileSize(File file) {
        if (file != null) {
            double fileBytes = file.length();
            // 1048576 is 1024 × 1024; for 2,097,152 bytes this gives 2.0 and the text 2.00MB,
            // while exactly 1,048,576 bytes gives 1.0, which is not above 1.0, so it falls through
            // to 1024.00KB.
            double sizeInMb = fileBytes / 1048576.0;
            String fileSizeString;
            if (sizeInMb > 1.0) {
                // String.format uses the default locale, so the decimal separator follows the
                // device setting; a null file never gets here and returns an empty string.
                fileSizeString = String.format("%.2f", sizeInMb) + "MB";
            } else {
                fileSizeString = String.format("%.2f", fileBytes / 1024.0) + "KB";
            }
            return fileSizeString;
        } else {
            return "";
        }
    }

    /**
     * Cuts value to its first length characters and adds an ellipsis when it is longer, e.g.
     * ("abcdef", 3) gives "abc..."; shorter or equal strings pass through and null becomes empty.
     */
    public static String substringName(String value, int length) {
        if (value != null) {
            if (value.length() > length) {
                return value.substring(0, length) + "...";
            } else {
                return value;
            }
        } else {
            return "";
        }
    }

    @Override
    protected void initListeners() {
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        skipText.setOnClickListener(this);
        guideText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Removes dots left from an earlier build before the adapter constructor appends a fresh
        // set, so the row never holds more dots than pages.
        dotContainer.removeAllViews();
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
    }

    /**
     * Fixed three-page adapter whose constructor also fills dotContainer, so the container must
     * already be bound when it is created.
     */
    private class MyViewPagerAdapter extends PagerAdapter {

        public MyViewPagerAdapter() {
            guideViews = new ArrayList<>();
            View page1 = getLayoutInflater().inflate(R.layout.guide1, null);
            View page2 = getLayoutInflater().inflate(R.layout.guide2, null);
            View page3 = getLayoutInflater().inflate(R.layout.guide3, null);
            guideViews.add(page1);
            guideViews.add(page2);
            guideViews.add(page3);
            dotViews = new ArrayList<>();
            for (int i = 0; i < guideViews.size(); i++) {
                View dot = getLayoutInflater().inflate(R.layout.viewpager_dot_view, null);
                // Only the first dot gets the selected background here; the others keep the layout
                // default until onPageSelected changes them.
                if (i == 0) {
                    dot.setBackgroundResource(R.drawable.ch_shape_info_choose);
                }
                // Each dot is 8dp square with 4dp side and 10dp vertical margins, converted to
                // pixels for the screen density.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(appUtils.DPtoPX(YinDaoActivity.this, 8), appUtils.DPtoPX(YinDaoActivity.this, 8));
                lp.setMargins(appUtils.DPtoPX(YinDaoActivity.this, 4), appUtils.DPtoPX(YinDaoActivity.this, 10), appUtils.DPtoPX(YinDaoActivity.this, 4), appUtils.DPtoPX(YinDaoActivity.this, 10));
                dotContainer.addView(dot, lp);
                dotViews.add(dot);
            }
        }

        @Override
        public int getCount() {
            return guideViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * PagerAdapter's ViewGroup form of instantiateItem delegates to this View form, which
         * attaches the prebuilt page and returns it, so a page view is reused whenever it comes
         * back.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull View container, int position) {
            ((ViewPager) container).addView(guideViews.get(position));
            return guideViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaching the page lets instantiateItem add the same view again later without it
            // still having a parent.
            container.removeView((View) object);
        }

        @Override
        public void startUpdate(@NonNull View container) {
        }


        @Override
        public void finishUpdate(@NonNull View container) {
        }


        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // A state of 3 clears the flag, idle after movement picks the buttons, and every other
            // state marks that movement happened.
            if (state == 3) {
                hasScrolled = false;
            } else if (state == ViewPager.SCROLL_STATE_IDLE && hasScrolled) {
                // With three pages, index 2 shows only the finish text and earlier pages show only
                // skip; INVISIBLE keeps each button's space in the layout.
                if (selectedIndex == myViewPagerAdapter.getCount() - 1) {
                    skipText.setVisibility(View.INVISIBLE);
                    guideText.setVisibility(View.VISIBLE);
                } else {
                    skipText.setVisibility(View.VISIBLE);
                    guideText.setVisibility(View.INVISIBLE);
                }
            } else {
                hasScrolled = true;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Clears the old dot before highlighting the new one, so when position equals
            // oldPosition the second call restores the highlight.
            dotViews.get(oldPosition).setBackgroundResource(R.drawable.no_shape_info_unchoose);
            dotViews.get(position).setBackgroundResource(R.drawable.ch_shape_info_choose);
            oldPosition = position;
            selectedIndex = position;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guide:
            case R.id.tv_skip:
                // Both buttons mark the guide as seen before leaving.
                Session.getInstance(this).setIsFirstIn("1");
                Intent i = new Intent(YinDaoActivity.this, MainActivity.class);
                Bundle paramBundle = getIntent().getExtras();
                if (paramBundle != null) {          //将传入的参数传递给下一个页面
                    i.putExtras(paramBundle);
                }
                startActivity(i);
                // Finishing removes the guide from the back stack, and the override right after
                // sets the animation for this switch.
                YinDaoActivity.this.finish();
                overridePendingTransition(R.anim.new_name_push_right_in, R.anim.new_name_push_left_out);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dotViews = null;
        myViewPagerAdapter = null;
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    public void onSuccess(String method, Object object) {

    }
}
