/*
 * Fills the CamearSelectWindow option list with plain strings and hands the tapped position to the
 * callback set through setCallBack. Unlike SelectAdapter, it writes no text anywhere and dismisses
 * nothing itself. A callback must be set before any option is tapped.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeview.popupwindow.CamearSelectWindow;

import java.util.List;

public class SelectCameraAdapter extends BaseAdapter {
    private List<String> data;
    private Context context;
    private LayoutInflater inflater;
    private CamearSelectWindow.OnCallBack callBack;

    public CamearSelectWindow.OnCallBack getCallBack() {
        return callBack;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Recycled rows keep their Holder tag, so every row must come from itemlist_window;
        // children are still found by id on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.itemlist_window, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(data.get(position));

        // Set again on every bind so that a recycled row reports its current position.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.callBack(position);
            }
        });
        return convertView;
    }

    class Holder {
        View itemView;//代表item视图

        Holder(View view) {
            itemView = view;
        }

        //得到控件的引用
        public View getView(int id) {
            return itemView.findViewById(id);
        }
    }

    public void setCallBack(CamearSelectWindow.OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 传入表示集合的参数
     */
    public SelectCameraAdapter(Context context, List<String> data) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private TextView shopTextView;

    /**
     * 更新数据的方法
     */
    public void updateData(List<String> d) {
        // Only the reference changes; call notifyDataSetChanged for the list to show the new data.
        this.data = d;
    }
}
