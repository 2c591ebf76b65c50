/*
 * Feeds a list-style widget with address rows, each showing the region name of one
 * AddressBean.DataBean. getView inflates item_address only when there is no row to recycle, keeps
 * its TextView in a ViewHoider stored as the row's tag, and fills the text only when the entry's
 * level equals the level passed to the constructor. Entries of any other level still count as rows
 * but show empty text.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.AddressBean;
import com.example.administrator.yszsapplication.R;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

    private final FragmentActivity activity;
    private final List<AddressBean.DataBean> data;
    private final int level;

    public AddressAdapter(FragmentActivity activity, List<AddressBean.DataBean> data, int level) {
        this.activity = activity;
        this.data = data;
        this.level=level;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHoider vh=null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder attached as the tag. Otherwise the holder is read back from the tag, which skips
        // the findViewById lookup.
        if (convertView==null){
            convertView= View.inflate(activity,R.layout.item_address,null);
            vh=new ViewHoider();
            vh.tv_item_quyu=convertView.findViewById(R.id.tv_item_quyu);
            //绑定
            convertView.setTag(vh);
        }else {
            vh = (ViewHoider) convertView.getTag();
        }
        // The else branch clears the text so that a recycled row does not keep a name from an
        // earlier position.
        if (data.get(position).getLevel()==level){
            vh.tv_item_quyu.setText(data.get(position).getNames());
        }else {
            vh.tv_item_quyu.setText("");
        }
        return convertView;
    }
    public class ViewHoider{
        TextView tv_item_quyu;
    }



}
