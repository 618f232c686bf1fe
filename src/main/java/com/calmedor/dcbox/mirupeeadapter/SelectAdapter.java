/*
 * Fills the list inside a BSWindow popup with SelectItem entries and decides what a tap does. With
 * no callback, the tapped item's display text and key go into the text and tag of the TextView
 * given through updateData(data, textView), and the popup is dismissed. With a callback set, only
 * the position is passed on before dismissing. The list, the target TextView and the callback can
 * all be replaced, so one adapter can serve different fields.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeview.popupwindow.BSWindow;
import com.calmedor.dcbox.mode.SelectItem;

import java.util.List;

public class SelectAdapter extends BaseAdapter {
    private List<SelectItem> selectItems;
    private Context context;
    private LayoutInflater layoutInflater;
    private BSWindow.OnCallBack onCallBack;
    private BSWindow bsWindow;

    public BSWindow getBsWindow() {

        return bsWindow;
    }

    public BSWindow.OnCallBack getCallBack() {
        return onCallBack;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return selectItems.size();
    }

    @Override
    public Object getItem(int position) {
        return selectItems.get(position);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public List<SelectItem> getSelectItems() {
        return selectItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // Recycled rows keep their Holder tag, so every row must come from itemlist_window.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.itemlist_window, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(selectItems.get(position).getShowContent());

        // Set again on every bind so the listener always uses the row's current position.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path needs a TextView from the two-argument updateData. The key is stored
                // in the view's tag so the caller can read the chosen key, not just its label.
                if (onCallBack == null) {

                    textView.setText(selectItems.get(position).getShowContent());
                    textView.setTag(selectItems.get(position).getKey());
                    bsWindow.dismiss();
                } else {
                    // The callback gets only the position and must look up the item itself, for
                    // example through getSelectItems.
                    onCallBack.callBack(position);
                    bsWindow.dismiss();
                }
            }


        });
        return convertView;
    }


    /**
     * 将 回调事件 添加到 适配器中
     */
    public void setCallBack(BSWindow.OnCallBack callBack) {

        this.onCallBack = callBack;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {

        this.layoutInflater = layoutInflater;
    }

    @Override
    public long getItemId(int position) {
        return position;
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

    /**
     * Target of the no-callback path; it is set only by updateData(data, textView) and is kept
     * until replaced.
     */
    private TextView textView;

    public SelectAdapter(Context context, List<SelectItem> selectItems, BSWindow bsWindow) {

        this.selectItems = selectItems;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.bsWindow = bsWindow;
    }

    /**
     * Neither overload calls notifyDataSetChanged; the caller must do so for the list to redraw.
     */
    public void updateData(List<SelectItem> data, TextView textView) {
        this.selectItems = data;
        this.textView = textView;
    }

    /**
     * Keeps the previous target TextView.
     */
    public void updateData(List<SelectItem> data) {
        this.selectItems = data;
    }


}
