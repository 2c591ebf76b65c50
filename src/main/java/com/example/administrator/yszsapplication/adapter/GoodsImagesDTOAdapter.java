/*
 * Fills a list in which each row describes one certificate or report of a product: a label chosen
 * from its image type code, its number, a formatted validity date and a three-column grid of its
 * images loaded from the file host. getView reuses rows through a holder stored in the view tag.
 * It then builds a fresh grid adapter over the strings that StringUtils.StringList produces from
 * the entry's image URL field. Tapping a grid image opens the preview activity with that image's
 * full address.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.GoodsImagesDTOBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.DetailedProductActivity;
import com.example.administrator.yszsapplication.activity.PreviewPicturesActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 查看文件
 */
public class GoodsImagesDTOAdapter extends BaseAdapter {
    /**
     * Entries are read by position on every getView call. The list is stored as passed in.
     */
    private final ArrayList<GoodsImagesDTOBean> goodsImagesDTOBeans;
    private final DetailedProductActivity detailedProductActivity;

    public GoodsImagesDTOAdapter
            (DetailedProductActivity detailedProductActivity, ArrayList<GoodsImagesDTOBean> goodsImagesDTOBeans) {
        this.detailedProductActivity = detailedProductActivity;
        this.goodsImagesDTOBeans = goodsImagesDTOBeans;
    }


    @Override
    public int getCount() {
        return goodsImagesDTOBeans.size();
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
    public View getView(int Lvposition, View convertView, ViewGroup parent) {
        ViewHoider hoider;
        // Only a newly inflated row looks up its child views. A recycled convertView brings its
        // holder through the tag, so every field below must be set again for the current entry.
        if (convertView == null) {
            convertView = View.inflate(detailedProductActivity, R.layout.item_goods_images, null);
            hoider = new ViewHoider();
            hoider.item_tv_image_type = (TextView) convertView.findViewById(R.id.item_tv_image_type);
            hoider.item_tv_img_code = (TextView) convertView.findViewById(R.id.item_tv_img_code);
            hoider.ll_img_code = (LinearLayout) convertView.findViewById(R.id.ll_img_code);
            hoider.item_tv_validity_time = (TextView) convertView.findViewById(R.id.item_tv_validity_time);
            hoider.item_rl_certificate_information = (RciewForScrollView) convertView.findViewById(R.id.item_rl_certificate_information);
            convertView.setTag(hoider);
        } else {
            hoider = (ViewHoider) convertView.getTag();
        }
        String imageType = goodsImagesDTOBeans.get(Lvposition).getImageType();
        // Maps known type codes to labels. Any other value, including null, gets the final
        // catch-all label, because equals is called on the literal.
        if ("goodsgreen".equals(imageType)) {
            hoider.item_tv_image_type.setText("绿色食品");
        } else if ("pollutionfree".equals(imageType)) {
            hoider.item_tv_image_type.setText("无公害食品");
        } else if ("goodsorganic".equals(imageType)) {
            hoider.item_tv_image_type.setText("有机食品");
        } else if ("checkreport".equals(imageType)) {
            hoider.item_tv_image_type.setText("检测报告");
        } else {
            hoider.item_tv_image_type.setText("错误证照");
        }
        // Compares against the four-letter text "null", not a null reference. The number block is
        // hidden only when the code field holds that text.
        if("null".equals(goodsImagesDTOBeans.get(Lvposition).getImgCode())){
            hoider.ll_img_code.setVisibility(View.GONE);
        }else{
            hoider.ll_img_code.setVisibility(View.VISIBLE);
        }
        hoider.item_tv_img_code.setText(goodsImagesDTOBeans.get(Lvposition).getImgCode());
        String validityTime = goodsImagesDTOBeans.get(Lvposition).getValidityTime();
        // Any exception from the date conversion leaves the validity text blank instead of failing
        // the row.
        try {
            hoider.item_tv_validity_time.setText(DateUtil.StirngTime(validityTime));
        } catch (Exception e) {
            hoider.item_tv_validity_time.setText("");
        }
        //设置模式
        hoider.item_rl_certificate_information.setLayoutManager(new GridLayoutManager(detailedProductActivity, 3));
        //绑定数据
        CommonAdapter<String> myAdapter = new CommonAdapter<String>(detailedProductActivity, StringUtils.StringList(goodsImagesDTOBeans.get(Lvposition).getImageUrl()), R.layout.item) {
            @Override
            public void convert(ViewHolder holder, String string) {

                // Exceptions thrown while starting the load are swallowed. A failed download shows
                // the error image instead.
                try {
                    Picasso
                            .with(detailedProductActivity)
                            .load("https://files.example/" + string)
                            .error(R.mipmap.iv_error_head)
                            .into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                } catch (Exception e) {

                }
                //是否显示删除图标
                holder.setVisible(R.id.iv_del, false);
            }
        };

        hoider.item_rl_certificate_information.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int newPosition) {
                // Rebuilds the image list from the entry at Lvposition, the position captured when
                // this row was last bound, and indexes it with the tapped cell. For example,
                // tapping the second cell sends the host address followed by the second string.
                detailedProductActivity.startActivity(new Intent(detailedProductActivity, PreviewPicturesActivity.class).putExtra("img", "https://files.example/" + StringUtils.StringList(goodsImagesDTOBeans.get(Lvposition).getImageUrl()).get(newPosition)));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return convertView;
    }

    public class ViewHoider {
        TextView item_tv_image_type;
        TextView item_tv_img_code,item_tv_validity_time;
        LinearLayout ll_img_code;
        RciewForScrollView item_rl_certificate_information;
    }
}
