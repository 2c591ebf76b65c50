/*
 * A RecyclerView that measures to the height of all its items and leaves the scrolling to an
 * enclosing ScrollView.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 RecyclerView：测量出全部条目的高度，自身不再嵌套滚动，
 * 由外层 ScrollView 负责滚动。
 */
public class RciewForScrollView extends RecyclerView {

    public RciewForScrollView(Context context) {
        super(context);
        // Both constructors turn off nested scrolling, so drags and flings are left to the outer
        // ScrollView.
        setNestedScrollingEnabled(false);
    }

    public RciewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size is shifted right by 2 to fit the 30 bits MeasureSpec leaves for size. AT_MOST
        // lets the layout manager use the full height of its items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
