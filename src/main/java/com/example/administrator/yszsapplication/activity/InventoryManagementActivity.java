/*
 * Shows a paged, filterable list of stock records for the organization id saved in shared
 * preferences, with two cascading category spinners and a name search. Category and stock
 * responses are parsed into beans, and stock beans are appended to the shared list that the
 * adapter renders. Every stock request reads the fields categoryId, searchName, offset and limit,
 * so each filter change clears the list, resets offset to 0 and requests again. Pull-to-refresh
 * restarts at the first page, pull-to-load fetches the next ten rows, and codes 500 and -1 send
 * the user to the login screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.CommodityClassificationBean;
import com.example.administrator.yszsapplication.Bean.InventoryManagementBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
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
 * Acts as the listener for both spinners and for its own clicks, so the switch on the parent or
 * view id decides which control fired.
 */
public class InventoryManagementActivity extends TopBarBaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    @BindView(R.id.spinner_commodity_classification1)
    NiceSpinner spinnerCommodityClassification1;
    @BindView(R.id.spinner_commodity_classification2)
    NiceSpinner spinnerCommodityClassification2;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_close_search)
    TextView tvCloseSearch;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    /**
     * Login token read in initView and sent as a_token on every request.
     */
    private String token;

    /**
     * Organization id from shared preferences, sent as organizationId; the local id in setDate and
     * the id parameter of onItemSelected shadow this field.
     */
    private String id;
    /**
     * Built in initListenIn over list, so it must exist before the first setDate calls
     * notifyDataSetChanged.
     */
    private CommonAdapter commonAdapter;
    /**
     * Row offset of the next page request; 0 is the first page and each load-more adds 10, so
     * offsets run 0, 10, 20.
     */
    int offset = 0;
    /**
     * Page size; kept at 10 because the load step adds a fixed 10 to offset.
     */
    int limit = 10;
    /**
     * Rows shared with the adapter; cleared before each fresh load and appended to by setDate, so
     * pages accumulate until the next reset.
     */
    List<InventoryManagementBean> list = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first, because every later step touches the bound views.
        ButterKnife.bind(this);
        setTitle("库存管理", "#000000", R.color.white);
        setTitleBack(true);
        // Loads the token before the category request below, which sends it.
        initView();
        initListenIn();
        // Requests the top-level categories with parent code "0"; the result fills the first
        // spinner.
        initCommodityClassification("0", 1);
        initSwipeRefreshLayout();

    }

    /**
     * Sets the indicator colours and, on pull, waits 1200 ms before reloading page one.
     */
    private void initSwipeRefreshLayout() {
        // 刷新
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent
                , R.color.colorPrimary
                , R.color.colorPrimaryDark);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Random();
                // 定时器，用于延时请求或刷新数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the delay, the list and paging are reset and page one is
                        // re-requested; the toast and the cleared refresh indicator happen as soon
                        // as the request is sent, not when its response arrives.
                        Toast.makeText(InventoryManagementActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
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

    /**
     * Wires the click handlers and builds the adapter, whose rows read their fields from list by
     * position.
     */
    private void initListenIn() {
        ivSearch.setOnClickListener(this);
        tvCloseSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llNull.setOnClickListener(this);
        //配置Adapter
        commonAdapter = new CommonAdapter<InventoryManagementBean>(this, list, R.layout.item_inventory_management) {
            @Override
            public void convert(ViewHolder holder, InventoryManagementBean inventoryManagementBean, final int position) {
                holder.setText(R.id.tv_name, list.get(position).getGoodsName());
                holder.setText(R.id.tv_brand, list.get(position).getCategoryName());

                // Stock amounts have the unit name appended, so a total of "20" with unit "箱"
                // shows as 总库存：20箱.
                holder.setText(R.id.item_tv_total_stock, "总库存：" + list.get(position).getTotalStock() + list.get(position).getGoodsUnitName());
                holder.setText(R.id.item_tv_surplus_stock, "剩余库存：" + list.get(position).getSurplusStock() + list.get(position).getGoodsUnitName());
                holder.setText(R.id.item_tv_last_stock_time, "最新进货日期：" + DateUtil.StirngTime(list.get(position).getLastStockTime()));

                // A spec of exactly "0" hides the spec label; any other value, including an empty
                // string, shows spec plus spec name.
                if ("0".equals(list.get(position).getGoodsSpec())) {
                    holder.setVisible(R.id.item_specification_unit, false);
                } else {
                    holder.setVisible(R.id.item_specification_unit, true);
                }
                holder.setText(R.id.item_specification_unit, list.get(position).getGoodsSpec() + list.get(position).getGoodsSpecName());
                try {

                    // Loads the first image path with the API host in front; if getting it throws,
                    // for example when the path list is empty and get(0) fails, the catch loads a
                    // fixed fallback picture instead. In both cases a load error shows the error
                    // placeholder.
                    Picasso.with(mContext).load("https://api.example/" + StringUtils.StringList(list.get(position).getGoodsImages()).get(0))
                            .error(R.mipmap.iv_error_head).into((ImageView) holder.getView(R.id.iv_itemcommodity_logo));
                } catch (Exception e) {
                    Picasso.with(mContext).load("http://pic5.photophoto.cn/20071209/0035035578204109_b.jpg")
                            .error(R.mipmap.iv_error_head).into((ImageView) holder.getView(R.id.iv_itemcommodity_logo));
                }
                // Both list buttons pass the stock row id and goods id; stockType "1" goes with
                // the purchase list and "2" with the sales list.
                holder.setOnClickListener(R.id.item_tv_purchase_list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InventoryManagementActivity.this, PurchaseListActivity.class);
                        intent.putExtra("stockType", "1");
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("goodsId", list.get(position).getGoodsId());
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.item_tv_sales_list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InventoryManagementActivity.this, SalesListActivity.class);
                        intent.putExtra("stockType", "2");
                        intent.putExtra("goodsId", list.get(position).getGoodsId());
                        intent.putExtra("id", list.get(position).getId());
                        startActivity(intent);
                    }
                });
                // The loss list button only shows a toast.
                holder.setOnClickListener(R.id.item_tv_loss_list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, "损耗清单", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        lvCommodity.setAdapter(commonAdapter);
    }

    /**
     * Each time the screen resumes, it drops the rows and reloads from offset 0 with the current
     * filters and page size.
     */
    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        offset = 0;
        initDate(offset, limit);
    }

    /**
     * Reads the token and organization id with empty-string defaults; both must be set before any
     * request, since they are sent as parameters.
     */
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(InventoryManagementActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(InventoryManagementActivity.this, "id", "");
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_inventory_management;
    }

    /**
     * Requests the categories whose parent is codePid and hands the body to
     * setCommodityClassification with level, 1 for the first spinner and 2 for the second; only
     * the success callback is handled here.
     */
    private void initCommodityClassification(String codePid, final int level) {

        OkGo.<String>get("https://api.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodscategory")
                .params("codePid", codePid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("商品分类", "body" + response.body());
                        setCommodityClassification(response.body(), level);
                    }
                });

    }

    /**
     * Requests one page of stock rows filtered by the categoryId and searchName fields and passes
     * the body to setDate, which appends to list. The parameters shadow the fields of the same
     * name, so callers pass the fields in.
     */
    private void initDate(int offset, int limit) {
        OkGo.<String>get("https://api.example/appGoods/goodsStock/list")
                .params("a_token", token)
                .params("organizationId", id)
                .params("categoryId", categoryId)
                .params("searchName", searchName)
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
     * Parses a stock response: code 0 appends each row as a bean, code 1 only shows msg, and 500
     * or -1 show msg, open the login screen and close this one. Other codes do nothing, and a JSON
     * error is only printed.
     */
    public void setDate(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray array = data.getJSONArray("rows");
                    for (int i = 0; i < array.length(); i++) {

                        // optString gives an empty string for a missing key, so incomplete rows
                        // are still added.
                        String id = array.getJSONObject(i).optString("id");
                        String goodsId = array.getJSONObject(i).optString("goodsId");
                        String goodsName = array.getJSONObject(i).optString("goodsName");
                        String goodsImages = array.getJSONObject(i).optString("goodsImages");
                        String categoryName = array.getJSONObject(i).optString("categoryName");
                        String totalStock = array.getJSONObject(i).optString("totalStock");
                        String goodsUnit = array.getJSONObject(i).optString("goodsUnit");
                        String goodsUnitName = array.getJSONObject(i).optString("goodsUnitName");
                        String goodsSpec = array.getJSONObject(i).optString("goodsSpec");
                        String goodsSpecName = array.getJSONObject(i).optString("goodsSpecName");
                        String surplusStock = array.getJSONObject(i).optString("surplusStock");
                        String lastStockTime = array.getJSONObject(i).optString("lastStockTime");


                        InventoryManagementBean inventoryManagementBean = new InventoryManagementBean();
                        inventoryManagementBean.setId(id);
                        inventoryManagementBean.setGoodsName(goodsName);
                        inventoryManagementBean.setGoodsId(goodsId);
                        inventoryManagementBean.setGoodsImages(goodsImages);
                        inventoryManagementBean.setCategoryName(categoryName);
                        inventoryManagementBean.setTotalStock(totalStock);
                        inventoryManagementBean.setGoodsUnit(goodsUnit);
                        inventoryManagementBean.setGoodsUnitName(goodsUnitName);
                        inventoryManagementBean.setGoodsSpec(goodsSpec);
                        inventoryManagementBean.setGoodsSpecName(goodsSpecName);
                        inventoryManagementBean.setSurplusStock(surplusStock);
                        inventoryManagementBean.setLastStockTime(lastStockTime);
                        list.add(inventoryManagementBean);

                    }
                    // Load-more is enabled only once the list holds at least 10 rows: a first page
                    // of 10 (size 10 > 9) installs it, while 9 or fewer rows leaves it unset for
                    // this load. The listener is set again on every response that qualifies.
                    if (list.size() > 9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                // 定时器，用于延时请求或刷新数据
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(InventoryManagementActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        // Moves to the next page: from the first page, offset goes
                                        // 0 → 10 and rows 10–19 are requested and appended. The
                                        // loading indicator is cleared once the request is sent.
                                        offset = offset + 10;
                                        initDate(offset, limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);

                            }
                        });
                    }
                    // An empty result swaps the list for the empty view, whose click handler
                    // reloads.
                    if (list.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);

                    }
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    ToastUtils.show(InventoryManagementActivity.this, msg);
                    //提示 msg
                    break;
                case 500:
                    ToastUtils.show(InventoryManagementActivity.this, msg);
                    startActivity(new Intent(InventoryManagementActivity.this, LoginActivity.class));
                    finish();
                    break;
                case -1:
                    ToastUtils.show(InventoryManagementActivity.this, msg);
                    startActivity(new Intent(InventoryManagementActivity.this, LoginActivity.class));
                    finish();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Spinner labels built from the bean lists in the same order, so a spinner position indexes
     * the matching bean list.
     */
    private List<String> arr1;
    /**
     * First-level categories; index 0 is the 全部 entry added by setCommodityClassification.
     */
    ArrayList<CommodityClassificationBean> arrayListCommodityClassification1 = new ArrayList<>();
    private List<String> arr2;
    /**
     * Second-level categories for the chosen first-level one; cleared whenever the first spinner
     * changes.
     */
    ArrayList<CommodityClassificationBean> arrayListCommodityClassification2 = new ArrayList<>();
    String commodity_name1 = "";
    String commodity_id1 = "";
    String commodity_name2 = "";
    String commodity_id2 = "";
    /**
     * Category filter sent by initDate; empty until a category is picked, and emptied again by the
     * search button.
     */
    String categoryId = "";
    /**
     * Name filter sent by initDate; set from the search box and emptied when search is closed or
     * the empty view is tapped.
     */
    String searchName = "";

    /**
     * Parses a category response for the given level. On code 0 it adds a 全部 entry, appends one
     * bean per row to that level's list, and then rebuilds that spinner's labels and listener.
     * Code 500 returns to the login screen.
     */
    public void setCommodityClassification(String s, int level) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    //商品品牌分类
                    JSONArray data = jsonObject.getJSONArray("data");
                    // An empty result for level 2 empties the second spinner and shows 请选择, while
                    // for level 1 it changes nothing; returning here also skips adding 全部.
                    if (data.length() == 0) {
                        if (level == 2) {
                            arrayListCommodityClassification2.clear();
                            spinnerCommodityClassification2.setText("请选择");
                            if(arr2 != null){
                                arr2.clear();
                            }

                        }
                        return;
                    }
                    CommodityClassificationBean allBean = new CommodityClassificationBean();
                    allBean.setCodeName("全部");
                    allBean.setId("");
                    // The same 全部 bean goes into both lists whatever the level; the second list is
                    // cleared again when the first spinner changes, before the level 2 request.
                    arrayListCommodityClassification1.add(allBean);
                    arrayListCommodityClassification2.add(allBean);

                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject1 = data.getJSONObject(i);

                        String addUserId = jsonObject1.optString("addUserId");
                        String addUserName = jsonObject1.optString("addUserName");
                        String codeName = jsonObject1.optString("codeName");
                        String codeNumber = jsonObject1.optString("codeNumber");
                        String id = jsonObject1.optString("id");
                        String remark = jsonObject1.optString("remark");
                        int isDel = jsonObject1.optInt("isDel");
                        CommodityClassificationBean commodityClassificationBean = new CommodityClassificationBean();
                        commodityClassificationBean.setAddUserId(addUserId);
                        commodityClassificationBean.setAddUserName(addUserName);
                        commodityClassificationBean.setCodeName(codeName);
                        commodityClassificationBean.setCodeNumber(codeNumber);
                        commodityClassificationBean.setId(id);
                        commodityClassificationBean.setRemark(remark);
                        commodityClassificationBean.setIsDel(isDel);
                        if (level == 1) {
                            arrayListCommodityClassification1.add(commodityClassificationBean);
                        } else if (level == 2) {
                            arrayListCommodityClassification2.add(commodityClassificationBean);
                        }
                    }
                    if (level == 1) {
                        arr1 = new ArrayList<>();
                        for (int j = 0; j < arrayListCommodityClassification1.size(); j++) {
                            arr1.add(arrayListCommodityClassification1.get(j).getCodeName());
                        }
                        // The spinner shows the labels in list order, so its positions match the
                        // bean indices.
                        spinnerCommodityClassification1.attachDataSource(arr1);
                        spinnerCommodityClassification1.setOnItemSelectedListener(this);
                    } else if (level == 2) {
                        arr2 = new ArrayList<>();
                        for (int j = 0; j < arrayListCommodityClassification2.size(); j++) {
                            arr2.add(arrayListCommodityClassification2.get(j).getCodeName());
                        }
                        spinnerCommodityClassification2.attachDataSource(arr2);
                        spinnerCommodityClassification2.setOnItemSelectedListener(this);
                    }

                    break;
                case 500:
                    Toast.makeText(InventoryManagementActivity.this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(InventoryManagementActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the selected position as an index into the matching bean list and takes that bean's
     * code number as categoryId. A first-level pick clears the second list, reloads stock from
     * offset 0 and requests that category's children as level 2; a second-level pick only reloads
     * stock.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_commodity_classification1:
                //商品品牌分类
                commodity_name1 = arrayListCommodityClassification1.get(position).getCodeName();
                commodity_id1 = arrayListCommodityClassification1.get(position).getCodeNumber();
                categoryId = arrayListCommodityClassification1.get(position).getCodeNumber();

                arrayListCommodityClassification2.clear();
                offset = 0;
                initDate(offset, limit);
                list.clear();
                // The first-level code number becomes the parent code for the second-level
                // request.
                initCommodityClassification(commodity_id1, 2);
                break;
            case R.id.spinner_commodity_classification2:
                //商品品牌分类
                commodity_name2 = arrayListCommodityClassification2.get(position).getCodeName();
                commodity_id2 = arrayListCommodityClassification2.get(position).getCodeNumber();
                categoryId = arrayListCommodityClassification2.get(position).getCodeNumber();

                offset = 0;
                initDate(offset, limit);
                list.clear();
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opening search resets both category filters and the spinner texts to 全部, then swaps
            // the category bar for the search bar; no request is made until tv_search is tapped.
            case R.id.iv_search:
                commodity_name1 = "";
                commodity_id1 = "";
                categoryId = "";
                spinnerCommodityClassification1.setText("全部");
                spinnerCommodityClassification2.setText("全部");
                commodity_name2 = "";
                commodity_id2 = "";
                categoryId = "";
                searchEdit.setText("");
                rlType.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                list.clear();
                // Trimmed search text; an empty box searches with an empty name.
                searchName = searchEdit.getText().toString().trim();
                offset = 0;
                initDate(offset, limit);
                break;
            case R.id.tv_close_search:
                // Closing search clears the name filter, restores the category bar and reloads
                // page one; categoryId keeps whatever the search button left in it.
                list.clear();
                searchName="";
                rlType.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
                offset = 0;
                initDate(offset, limit);
                break;
            case R.id.ll_null:

                // Tapping the empty view retries from the first page without a name filter; the
                // category filter is kept.
                list.clear();
                searchName="";
                offset = 0;
                initDate(offset, limit);
                break;
        }
    }
}
