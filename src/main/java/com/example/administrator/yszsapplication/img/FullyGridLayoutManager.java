/*
 * Makes a grid layout measure every row, so a RecyclerView with wrap_content height, or inside a
 * ScrollView, gets the full height of the grid instead of one screen of items.
 */
package com.example.administrator.yszsapplication.img;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 能在 ScrollView 里把所有行都量出来的 GridLayoutManager：RecyclerView 高度为 wrap_content
 * （或外层不限高度）时，自动测量会把每一行都布局出来，RecyclerView 的高度就是全部行的高度。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Both constructors turn auto-measure on, so the grid measures the same way whichever one
        // a page calls.
        setAutoMeasureEnabled(true);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
