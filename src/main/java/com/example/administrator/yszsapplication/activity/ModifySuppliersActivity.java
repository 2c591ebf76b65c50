/*
 * Shows one supplier's details. initView reads the saved token and the supplier id from the
 * launching intent, and initDate posts both to the supplier lookup endpoint. setDeleteDate then
 * parses the JSON reply into the text views, sets visibility by audit state and loads up to two
 * license images. The image paths are kept in imglist, so onClick can open the same pictures
 * full-size. The modify button passes the same id on to PersonalBusinessActivity and closes this
 * screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifySuppliersActivity extends TopBarBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_commodity_name)
    ImageView tvCommodityName;
    @BindView(R.id.iv_supplier_modification)
    ImageView ivSupplierModification;
    @BindView(R.id.tv_papers_number)
    TextView tvPapersNumber;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_link_tel1)
    TextView tvLinkTel1;
    @BindView(R.id.tv_link_tel2)
    TextView tvLinkTel2;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.ed_cdzm)
    TextView edCdzm;
    @BindView(R.id.ll_goods_ware1)
    LinearLayout llGoodsWare1;
    @BindView(R.id.iv_business_license1)
    ImageView ivBusinessLicense1;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_detailed_addressxx)
    TextView tvDetailedAddressxx;
    /**
     * token comes from shared preferences under "TOKEN" and is "" when nothing is saved; id is the
     * supplier key from the intent. Both are sent with the lookup request.
     */
    private String token;
    private String id;
    /**
     * Holds image paths in the order the server lists them. Index 0 belongs to ivBusinessLicense
     * and index 1 to ivBusinessLicense1, both for display and for preview.
     */
    List<String> imglist=new ArrayList<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("供应商详情", "#000000", R.color.white);
        setTitleBack(true);
        // initView has to run before initDate, because the request sends token and id, which are
        // null until initView sets them.
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        ivSupplierModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets the same supplier id; finish takes this detail screen off
                // the back stack.
                startActivity(new Intent(ModifySuppliersActivity.this,PersonalBusinessActivity.class).putExtra("id",id));
                finish();
            }
        });
        ivBusinessLicense.setOnClickListener(this);
        ivBusinessLicense1.setOnClickListener(this);
    }

    private void initDate() {
        // The request runs asynchronously and only onSuccess is handled, so a failed request
        // leaves every view at its layout default.
        OkGo.<String>post("https://yszs.example/goods/app/shopSupplier/getShopSupplierByKey")
                .params("a_token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        /**
                         * 设置刷新的数据
                         */
                        setDeleteDate(response.body());
                    }
                });
    }

    /**
     * Dispatches on the reply's "code". A code of 0 fills the screen; -1 and 500 show msg and send
     * the user to LoginActivity; 1 only shows msg; any other code does nothing. A JSONException is
     * printed and the screen stays unchanged.
     */
    public void setDeleteDate(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String messtr = (String) jsonObject.get("msg");
            int resultCode = (int) jsonObject.get("code");
            switch (resultCode) {
                case 0:
                    // The "data" and "shopSupplier" objects are required here. The optString and
                    // optInt calls below return "" or 0 for missing keys, so an absent field shows
                    // blank instead of throwing.
                    JSONObject ob = jsonObject.getJSONObject("data").getJSONObject("shopSupplier");

                    String orgName = ob.optString("orgName");//机构名称
                    String papersNumber = ob.optString("papersNumber");//工商执照号
                    String linkMan = ob.optString("linkMan");//联系人
                    String linkTel1 = ob.optString("linkTel1");//联系电话1
                    String linkTel2 = ob.optString("linkTel2");//联系电话2
                    String address = ob.optString("address");//经营地址
                    String imgUrl = ob.optString("imgUrl");//图片地址
                    int checkState = ob.optInt("checkState");//审核状态
                    String checkDesc = ob.optString("checkDesc");//审核描述
                   String province = ob.optString("province");//省
                    String city = ob.optString("city");//市
                    String area = ob.optString("area");//区
                    // Joins the three parts with dashes, e.g. province "A", city "B" and area "C"
                    // show as "A-B-C".
                    tvAddress.setText(province+"-"+city+"-"+area);
                    tvOrgName.setText(orgName);
                    tvPapersNumber.setText(papersNumber);
                    tvLinkMan.setText(linkMan);
                    tvLinkTel1.setText(linkTel1);
                    tvLinkTel2.setText(linkTel2);
                    tvDetailedAddress.setText(address);
                    // States 10 and 20 hide the description field and the modify button. State 30
                    // puts checkDesc into that field and reveals the audit status label. Any other
                    // value, including 0 for a missing key, keeps the layout's visibility.
                    switch (checkState){
                        case 10:
                            edCdzm.setVisibility(View.GONE);
                            ivSupplierModification.setVisibility(View.GONE);
                            break;
                        case 20:
                            edCdzm.setVisibility(View.GONE);
                            ivSupplierModification.setVisibility(View.GONE);
                            break;
                        case 30:
                            edCdzm.setText(checkDesc);
                            tvAuditStatus.setVisibility(View.VISIBLE);
                            break;
                    }
                    // split always returns at least one element, so get(0) below does not throw.
                    // For example, "a.jpg,b.jpg" gives two entries and "a.jpg" gives one.
                    String[] split = imgUrl.split(",");
                    for (int i = 0; i < split.length; i++) {
                        System.out.println(split[i]);
                        imglist.add(split[i]);
                    }
                    // Each path is appended to the site root, so "a.jpg" loads from that host's
                    // root.
                    Picasso.with(this).load("https://yszs.example/"+imglist.get(0)).into(ivBusinessLicense);
                    try {
                        // With only one path, get(1) throws IndexOutOfBoundsException; it is
                        // caught, so the second image view stays empty.
                        Picasso.with(this).load("https://yszs.example/"+imglist.get(1)).into(ivBusinessLicense1);
                    }catch (Exception e){
                        // 第二张图片可能不存在
                    }
                    break;
                case -1:
                    ToastUtils.show(this, messtr);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(this, messtr);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, messtr);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = getIntent().getStringExtra("id");
    }
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Shows a short "完成" toast and does nothing else.
     */
    public void commodityNextStep(View view) {
        Toast.makeText(this,"完成",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View view) {
        // Opens the tapped license image full-size by passing its complete URL as the "img" extra.
        // The lookup relies on imglist being filled by setDeleteDate first.
        switch (view.getId()) {
            case R.id.iv_business_license:
                    startActivity(new Intent(this, PreviewPicturesActivity.class).putExtra("img", "https://yszs.example/" + imglist.get(0)));
                    break;
            case R.id.iv_business_license1:
                try {
                    startActivity(new Intent(this, PreviewPicturesActivity.class).putExtra("img", "https://yszs.example/" + imglist.get(1)));
                }catch (Exception e){
                    // 第二张图片可能不存在
                }
                    break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        // Supplies the layout that holds every id bound with @BindView above.
        return R.layout.activity_modify_suppliers;
    }
}
