/*
 * Shows system messages as list rows, each filling the message_item layout's time, title and
 * content fields from one SystemMessageList.SystemMessage. Only getView has logic of its own; the
 * other overrides forward to myListAdapter, whose inherited tList and layoutInflater supply the
 * items and the inflater. Rows are recycled, with a Holder kept as each row's tag.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.myListAdapter;
import com.calmedor.dcbox.mode.SystemMessageList;

import java.util.List;

public class XiTongMessageAdapter extends myListAdapter<SystemMessageList.SystemMessage> {
    public XiTongMessageAdapter(Context context, List<SystemMessageList.SystemMessage> data) {
        super(context, data);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemMessageList.SystemMessage systemMessage = tList.get(position);
        Holder holder;
        // A null convertView means there is no row to reuse, so one is inflated and tagged; the
        // cast in the else branch relies on every reused row having been tagged here.
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.message_item,null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        // All three fields are set on every bind, so a recycled row keeps no text from the message
        // it showed before.
        tv_time.setText(systemMessage.getCreatedOn());
        tv_title.setText(systemMessage.getTitle());
        tv_content.setText(systemMessage.getContent());
        return convertView;
    }

    @Override
    public void setDatas(List<SystemMessageList.SystemMessage> data) {
        super.setDatas(data);
    }

    @Override
    public void setText(TextView textView, String text) {
        super.setText(textView, text);
    }

    @Override
    public SystemMessageList.SystemMessage getItem(int position) {
        return super.getItem(position);
    }

    static class Holder {
        View view;

        Holder(View view) {
            this.view = view;
        }

        private View getView(int resId) {
            return view.findViewById(resId);
        }
    }
}
