/*
 * Drives an image grid from a shared list of image urls. The list sets how many picture cells
 * exist, and getItemCount adds a trailing add cell while the list is under the limit. Each
 * ViewHolder routes a tap either to removing its url from that list or to the picker callback.
 * Because removals edit the caller's list directly, the adapter and the caller always see the same
 * urls.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.yszsapplication.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择九宫格：显示已选图片的 url，图片少于 MAX_NUMBER（9 张，与调用方的 maxSelectNum 一致）时
 * 末尾多一个"添加图片"格。点击格子回调 OnPickerListener.onPicker(position)：
 * position 等于列表长度表示点了添加格，否则是预览第 position 张。
 */
public class ShowImageAdapter extends RecyclerView.Adapter<ShowImageAdapter.ViewHolder> {
    private static final int MAX_NUMBER = 9;

    private Context mContext;
    private List<String> mImageUrlList = new ArrayList<>();
    private OnPickerListener mOnPickerListener;

    public ShowImageAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 列表按原样保存（不复制），删除格子时调用方的列表也随之变化，调用方再 notifyDataSetChanged 即可刷新。
     */
    public void setImageUrlList(List<String> imageUrlList) {
        mImageUrlList = imageUrlList == null ? new ArrayList<String>() : imageUrlList;
        notifyDataSetChanged();
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        mOnPickerListener = onPickerListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add cell sits at index size: with 3 urls, positions 0 to 2 are pictures and position
        // 3 is the add cell.
        if (position == mImageUrlList.size()) {
            // 添加图片格，没有删除按钮
            holder.mImageViewDel.setVisibility(View.GONE);
            holder.mImageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.select_a_picture));
        } else {
            holder.mImageViewDel.setVisibility(View.VISIBLE);
            // Picasso loads the url asynchronously into this ImageView, replacing what a recycled
            // holder showed before.
            Picasso.with(mContext).load(mImageUrlList.get(position)).into(holder.mImageView);
        }
    }

    /**
     * With 3 urls this gives 4 cells; with 9 it gives 9, so the add cell disappears once the limit
     * is reached.
     */
    @Override
    public int getItemCount() {
        // 未满 9 张时多一个添加格
        return mImageUrlList.size() < MAX_NUMBER ? mImageUrlList.size() + 1 : mImageUrlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageViewDel;
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageViewDel = (ImageView) itemView.findViewById(R.id.iv_del);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            mImageViewDel.setOnClickListener(this);
            mImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is not bound to a position, for example during a
            // pending layout update, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_del:
                    // The add cell hides its delete button, but this bound check also keeps a tap
                    // at index size from removing anything.
                    if (position < mImageUrlList.size()) {
                        mImageUrlList.remove(position);
                        // 删除后添加格可能重新出现，格子数不一定只少一个，所以整体刷新
                        notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_pic:
                    if (mOnPickerListener != null) {
                        mOnPickerListener.onPicker(position);
                    }
                    break;
            }
        }
    }

    public interface OnPickerListener {
        //点击了图片（position == 图片数 表示点了添加格）
        void onPicker(int position);
    }
}
