/*
 * Feeds a swipeable banner of Recommend items through AViewPagerAdapter, which supplies the items
 * list and the context. Each page is a fresh rounded image loaded from the item's image URL. When
 * the item has link content and link type 0, tapping the image opens WebViewIsTitleActivity, with
 * the advertising name as the title and the link as the URL. With two or more items the page count
 * is huge, and positions wrap around the list.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.mode.Recommend;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.util.List;

public class RecAdapter extends AViewPagerAdapter<Recommend> {


    private LayoutInflater layoutInflater;

    public RecAdapter(Context context, List<Recommend> list) {
        super(context,list);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A single item reports a count of 1, so it does not swipe, and an empty list reports no
        // pages, so newView never takes a position modulo 0. Larger lists report
        // Integer.MAX_VALUE pages for endless swiping.
        if (items.size() <= 1) {
            return items.size();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public View newView(int position) {
        // Page positions run far past the end of the list, so each one is wrapped onto it; for
        // example, with 3 items, page 7 shows item 1.
        final Recommend recommend = items.get(position % items.size());

        // A new layout is inflated for every page, because newView receives only a position and no
        // view to reuse.
        RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.guince_item, null);
        RoundedImageView viewById = view.findViewById(R.id.iv);

        // Without an image URL nothing is loaded, and the view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty( recommend.getImage())){
            GlideApp.with(context)
                    .asBitmap()
                    .load(recommend.getImage())
                    .placeholder(R.mipmap.nbasnd_ic_banner_normal)
                    .fallback(R.mipmap.nbasnd_ic_banner_normal)
                    .error(R.mipmap.nbasnd_ic_banner_normal)
                    .into(viewById);
        }
        // No click listener is set when the link content is empty, and a tap does nothing for link
        // types other than 0.
        if (!TextUtils.isEmpty( recommend.getLinkContent())){
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if ( recommend.getLinkType() == 0){
                        Intent intent = new Intent(context, WebViewIsTitleActivity.class);
                        intent.putExtra("title", recommend.getAdvertisingName());
                        intent.putExtra("url", recommend.getLinkContent());
                        context.startActivity(intent);
                    }
                }
            });
        }
        return view;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Recommend getItem(int position) {
        return super.getItem(position);
    }
}
