/*
 * Shows up to MAX_NUMBER picked image URLs in a RecyclerView, loaded with Picasso, followed by a
 * picker tile while there is room. getItemCount adds one slot for that tile when fewer than nine
 * images are held, and onBindViewHolder treats the position equal to the list size as the tile and
 * hides its delete button. Each holder handles its own clicks: the delete button removes an image
 * and updates rows in place, while a tap on an image or on the tile passes that position to the
 * OnPickerListener.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

public class FoodCertificateAdapter extends RecyclerView.Adapter<FoodCertificateAdapter.ViewHolder> {
    /**
     * The image limit. Once the list holds this many entries, the picker tile is no longer
     * counted.
     */
    public static final int MAX_NUMBER = 9;
    private List<String> mImageUrlList = new ArrayList<>();
    private Context mContext;
    private OnPickerListener mOnPickerListener;

    public FoodCertificateAdapter(Context data) {
        this.mContext = data;
    }

    /**
     * Keeps the caller's list itself rather than its contents, so deletions made here also change
     * that list.
     */
    public void setImageUrlList(List<String> data) {
        this.mImageUrlList = data;
        notifyDataSetChanged();
    }

    public void setOnPickerListener(OnPickerListener listener) {
        this.mOnPickerListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: 3 images give 4 rows, and position 3 equals the size, so it is the tile. An
        // empty list gives a single row, which is the tile.
        if (mImageUrlList.size() == 0 || mImageUrlList.size() == position) {
            holder.mImageViewDel.setVisibility(View.GONE);
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.select_a_picture);
            holder.mImageView.setImageBitmap(bitmap);
        } else {
            holder.mImageViewDel.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load( mImageUrlList.get(position)).into(holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 images give 6 rows, and 9 images give 9 rows with no tile.
        return mImageUrlList.size() < MAX_NUMBER ? mImageUrlList.size() + 1 : mImageUrlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageViewDel;
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageViewDel = itemView.findViewById(R.id.iv_del);
            mImageView = itemView.findViewById(R.id.iv_pic);
            mImageViewDel.setOnClickListener(this);
            mImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    // Removes the image at the row's current layout position and notifies that
                    // row, and the picker slot that comes back when the grid was full.
                    mImageUrlList.remove(getLayoutPosition());
                    notifyItemRemoved(getLayoutPosition());
                    // When the list drops from nine images to eight, getItemCount grows back by
                    // one, so the tile is announced as inserted at the new end, position 8.
                    if (mImageUrlList.size() == MAX_NUMBER - 1) {
                        notifyItemInserted(mImageUrlList.size());
                    }
                    break;
                case R.id.iv_pic:
                    // The tile also reaches this case. Its position equals the list size, which
                    // separates it from an existing image.
                    mOnPickerListener.onPicker(getLayoutPosition());
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnPickerListener {
        void onPicker(int position);
    }

}
