/*
 * Shows the details of one product, loaded from a server. init reads the token, the product ids
 * and the organisation name, then starts an asynchronous GET request, then builds a three-column
 * image grid and an image list over two shared lists. When the response arrives, setDate parses
 * it, appends image URLs and image beans to those lists, notifies both adapters and fills the text
 * views. The lists and adapters are shared state between the request callback and the UI setup, so
 * the adapters must exist before setDate runs. Response codes -1 and 500 send the user to the
 * login screen and close this one.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.GoodsImagesDTOBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.GoodsImagesDTOAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailedProductActivity extends TopBarBaseActivity {
    /**
     * Grid of product image thumbnails, filled from testReportList.
     */
    @BindView(R.id.rw_commodity_pictures)
    RciewForScrollView rwCommodityPictures;
    /**
     * List of image records, filled from goodsImagesDTOBeans.
     */
    @BindView(R.id.lv_detailed)
    ListViewForScrollView lvDetailed;
    @BindView(R.id.tv_goods_Name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_brand)
    TextView tvGoodsBrand;
    @BindView(R.id.tv_goodslevel_name)
    TextView tvGoodslevelName;
    @BindView(R.id.pca_address)
    TextView pcaAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_valid_ytime)
    TextView tvValidYtime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goods_level_name)
    TextView tvGoodsLevelName;
    @BindView(R.id.tv_loss_rate)
    TextView tvLossRate;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_input_categoryid1name)
    TextView tvInputCategoryid1name;

    /*生产商*/
    @BindView(R.id.tv_production)
    TextView tvProduction;

    @BindView(R.id.tv_address_tv)
    TextView tvAddressTv;

    /*单位*/
    @BindView(R.id.tv_goods_unit_name)
    TextView tvGoodsUnitName;

    /*规格*/
    @BindView(R.id.tv_goods_spec_name)
    TextView tvGoodsSpecName;

    /*单位(规格)*/
    @BindView(R.id.tv_goods_weight_unit)
    TextView tvGoodsWeightUnit;

    /**
     * Row holding the specification; hidden when the response has no specification.
     */
    @BindView(R.id.rl_goods_spec_name)
    RelativeLayout rlGoodsSpecName;

    /**
     * Row holding net weight; hidden when specification is missing or weight is 0.
     */
    @BindView(R.id.rl_goods_weight_unit)
    RelativeLayout rlGoodsWeightUnit;

    private GoodsImagesDTOAdapter adapter;
    /**
     * Set in initView from shared preferences and intent extras; token and the two ids go into the
     * request, and org_name is the fallback producer name.
     */
    private String commodity_id,shopGoodsInfoId,token,org_name;

    /**
     * Adapter over testReportList; setDate calls notifyDataSetChanged on it, so it must be created
     * before the response is handled.
     */
    private CommonAdapter<String> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_detailed_product;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Title text with its text colour and background colour.
        setTitle("商品信息", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        // The request is asynchronous, so its callback runs after initListenIn has created the
        // adapters even though it is started first.
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        // Three images per row.
        rwCommodityPictures.setLayoutManager(new GridLayoutManager(this,3));
        commonAdapter = new CommonAdapter<String>(this, testReportList, R.layout.item) {
            @Override
            public void convert(ViewHolder holder, String s) {
                // Picasso loads the URL and shows the error placeholder if it fails; the delete
                // icon in the item layout is hidden here.
                Picasso.with(DetailedProductActivity.this).load(s).error(R.mipmap.iv_error_head).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                holder.setVisible(R.id.iv_del,false);
            }
        };
        rwCommodityPictures.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
                // Passes the full URL at the clicked position to the preview screen.
                startActivity(new Intent(DetailedProductActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img", testReportList.get(position)));
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        adapter = new GoodsImagesDTOAdapter(this,goodsImagesDTOBeans);
        lvDetailed.setAdapter(adapter);

    }

    private void initDate() {
        // Only onSuccess is overridden, so on a network or server error nothing in this class
        // updates the view.
        OkGo.<String>get("https://api.example/goods/app/goodsInfo/getGoodsInfoAndImages")
                .params("a_token",token)
                .params("id",commodity_id)
                .params("shopGoodsInfoId",shopGoodsInfoId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate( response.body());
                    }
                });
    }

    private void initView() {
         // Falls back to an empty token when none is stored.
         token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
         commodity_id = getIntent().getStringExtra("commodity_id");
        shopGoodsInfoId = getIntent().getStringExtra("shopGoodsInfoId");
        org_name= (String) SharedPreferencesUtils.getParam(this,"org_name","");


    }

    /**
     * Absolute image URLs for the grid; setDate appends to it without clearing.
     */
    ArrayList<String> testReportList = new ArrayList<>();

    /**
     * Image records for the list; setDate appends to it without clearing.
     */
    ArrayList<GoodsImagesDTOBean> goodsImagesDTOBeans = new ArrayList<>();

    /**
     * Parses the response body and acts on its code: 0 fills the screen, 1 only shows the message,
     * -1 and 500 show the message and go to login, and any other code does nothing. A missing msg
     * or code raises JSONException, which is caught and only printed.
     */
    public void setDate(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);

            // get throws if the key is absent, which ends the whole method through the
            // JSONException handler.
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code){
                case -1:
                    ToastUtils.show(this,msg);
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                    break;
                case 0:
                    // getJSONObject throws if data is absent, so nothing below runs in that case.
                    JSONObject data = jsonObject.getJSONObject("data");

                    /*检测报告*/
                    List<String> imageList = StringUtils.StringList(data.optString("goodsImages"));
                    for (int i =0; i < imageList.size(); i++) {
                        // Prefixes the service base address to each relative path, e.g.
                        // "img/a.jpg" becomes that address followed by "img/a.jpg".
                        testReportList.add("https://api.example/"+imageList.get(i));
                        Log.e("testReportList","" + imageList.get(i));
                    }
                    // Refreshes the grid once after all URLs are appended.
                    commonAdapter.notifyDataSetChanged();

                    /*生产商*/
                    String production = data.optString("producerName");
                    /*供应商*/
                    String supplier = data.optString("supplierName");
                    /*类型名称*/
                    String inputCategoryid1Name = data.optString("categoryName");
                    /*国家*/
                    String country= data.optString("country");
                    /*商品级别*/
                    String goodsLevelName = data.optString("goodsLevel");
                    /*商品名称*/
                    String goodsName = data.optString("goodsName");
                    /*品牌*/
                    String goodsBrand = data.optString("goodsBrand");
                    /*生产地区-省*/
                    String admDivProvinceName = data.optString("province");
                    /*生产地区-市*/
                    String admDivCityName = data.optString("city");
                    /*生产地区-县*/
                    String admDivAreaName = data.optString("area");
                    /*生产地址*/
                    String address = data.optString("address");
                    /*是否进口 0否 1是*/
                    Integer  isImport = data.optInt("isImport");
                    /*保质期*/
                    int validTime  = data.optInt("validtime");
                    /*保质期单位*/
                    String validUnitName  =data.optString("validtimeUnit");
                    /*商品存储规格*/
                    String goodsStorageSpecName =data.optString("goodsStoreName");
                    /*损耗率*/
                    int lossRate = data.optInt("lossRate");

                    /*是否预包装,读取后不使用*/
                    data.optInt("isPrepackaging");

                    /*商品单位*/
                    String goodsUnitName = data.optString("goodsUnitName");

                    /*为1时显示为保质期*/
                    int isProduction = data.optInt("isProduction");

                    /*商品规格*/
                    String goodsSpec = data.optString("goodsSpec");
                    // optString returns "" for a missing key and the text "null" for a JSON null,
                    // so isNull is needed to catch the second case; both spec and weight rows are
                    // hidden then.
                    if ("".equals(goodsSpec)|(goodsSpec == null)|data.isNull("goodsSpec")){
                        rlGoodsSpecName.setVisibility(View.GONE);
                        rlGoodsWeightUnit.setVisibility(View.GONE);

                    }
                    /*商品规格单位*/
                    String goodsSpecName = data.optString("goodsSpecName");
                    /*商品净重*/
                    Integer goodsWeight = data.optInt("goodsWeight");
                    /*商品净重单位*/
                    String goodsWeightUnit = data.optString("goodsWeightUnit");


                    tvGoodsUnitName.setText(goodsUnitName); //商品单位
                    // Joins value and unit, e.g. spec "10" with unit "kg" shows "10kg".
                    tvGoodsSpecName.setText(goodsSpec+goodsSpecName);//商品规格

                    // optInt returns 0 for a missing value and the boxed result is never null, so
                    // in practice this hides the weight row when weight is 0.
                    if (goodsWeight == null  |  goodsWeight==0){//净重为空或0时隐藏
                        rlGoodsWeightUnit.setVisibility(View.GONE);

                    }
                    // E.g. weight 500 with unit "g" shows "500g"; the text is set even when the
                    // row is hidden.
                    tvGoodsWeightUnit.setText(goodsWeight+goodsWeightUnit);//商品净重及单位


                    /*isProduction 为1 命名为 保质期*/
                    if (isProduction == 1){
                        // isProduction 1 labels the period as shelf life; any other value,
                        // including a missing one read as 0, uses the best-before label.
                        tvTime.setText("保质期");
                    }else{
                        tvTime.setText("最佳食用期");
                    }


                    // validUnitName comes from optString, which falls back to "", so the switch
                    // never sees null; any unit other than year, month or day leaves the text
                    // unchanged. E.g. 12 with "month" shows "12月".
                    switch (validUnitName){

                        case "year" :
                            tvValidYtime.setText(validTime + "年");
                            break;
                        case "month" :
                            tvValidYtime.setText(validTime + "月");
                            break;
                        case "day" :
                            tvValidYtime.setText(validTime + "日");
                            break;
                    }


                    // A JSON null producer arrives as the text "null", so the organisation name
                    // from preferences is shown instead.
                    if ("null".equals(production)){
                        tvProduction.setText(org_name);
                    }else {
                        tvProduction.setText(production);
                    }


                    // 1 means imported, so only the country is shown; otherwise, including a
                    // missing flag read as 0, province, city and area are joined, e.g. "A-B-C".
                    if (isImport == 1){//是进口
                        pcaAddress.setText(country);
                    }else  {
                        pcaAddress.setText(admDivProvinceName + "-" + admDivCityName + "-" + admDivAreaName);
                    }
                    tvSupplier.setText(StringUtils.nullString(supplier));
                    tvInputCategoryid1name.setText(StringUtils.nullString(inputCategoryid1Name));//类型名称
                    tvGoodsName.setText(StringUtils.nullString(goodsName));
                    tvGoodsBrand.setText(StringUtils.nullString(goodsBrand));
                    tvGoodslevelName.setText(StringUtils.nullString(goodsLevelName));
                    tvAddress.setText(StringUtils.nullString(address));
                    tvGoodsLevelName.setText(StringUtils.nullString(goodsStorageSpecName));
                    // E.g. a loss rate of 5 shows "±  5  %".
                    tvLossRate.setText("±  " + lossRate + "  %");

                    try {

                        // getJSONArray throws if the key is missing or not an array; the handler
                        // below still refreshes the list, so beans added before a failure are
                        // shown.
                        JSONArray goodsImagesDTOData = data.getJSONArray("goodsImagesDTO");
                        for (int i = 0; i < goodsImagesDTOData.length(); i++){
                            GoodsImagesDTOBean goodsImagesDTOBean = new GoodsImagesDTOBean();
                            goodsImagesDTOBean.setImagesId(goodsImagesDTOData.getJSONObject(i).optString("imagesId"));
                            goodsImagesDTOBean.setGoodsId(goodsImagesDTOData.getJSONObject(i).optString("goodsId"));
                            goodsImagesDTOBean.setImageType(goodsImagesDTOData.getJSONObject(i).optString("imageType"));
                            goodsImagesDTOBean.setImageUrl(goodsImagesDTOData.getJSONObject(i).optString("imageUrl"));
                            goodsImagesDTOBean.setImgCode(goodsImagesDTOData.getJSONObject(i).optString("imgCode"));
                            goodsImagesDTOBean.setIsValidity(goodsImagesDTOData.getJSONObject(i).optInt("isValidity"));
                            goodsImagesDTOBean.setValidityTime(goodsImagesDTOData.getJSONObject(i).optString("validityTime"));
                            goodsImagesDTOBeans.add(goodsImagesDTOBean);
                        }
                        adapter.notifyDataSetChanged();

                    }catch (Exception e){
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                    }


                    // Without this break control would fall into case 1 and show the message toast
                    // as well.
                    break;

                case 1:
                    ToastUtils.show(this,msg);
                    break;
                case 500:
                    ToastUtils.show(this,msg);
                    // Code 500 is handled the same as -1: message, login screen, then this screen
                    // closes.
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
