/*
 * Feeds an AdapterView one row per CommodityClassificationBean, each row showing that bean's code
 * name in the item_commodity_classification layout's TextView. A row's TextView is stored in a
 * ViewHoider tag on first inflation, so recycled rows skip the lookup.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.CommodityClassificationBean;
import com.example.administrator.yszsapplication.R;

import java.util.List;

public class RoomTypeAdapter extends BaseAdapter {
    private final List<CommodityClassificationBean> commodityClassificationBeans;
    private final FragmentActivity activity;

    public RoomTypeAdapter(List<CommodityClassificationBean> commodityClassificationBeans, FragmentActivity activity) {
        this.commodityClassificationBeans=commodityClassificationBeans;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list itself, so the count follows later changes once
        // the adapter is notified.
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
        // A null view means no recycled row, so the layout is inflated and the TextView cached;
        // otherwise the tag set here earlier is reused.
        if (view == null) {
            //还没有缓存，加载布局
            view= View.inflate(activity, R.layout.item_commodity_classification, null);
            vh=new ViewHoider();
            vh.tv_item_room= (TextView) view.findViewById(R.id.tv_item_room);
            view.setTag(vh);
        }else{//有缓存
            vh= (ViewHoider) view.getTag();
        }
        // Position i indexes the list directly and shows the bean's code name.
        vh.tv_item_room.setText(commodityClassificationBeans.get(i).getCodeName());
        return view;
    }

    public class ViewHoider{
        TextView tv_item_room;
    }
}
