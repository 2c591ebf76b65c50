/*
 * Stand-in for the CommonAdapter library (com.mcxtzhang.commonadapter.lvgv.CommonAdapter): a
 * BaseAdapter for ListView/GridView, written from the app's calls. Subclasses (anonymous in the
 * app) implement convert(ViewHolder, T, int) and read the protected mContext / mDatas fields.
 * Each row inflates layoutId once; recycled rows reuse their ViewHolder (the row view's tag).
 */
package com.mcxtzhang.commonadapter.lvgv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    /** Fills the row held by holder with item, the element at position. */
    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            View view = mInflater.inflate(mLayoutId, parent, false);
            holder = new ViewHolder(view);
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
