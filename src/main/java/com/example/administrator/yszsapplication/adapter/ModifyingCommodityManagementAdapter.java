/*
 * Lists a commodity's certificate image groups, one row per GoodsImagesDTO, with a label for its
 * image type, its validity time, an optional image code and a three-column grid of its images.
 * Each getView call builds a fresh MyShowImageAdapter for the row's grid. That adapter allows up
 * to 9 images for inspection reports and 1 for other types. Tapping an image opens
 * PreviewPicturesActivity with that image's URL, while tapping the trailing placeholder cell only
 * shows a toast.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yszsapplication.Bean.GoodsImagesDTO;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.ModifyCommodityActivity;
import com.example.administrator.yszsapplication.activity.PreviewPicturesActivity;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

import java.util.List;

public class ModifyingCommodityManagementAdapter extends BaseAdapter {
    /**
     * Serves as the Context for inflation, grid layout managers and toasts, and as the activity
     * that starts the preview screen.
     */
    private final ModifyCommodityActivity modifyCommodityActivity;
    private final List<GoodsImagesDTO> goodsImagesDTOSList;

    public ModifyingCommodityManagementAdapter(ModifyCommodityActivity modifyCommodityActivity, List<GoodsImagesDTO> goodsImagesDTOSList) {
        this.modifyCommodityActivity=modifyCommodityActivity;
        this.goodsImagesDTOSList=goodsImagesDTOSList;
    }

    @Override
    public int getCount() {
        return goodsImagesDTOSList.size();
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
        ViewHoider vh;
        // A null view means no recycled row, so the layout is inflated and all five child views
        // are cached in the tag; a recycled row reuses them.
        if (view==null){
            //还没有缓存，加载布局
            view= View.inflate(modifyCommodityActivity, R.layout.item_modifying_commodity_management, null);
            vh=new ViewHoider();
            vh.tv_image_type= (TextView) view.findViewById(R.id.tv_image_type);
            vh.tv_validity_time= (TextView) view.findViewById(R.id.tv_validity_time);
            vh.tv_img_code= (TextView) view.findViewById(R.id.tv_img_code);
            vh.rv_food_certificate= (RciewForScrollView) view.findViewById(R.id.rv_food_certificate);
            vh.ll_img_code= (LinearLayout) view.findViewById(R.id.ll_img_code);
            view.setTag(vh);
        }else{//有缓存
            vh= (ViewHoider) view.getTag();
        }
        // Maps the type code to a Chinese label: checkreport is an inspection report, goodsorganic
        // organic food, goodsgreen green food and pollutionfree pollution-free food. Any other
        // value, including a null reference, shows the no-match label.
        String imageType = goodsImagesDTOSList.get(i).getImageType();
        if ("checkreport".equals(imageType)){
            vh.tv_image_type.setText("检测报告");
        }else if("goodsorganic".equals(imageType)){
            vh.tv_image_type.setText("有机食品");
        }else if("goodsgreen".equals(imageType)){
            vh.tv_image_type.setText("绿色食品");
        }else if("pollutionfree".equals(imageType)){
            vh.tv_image_type.setText("无公害食品");
        }else{
            vh.tv_image_type.setText("不匹配");
        }
        vh.tv_validity_time.setText(goodsImagesDTOSList.get(i).getValidityTime());

        String imgCode = goodsImagesDTOSList.get(i).getImgCode();
        // This compares with the four-letter text null, not a null reference: that text hides the
        // code row, while an actual null reference takes the else branch and leaves the row
        // visible.
        if ("null".equals(imgCode)){
            vh.tv_img_code.setText(imgCode);
            vh.ll_img_code.setVisibility(View.GONE);
        }else{
            vh.tv_img_code.setText(imgCode);
            vh.ll_img_code.setVisibility(View.VISIBLE);
        }

        // A recycled row gets a new layout manager and adapter each time, so no images carry over
        // from the row it last showed. Inspection reports allow up to 9 images, and below that the
        // grid adds one placeholder cell, e.g. 4 URLs give 5 cells.
        if ("checkreport".equals(imageType)){
            vh.rv_food_certificate.setLayoutManager(new GridLayoutManager(modifyCommodityActivity,3));
            MyShowImageAdapter adapter0 = new MyShowImageAdapter(modifyCommodityActivity, 9);
            vh.rv_food_certificate.setAdapter(adapter0);
            // MyShowImageAdapter keeps this same list object and deletes from it in place, so
            // strings.size() in the listener below always equals the current image count.
            final List<String> strings = StringUtils.StringListUrl(goodsImagesDTOSList.get(i).getImageUrl());
            adapter0.setImageUrlList(strings);

            adapter0.setOnPickerListener(new MyShowImageAdapter.OnPickerListener() {
                @Override
                public void onPicker(int position) {
                    // A position equal to the list size is the placeholder after the last image:
                    // with 2 images, positions 0 and 1 open a preview and position 2 only shows
                    // the toast.
                    if (position == strings.size()) {
                        Toast.makeText(modifyCommodityActivity, "选择图片", Toast.LENGTH_SHORT).show();

                    } else {
                        modifyCommodityActivity.startActivity(new Intent(modifyCommodityActivity, PreviewPicturesActivity.class).putExtra("img",strings.get(position)));
                    }
                }
            });
        }else{
            vh.rv_food_certificate.setLayoutManager(new GridLayoutManager(modifyCommodityActivity,3));
            // Other types allow a single image: with no URLs the grid shows only the placeholder,
            // and with one URL it shows just that image and no placeholder.
            MyShowImageAdapter adapter0 = new MyShowImageAdapter(modifyCommodityActivity, 1);
            vh.rv_food_certificate.setAdapter(adapter0);
            final List<String> strings = StringUtils.StringListUrl(goodsImagesDTOSList.get(i).getImageUrl());
            adapter0.setImageUrlList(strings);

            adapter0.setOnPickerListener(new MyShowImageAdapter.OnPickerListener() {
                @Override
                public void onPicker(int position) {
                    if (position == strings.size()) {
                        Toast.makeText(modifyCommodityActivity, "选择图片", Toast.LENGTH_SHORT).show();

                    } else {
                        modifyCommodityActivity.startActivity(new Intent(modifyCommodityActivity, PreviewPicturesActivity.class).putExtra("img",strings.get(position)));
                    }
                }
            });
        }
        return view;
    }

    /**
     * Caches the row's child views so a recycled row needs no findViewById calls.
     */
    public class ViewHoider{
        TextView tv_image_type;
        TextView tv_validity_time;
        TextView tv_img_code;
        RciewForScrollView rv_food_certificate;
        LinearLayout ll_img_code;
    }
}
