/*
 * Wraps another RecyclerView adapter and appends one footer row after all its items. Positions
 * below the inner count pass straight through for view type, creation and binding. The position
 * equal to the inner count is the footer, and its look follows loadState. Change notices from the
 * inner adapter are forwarded unchanged, because its items keep the same positions in the wrapper.
 * On a grid, the span lookup is replaced so the footer fills a whole row.
 */
package com.example.administrator.yszsapplication.wrapper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 给 RecyclerView.Adapter 加一个底部“加载更多”条目：包住原来的 adapter，最后多出一行，
 * 按 setLoadState 显示 正在加载 / 什么也不显示（加载完成）/ 已经到底了。
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 正在加载 */
    public static final int LOADING = 1;
    /** 加载完成 */
    public static final int LOADING_COMPLETE = 2;
    /** 没有更多了 */
    public static final int LOADING_END = 3;

    /** 底部条目的类型，避开被包住的 adapter 可能用到的类型 */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    /**
     * The wrapped adapter; its positions 0 to count minus 1 map one to one onto the wrapper.
     */
    private final RecyclerView.Adapter adapter;
    /**
     * Starts as LOADING_COMPLETE, so the footer stays hidden until setLoadState is called.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // 被包住的 adapter 自己通知的变化转给 RecyclerView（底部条目在最后，位置不变）
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is forwarded as a full refresh, which rebinds every row including the
                // footer.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 inner items, positions 0 to 4 go to the inner adapter and position 5 is the
        // footer.
        if (position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inner view types must differ from TYPE_FOOTER; otherwise their rows would be created
        // here as footers.
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(parent.getContext());
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is recognised by its holder class, not by position. Inner holders are bound
        // with the same position, because the indexes line up.
        if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows the spinner and text. LOADING_END shows only the end text.
            // LOADING_COMPLETE and any unknown value hide the whole row.
            switch (loadState) {
                case LOADING:
                    footViewHolder.itemView.setVisibility(View.VISIBLE);
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("正在加载...");
                    break;
                case LOADING_END:
                    footViewHolder.itemView.setVisibility(View.VISIBLE);
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("已经到底了");
                    break;
                case LOADING_COMPLETE:
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    // GONE on itemView collapses the footer so it takes no space, though the row
                    // still counts in getItemCount.
                    footViewHolder.itemView.setVisibility(View.GONE);
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the inner count, so an empty inner adapter still yields a single
        // footer row.
        return adapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarded so the inner adapter receives its own attach callback.
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The previous lookup is kept so inner rows keep their own span sizes; if there was
            // none, each inner row takes one span.
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            // 底部条目占满一整行
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == TYPE_FOOTER) {
                        // With a span count of 3, the footer gets all 3 spans.
                        return gridManager.getSpanCount();
                    }
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    /**
     * 设置底部的加载状态：LOADING、LOADING_COMPLETE 或 LOADING_END
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Only the footer, the last position, is rebound; with 10 inner items that is position 10.
        notifyItemChanged(getItemCount() - 1);
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView tvLoading;

        FootViewHolder(Context context) {
            // The layout is created first so it can be passed to the super constructor as the item
            // view.
            this(new LinearLayout(context));
        }

        private FootViewHolder(LinearLayout layout) {
            super(layout);
            Context context = layout.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            // RecyclerView.LayoutParams with MATCH_PARENT width, so the centred spinner and text
            // are centred across the list's width.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            layout.addView(progressBar);
            tvLoading = new TextView(context);
            tvLoading.setPadding(padding, 0, 0, 0);
            layout.addView(tvLoading);
        }
    }
}
