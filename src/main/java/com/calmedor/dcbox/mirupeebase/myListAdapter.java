/*
 * An abstract BaseAdapter backed by a List that can be replaced at any time. Subclasses write
 * getView and use the inflate, show, hide and setText helpers. A null list counts as zero items.
 * Methods that change the list do not refresh the view, so callers must call notifyDataSetChanged
 * afterwards.
 */
package com.calmedor.dcbox.mirupeebase;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmedor.dcbox.mirupeeutil.toastUtils;

import java.util.List;

public abstract class myListAdapter<T> extends BaseAdapter {

	public List<T> tList;
	public Context context;
	public LayoutInflater layoutInflater;

	public myListAdapter(Context context, List<T> tList) {
		this.tList = tList;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public Context getContext() {
		return context;
	}

	/**
	 * A null list reports 0 rather than throwing, so the AdapterView never asks getItem for a
	 * position.
	 */
	@Override
	public int getCount() {
		return null == tList ? 0 : tList.size();
	}

	/**
	 * Has no null check. It depends on being called only with positions below getCount.
	 */
	@Override
	public T getItem(int position) {
		return tList.get(position);
	}

	/**
	 * Ids are positions, so they shift whenever items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	public LayoutInflater getLayoutInflater() {
		return layoutInflater;
	}

	public List<T> gettList() {
		return tList;
	}

	public void hide(View view) {
		if(view != null) {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Passing false returns the inflated view unattached, which getView needs because the
	 * AdapterView adds the row itself. The container still supplies the layout params.
	 */
	public View inflate(int layout, ViewGroup container) {
		return layoutInflater.inflate(layout, container, false);
	}

	public boolean isCorrect(String str) {
		return (null != str && !"".equals(str));
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Same as settList. Neither call notifies observers.
	 */
	public void setDatas(List<T> list) {
		this.tList = list;
	}

	public void setLayoutInflater(LayoutInflater layoutInflater) {
		this.layoutInflater = layoutInflater;
	}

	/**
	 * Null or empty text leaves the view unchanged, so a recycled convertView keeps the previous
	 * row's text.
	 */
	public void setText(TextView textView, String text) {
		if (!TextUtils.isEmpty(text)) {
			textView.setText(text);
		}
	}

	public void settList(List<T> tList) {
		this.tList = tList;
	}

	public void show(View view) {
		if(view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}
	
	public void showToast(String content) {
		if(!TextUtils.isEmpty(content)) {
			toastUtils.showToastCenter(context, content);
		}
	}


	public boolean isCorrect(List list){
		return list != null && list.size() > 0;
	}
	public void showToast(int resId) {
		String content = context.getResources().getString(resId);
		if(!TextUtils.isEmpty(content)) {
			toastUtils.showToastCenter(context, content);
		}
	}

	public void startH5Activity (String url, String des){

	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

}
