/*
 * Shows a full-width bottom popup listing plain strings through a SelectCameraAdapter, with the
 * choice reported through an OnCallBack. The constructor only builds the window. showSelected
 * creates the adapter on its first call. On later calls it refreshes the data and callback and
 * resizes the ListView to fit every row.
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

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeadapter.SelectCameraAdapter;

import java.util.List;

/**
 * 选择下拉窗
 */
public class CamearSelectWindow extends PopupWindow {
    private View view;
    private ListView lv;
    private SelectCameraAdapter adapter;

    private Activity activity;

    public CamearSelectWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // Reuses the view_list_window layout, so the list is found under the same lv id.
        view = View.inflate(activity, R.layout.view_list_window, null);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
            view.measure(0,0);
        }
        lv = view.findViewById(R.id.lv);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style_from_bottom);
        // 0xffffff carries zero alpha, so this is a transparent background behind the inflated
        // layout.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setOutsideTouchable(true);
        //点击外面的控件也可以使得PopUpWindow dimsiss
        setTouchable(true);
    }

    public void showSelected( List<String> datas, OnCallBack callBack){

        if (adapter ==null){
            adapter =new SelectCameraAdapter(activity,datas);
            adapter.updateData(datas);
            adapter.setCallBack(callBack);
            lv.setAdapter(adapter);
        }else {
            adapter.updateData(datas);
            adapter.setCallBack(callBack);
            adapter.notifyDataSetChanged();
            // The height is the sum of each row's unconstrained measured height, so four 100 px
            // rows give 400 px. An empty list skips the loop and sets the height to 0.
            ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
            int totalHeight=0;
            for (int i = 0; i < datas.size(); i++) {
                // 获取ListView的每一个子项
                View listItem = adapter.getView(i, null, lv);
                // 测量子项的高度
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            layoutParams.height=totalHeight;
            lv.setLayoutParams(layoutParams);
        }
    }

    public interface OnCallBack {
        void callBack(int type);
    }

}
