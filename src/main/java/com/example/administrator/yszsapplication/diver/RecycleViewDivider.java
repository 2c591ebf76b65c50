/*
 * Gives every RecyclerView item a 10-pixel bottom offset, so each row, including the last, has a
 * blank gap beneath it.
 */
package com.example.administrator.yszsapplication.diver;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Order is left, top, right, bottom, in pixels; only the bottom receives space.
        outRect.set(0, 0, 0, 10);
    }
}
