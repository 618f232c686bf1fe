/*
 * Shows a full-width bottom popup holding a list of SelectItem rows from the view_list_window
 * layout. showSelected binds the rows to a TextView, and jumpSelected binds them to an OnCallBack.
 * Both methods share one SelectAdapter: whichever is called first creates it and sets it on the
 * ListView, and later calls only refresh it. Only the later-call path of showSelected also resizes
 * the ListView to the summed height of its rows.
 */
package com.calmedor.dcbox.mirupeeview.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeadapter.SelectAdapter;
import com.calmedor.dcbox.mode.SelectItem;

import java.util.List;

/**
 * 选择下拉窗
 */
public class BSWindow extends PopupWindow {
    private View view;
    private ListView listView;
    private SelectAdapter selectAdapter;
    private Activity activity;

    public ListView getListView() {
        return listView;
    }

    @Override
    public boolean getOverlapAnchor() {
        return super.getOverlapAnchor();
    }

    public SelectAdapter getSelectAdapter() {
        return selectAdapter;
    }

    /**
     * Inflates the layout and sets the window options once. No rows exist until showSelected or
     * jumpSelected has been called.
     */
    public BSWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        view = View.inflate(activity, R.layout.view_list_window, null);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
            view.measure(0,0);
        }
        listView = view.findViewById(R.id.lv);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style_from_bottom);
        // 0xffffff has a zero alpha byte, so this background is fully transparent. The popup gets
        // a non-null background while the inflated layout draws the visible surface.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setOutsideTouchable(true);
        //点击外面的控件也可以使得PopUpWindow dimsiss
        setTouchable(true);
    }

    //用于显示特定内容的弹出框
    public void showSelected(final List<SelectItem> list, TextView tv){
        // On the first call the adapter receives this window along with the list and is attached
        // to the ListView, which then sizes itself by its usual layout rules.
        if (selectAdapter==null){
            selectAdapter=new SelectAdapter(activity,list,this);
            selectAdapter.updateData(list,tv);
            listView.setAdapter(selectAdapter);
        }else {
            selectAdapter.updateData(list,tv);
            selectAdapter.notifyDataSetChanged();

            // With a reused adapter, each row is built with no recycled view and measured
            // unconstrained, and the heights are summed. For three rows of 120 px, the ListView is
            // set to 360 px tall.
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            int totalHeight=0;
            for (int i = 0; i < list.size(); i++) {
                // 获取ListView的每一个子项
                View listItem = selectAdapter.getView(i, null, listView);
                // 测量子项的高度
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            layoutParams.height=totalHeight;
            listView.setLayoutParams(layoutParams);
        }

    }

    //用于跳转界面的弹出框
    public void jumpSelected(List<SelectItem> list, OnCallBack callBack){
        // Takes the same create-or-reuse route as showSelected, but it leaves the ListView height
        // untouched.
        if (selectAdapter==null){
            selectAdapter=new SelectAdapter(activity,list,this);
            selectAdapter.setCallBack(callBack);
            selectAdapter.updateData(list);
            listView.setAdapter(selectAdapter);
        }else {
            selectAdapter.updateData(list);
            selectAdapter.setCallBack(callBack);
            selectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives an int type from the adapter that jumpSelected configured.
     */
    public interface OnCallBack {
        void callBack(int type);
    }

}
