/*
 * Shows the sales records of one goods batch, paged from a server. Shared preferences supply the
 * token and organization id, and the launching Intent supplies the batch identifiers. Each
 * successful response fills the header (name, category, total and remaining stock, image) and
 * appends records to the list behind the ListView adapter. onResume and pull-to-refresh restart
 * from the first page, and load-more moves offset on by 10. The title-bar action passes the batch
 * data on to the add-sale screen, including stock values that are only set once a response has
 * arrived.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.SalesRecordBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesRecordActivity extends TopBarBaseActivity {

    @BindView(R.id.ll_batch_information)
    ListView llBatchInformation;
    @BindView(R.id.iv_itemcommodity_logo)
    ZQImageViewRoundOval ivItemcommodityLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;
    @BindView(R.id.tv_specification_unit)
    TextView tvSpecificationUnit;
    @BindView(R.id.tv_surplus_stock)
    TextView tvSurplusStock;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Read once in initView and sent as a_token and organizationId with every list request.
     */
    private String token;
    private String id;
    private String goodsStockId;
    private String goodsId;
    private String goodsStockDetailsId;
    private String goodsBatchNum;
    /**
     * goodsName, surplusWeight and surplusWeightBasic stay null until the first code 0 response,
     * because only setDate assigns them; the other batch fields come from the Intent.
     */
    private String goodsName;
    private String goodsUnitName;
    private String basicUnit;
    private String surplusWeight;
    private String surplusWeightBasic;
    private String buyerWeight;
    private int goodsSpec;
    private CommonAdapter commonAdapter;
    /**
     * offset is the start index sent to the server and limit the page size; load-more adds 10 to
     * offset, and refresh sets them back to 0 and 10.
     */
    int offset = 0;
    int limit = 10;
    /**
     * The adapter's backing list, emptied on resume and refresh and appended to by setDate, so
     * pages build up in place.
     */
    List<SalesRecordBean> list = new ArrayList<SalesRecordBean>();
    private String baseBatchNum;
    /**
     * Both default to 0 when the Intent lacks them and are forwarded unchanged to the add-sale
     * screen.
     */
    private int isProduction;
    private int isPrepackaging;
    @Override
    protected int getConentView() {
        return R.layout.activity_sales_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Sets the title and the green action label; the listener runs on each tap, so it sends
        // whatever the fields hold at that moment.
        setSubtitle("销货记录", "添加销货", "#16D9B6", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mixes Intent values with values from the last response; a tap before any data
                // has loaded sends null for goodsName and both surplus weights.
                Intent intent = new Intent(SalesRecordActivity.this, AdditionalSalesActivity.class);
                intent.putExtra("goodsName",goodsName);
                intent.putExtra("goodsSpec",goodsSpec);
                intent.putExtra("goodsBatchNum",goodsBatchNum);
                intent.putExtra("surplusWeight",surplusWeight);
                intent.putExtra("surplusWeightBasic",surplusWeightBasic);
                intent.putExtra("basicUnit",basicUnit);
                intent.putExtra("goodsUnitName",goodsUnitName);
                intent.putExtra("baseBatchNum",baseBatchNum);
                intent.putExtra("goodsStockId",goodsStockId);
                intent.putExtra("goodsId",goodsId);
                intent.putExtra("goodsStockDetailsId",goodsStockDetailsId);
                intent.putExtra("isProduction",isProduction);
                intent.putExtra("isPrepackaging",isPrepackaging);
                startActivity(intent);
            }
        });
        setTitleBack(true);
        // initView must run first so the token, id and batch numbers exist before any request;
        // initListenIn builds commonAdapter, which onResume calls without a null check.
        initView();
        initListenIn();
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        // 设置下拉圆圈的背景
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉圆圈上的颜色
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Random();
                // 刷新完成，去掉加载数据的图标
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Toast.makeText(SalesRecordActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                        list.clear();
                        offset = 0;
                        limit = 10;
                        initDate(offset, limit);
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        // Runs each time the screen comes back, for example after adding a sale, so the list
        // always restarts at offset 0; limit is not reset here and keeps whatever value it holds.
        super.onResume();
        list.clear();
        // Notifying right after the clear stops the ListView from showing stale rows while the new
        // request is pending.
        commonAdapter.notifyDataSetChanged();
        offset = 0;
        initDate(offset,limit);
    }
    private void initListenIn() {
         // Draws each SalesRecordBean with the item_batch_seles layout; convert runs for every
         // visible row.
         commonAdapter = new CommonAdapter<SalesRecordBean>(SalesRecordActivity.this, list, R.layout.item_batch_seles) {
            @Override
            public void convert(ViewHolder holder, SalesRecordBean saleditemmessage, int position) {
                String batch = saleditemmessage.getGoodsBatchNum();
                // Shows only the last seven characters of the batch number, e.g. "ABC1234567"
                // (length 10) becomes substring(3, 10) = "1234567".
                holder.setText(R.id.item_tv_goods_batchnum, "批次号：" + batch.substring(batch.length()-7,batch.length()));
                holder.setText(R.id.tv_item_time, DateUtil.StirngTime(saleditemmessage.getStockTime()));
                holder.setText(R.id.item_buyer_name, "买家姓名：" + StringUtils.nullString(saleditemmessage.getBuyerName()));
                holder.setText(R.id.item_buyer_tel, "买家电话：" + StringUtils.nullString(saleditemmessage.buyerTel));
                holder.setText(R.id.item_buyer_address, "买家地址：" + StringUtils.nullString(saleditemmessage.buyerAddresss));
                // With goodsSpec 0 the spec label is hidden and the amount sold uses the goods
                // unit; otherwise it uses the basic amount and basic unit, and the label is shown.
                if (saleditemmessage.getGoodsSpec() == 0) {
                    holder.setVisible(R.id.item_tv_specifications, false);
                    holder.setText(R.id.tv_seller_weight, "出售量：" + saleditemmessage.getSellerWeight() + saleditemmessage.getGoodsUnitName());
                } else {
                    holder.setVisible(R.id.item_tv_specifications, true);
                    holder.setText(R.id.tv_seller_weight, "出售量：" + saleditemmessage.getSellerWeightBasic() + saleditemmessage.getBasicUnit());
                }

                // int plus String concatenates, e.g. goodsSpec 500 and goodsSpecName "g" give
                // "500g".
                holder.setText(R.id.item_tv_specifications, saleditemmessage.goodsSpec + saleditemmessage.goodsSpecName);
               // The first entry from StringUtils.StringList is appended to the server base URL
               // for the thumbnail, and tapping it opens that same URL in PreviewPicturesActivity.
               List<String> strings = StringUtils.StringList(saleditemmessage.getImageUrl());
                Picasso.with(SalesRecordActivity.this).load("https://api.sales-record.example/"+strings.get(0)).into((ImageView) holder.getView(R.id.iv_head));
                holder.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SalesRecordActivity.this,PreviewPicturesActivity.class)
                                .putExtra("img","https://api.sales-record.example/"+strings.get(0)));
                    }
                });
            }
        };
        llBatchInformation.setAdapter(commonAdapter);
    }

    /**
     * The parameters shadow the offset and limit fields; stockType "2" requests sale records for
     * the given batch and base batch, and the body of a successful response is passed to setDate.
     */
    private void initDate(int offset, int limit) {
        OkGo.<String>get("https://api.sales-record.example/appGoods/goodsStockDetails/clearList").params("a_token", token)
                //商家id
                .params("organizationId", id)
                //出售
                .params("stockType", "2")
                //商品批次号
                .params("goodsBatchNum", goodsBatchNum)
                //基础批次号
                .params("baseBatchNum", baseBatchNum)
                //当前
                .params("offset", offset)
                //每页大小
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    private void initView() {
        // Both default to "" when the preference is missing; the cast relies on the stored values
        // being strings.
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");
        id = (String) SharedPreferencesUtils.getParam(this,"id","");
        Intent intent = getIntent();
        // goodsSpec and the two flags default to 0; string extras that are absent become null.
        goodsSpec = intent.getIntExtra("goodsSpec", 0);
        basicUnit = intent.getStringExtra("basicUnit");
        goodsUnitName = intent.getStringExtra("goodsUnitName");
        goodsStockId = intent.getStringExtra("goodsStockId");
        goodsId = intent.getStringExtra("goodsId");
        goodsBatchNum = intent.getStringExtra("goodsBatchNum");
        baseBatchNum = intent.getStringExtra("baseBatchNum");
        goodsStockDetailsId = intent.getStringExtra("goodsStockDetailsId");
        isProduction = intent.getIntExtra("isProduction",0);
        isPrepackaging = intent.getIntExtra("isPrepackaging",0);
    }

    /**
     * Branches on the response's code: 0 loads data, 1 just shows msg, and -1 and 500 show msg,
     * open LoginActivity and finish; other codes do nothing. A missing or wrongly shaped field
     * throws JSONException, which is only printed.
     */
    public void setDate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            // The cast requires code to be an integer JSON number.
            int code = (int) jsonObject.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(SalesRecordActivity.this, msg);
                    startActivity(new Intent(SalesRecordActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    // data.goodsStockDetailsList holds the header fields and the
                    // goodsStockDetailsDTOs record array.
                    JSONObject jsonarray = jsonObject.getJSONObject("data");
                    JSONObject  goodsStockDetailsList = jsonarray.getJSONObject("goodsStockDetailsList");
                    JSONArray goodsStockDetailsDTOs = goodsStockDetailsList.getJSONArray("goodsStockDetailsDTOs");

                    // Only goodsName, buyerWeight, surplusWeight and surplusWeightBasic go into
                    // fields; the local goodsUnitName shadows the field, so the field keeps its
                    // Intent value.
                    goodsName = goodsStockDetailsList.optString("goodsName");
                    String categoryName = goodsStockDetailsList.optString("categoryName");
                    String goodsUnitName = goodsStockDetailsList.optString("goodsUnitName");
                    String goodsImages = goodsStockDetailsList.optString("goodsImages");
                    int goodsSpecs = goodsStockDetailsList.optInt("goodsSpec");
                    buyerWeight = goodsStockDetailsList.optString("buyerWeight");
                    surplusWeight = goodsStockDetailsList.optString("surplusWeight");
                    surplusWeightBasic = goodsStockDetailsList.optString("surplusWeightBasic");
                    String goodsSpecName = goodsStockDetailsList.optString("goodsSpecName");
                    tvGoodsName.setText(StringUtils.nullString(goodsName));
                    tvBrand.setText(StringUtils.nullString(categoryName));
                    // Total stock shows buyerWeight and remaining stock shows surplusWeight, both
                    // followed by the response's unit name.
                    tvTotalStock.setText("总库存："+StringUtils.nullString(buyerWeight)+goodsUnitName);
                    tvSurplusStock.setText("剩余库存："+StringUtils.nullString(surplusWeight)+goodsUnitName);
                    tvSpecificationUnit.setText(goodsSpecs + goodsSpecName);
                    // A spec of 0 hides the header spec label.
                    if (goodsSpecs == 0) {
                        tvSpecificationUnit.setVisibility(View.GONE);
                    }
                    // Loads the first goods image under the server base URL into the header,
                    // showing iv_error_head if loading fails.
                    Picasso.with(SalesRecordActivity.this).load("https://api.sales-record.example/"+(String) StringUtils.StringList(goodsImages).get(0)).error(R.mipmap.iv_error_head).into(ivItemcommodityLogo);
                    // One bean per record; locals such as id, goodsId, goodsName, goodsBatchNum
                    // and goodsSpec shadow the fields of the same name, so this loop leaves those
                    // fields unchanged.
                    for (int i = 0; i < goodsStockDetailsDTOs.length(); i++) {
                        String id = goodsStockDetailsDTOs.getJSONObject(i).optString("id");
                        String goodsId = goodsStockDetailsDTOs.getJSONObject(i).optString("goodsId");
                        String goodsName = goodsStockDetailsDTOs.getJSONObject(i).optString("goodsName");
                        String categoryName1 = goodsStockDetailsDTOs.getJSONObject(i).optString("categoryName");
                        String basicUnit = goodsStockDetailsDTOs.getJSONObject(i).optString("basicUnit");
                        String goodsUnitName1 = goodsStockDetailsDTOs.getJSONObject(i).optString("goodsUnitName");
                        String goodsSpecName1 = goodsStockDetailsDTOs.getJSONObject(i).optString("goodsSpecName");
                        String sellerWeight = goodsStockDetailsDTOs.getJSONObject(i).optString("sellerWeight");
                        String sellerWeightBasic = goodsStockDetailsDTOs.getJSONObject(i).optString("sellerWeightBasic");
                        int goodsSpec = goodsStockDetailsDTOs.getJSONObject(i).optInt("goodsSpec");
                        String stockTime = goodsStockDetailsDTOs.getJSONObject(i).optString("stockTime");


                        JSONObject goodsStockDetailsDTO = goodsStockDetailsDTOs.getJSONObject(i);
                        String imageUrl = goodsStockDetailsDTO.optString("imageUrl");
                        //批次号
                        String goodsBatchNum = goodsStockDetailsDTOs.getJSONObject(i).optString("goodsBatchNum");
                        String addTime = goodsStockDetailsDTOs.getJSONObject(i).optString("addTime");
                        String buyerName = goodsStockDetailsDTOs.getJSONObject(i).optString("buyerName");
                        String buyerTel = goodsStockDetailsDTOs.getJSONObject(i).optString("buyerTel");
                        String goodsImages1 = goodsStockDetailsDTOs.getJSONObject(i).optString("goodsImages");

                        SalesRecordBean salesRecordBean = new SalesRecordBean();
                        salesRecordBean.setId(id);
                        salesRecordBean.setGoodsId(goodsId);
                        salesRecordBean.setGoodsName(goodsName);
                        salesRecordBean.setCategoryName(categoryName1);
                        salesRecordBean.setBasicUnit(basicUnit);
                        salesRecordBean.setGoodsUnitName(goodsUnitName1);
                        salesRecordBean.setGoodsSpecName(goodsSpecName1);
                        salesRecordBean.setSellerWeight(sellerWeight);
                        salesRecordBean.setSellerWeightBasic(sellerWeightBasic);
                        salesRecordBean.setGoodsSpec(goodsSpec);
                        salesRecordBean.setStockTime(stockTime);
                        salesRecordBean.setImageUrl(imageUrl);
                        salesRecordBean.setGoodsBatchNum(goodsBatchNum);
                        salesRecordBean.setAddTime(addTime);
                        salesRecordBean.setBuyerName(buyerName);
                        salesRecordBean.setBuyerTel(buyerTel);
                        salesRecordBean.setGoodsImages(goodsImages1);
                        // Appending makes pages add up: offset 0 fills rows 0–9, and offset 10
                        // then adds rows 10–19.
                        list.add(salesRecordBean);
                    }
                    //滑动监听

                    if (list.size() > 9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                // 加载完数据设置为不加载状态，将加载进度收起来
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Toast.makeText(SalesRecordActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        // This is the field offset, so after two loads it is 20;
                                        // the next page is requested and the loading indicator is
                                        // cleared straight away.
                                        offset += 10;
                                        initDate(offset,limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }

                    // An empty result hides the refresh view and shows llNull instead.
                    if (list.size()==0){
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    }else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                    // Refreshes the ListView after all of this page's rows are appended.
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    ToastUtils.show(SalesRecordActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(SalesRecordActivity.this, msg);
                    startActivity(new Intent(SalesRecordActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
