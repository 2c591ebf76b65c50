/*
 * Binds each shipment row of a sales list to a recycled item view and opens the shipment details
 * screen when a row is tapped. On first inflation, getView caches the six TextViews in a
 * ViewHoider stored as the view's tag, then reuses them. The helpers text and payTypeName turn
 * nullable fields and payment codes into display text. The list belongs to the caller and is read
 * live on every call.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.SalesManagementBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.SalesOrderDetailsActivity;

import java.util.List;

/**
 * 销货管理列表（SalesManagementFragment）：每行一条出货记录，显示订单号、出货时间、买家、商品名、
 * 金额和支付方式。点击一行进入出货详情 SalesOrderDetailsActivity（extra "shipment_id" = 记录 id）。
 * 列表按原样保存，调用方往里追加后 notifyDataSetChanged 即可。
 */
public class SalesManagementAdapter extends BaseAdapter {
    private final Context context;
    private final List<SalesManagementBean.DataBean.RowsBean> rows;

    public SalesManagementAdapter(Context context, List<SalesManagementBean.DataBean.RowsBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing instead of failing.
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    /**
     * The position doubles as the id, so an id does not follow its row when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoider hoider;
        // The first use of a slot inflates the layout and caches its views in the tag; recycled
        // views skip the six findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sales_management, null);
            hoider = new ViewHoider();
            hoider.tv_stock_batch_num = (TextView) convertView.findViewById(R.id.tv_stock_batch_num);
            hoider.tv_stock_time = (TextView) convertView.findViewById(R.id.tv_stock_time);
            hoider.tv_buyer_name = (TextView) convertView.findViewById(R.id.tv_buyer_name);
            hoider.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            hoider.tv_stock_money = (TextView) convertView.findViewById(R.id.tv_stock_money);
            hoider.tv_pay_type = (TextView) convertView.findViewById(R.id.tv_pay_type);
            convertView.setTag(hoider);
        } else {
            hoider = (ViewHoider) convertView.getTag();
        }
        // Final so that the click listener below captures this row rather than whatever the
        // recycled view shows later.
        final SalesManagementBean.DataBean.RowsBean row = rows.get(position);
        hoider.tv_stock_batch_num.setText("订单号：" + text(row.getStockBatchNum()));
        hoider.tv_stock_time.setText("出货时间：" + text(row.getStockTime()));
        hoider.tv_buyer_name.setText("买家：" + text(row.getBuyerName()));

        // 一条出货记录可含多个商品，商品名用顿号连起来
        StringBuilder goodsNames = new StringBuilder();
        // Null names are skipped without leaving a gap: names A, null, B give "A、B". A null or
        // empty list leaves only the label.
        List<SalesManagementBean.DataBean.RowsBean.GoodsStockDetailsDTOBean> details = row.getGoodsStockDetailsDTO();
        if (details != null) {
            for (SalesManagementBean.DataBean.RowsBean.GoodsStockDetailsDTOBean detail : details) {
                if (detail.getGoodsName() == null) {
                    continue;
                }
                if (goodsNames.length() > 0) {
                    goodsNames.append("、");
                }
                goodsNames.append(detail.getGoodsName());
            }
        }
        hoider.tv_goods_name.setText("商品：" + goodsNames);
        hoider.tv_stock_money.setText("金额：" + text(row.getStockMoney()));
        hoider.tv_pay_type.setText("支付方式：" + payTypeName(row.getPayType()));

        // The listener is replaced on every bind, so a recycled view always opens the record it
        // currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SalesOrderDetailsActivity.class)
                        .putExtra("shipment_id", row.getId()));
            }
        });
        return convertView;
    }

    /**
     * 支付方式编码（与出货详情页一致）：1 现金，2 线上，3 挂账；其他值原样显示。
     */
    private static String payTypeName(String payType) {
        if ("1".equals(payType)) {
            return "现金";
        } else if ("2".equals(payType)) {
            return "线上";
        } else if ("3".equals(payType)) {
            return "挂账";
        }
        // Unknown codes pass through as text: "4" shows as "4", and null shows as an empty string.
        return text(payType);
    }

    /**
     * Turns null into "" so labels never read "null"; any other value goes through String.valueOf,
     * so a number prints in its usual form.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Holder kept in each item view's tag; its package-private fields are filled only in getView.
     */
    public class ViewHoider {
        TextView tv_stock_batch_num, tv_stock_time, tv_buyer_name;
        TextView tv_goods_name, tv_stock_money, tv_pay_type;
    }
}
