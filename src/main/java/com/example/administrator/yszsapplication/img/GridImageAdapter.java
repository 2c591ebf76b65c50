/*
 * Adapter for a grid of picked images with an optional trailing "add" cell. The item count and
 * view type both come from comparing the shared picture list with selectMax: positions below
 * list.size() are pictures and the one at list.size() is the add cell. Tapping the add cell calls
 * the page's listener, which is expected to open a picker and call setList again. Tapping a
 * picture's delete icon removes it from the list in place and tells RecyclerView which positions
 * shifted.
 */
package com.example.administrator.yszsapplication.img;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.yszsapplication.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的九宫格：每张图一格，右上角可删除；没选满 selectMax 张时最后多一格“添加”，
 * 点它回调 onAddPicClickListener.onAddPicClick()（由页面打开图片选择器）。
 * setList 传入的列表被直接使用，删除图片会从这个列表里移除。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the add cell. Pictures use TYPE_PICTURE, and both types inflate the same item
     * layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, not a copy, so deletions made here show up in the caller's
     * list and the reverse.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With the default 9, three pictures give four cells with the add cell at position 3, and nine
     * pictures give nine cells with no add cell.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /** 点击“添加”格子的回调 */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** 点击某张图片的回调 */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Null becomes an empty list, so getItemCount and list.get never see null; an empty list
        // shows only the add cell.
        this.list = list != null ? list : new ArrayList<LocalMedia>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * True only for the position just past the last picture; getItemCount creates that position
     * only while list.size() < selectMax.
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Holders are reused between the two kinds of cell, so each branch resets the image, the
        // click listener and the delete icon's visibility.
        if (getItemViewType(position) == TYPE_CAMERA) {
            // 这一格可能刚显示过图片，取消还没完成的加载
            Picasso.with(context).cancelRequest(holder.mImg);
            holder.mImg.setImageResource(R.mipmap.img_add);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // INVISIBLE instead of GONE keeps the add cell the same size as the picture cells.
            holder.llDel.setVisibility(View.INVISIBLE);
            return;
        }

        holder.llDel.setVisibility(View.VISIBLE);
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because earlier deletions move items, which
                // makes the position passed to onBindViewHolder stale.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds every cell from the removed index to the end, including the add
                    // cell. For example, with five pictures and index 2 removed, the list has four
                    // pictures left and positions 2 to 4 are rebound: two shifted pictures and the
                    // add cell.
                    notifyItemRangeChanged(index, list.size() + 1 - index);
                }
            }
        });

        LocalMedia media = list.get(position);
        // Uses the compressed file only when the media is marked compressed and the compressed
        // path is non-empty; otherwise it uses the original path.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        // With no path there is nothing to load, so the error image is set directly.
        if (TextUtils.isEmpty(path)) {
            holder.mImg.setImageResource(R.mipmap.iv_error_head);
        } else {
            // fit() scales the image to the measured size of the ImageView, and centerCrop fills
            // the square cell. The same error image is shown if the file fails to load.
            Picasso.with(context).load(new File(path)).error(R.mipmap.iv_error_head)
                    .fit().centerCrop().into(holder.mImg);
        }
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Reports the current adapter position, which also indexes the list, so the page
                // can open the matching LocalMedia.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * Caches the picture view and the delete icon of one cell from item_grid_image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final ImageView llDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            llDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }
}
