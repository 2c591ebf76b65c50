/*
 * Scroll listener that calls onLoadMore when an upward drag ends with the last item fully on
 * screen. onScrolled records the direction of the latest scroll step, and onScrollStateChanged
 * reads it once the list settles. Layout managers that are not LinearLayoutManager are ignored.
 */
package com.example.administrator.yszsapplication.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 上拉加载更多：手指向上滑动、停下时最后一条已经完全显示，就回调 onLoadMore()。
 * 只处理 LinearLayoutManager（及其子类 GridLayoutManager）。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** 最近一次滚动是否是向上滑（内容往上走） */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checks only when scrolling stops, so one gesture leads to at most one onLoadMore call
        // and not one per frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearManager = (LinearLayoutManager) manager;
        // An item that is only partly visible does not count; the last row must be shown
        // completely.
        int lastItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
        int itemCount = linearManager.getItemCount();
        // The itemCount > 0 check matters for an empty list. There the position is NO_POSITION
        // (-1) and itemCount - 1 is also -1, so without it an empty list would ask for more.
        if (isSlidingUpward && itemCount > 0 && lastItemPosition == itemCount - 1) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy > 0 表示向上滑动
        isSlidingUpward = dy > 0;
    }

    /** 加载更多数据 */
    public abstract void onLoadMore();
}
