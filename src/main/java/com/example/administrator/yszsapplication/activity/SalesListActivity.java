/*
 * Shows the sales records of one stock item: a header with the goods name, category, stock
 * figures, spec and picture, above a paged list of sale rows, each with a batch number, time,
 * buyer details, quantity and a picture that can be tapped. Rows come from one GET endpoint keyed
 * by the stored token and the stockType and id extras. setDate parses each response, refreshes the
 * header and appends that page's rows to list, which commonAdapter renders. The first load happens
 * in onResume, which also reloads everything already shown; pull-to-refresh restarts at the first
 * page, and once the list holds ten or more rows, pulling up requests the next ten. initView must
 * run before any request so the token and extras are set, and initListenIn must run before
 * onResume so commonAdapter exists.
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

import com.example.administrator.yszsapplication.Bean.PurchaseListBean;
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
import com.lzy.okgo.request.GetRequest;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesListActivity extends TopBarBaseActivity {


    //属性
    @BindView(R.id.ll_batch_information)
    ListView llBatchInformation;

    /**
     * Read from SharedPreferences key "TOKEN" (default empty) and sent as the a_token parameter on
     * every request.
     */
    private String token;
    /**
     * Read from SharedPreferences key "id"; it is only copied into each row bean and is never sent
     * in the request, which uses myid instead.
     */
    private String id;
    /**
     * Intent extra passed unchanged as the stockType request parameter.
     */
    private String stockType;
    /**
     * Intent extra "id", sent as the id request parameter that selects which stock record to list.
     */
    private String myid;
    /**
     * Intent extra that is only copied into each row bean.
     */
    private String goodsId;
    /**
     * Header values from the response's data object, overwritten on every successful page so the
     * header always reflects the latest response.
     */
    private String goodsName;
    private String categoryName;
    private String totalStock;
    private String surplusStock;
    private String goodsUnitName;
    private String goodsImages;
    private String goodsSpec;
    private String goodsUnit;
    private String goodsSpecName;

    /**
     * Paging window: offset moves forward by 10 per load-more. onResume asks for offset + limit
     * rows starting at zero so that every page loaded so far comes back in one request.
     */
    int offset = 0;
    int limit = 10;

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

    private CommonAdapter commonAdapter;

    /**
     * Backing list shared with commonAdapter. setDate only appends to it, and refresh and onResume
     * clear it, so each change must be followed by notifyDataSetChanged.
     */
    List<PurchaseListBean> list = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must happen before any @BindView field is touched below.
        ButterKnife.bind(this);
        //标题设置
        setTitle("销货清单", "#000000", R.color.white);
        setTitleBack(true);

        // Runs first so that token, stockType and myid are set before any request is built.
        initView();
        // Creates commonAdapter, which onResume and the refresh handler rely on when they call
        // notifyDataSetChanged.
        initListenIn();//设置监听


        //下拉刷新
        initSwipeRefreshLayout();
    }


    /**
     * 下拉刷新
     */
    private void initSwipeRefreshLayout() {

        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);  //背景
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark); //进度条颜色
        //刷新监听
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random random = new Random();

                // After a 1200 ms delay, this empties the list, resets the window to the first
                // page and requests it. The spinner is stopped right after the request is sent,
                // not when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Toast.makeText(SalesListActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();

                        // Clearing before the reload keeps setDate's append from duplicating the
                        // rows already shown.
                        list.clear();
                        commonAdapter.notifyDataSetChanged();
                        offset = 0;
                        limit = 10;

                        initDate(offset, limit);


                        //结束刷新的动画
                        srl.setRefreshing(false);
                    }

                }, 1200);

            }
        });

    }

    /**
     * init never loads data, so this is the first load and also the reload after returning from
     * another screen. Example: after two load-more pages offset is 20 and limit is 10, so it
     * requests offset 0 with limit 30. The offset field is not reset, so the next load-more
     * continues at 30.
     */
    @Override
    protected void onResume() {
        super.onResume();
        list.clear();
        commonAdapter.notifyDataSetChanged();
        initDate(0, offset + limit);
    }

    private void initListenIn() {

        commonAdapter = new CommonAdapter<PurchaseListBean>(this, list, R.layout.item_sales_record) {
            @Override
            public void convert(ViewHolder holder, PurchaseListBean listBean, int position) {
                // Keeps only the last seven characters of the batch number, so it needs at least
                // seven. For example, a 12-character value gives substring(5, 12).
                String goodsBatchNum = listBean.getGoodsBatchNum();
                String sub = goodsBatchNum.substring(goodsBatchNum.length() - 7, goodsBatchNum.length());
                holder.setText(R.id.item_tv_goods_batchnum, "批次号：" + sub);
                holder.setText(R.id.tv_item_time, DateUtil.StirngTime(listBean.getAddTime()));


                holder.setText(R.id.item_buyer_name, "买家姓名：" + StringUtils.nullString(listBean.getBuyerName()));
                holder.setText(R.id.item_buyer_tel, "买家电话：" + StringUtils.nullString(listBean.buyerTel));
                holder.setText(R.id.item_buyer_address, "买家地址：" + StringUtils.nullString(listBean.buyerAddresss));


                //先判断规格
                if (listBean.getGoodsSpec() == 0) {
                    holder.setVisible(R.id.item_tv_specifications, false);

                    holder.setText(R.id.tv_seller_weight, "出售量：" + listBean.getSellerWeight() + listBean.getGoodsUnitName());
                } else {
                    holder.setVisible(R.id.item_tv_specifications, true);

                    holder.setText(R.id.tv_seller_weight, "出售量：" + listBean.getSellerWeightBasic() + listBean.getBasicUnit());
                }
                // The spec text is set in both branches but is visible only when goodsSpec is
                // nonzero.
                holder.setText(R.id.item_tv_specifications, listBean.goodsSpec + listBean.goodsSpecName);

                // Takes the first entry of the list that StringUtils.StringList builds from
                // imageUrl and prefixes it with the base URL. The list is final so the click
                // listener can reuse the same URL as the "img" extra for PreviewPicturesActivity.
                final List<String> stringList = StringUtils.StringList(listBean.imageUrl);
                Picasso.with(SalesListActivity.this).load("https://api.example/" + stringList.get(0)).into((ImageView) holder.getView(R.id.iv_head));

                holder.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SalesListActivity.this, PreviewPicturesActivity.class).putExtra("img", "https://api.example/" + stringList.get(0)));
                    }
                });

            }
        };

        llBatchInformation.setAdapter(commonAdapter);
    }


    //加载数据
    private void initDate(int offset, int limit) {

        // Only onSuccess is overridden and it is the only path to setDate, so a failed request
        // leaves the list and header as they were.
        OkGo.<String>get("https://api.example/appGoods/goodsStock/getDetails")
                .params("a_token", token)
                .params("stockType", stockType)
                .params("id", myid)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }

                });

    }

    /**
     * Dispatches on the response code. Code 0 fills the header and appends rows; -1 and 500 show
     * msg, open LoginActivity and finish this screen; 1 only shows msg; other codes do nothing. A
     * JSONException is printed and the response is dropped.
     */
    public void setDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);

            // msg and code are read with get, so a missing key throws JSONException, which is
            // caught below.
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONObject data = jsonObject.getJSONObject("data");

                    // The list array is required (getJSONArray), while the header fields below use
                    // optString and become empty strings when missing.
                    JSONArray goodsStockDetailss = data.getJSONArray("goodsStockDetailss");

                    goodsName = data.optString("goodsName");
                    categoryName = data.optString("categoryName");
                    totalStock = data.optString("totalStock");
                    goodsUnitName = data.optString("goodsUnitName");
                    surplusStock = data.optString("surplusStock");
                    goodsImages = data.optString("goodsImages");
                    //规格
                    goodsSpec = data.optString("goodsSpec");
                    goodsUnit = data.optString("goodsUnit");
                    goodsSpecName = data.optString("goodsSpecName");


                    tvGoodsName.setText(StringUtils.nullString(goodsName));
                    tvBrand.setText(StringUtils.nullString(categoryName));
                    tvTotalStock.setText("总库存：" + StringUtils.nullString(totalStock) + goodsUnitName);
                    tvSurplusStock.setText("剩余库存：" + StringUtils.nullString(surplusStock) + goodsUnitName);

                    //规格为0时显示单位,否则显示规格
                    if ("0".equals(goodsSpec)) {
                        tvSpecificationUnit.setText(goodsUnit + goodsUnitName);
                    } else {
                        tvSpecificationUnit.setText(goodsSpec + goodsSpecName);
                    }

                    // Uses the first entry of the list built from goodsImages; the error mipmap is
                    // shown if loading fails.
                    Picasso.with(this).load("https://api.example/" + StringUtils.StringList(goodsImages).get(0)).error(R.mipmap.iv_error_head).into(ivItemcommodityLogo);


                    // Each element becomes one bean that combines its own fields with id, goodsId
                    // and goodsName from this activity. Beans are appended, so successive pages
                    // accumulate.
                    for (int i = 0; i < goodsStockDetailss.length(); i++) {
                        int optInt = goodsStockDetailss.getJSONObject(i).optInt("goodsSpec");
                        String goodsSpecNameItem = goodsStockDetailss.getJSONObject(i).optString("goodsSpecName");
                        String addTime = goodsStockDetailss.getJSONObject(i).optString("addTime");
                        String goodsBatchNum = goodsStockDetailss.getJSONObject(i).optString("goodsBatchNum");
                        String sellerWeight = goodsStockDetailss.getJSONObject(i).optString("sellerWeight");
                        String sellerWeightBasic = goodsStockDetailss.getJSONObject(i).optString("sellerWeightBasic");
                        String imageUrl = goodsStockDetailss.getJSONObject(i).optString("imageUrl");
                        String goodsUnitNameItem = goodsStockDetailss.getJSONObject(i).optString("goodsUnitName");
                        String basicUnit = goodsStockDetailss.getJSONObject(i).optString("basicUnit");
                        String buyerName = goodsStockDetailss.getJSONObject(i).optString("buyerName");
                        String buyerTel = goodsStockDetailss.getJSONObject(i).optString("buyerTel");
                        String buyerAddress = goodsStockDetailss.getJSONObject(i).optString("buyerAddresss");


                        PurchaseListBean purchaseListBean = new PurchaseListBean();

                        purchaseListBean.setId(id);
                        purchaseListBean.setGoodsId(goodsId);
                        purchaseListBean.setGoodsName(goodsName);
                        purchaseListBean.setAddTime(addTime);
                        purchaseListBean.setGoodsBatchNum(goodsBatchNum);
                        purchaseListBean.setGoodsSpec(optInt);
                        purchaseListBean.setGoodsSpecName(goodsSpecNameItem);
                        purchaseListBean.setSellerWeight(sellerWeight);
                        purchaseListBean.setSellerWeightBasic(sellerWeightBasic);
                        purchaseListBean.setImageUrl(imageUrl);
                        purchaseListBean.setGoodsUnitName(goodsUnitNameItem);
                        purchaseListBean.setBasicUnit(basicUnit);
                        purchaseListBean.setBuyerName(buyerName);
                        purchaseListBean.setBuyerTel(buyerTel);
                        purchaseListBean.setBuyerAddresss(buyerAddress);

                        list.add(purchaseListBean);
                    }

                    // Load-more is registered only once the accumulated list holds at least ten
                    // rows, and again after each later response. Each pull waits 1200 ms, then
                    // moves offset by 10 and requests the next page, e.g. offset 0 becomes 10 for
                    // rows 10 to 19.
                    if (list.size() > 9) {

                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Toast.makeText(SalesListActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        //加载下一页
                                        offset += 10;
                                        initDate(offset, limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }


                    // Chooses between the list and the empty view using the whole accumulated
                    // list, not just this page.
                    if (list.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }

                    commonAdapter.notifyDataSetChanged();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(SalesListActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(SalesListActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored token and user id, then the intent extras that identify the stock record;
     * every request depends on these.
     */
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        //获取数据
        Intent intent = getIntent();
        stockType = intent.getStringExtra("stockType");
        goodsId = intent.getStringExtra("goodsId");
        myid = intent.getStringExtra("id");
    }


    /**
     * Supplies this screen's layout to TopBarBaseActivity.
     */
    @Override
    protected int getConentView() {
        return R.layout.activity_sales_list;
    }
}
