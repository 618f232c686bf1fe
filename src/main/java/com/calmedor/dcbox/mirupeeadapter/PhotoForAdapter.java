/*
 * Lists photo albums for a folder picker. Each AlbumInfo becomes a row that is either a camera
 * entry or an album showing its cover, name and photo count. The found child views are kept in
 * each row's tag, so recycled rows skip findViewById.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mode.AlbumInfo;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.util.List;

public class PhotoForAdapter extends BaseAdapter {

    private List<AlbumInfo> albumInfos;

    private LayoutInflater layoutInflater;
    private Context context;
    private ViewHolder holder;
    /**
     *
     * PhotoForAdapter的构造函数
     *
     */
    public PhotoForAdapter(Context c, List<AlbumInfo> photoInfoList) {

        //获取LayoutInflater
        layoutInflater = LayoutInflater.from(c);
        this.context = c;
        this.albumInfos = photoInfoList;

    }





    public List<AlbumInfo> getAlbumInfos() {
        return albumInfos;
    }

    public Context getContext() {
        return context;
    }

    //获得相册的个数
    @Override
    public int getCount()

    {
        return albumInfos.size();
    }

    //获得某个数据对象
    @Override
    public Object getItem(int position) {
        return this.albumInfos.get(position);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    //绑定view组件，获得View实例
    @Override

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows keep their tag, so they must come from item_photofolder, just like freshly
        // inflated ones.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_photofolder, null);
            holder.image = convertView.findViewById(R.id.imageView);
            holder.text = convertView.findViewById(R.id.info);
            holder.num = convertView.findViewById(R.id.num);
            holder.rl_camera= convertView.findViewById(R.id.rl_camera);
            holder.rl_photo= convertView.findViewById(R.id.rl_photo);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        AlbumInfo albumInfo = albumInfos.get(position);

        // An image id of -100 marks the camera entry: only its layout is shown, and nothing else
        // in the row is bound. Both visibilities are set in each branch because a recycled row may
        // have shown the other kind.
        if (albumInfo.getImage_id() == -100 ){
            holder.rl_camera.setVisibility(View.VISIBLE);
            holder.rl_photo.setVisibility(View.GONE);
        }else {
            holder.rl_camera.setVisibility(View.GONE);
            holder.rl_photo.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(albumInfo.getPath_file()).into(holder.image);
            holder.text.setText(albumInfo.getName_album());
            // The count is the size of the album's photo list; for example, twelve photos give
            // "(12张)".
            holder.num.setText("("+albumInfos.get(position).getList().size()+"张)");

        }
        return convertView;
    }



    /**
     * Only the reference is replaced; call notifyDataSetChanged afterwards so that getCount and
     * getView redraw from the new list.
     */
    public void setAlbumInfos(List<AlbumInfo> albumInfos) {
        this.albumInfos = albumInfos;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

//保存View的类
    public class ViewHolder {
        public ImageView image;
        public TextView text;
        public TextView num;
        public LinearLayout rl_camera;
        public RelativeLayout rl_photo;
    }

}
