/*
 * Stand-in for the CommonAdapter library (com.mcxtzhang.commonadapter.rv.OnItemClickListener),
 * written from the app's anonymous implementations: a tap / long press on a RecyclerView item
 * of rv.CommonAdapter, with the RecyclerView, the item view, the item's data and its position.
 */
package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    /** Returns true when the long press was consumed. */
    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
