/*
 * Extends the pull-to-refresh layout with load-more. On first layout it finds its list child, then
 * it tracks each gesture's vertical travel in mDownY and mUpY. When the finger has dragged up at
 * least the touch slop and the last item is visible, it sets isLoading and calls the listener.
 * isLoading blocks repeat calls until the caller runs setLoading(false), which also clears the
 * gesture positions. A ListView child gets the loading footer added and removed around the load. A
 * RecyclerView child gets an extra trigger from its scroll callback but no footer.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新 + 上拉加载更多。
 * 下拉刷新用 SwipeRefreshLayout 本身（setOnRefreshListener / setRefreshing）；
 * 内部的 ListView（或 RecyclerView）滑到最后一条、手指继续向上拉时回调 OnLoadListener.onLoad()，
 * 加载期间 ListView 底部显示“正在加载...”，加载完成后调用 setLoading(false) 收起。
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    /**
     * Minimum finger travel, in pixels, for a move to count as a drag; it is read once from the
     * device configuration.
     */
    private final int mScaledTouchSlop;
    private final View mFooterView;
    private ListView mListView;
    private RecyclerView mRecyclerView;
    private OnLoadListener mOnLoadListener;
    /**
     * Set by loadData and cleared only when the caller calls setLoading(false); while it is true,
     * canLoadMore refuses.
     */
    private boolean isLoading;
    /**
     * Tracks whether mFooterView is attached to mListView, so the footer is never added twice and
     * never removed when it is absent.
     */
    private boolean footerAdded;
    private float mDownY;
    private float mUpY;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooterView = createFooterView(context);
    }

    /** 底部“正在加载...”的提示 */
    private static View createFooterView(Context context) {
        // 10dp converted to pixels for the current density, for example 30 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        textView.setPadding(padding, 0, 0, 0);
        footer.addView(textView);
        return footer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs on each layout until a list is found, so a list that appears after the
        // first layout is still picked up; after that the search is skipped.
        if (mListView == null && mRecyclerView == null) {
            findListChild();
        }
    }

    /** 布局里列表是第一个子 View（SwipeRefreshLayout 自己还加了一个刷新圆圈，所以按类型找） */
    private void findListChild() {
        // If neither kind of child is present, both fields stay null and isLastItemVisible keeps
        // answering false.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                mListView = (ListView) child;
                return;
            }
            if (child instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) child;
                // A positive dy means the content moved up. The call still goes through
                // canLoadMore, so the drag distance recorded by dispatchTouchEvent must also reach
                // the slop.
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && canLoadMore()) {
                            loadData();
                        }
                    }
                });
                return;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mUpY starts equal to mDownY, so a tap with no movement has a travel of 0 and
                // cannot trigger loading.
                mDownY = ev.getY();
                mUpY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                mUpY = ev.getY();
                // The check runs on every move, so loading can start mid-drag; once isLoading is
                // set, later moves and the up event cannot call the listener again.
                if (canLoadMore()) {
                    loadData();
                }
                break;
            case MotionEvent.ACTION_UP:
                mUpY = ev.getY();
                if (canLoadMore()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        // The event always goes on to SwipeRefreshLayout, so refresh pulls and list scrolling keep
        // working whether or not loading started.
        return super.dispatchTouchEvent(ev);
    }

    /** 上拉（超过 touchSlop）+ 最后一条可见 + 没在加载/刷新 + 设置了监听 */
    private boolean canLoadMore() {
        if (mOnLoadListener == null || isLoading || isRefreshing()) {
            return false;
        }
        // Upward travel of the finger: down at y=800 and now at y=760 gives 40 px, which is enough
        // if the slop is 24 px. A downward drag gives a negative value.
        boolean pullUp = (mDownY - mUpY) >= mScaledTouchSlop;
        return pullUp && isLastItemVisible();
    }

    private boolean isLastItemVisible() {
        if (mListView != null) {
            ListAdapter adapter = mListView.getAdapter();
            // An empty adapter never counts as being at the end. With 20 items, the last visible
            // position must be 19.
            return adapter != null && adapter.getCount() > 0
                    && mListView.getLastVisiblePosition() == adapter.getCount() - 1;
        }
        if (mRecyclerView != null) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, can report
            // the last visible position here; any other layout manager disables loading.
            if (adapter == null || adapter.getItemCount() == 0 || !(layoutManager instanceof LinearLayoutManager)) {
                return false;
            }
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == adapter.getItemCount() - 1;
        }
        return false;
    }

    private void loadData() {
        // isLoading is set before the callback. Because of this, a listener that finishes
        // synchronously and calls setLoading(false) inside onLoad leaves the view not loading, and
        // the callback cannot be re-entered while it runs.
        setLoading(true);
        mOnLoadListener.onLoad();
    }

    /**
     * 设置加载状态：true 时在列表底部显示“正在加载...”，false 时收起并允许下一次加载。
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (mListView != null) {
            if (loading) {
                if (!footerAdded) {
                    // The footer is added as not selectable, so taps on the loading row are not
                    // item clicks.
                    mListView.addFooterView(mFooterView, null, false);
                    footerAdded = true;
                }
            } else if (footerAdded) {
                mListView.removeFooterView(mFooterView);
                footerAdded = false;
            }
        }
        if (!loading) {
            // With mDownY at 0, a later move in the same gesture gives a travel of 0 minus its y,
            // which is not positive while the finger stays inside the view. A new load therefore
            // needs a fresh ACTION_DOWN.
            mDownY = 0;
            mUpY = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    /** 上拉加载更多的回调 */
    public interface OnLoadListener {
        /**
         * Called on the main thread from a touch or scroll callback. The implementer must call
         * setLoading(false) when done, or no later load fires.
         */
        void onLoad();
    }
}
