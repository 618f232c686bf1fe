/*
 * Adapts subtitle entries to a text banner from the youth banner library. Each page is a single
 * TextView created in code and filled with the entry's content. The overrides for count, view
 * type, real count and data setting only delegate to BannerAdapter.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.dcbox.mode.BorrowMoneyMode;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TextBannerAdapter extends BannerAdapter<BorrowMoneyMode.SubtitleList, TextBannerAdapter.BannerViewHolder> {

    public TextBannerAdapter(List<BorrowMoneyMode.SubtitleList> mDatas) {
        super(mDatas);
    }
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getRealCount() {
        return super.getRealCount();
    }

    @Override
    public void setDatas(List<BorrowMoneyMode.SubtitleList> datas) {
        super.setDatas(datas);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        TextView textView = new TextView(parent.getContext());
        // Green text at 14sp, since setTextSize(float) takes scaled pixels. Every page gets the
        // same style, so onBindView only sets the text.
        textView.setTextColor(Color.parseColor("#37C476"));
        textView.setTextSize(14f);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(textView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, BorrowMoneyMode.SubtitleList data, int position, int size) {
        holder.textView.setText(data.content);
    }


    /**
     * Holds the page's TextView, which is also its item view, so binding needs no lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public BannerViewHolder(@NonNull TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
