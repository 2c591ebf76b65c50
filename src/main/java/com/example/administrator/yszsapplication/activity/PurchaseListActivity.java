/*
 * Shows one stock item's header details and a paged list of its batches, fetched from the
 * goodsStock/getDetails endpoint. initView reads the token and intent extras, initListenIn builds
 * the adapter over the shared list, and initDate sends the request whose body setDate parses.
 * setDate appends one PurchaseListBean per batch and refreshes the adapter. Resume and
 * pull-to-refresh clear the list and reload from offset 0, while load-more advances the offset by
 * 10 and appends. Non-zero response codes show the server message, and codes -1 and 500 also send
 * the user to LoginActivity.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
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
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进货清单
 */
public class PurchaseListActivity extends TopBarBaseActivity implements View.OnClickListener {


    /**
     * Tapping this label opens InventoryWarehousingActivity with the same stockType, goodsId and
     * id values; see onClick.
     */
    @BindView(R.id.item_tv_purchase_list)
    TextView itemTvPurchaseList;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;
    @BindView(R.id.tv_surplus_stock)
    TextView tvSurplusStock;
    @BindView(R.id.tv_specification_unit)
    TextView tvSpecificationUnit;
    /**
     * Shows one row per batch, built by the adapter from list using item_batch_information.
     */
    @BindView(R.id.ll_batch_information)
    ListView llBatchInformation;
    @BindView(R.id.iv_itemcommodity_logo)
    ZQImageViewRoundOval ivItemcommodityLogo;
    /**
     * Provides pull-to-refresh, and also load-more at the end of the list once setDate has set a
     * load listener.
     */
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Shown in place of srl when a parsed response leaves list empty.
     */
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Record id from the launching intent's "id" extra; sent as the id query parameter and
     * forwarded as "myid".
     */
    private String myid;
    /**
     * Login token read from preferences, or an empty string if absent; sent as a_token.
     */
    private String token;
    private CommonAdapter commonAdapter;
    private String goodsId;
    /**
     * Paging cursor giving the index of the first batch to request. It is reset to 0 on resume and
     * refresh and raised by 10 on each load-more, so the second page asks for offset 10, limit 10.
     */
    int offset=0;
    int limit=10;

    /**
     * Backing data shared with commonAdapter; setDate appends to it, so callers clear it before
     * reloading page one or rows would be duplicated.
     */
    List<PurchaseListBean> list = new ArrayList<>();
    /**
     * Taken from the intent; sent as a query parameter and forwarded on click.
     */
    private String stockType;
    private String id;

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first and any return from SalesRecordActivity, drops the
        // loaded rows and fetches the first page again.
        list.clear();
        offset=0;
        initDate(offset,limit);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_purchase_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first because initListenIn and initSwipeRefreshLayout use the injected
        // views.
        ButterKnife.bind(this);

        setTitle("进货清单", "#000000", R.color.white);
        setTitleBack(true);

