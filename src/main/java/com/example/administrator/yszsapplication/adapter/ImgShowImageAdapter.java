/*
 * Shows a grid of picked image URLs, each with a delete icon, plus a trailing add cell while fewer
 * than max_number images are held. setImageUrlList replaces the list and redraws every cell.
 * Tapping a picture or the add cell passes its position to the picker listener. Tapping a delete
 * icon removes that URL from the held list and animates the removal. The listener must be set
 * before any picture cell is tapped.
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

public class ImgShowImageAdapter extends RecyclerView.Adapter<ImgShowImageAdapter.ViewHolder> {
    private List<String> mImageUrlList = new ArrayList<>();
    private Context mContext;
    private final int max_number;


    public ImgShowImageAdapter(Context context, int max_number) {
        this.mContext = context;
        this.max_number = max_number;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        mImageUrlList = imageUrlList;
        notifyDataSetChanged();
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        mOnPickerListener = onPickerListener;
    }

    private OnPickerListener mOnPickerListener;


    //定义接口
    public interface OnPickerListener {
        //点击了图片
        void onPicker(int position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 绑定布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        // 将布局加载到ViewHolder里面
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The add cell is the one whose index equals the list size. With two URLs and max_number 5
        // there are three cells, and position 2 shows the placeholder without a delete icon.
        if (mImageUrlList.size() == 0 || mImageUrlList.size() == position) {


            holder.mImageViewDel.setVisibility(View.GONE);
            // 给多图选择图片选择背景图
            holder.mImageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.select_a_picture));

        } else {
            holder.mImageViewDel.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(mImageUrlList.get(position))
                    .into(holder.mImageView);

        }
    }

    @Override
    public int getItemCount() {
        // With max_number 3, three URLs give three cells and no add cell, while two URLs give
        // three cells whose last is the add cell.
        return mImageUrlList.size() < max_number ? mImageUrlList.size() + 1 : mImageUrlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mImageViewDel;
        public ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);

            mImageViewDel = (ImageView) itemView.findViewById(R.id.iv_del);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_pic);

            mImageViewDel.setOnClickListener(this);
            mImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


            switch (view.getId()) {
                case R.id.iv_pic://图片
                    // The add cell reports here too, with a position equal to the current URL
                    // count.
                    mOnPickerListener.onPicker(getLayoutPosition());
                    break;
                case R.id.iv_del://删除图标
                    // The URL is removed before notifying, so the adapter's count already reflects
                    // the smaller list when the removal animates.
                    mImageUrlList.remove(getLayoutPosition());
                    notifyItemRemoved(getLayoutPosition());
                    // A full grid had no add cell; it comes back as the last cell.
                    if (mImageUrlList.size() == max_number - 1) {
                        notifyItemInserted(mImageUrlList.size());
                    }
                    break;
            }

        }
    }
}
