/*
 * Backs a photo-picker GridView. Each PhotoInfo becomes a square cell, a third of the screen wide:
 * Glide loads the image from the file path, and an overlay icon shows the item's chosen flag. When
 * one item's chosen flag changes, refreshView redraws only that visible cell's overlay instead of
 * rebinding the whole grid, so the GridView passed to the constructor must be the one showing this
 * adapter. Two MediaStore helpers turn a file path into a media _ID and an _ID into a mini
 * thumbnail; getView itself does not call them.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mode.PhotoInfo;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    private List<PhotoInfo> photoInfos;
    private GridView gridView;

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Shared by every getView call; it only ever points at the holder of the cell currently being
     * bound, so its value means nothing between calls.
     */
    private ViewHolder holder;
    /**
     * Computed once, when the adapter is built, from the screen width at that moment; on a screen
     * 1080 pixels wide each cell is 360 by 360 pixels.
     */
    private int width = MyApplication.getDisplayMetrics().widthPixels / 3;
    private ContentResolver contentResolver;

    public PhotoAdapter(Context c, List<PhotoInfo> photoInfoList, GridView gridView) {

        //获取LayoutInflater
        layoutInflater = LayoutInflater.from(c);
        this.context = c;
        this.photoInfos = photoInfoList;
        this.gridView = gridView;
        contentResolver = context.getContentResolver();

    }

    //获得图片的个数
    @Override
    public int getCount() {
        return photoInfos.size();
    }

    /**
     * 根据图片的路径获得_id
     */
    public String getImageIdFromPath(String url) {

        // Looks up the MediaStore image rows whose DATA column equals url exactly and returns the
        // first row's _ID as text. It returns null when there is no match, when the cursor is
        // null, or when the _ID is null. The cursor is closed on every path that opened one.
        String imageId = null;

        // 查询条件
        String searchWhere = MediaStore.Images.Media.DATA + " = ?";
        // 查询_id
        Cursor thumbCursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, searchWhere, new String[]{url},
                null);

        // 判断查询的cursor是否有结果
        if (thumbCursor == null || thumbCursor.getCount() == 0) {
            // 如果没有，就返回null
            if (thumbCursor != null) {

                thumbCursor.close();
            }
            return null;
        }

        if (thumbCursor != null) {
            // 移动至第一个结果
            thumbCursor.moveToFirst();
            // 取出_id
            String _id = thumbCursor.getString(thumbCursor
                    .getColumnIndex(MediaStore.Images.Media._ID));
            // 关闭cursor
            thumbCursor.close();

            if (_id == null) {
                return null;
            }
            // 把_id赋给imageId
            imageId = _id;
        }
        return imageId;
    }

    //获得某个数据对象
    @Override
    public Object getItem(int position) {
        return photoInfos.get(position);
    }

    /**
     * 根据id来得到图片Bitmap的Thumbnails形式
     */
    public Bitmap getThumbnailsFromImageId(String imageId) {
        // A null or empty id returns null before parsing; any other non-numeric text makes
        // Long.parseLong throw NumberFormatException, which is not caught here.
        if (imageId == null || imageId.equals("")) {
            return null;
        }
        // 设置BitmapFactory的属性
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        long id = Long.parseLong(imageId);
        // 根据imageId来查询图片
        Bitmap oldBitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id,
                MediaStore.Images.Thumbnails.MINI_KIND, options);
        // MediaStore gives null when it has no thumbnail for that id, and the caller gets null as
        // well.
        if (oldBitmap == null) {
            return null;
        }
        // 返回图片
        return oldBitmap;
    }

    //绑定view组件，获得View实例
    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means the grid has no recycled cell, so the item layout is inflated
        // and its two ImageViews are cached in the tag. Recycled cells reuse that tag, so they
        // must always come from this same layout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.new_view_item_selectphoto, null);
            holder.image = convertView.findViewById(R.id.imageView);
            holder.selectImage = convertView.findViewById(R.id.selectImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置图片是否选中
        if (photoInfos.get(position).isChoose()) {
            holder.selectImage.setImageResource(R.mipmap.gou_selected);

        } else {
            holder.selectImage.setImageResource(R.mipmap.sad_gou_normal);
        }
        // Forces the picture to the square side held in width, overriding the size given by the
        // item layout.
        ViewGroup.LayoutParams para = holder.image.getLayoutParams();
        para.height = width;
        para.width = width;
        holder.image.setLayoutParams(para);

        PhotoInfo photoInfo = photoInfos.get(position);
        // Glide shows the logo while loading, when the path is null (fallback) and when loading
        // fails. A new request into a recycled ImageView replaces the one it had before.
        if (photoInfo != null) {


            GlideApp.with(context).load(photoInfo.getPath_file())
                    .error(R.mipmap.logo)
                    .placeholder(R.mipmap.logo).fallback(R.mipmap.logo).into(holder.image);
        }


        return convertView;
    }

    public void refreshView(int position) {

        // The GridView's children are only the visible cells, indexed from the first visible
        // position. For example, with item 9 as the first visible cell, position 11 is child 2.
        // The position must be on screen, otherwise getChildAt returns null.
        int i = position - gridView.getFirstVisiblePosition();
        View view = gridView.getChildAt(i);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (photoInfos.get(position).isChoose()) {
            viewHolder.selectImage.setImageResource(R.mipmap.gou_selected);
        } else {
            viewHolder.selectImage.setImageResource(R.mipmap.sad_gou_normal);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //保存View的类
    public class ViewHolder {
        public ImageView image;

        public ImageView selectImage;
    }

}
