/*
 * Drives a grid of image URLs where each image can be deleted, plus a trailing placeholder cell
 * for picking another while the count is below max_number. setImageUrlList keeps the caller's
 * list, and deletions remove entries from that list directly. Taps on a picture or on the
 * placeholder go to the OnPickerListener, which must be set before the first tap.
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

public class MyShowImageAdapter extends RecyclerView.Adapter<MyShowImageAdapter.ViewHolder> {
  private Context mContext;
  /**
   * Starts empty so getItemCount works before setImageUrlList is called.
   */
  private List<String> mImageUrlList = new ArrayList<>();
  private OnPickerListener mOnPickerListener;
  /**
   * Upper bound on images; once the list reaches it, the placeholder cell is dropped.
   */
  private final int max_number;

  public MyShowImageAdapter(Context mContext,int max_number) {
    this.mContext = mContext;
    this.max_number = max_number;
  }

  public void setImageUrlList(List<String> imageUrlList) {
    mImageUrlList = imageUrlList;
    notifyDataSetChanged();
  }

  public void setOnPickerListener(OnPickerListener onPickerListener) {
    mOnPickerListener = onPickerListener;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    // An empty list, or a position equal to the size, marks the placeholder cell: it gets no
    // delete button and the select_a_picture image.
    if (mImageUrlList.size() == 0 || mImageUrlList.size() == position) {
      holder.mImageViewDel.setVisibility(View.GONE);
      holder.mImageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.select_a_picture));
    } else {
      holder.mImageViewDel.setVisibility(View.VISIBLE);
      Picasso.with(mContext).load(mImageUrlList.get(position)).into(holder.mImageView);
    }
  }

  @Override public int getItemCount() {
    // Examples: with max_number 9, 3 URLs give 4 cells and 9 URLs give 9; with max_number 1, 0
    // URLs give 1 cell and 1 URL gives 1.
    return mImageUrlList.size() < max_number ? mImageUrlList.size() + 1 : mImageUrlList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView mImageViewDel;
    ImageView mImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      mImageViewDel = ((ImageView) itemView.findViewById(R.id.iv_del));
      mImageView = ((ImageView) itemView.findViewById(R.id.iv_pic));
      mImageViewDel.setOnClickListener(this);
      mImageView.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
      switch (view.getId()) {
        case R.id.iv_del:
          // The entry is removed before RecyclerView is told. If the size drops to max_number - 1,
          // the placeholder must reappear at the end, so an insert is reported at the new size.
          // For example, with max 9 and 9 images, deleting one leaves 8 and inserts the
          // placeholder at position 8.
          mImageUrlList.remove(getLayoutPosition());
          notifyItemRemoved(getLayoutPosition());
          if (mImageUrlList.size() == max_number - 1) {
            notifyItemInserted(mImageUrlList.size());
          }
          break;
        case R.id.iv_pic:
          // Reports the layout position; the callers in ModifyingCommodityManagementAdapter treat
          // a value equal to the list size as the placeholder.
          mOnPickerListener.onPicker(getLayoutPosition());
          break;
      }
    }
  }

  /**
   * Called with the tapped cell's position, for image and placeholder cells alike.
   */
  public interface OnPickerListener {
    void onPicker(int position);
  }
}
