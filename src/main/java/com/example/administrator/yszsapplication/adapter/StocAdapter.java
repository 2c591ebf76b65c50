/*
 * Lists measurement units, one codeName per row. Item views are recycled through a ViewHoider tag,
 * so each row looks up its TextView only once.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.SpecificationBean;
import com.example.administrator.yszsapplication.R;

import java.util.List;

/**
 * 计量单位选择列表（StockDialog），每行显示一个单位的名称 codeName。
 */
public class StocAdapter extends BaseAdapter {
    private final List<SpecificationBean.GoodsunitBean> data;
    private final FragmentActivity activity;

    public StocAdapter(List<SpecificationBean.GoodsunitBean> data, FragmentActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoider vh;
        if (view == null) {
            view = View.inflate(activity, R.layout.item_commodity_classification, null);
            vh = new ViewHoider();
            vh.tv_item_room = (TextView) view.findViewById(R.id.tv_item_room);
            view.setTag(vh);
        } else {
            vh = (ViewHoider) view.getTag();
        }
        // codeName is set on every bind, so a recycled row never keeps the previous unit's name;
        // getItem returns the bean at the same index.
        vh.tv_item_room.setText(data.get(i).getCodeName());
        return view;
    }

    public class ViewHoider {
        TextView tv_item_room;
    }
}
