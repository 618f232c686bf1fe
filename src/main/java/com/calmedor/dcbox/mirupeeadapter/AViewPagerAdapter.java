/*
 * Adapts a list of items to a ViewPager, building each page once through the subclass hook
 * newView. Each page is cached by position in a SparseArray, so later instantiateItem calls re-add
 * the same View. destroyItem only detaches the cached View from the container, so every page built
 * stays in memory as long as the adapter does. The page object handed to the pager is the View
 * itself, which is what isViewFromObject compares against.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.lang.reflect.Method;
import java.util.List;

public abstract class AViewPagerAdapter<T> extends PagerAdapter {

	protected Context context;
	/**
	 * Cache of built pages keyed by position. Its initial capacity comes from the item count at
	 * construction, and the SparseArray grows if more positions are put.
	 */
	protected SparseArray<View> views;
	protected List<T> items;
	public AViewPagerAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		views = new SparseArray<View>(items.size());
	}

	/**
	 * Returns true only when the manufacturer matches and the named class and its no-argument
	 * static method can be loaded and invoked through reflection. Any exception yields false.
	 */
	private static boolean hasCutout_Huawei(Context context) {
		if (!Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
			return false;
		}
		try {
			ClassLoader classLoader = context.getClassLoader();
			Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			if(HwNotchSizeUtil != null){
				Method hasNotchInScreen = HwNotchSizeUtil.getMethod("hasNotchInScreen");
				return (boolean) hasNotchInScreen.invoke(HwNotchSizeUtil);
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * True only when the manufacturer matches and the package manager reports the named system
	 * feature.
	 */
	private static boolean hasCutout_OPPO(Context context) {
		if (!Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
			return false;
		}
		return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the cached View rather than the passed object; the two are the same instance,
		// because instantiateItem returns the View.
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return items.size();
	}
	public T getItem(int position) {
		return items.get(position);
	}
	public View getView(int position) {
		return views.get(position);
	}

	/**
	 * 用于创建自定义View，子类必须重写和实现
	 */
	public abstract View newView(int position);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Reuses a cached page, so newView runs only on the first visit to a position.
		View view = views.get(position);
		if(view == null) {
			view = newView(position);
			views.put(position, view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
