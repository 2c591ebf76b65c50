/*
 * Feeds an AdapterView one row per MarketBean, each row showing that bean's org name in a single
 * TextView from the item_commodity_classification layout. The first time a row is built, its
 * TextView is stored in a ViewHoider kept as the view's tag, so recycled rows skip the lookup.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.MarketBean;
import com.example.administrator.yszsapplication.R;

import java.util.List;

public class MarketTypeAdapter extends BaseAdapter {
    private final List<MarketBean> commodityClassificationBeans;
    private final FragmentActivity activity;

    public MarketTypeAdapter(List<MarketBean> commodityClassificationBeans, FragmentActivity activity) {
        this.commodityClassificationBeans=commodityClassificationBeans;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list itself, not a copy, so the row count follows
        // later changes to it once the adapter is notified.
        return commodityClassificationBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoider vh=null;
        // A null view means no recycled row is available, so the layout is inflated and its
        // TextView cached; otherwise the tag set in this branch earlier is read back.
        if (view == null) {
            //还没有缓存，加载布局
            view= View.inflate(activity, R.layout.item_commodity_classification, null);
            vh=new ViewHoider();
            vh.tv_item_room= (TextView) view.findViewById(R.id.tv_item_room);
            view.setTag(vh);
        }else{//有缓存
            vh= (ViewHoider) view.getTag();
        }
        // Position i indexes the list directly; getItem and getItemId play no part in finding the
        // bean.
        vh.tv_item_room.setText(commodityClassificationBeans.get(i).getOrgName());
        return view;
    }

    public class ViewHoider{
        TextView tv_item_room;
    }
}