        //初始化数据
        initView();
        //数据监听
        initListenIn();
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        //刷新监听
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Random();
                // After a fixed 1200 ms delay, list and paging are reset and page one is
                // requested; the spinner is stopped as soon as the request is sent, not when its
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PurchaseListActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                        list.clear();
                        offset=0;
                        limit=10;
                        initDate(offset,limit);
                        srl.setRefreshing(false);




                    }
                }, 1200);
            }
        });

    }

    private void initListenIn() {
        // The adapter holds the same list object that setDate fills, so notifyDataSetChanged there
        // is enough to show new rows.
        commonAdapter = new CommonAdapter<PurchaseListBean>(this, list, R.layout.item_batch_information) {
            @Override
            public void convert(ViewHolder holder, final PurchaseListBean purchaseListBean,final int position) {

                final String goodsBatchNum = purchaseListBean.getGoodsBatchNum();
                String supplierName = purchaseListBean.getSupplierName();
                String buyerWeight = purchaseListBean.getBuyerWeight();
                final String goodsUnitName = purchaseListBean.getGoodsUnitName();
                int surplusWeight = purchaseListBean.getSurplusWeight();
                final int surplusWeightBasic = purchaseListBean.getSurplusWeightBasic();
                String basicUnit = purchaseListBean.getBasicUnit();
                String lossRate = purchaseListBean.getLossRate();

                // Shows only the last seven characters of the batch number. For example,
                // "B00012345678" (length 12) gives substring(5, 12) = "2345678", and a number
                // shorter than seven is shown whole because the start is clamped to 0.
                holder.setText(R.id.item_tv_goods_batchnum, "批次号："+goodsBatchNum.substring(Math.max(0, goodsBatchNum.length()-7), goodsBatchNum.length()));
                holder.setText(R.id.tv_buyer_weight, "总库存："+buyerWeight+goodsUnitName);
                holder.setText(R.id.tv_supplier_name, "供应商："+supplierName);
                holder.setText(R.id.tv_loss_rate, "损耗："+lossRate+goodsUnitName);



                holder.setText(R.id.tv_item_time, DateUtil.StirngTime(purchaseListBean.getAddTime()));
                // With goodsSpec 0 only the main-unit remainder is shown; otherwise the basic-unit
                // remainder follows in full-width brackets, e.g. 5, 箱, 60, 瓶 gives "剩余库存：5箱（60瓶）".
                if (purchaseListBean.getGoodsSpec()==0){

                    holder.setText(R.id.tv_surplus_weight, "剩余库存："+surplusWeight+goodsUnitName);
                }else{

                    holder.setText(R.id.tv_surplus_weight, "剩余库存："+surplusWeight+goodsUnitName+"（"+surplusWeightBasic+basicUnit+"）");
                }
                //检测报告
                holder.setOnClickListener(R.id.item_tv_test_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                //损耗记录
                holder.setOnClickListener(R.id.item_tv_loss_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mContext, "损耗记录", Toast.LENGTH_SHORT).show();

                    }
                });
                //销售记录
                holder.setOnClickListener(R.id.tv_item_tv_sales, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Passes the batch's identifiers, units and remaining stock to
                        // SalesRecordActivity; the row's own id goes as goodsStockDetailsId,
                        // separate from goodsStockId and goodsId.
                        Intent intent = new Intent(PurchaseListActivity.this,SalesRecordActivity.class);
                        intent.putExtra("goodsSpec",purchaseListBean.goodsSpec);
                        intent.putExtra("goodsBatchNum",purchaseListBean.goodsBatchNum);
                        intent.putExtra("surplusWeight",purchaseListBean.surplusWeight);
                        intent.putExtra("surplusWeightBasic",purchaseListBean.surplusWeightBasic);
                        intent.putExtra("goodsName",purchaseListBean.goodsName);
                        intent.putExtra("basicUnit",purchaseListBean.basicUnit);
                        intent.putExtra("goodsUnitName",purchaseListBean.goodsUnitName);
                        intent.putExtra("goodsStockId",purchaseListBean.goodsStockId);
                        intent.putExtra("goodsStockDetailsId",purchaseListBean.id);
                        intent.putExtra("goodsId",purchaseListBean.goodsId);
                        intent.putExtra("isPrepackaging",purchaseListBean.isPrepackaging);
                        intent.putExtra("isProduction",purchaseListBean.isProduction);
                        intent.putExtra("baseBatchNum",purchaseListBean.baseBatchNum);
                        startActivity(intent);

                    }
                });
            }
        };
        llBatchInformation.setAdapter(commonAdapter);




        // The activity itself handles this label's click; see onClick.
        itemTvPurchaseList.setOnClickListener(this);
    }


    /**
     * The offset and limit parameters shadow the fields of the same name, so callers pass the
     * current field values. Only a successful response body is handled here, by handing it to
     * setDate.
     */
    private void initDate(int offset,int limit) {
        //商品库存详情
        OkGo.<String>get("https://api.example/appGoods/goodsStock/getDetails")
                .params("a_token",token)
                .params("stockType",stockType)
                .params("checkState",20)
                .params("id",myid)
                .params("offset",offset)
                .params("limit",limit)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }

                });
    }

    public void setDate(String result) {

        try {
            // Reading msg and code with get throws JSONException if either key is missing, which
            // lands in the outer catch and shows the data-error toast.
            JSONObject jsonObject = new JSONObject(result);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            // Codes other than 0, 1, -1 and 500 match no case, so nothing on screen changes.
            switch (code) {
                case 0:
                    // The header views are rewritten from data on every page, while the batch
                    // array is appended to list; getJSONObject and getJSONArray require data and
                    // goodsStockDetailss to be present.
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray goodsStockDetailss = data.getJSONArray("goodsStockDetailss");
                    String goodsName = data.optString("goodsName");
                    String categoryName = data.optString("categoryName");
                    String totalStock = data.optString("totalStock");
                    final String goodsUnitName = data.optString("goodsUnitName");
                    String surplusStock = data.optString("surplusStock");
                    String goodsImages = data.optString("goodsImages");
                    Integer goodsSpec = data.optInt("goodsSpec");
                    final String goodsUnit = data.optString("goodsUnit");
                    final String goodsSpecName = data.optString("goodsSpecName");
                    List<String> stringList = StringUtils.StringList(goodsImages);
                    tvGoodsName.setText(StringUtils.nullString(goodsName));
                    tvBrand.setText(StringUtils.nullString(categoryName));
                    tvTotalStock.setText("总库存："+ StringUtils.nullString(totalStock) + goodsUnitName);
                    tvSurplusStock.setText("剩余库存："+ StringUtils.nullString(surplusStock) + goodsUnitName);

                    // A spec of 0 hides the spec label; otherwise the number is followed by
                    // goodsSpecName, e.g. 500 and "g" give "500g".
                    if(goodsSpec==null||goodsSpec==0){
                        tvSpecificationUnit.setVisibility(View.GONE);
                    }else{
                        tvSpecificationUnit.setText(goodsSpec+ goodsSpecName);
                    }
                    // Loads the first image path listed in goodsImages, relative to the API host,
                    // falling back to iv_error_head if loading fails.
                    Picasso.with(this).load("https://api.example/" + stringList.get(0)).error(R.mipmap.iv_error_head).into(ivItemcommodityLogo);

                    // Each element of goodsStockDetailss becomes one PurchaseListBean; the opt
                    // lookups yield empty strings or 0 for missing keys, so rows with missing
                    // fields are still added.
                    for (int i = 0; i < goodsStockDetailss.length(); i++) {
                        final String id = goodsStockDetailss.getJSONObject(i).optString("id");
                        final String goodsId = goodsStockDetailss.getJSONObject(i).optString("goodsId");
                        final String goodsName1= goodsStockDetailss.getJSONObject(i).optString("goodsName");
                         int goodsSpec1 = goodsStockDetailss.getJSONObject(i).optInt("goodsSpec");
                        String addTime = goodsStockDetailss.getJSONObject(i).optString("addTime");
                        final String goodsBatchNum= goodsStockDetailss.getJSONObject(i).optString("goodsBatchNum");
                        final String goodsUnitName1= goodsStockDetailss.getJSONObject(i).optString("goodsUnitName");
                        final String baseBatchNum= goodsStockDetailss.getJSONObject(i).optString("baseBatchNum");
                        final String goodsStockId  = goodsStockDetailss.getJSONObject(i).optString("goodsStockId");
                        final int isPrepackaging = goodsStockDetailss.getJSONObject(i).optInt("isPrepackaging");
                        final int isProduction = goodsStockDetailss.getJSONObject(i).optInt("isProduction");

                        JSONObject jo = goodsStockDetailss.getJSONObject(i);
                        try{


                            String supplierName  = jo.optString("supplierName");
                            String buyerWeight  = goodsStockDetailss.getJSONObject(i).optString("buyerWeight");
                            final int surplusWeight   = goodsStockDetailss.getJSONObject(i).optInt("surplusWeight");
                            final int surplusWeightBasic   = goodsStockDetailss.getJSONObject(i).optInt("surplusWeightBasic");
                            final String basicUnit   = goodsStockDetailss.getJSONObject(i).optString("basicUnit");
                            String lossRate   = goodsStockDetailss.getJSONObject(i).optString("lossRate");

                            PurchaseListBean purchaseListBean = new PurchaseListBean();
                            purchaseListBean.setId(id);
                            purchaseListBean.setGoodsId(goodsId);
                            purchaseListBean.setGoodsName(goodsName1);
                            purchaseListBean.setAddTime(addTime);
                            purchaseListBean.setGoodsBatchNum(goodsBatchNum);
                            purchaseListBean.setGoodsUnitName(goodsUnitName1);
                            purchaseListBean.setGoodsStockId(goodsStockId);

                            purchaseListBean.setIsPrepackaging(isPrepackaging);
                            purchaseListBean.setIsProduction(isProduction);

                            purchaseListBean.setSupplierName(supplierName);
                            purchaseListBean.setBuyerWeight(buyerWeight);
                            purchaseListBean.setSurplusWeightBasic(surplusWeightBasic);
                            purchaseListBean.setSurplusWeight(surplusWeight);
                            purchaseListBean.setBasicUnit(basicUnit);
                            purchaseListBean.setLossRate(lossRate);
                            purchaseListBean.setGoodsSpec(goodsSpec1);
                            purchaseListBean.setBaseBatchNum(baseBatchNum);
                            list.add(purchaseListBean);
                        }catch (JSONException e) {
                            // A JSONException while building a row ends setDate at once: rows
                            // added so far stay in list, but the visibility update and
                            // notifyDataSetChanged are skipped.
                            e.printStackTrace();
                            return;
                        }

                    }
                    // The load-more listener is set only once list holds at least ten rows, as
                    // after a full first page; a shorter first page leaves load-more unset.
                    if (list.size()>9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                // After 1200 ms the offset field rises by 10 and the next page is
                                // requested and appended; loading is marked finished once the
                                // request is sent.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PurchaseListActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        offset = offset + 10;
                                        initDate(offset, limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }
                    // An empty result swaps the list for the llNull placeholder, and any rows
                    // bring the list back.
                    if (list.size()==0) {

                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    }else{

                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }

                    // Needed because the adapter shares list and is not told about appends any
                    // other way.
                    commonAdapter.notifyDataSetChanged();

                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                // Codes -1 and 500 are handled alike: show msg, open LoginActivity and close this
                // screen.
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    PurchaseListActivity.this.finish();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    PurchaseListActivity.this.finish();
                    break;
            }
        }catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(this, "数据异常");
        }
    }

    //数据初始化操作
    private void initView() {
        // Preferences default to empty strings, while getStringExtra returns null for any extra
        // the caller did not set.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        Intent intent = getIntent();
        stockType = intent.getStringExtra("stockType");
        goodsId = intent.getStringExtra("goodsId");
        myid = intent.getStringExtra("id");

    }

    /**
     * 数据监听点击操作
     */
    @Override
    public void onClick(View view) {
        // Only item_tv_purchase_list is handled; myid is forwarded under the key "myid", not the
        // "id" key it was read from.
        switch (view.getId()) {
            case R.id.item_tv_purchase_list:
                Intent intent = new Intent(PurchaseListActivity.this, InventoryWarehousingActivity.class);
                intent.putExtra("stockType",stockType);
                intent.putExtra("goodsId",goodsId);
                intent.putExtra("myid",myid);
                startActivity(intent);
                break;
        }
    }
}
