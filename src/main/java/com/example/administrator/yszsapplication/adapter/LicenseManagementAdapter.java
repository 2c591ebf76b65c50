/*
 * Lists an organisation's licence images. Each row shows the type name, number, photo, review
 * state and a countdown to expiry, plus a button that opens the edit screen. getView treats the
 * day count from DateUtil.differentDays as days left. It shows the countdown for counts below 30
 * except 0, and writes the expired text once the count is 0 or less. Rows with a null id show the
 * add label and placeholder image. The button's handler puts the row's fields, plus the button and
 * review labels currently shown, into the edit intent.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.LicenseManagementBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.EvidenceModificationActivity;
import com.example.administrator.yszsapplication.activity.LicenseManagementActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

/**
 * 证照管理的适配器
 */
public class LicenseManagementAdapter extends BaseAdapter {
    private final LicenseManagementActivity licenseManagementActivity;
    private final List<LicenseManagementBean.DataBean.OrganizationImagesBean> organizationImages;

    public LicenseManagementAdapter(LicenseManagementActivity licenseManagementActivity, List<LicenseManagementBean.DataBean.OrganizationImagesBean> organizationImages) {
        this.licenseManagementActivity = licenseManagementActivity;
        this.organizationImages = organizationImages;
    }


    @Override
    public int getCount() {
        return organizationImages.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoider hoider;
        // Only a new row looks up its child views. A recycled one brings its holder through the
        // tag, so every field is set again below.
        if (convertView == null) {
            convertView = View.inflate(licenseManagementActivity, R.layout.item_license_management, null);
            hoider = new ViewHoider();
            hoider.iv_item_evidence_modification = (TextView) convertView.findViewById(R.id.iv_item_evidence_modification);
            hoider.tv_url_name = (TextView) convertView.findViewById(R.id.tv_url_name);
            hoider.iv_item_photo = (ImageView) convertView.findViewById(R.id.iv_item_photo);
            hoider.tv_img_code = (TextView) convertView.findViewById(R.id.tv_img_code);
            hoider.iv_item_registration_date = (TextView) convertView.findViewById(R.id.iv_item_registration_date);
            hoider.tv_validity_time = (TextView) convertView.findViewById(R.id.tv_validity_time);
            hoider.tv_term_of_validity = (TextView) convertView.findViewById(R.id.tv_term_of_validity);
            convertView.setTag(hoider);
        } else {
            hoider = (ViewHoider) convertView.getTag();
        }

        //设置数据
        final String imgUrl = organizationImages.get(position).getImgUrl();//图片的连接URl
        final String validityTime = organizationImages.get(position).getValidityTime();//有效时间
        int checkState = organizationImages.get(position).getCheckState();// 审核状态   10 待审核   20 审核通过   30审核不通过
        Date currentTime = new Date(System.currentTimeMillis());
        //把时间转换成日期
        Date validityTimeData =  DateUtil.strToDate(validityTime);
        // The rest of getView uses i as days left: i <= 0 is shown as expired, and a positive i is
        // shown as the remaining count.
        int i = DateUtil.differentDays(currentTime, validityTimeData);
        final String id = organizationImages.get(position).getId();//那个图标的id
        hoider.tv_img_code.setText("证件编号：" + (StringUtils.nullString(organizationImages.get(position).getImgCode())));
        Log.e("当前时间","当前时间i" + i);
        // Traces: 45 is hidden, 30 is hidden by the final else, 0 is hidden, 12 is shown, and -3
        // is shown carrying the expired text set further down.
        if(i >30 ){
            hoider.tv_term_of_validity.setVisibility(View.GONE);

        }else if(i == 0){
            hoider.tv_term_of_validity.setVisibility(View.GONE);
        }  else if (i<30){
            hoider.tv_term_of_validity.setVisibility(View.VISIBLE);
        } else {
            hoider.tv_term_of_validity.setVisibility(View.GONE);
        }
        //10 待审核  20 审核通过  30 审核不通过
        if (checkState == 10) {
            hoider.iv_item_registration_date.setText("待审核");
            hoider.iv_item_evidence_modification.setVisibility(View.GONE);
            hoider.iv_item_registration_date.setTextColor(Color.parseColor("#16D9B6"));
        } else if (checkState == 20) {
            hoider.iv_item_registration_date.setText("审核通过");
            hoider.iv_item_evidence_modification.setVisibility(View.GONE);
            hoider.iv_item_registration_date.setTextColor(Color.parseColor("#000000"));
        } else if (checkState == 30) {
            hoider.iv_item_registration_date.setText("审核未通过");
            hoider.iv_item_evidence_modification.setVisibility(View.VISIBLE);
            hoider.iv_item_registration_date.setTextColor(Color.parseColor("#FF0000"));
        } else {
            hoider.iv_item_registration_date.setText("");
            hoider.iv_item_evidence_modification.setVisibility(View.VISIBLE);
            hoider.iv_item_registration_date.setTextColor(Color.parseColor("#FF0000"));
        }
        // A null id gives the add label, the placeholder image and an empty date. Otherwise the
        // photo loads from the file host and the validity date is formatted from the parsed value.
        if (id == null) {
            hoider.iv_item_evidence_modification.setText("添加");
            hoider.iv_item_photo.setImageResource(R.mipmap.img_add);
            hoider.tv_validity_time.setText("有效时间：");
        } else {
            hoider.iv_item_evidence_modification.setText("修改");
            Picasso
                    .with(licenseManagementActivity)
                    .load("https://files.example/" + imgUrl)
                    .into(hoider.iv_item_photo);
            hoider.tv_validity_time.setText("有效时间：" + DateUtil.dateToStrLong(validityTimeData));
        }
        // Any exception while reading the type name leaves the label blank.
        try {
            hoider.tv_url_name.setText(organizationImages.get(position).getImgTypeName());//类型
        } catch (Exception e) {
            hoider.tv_url_name.setText("");//类型
        }

        // A final copy is needed because the anonymous listener captures it. position is declared
        // final for the same reason.
        final ViewHoider finalHoider = hoider;
        hoider.iv_item_evidence_modification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //跳转页面
                Intent intent = new Intent(licenseManagementActivity, EvidenceModificationActivity.class);
                //文件状态 修改或者添加
                String trim = finalHoider.iv_item_evidence_modification.getText().toString().trim();

                intent.putExtra("DocumentStatus", trim);//文件状态
                //审核状态
                intent.putExtra("checkState", organizationImages.get(position).getCheckState());//审核状态 10 待审核   20 审核通过   30审核不通过
                //审核反馈信息
                intent.putExtra("checkDesc", organizationImages.get(position).getCheckDesc());
                //有效日期
                intent.putExtra("validityTime", organizationImages.get(position).getValidityTime());//有效时间
                //证件编号
                intent.putExtra("imgCode", organizationImages.get(position).getImgCode());//证件标号
                //图片URl
                intent.putExtra("imgUrl", imgUrl);//图片url
                // The review label as last bound to this row, which is empty for states other than
                // 10, 20 and 30.
                String trim1 = finalHoider.iv_item_registration_date.getText().toString().trim();
                intent.putExtra("AuditStatus", trim1);//审核状态
                //图片ID
                intent.putExtra("CertificatesId", organizationImages.get(position).getId());//证件id

                //图片类型
                intent.putExtra("imgType", organizationImages.get(position).getImgType());//图片类型
                intent.putExtra("imgTypeName", organizationImages.get(position).getImgTypeName());//图片类型名称

                licenseManagementActivity.startActivity(intent);
            }
        });

        // The text is set for every row, but it appears only where the visibility check above made
        // the view visible.
        if(i<=0){
            hoider.tv_term_of_validity.setText("证件已过期");

        }else {
            hoider.tv_term_of_validity.setText("证件有效期还剩" +i+ "天");

        }


        return convertView;
    }

    public class ViewHoider {
        TextView iv_item_evidence_modification;//修改
        TextView tv_url_name;//证件类别
        ImageView iv_item_photo;//图片
        TextView tv_img_code, tv_validity_time; //证件编号，有效时间
        TextView iv_item_registration_date;//审核状态
        TextView tv_term_of_validity;//有效期提示
    }
}
