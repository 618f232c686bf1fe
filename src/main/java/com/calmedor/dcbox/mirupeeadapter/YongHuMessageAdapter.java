/*
 * Shows user messages as list rows, each filling the message_item layout's time, title and content
 * fields from one UserMessageList.UserMessage. getView holds the only logic; the notify, autofill,
 * setDatas and setText overrides forward unchanged to their super versions. Items come from the
 * inherited tList, and rows are recycled with a Holder kept as each row's tag.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.myListAdapter;
import com.calmedor.dcbox.mode.UserMessageList;

import java.util.List;

public class YongHuMessageAdapter extends myListAdapter<UserMessageList.UserMessage> {
    public YongHuMessageAdapter(Context context, List<UserMessageList.UserMessage> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        UserMessageList.UserMessage userMessage = tList.get(position);
        Holder holder;
        // With no row to reuse, one is inflated and its Holder stored as the tag, which the else
        // branch casts back when that row is recycled.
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
        // Every field is written on each bind, so a reused row shows only the current message.
        tv_time.setText(userMessage.getCreatedOn());
        tv_title.setText(userMessage.getTitle());
        tv_content.setText(userMessage.getContent());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    public void setAutofillOptions(@Nullable CharSequence... options) {
        super.setAutofillOptions(options);
    }

    @Override
    public void setDatas(List<UserMessageList.UserMessage> data) {
        super.setDatas(data);
    }

    @Override
    public void setText(TextView textView, String text) {
        super.setText(textView, text);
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
