/*
 * Renders the licence image slots of one stocked item's details as cells. Each slot gets an add
 * icon or an uploaded icon, and the tapped slot's position goes to OnItemClickListener. Binding
 * writes each cell's position into its item view's tag. The adapter, registered as every cell's
 * click listener, reads that tag back in onClick.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.WarehousingListBean;
import com.example.administrator.yszsapplication.R;

import java.util.List;

/**
 * 入库管理列表中每个库存商品的证照横向列表（ManagementWarehousingFragment）。
 * 每格显示证照类型名，已上传（imageUrl 非空）显示已上传图标，否则显示添加图标。
 * 点击某格回调 OnItemClickListener.onItemClick(该格位置)。
 */
public class WarehousingManagement extends RecyclerView.Adapter<WarehousingManagement.ViewHolder> implements View.OnClickListener {
    private final Context context;
    private final List<WarehousingListBean.DataBean.RowsBean.GoodsStockDetailsBean.GoodsImagesListBean> mList;
    private OnItemClickListener mItemClickListener;

    public WarehousingManagement(List<WarehousingListBean.DataBean.RowsBean.GoodsStockDetailsBean.GoodsImagesListBean> list, Context context) {
        // The list is kept as passed in; a null list makes getItemCount return zero.
        this.mList = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 不挂 parent：item_rv_licence 根布局的 match_parent 不生效，横向列表里每格按内容宽度排列
        View view = View.inflate(context, R.layout.item_rv_licence, null);
        // Registered once at creation; because the position comes from the tag, a recycled view
        // still reports the slot it currently shows.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WarehousingListBean.DataBean.RowsBean.GoodsStockDetailsBean.GoodsImagesListBean bean = mList.get(position);
        String imageUrl = bean.getImageUrl();
        // An imageUrl that is null or "" shows the add icon, as for a slot with nothing uploaded;
        // anything else counts as uploaded.
        if (imageUrl == null || "".equals(imageUrl)) {
            holder.img.setImageResource(R.mipmap.iv_commodity_addition);
        } else {
            holder.img.setImageResource(R.mipmap.iv_commodity_ture);
        }
        // A missing type name shows as empty text rather than "null".
        holder.item_testing.setText(bean.getImageTypeName() == null ? "" : bean.getImageTypeName());
        // onClick 从 tag 取位置
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Taps made before setItemClickListener is called are dropped.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView item_testing;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_img);
            item_testing = (TextView) itemView.findViewById(R.id.item_testing);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
