/*
 * Wraps a RecyclerView row and sets text on child views by id. Each child is looked up with
 * findViewById on every call rather than being cached.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MyViewHolder extends RecyclerView.ViewHolder {

    public MyViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id)
    {
        return this.itemView.findViewById(id);
    }

    /**
     * Sets styled text. An id that finds no view, or finds a view that is not a TextView, is
     * skipped without error.
     */
    public void setText(int viewId, Spanned value)
    {
        // 拿到控件的View
        View view = this.getView(viewId);
        // 判断为TextView后则set值
        if (view instanceof TextView)
        {
            ((TextView) view).setText(value);
        }
    }

    /**
     * Plain-String counterpart of the Spanned overload, with the same skip for a missing view or
     * one that is not a TextView.
     */
    public void setText(int viewId, String value)
    {
        // 拿到控件的View
        View view = this.getView(viewId);
        // 判断为TextView后则set值
        if (view instanceof TextView)
        {
            ((TextView) view).setText(value);
        }
    }
}
