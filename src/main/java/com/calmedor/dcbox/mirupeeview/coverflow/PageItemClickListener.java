/*
 * Callback reporting a clicked item view and its position.
 */
package com.calmedor.dcbox.mirupeeview.coverflow;

import android.view.View;

public interface PageItemClickListener {
    void onItemClick(View v, int pos);
}
