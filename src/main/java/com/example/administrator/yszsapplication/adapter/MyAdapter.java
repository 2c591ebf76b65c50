/*
 * Shows the images of one warehousing record's GoodsImagesBean in a RecyclerView, loading each
 * with Picasso and opening PreviewPicturesActivity on tap. The bean's imageUrl string is split by
 * StringUtils.StringList both to count items and to pick each item's path. Each path gets the same
 * fixed base URL prefix before it is loaded or passed on.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.yszsapplication.Bean.WarehousingListBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.PreviewPicturesActivity;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private final WarehousingListBean.DataBean.RowsBean.GoodsImagesBean goodsImages;
    private final FragmentActivity contant;

    public MyAdapter(WarehousingListBean.DataBean.RowsBean.GoodsImagesBean goodsImages, FragmentActivity contant) {
        this.goodsImages=goodsImages;
        this.contant=contant;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on item_rv's root view are not
        // applied.
        ViewHolder holder = new ViewHolder(View.inflate(parent.getContext(), R.layout.item_rv, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The URL string is split again on every bind, so position is a valid index only while
        // this split yields the count getItemCount returned.
        final List<String> strings = StringUtils.StringList(goodsImages.getImageUrl());
        String s = strings.get(position);
        // A failed load shows the iv_error_head mipmap instead.
        Picasso.with(contant).load("https://images.example/"+strings.get(position)).error(R.mipmap.iv_error_head).into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler reads the final position and list, and it hands the preview
                // the same prefixed URL that was loaded.
                contant.startActivity(new Intent(contant, PreviewPicturesActivity.class).putExtra("img","https://images.example/"+strings.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Any exception while reading or splitting the string, such as from a null bean, is
        // swallowed and the list shows zero items.
        try {
            size = StringUtils.StringList(goodsImages.getImageUrl()).size();
        } catch (Exception e) {

        }
        return size;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_img);
        }
    }
}
