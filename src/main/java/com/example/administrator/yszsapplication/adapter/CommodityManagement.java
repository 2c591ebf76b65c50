/*
 * Shows goods image entries as tiles, each with an icon and a certificate-type label.
 * onBindViewHolder picks one icon when the entry has no goods id and another when it has one, maps
 * imageType to a label, and stores the position as the row view's tag. The adapter itself is the
 * click listener for every row view: onClick reads that tag back and passes it to the listener set
 * through setItemClickListener.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.CommodityBean;
import com.example.administrator.yszsapplication.R;

import java.util.List;

public class CommodityManagement extends RecyclerView.Adapter<CommodityManagement.ViewHolder> implements View.OnClickListener {
    private final FragmentActivity activity;
    private final List<CommodityBean.DataBean.GoodsImagesDTOBean> mList;
    /**
     * Optional. Clicks are dropped while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public CommodityManagement(List<CommodityBean.DataBean.GoodsImagesDTOBean> cert, FragmentActivity activity) {
        this.mList=cert;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_rv_licence,null);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener serves all rows. The tapped row is identified by the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // imageType may be null. The constant-first equals calls below then fall through to the
        // empty label.
        String imageType = mList.get(position).getImageType();
        // A null goods id selects the addition icon, and any non-null id selects the other icon.
        if (mList.get(position).getGoodsId()==null){
            holder.img.setImageResource(R.mipmap.iv_commodity_addition);
        }else {
            holder.img.setImageResource(R.mipmap.iv_commodity_ture);
        }
        // Only these four image types set a label. For any other type the label is cleared, so
        // a reused holder does not keep its previous label.
        if ("checkreport".equals(imageType)){
            holder.item_testing.setText("检测报告");
        }else if ("goodsorganic".equals(imageType)){
            holder.item_testing.setText("有机食品");
        }else if ("goodsgreen".equals(imageType)){
            holder.item_testing.setText("绿色食品");
        }else if ("pollutionfree".equals(imageType)){
            holder.item_testing.setText("无公害食品");
        }else {
            holder.item_testing.setText("");
        }
        // The tag is refreshed on every bind, so a recycled view reports its current position to
        // onClick.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is boxed as an Integer when it is set in onBindViewHolder, so the cast
            // unboxes it back to the position.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView item_testing;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img);
            item_testing = itemView.findViewById(R.id.item_testing);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
