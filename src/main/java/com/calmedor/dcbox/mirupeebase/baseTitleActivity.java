/*
 * An abstract activity base that runs a shared title bar: tapping the left area closes the screen
 * and tapping the right area calls onRightClick, which subclasses override. The five bar views are
 * filled in by baseTitleActivity_ViewBinding. onCreate adds the click listeners right after
 * super.onCreate, so rlLeft and rlRight must already be bound by then. The setEnsure and
 * setTitleText methods change the right-hand button and the title.
 */
package com.calmedor.dcbox.mirupeebase;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeutil.uiHelpers;

public abstract class baseTitleActivity extends baseActivity implements View.OnClickListener {

	/** Back, Right Button, Right Content, tvTitle*/
	@BindView(R.id.rl_left) RelativeLayout rlLeft;
	@BindView(R.id.rl_right) RelativeLayout rlRight;
	@BindView(R.id.tv_left) TextView tvLeft;
	@BindView(R.id.tv_right) TextView tvRight;
	@BindView(R.id.tv_title) TextView tvTitle;

	public RelativeLayout getRlLeft() {
		return rlLeft;
	}

	public RelativeLayout getRlRight() {
		return rlRight;
	}

	public TextView getTvLeft() {
		return tvLeft;
	}

	public TextView getTvRight() {
		return tvRight;
	}

	public TextView getTvTitle() {
		return tvTitle;
	}

	/**
	 * Left empty so subclasses that have no extra listeners need not override it.
	 */
	@Override
	protected void initListeners() {
		
	}
	
	/**
	 * The left area's listener calls this rather than finish() directly, so a subclass can
	 * override it to do work before closing or to block closing.
	 */
	protected void finishActivity() {
		finish();
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The listeners go onto the views bound at this point; views swapped in later through
		// setRlLeft or setRlRight get no listener.
		rlLeft.setOnClickListener(view -> finishActivity());
		rlRight.setOnClickListener(view -> onRightClick());
		
	}

	@Override
	public void onClick(View view) {
	}
	
	protected void onRightClick() {}


	/**
	 * The icon is sized dp15 by dp15 before it is set on tvRight.
	 */
	public void setEnsureDrawable(int drawable) {
		uiHelpers.setTextViewIcon(this, tvRight, drawable, R.dimen.dp15, R.dimen.dp15, 0);
	}

	/**
	 * Both flags are set so the right area neither takes taps nor looks enabled when enable is
	 * false.
	 */
	public void setEnsureEnable(boolean enable) {
		rlRight.setClickable(enable);
		rlRight.setEnabled(enable);
	}

	public void setEnsureText(int resId) {
		tvRight.setText(resId);
	}

	public void setEnsureText(String content) {
		tvRight.setText(content);
	}
	
	/**
	 * Only the field is replaced. The click listener stays on the previous view.
	 */
	public void setRlLeft(RelativeLayout rlLeft) {
		this.rlLeft = rlLeft;
	}

	public void setRlRight(RelativeLayout rlRight) {
		this.rlRight = rlRight;
	}

	public void setTitleText(int resId) {
		tvTitle.setText(resId);
	}

	public void setTitleText(String content) {
		tvTitle.setText(content);
	}

	public void setTvLeft(TextView tvLeft) {
		this.tvLeft = tvLeft;
	}

	public void setTvRight(TextView tvRight) {
		this.tvRight = tvRight;
	}

	public void setTvTitle(TextView tvTitle) {
		this.tvTitle = tvTitle;
	}

}
