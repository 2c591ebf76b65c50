/*
 * Lets the user drill down a goods category tree, optionally pick a brand under a leaf category,
 * then pick a goods item, and returns the choice to the caller with result code 4. Category levels
 * come from the code list endpoint with the parent code number as codePid, starting at "0". Each
 * tapped category is pushed onto HierarchyArray and Hierarchy is incremented, and commodityBlack
 * pops them again. When a category has no children, the brand list for it is loaded instead. The
 * goods list is paged by offset and limit and filtered by brand, category, shop, supplier or
 * organization, the spinner's source and the search text; every fresh query clears
 * commoditylistdata first because setDate only appends.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.ChooseBrandBean;
import com.example.administrator.yszsapplication.Bean.CommodityClassificationBean;
import com.example.administrator.yszsapplication.Bean.MyChooseBrandBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.StatusBarUtil;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.google.gson.Gson;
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
 * 功能：商品分类
 */

public class CommodityClassificationActivity extends AppCompatActivity {
    /**
     * Code number and name of the most recently tapped category. categoryId filters the goods list
     * and is passed back to the caller, and both are empty before any tap.
     */
    String categoryId = "";
    String categoryName = "";
    @BindView(R.id.tv_add_classification)
    TextView tvAddClassification;
    @BindView(R.id.rl_add_classification)
    RelativeLayout rlAddClassification;

    @BindView(R.id.rl_skip_brand)
    RelativeLayout rlSkipBrand;
    /**
     * Remark of the most recently tapped category. Its commas are shown as dashes in the headers,
     * and it is returned to the caller as categoryName.
     */
    private String remark;
    /**
     * Count of category taps minus back presses. commodityBlack uses it as the index into
     * HierarchyArray and treats -1 as the top level and -2 as leaving the screen.
     */
    int Hierarchy = 0;//分类层级表示
    /**
     * Categories tapped so far, in order from the top level. commodityBlack trims it back to the
     * current level.
     */
    List<CommodityClassificationBean> HierarchyArray = new ArrayList<>();
    @BindView(R.id.rl_black_add)
    RelativeLayout rlBlackAdd;
    private String token;
    private String id;
    private String organizationId;
    /**
     * Value sent as sysqurey: "sys" for the spinner's first entry and null for the second.
     */
    String CommodityType = "sys";
    @BindView(R.id.tv_skip_brand)
    TextView tvSkipBrand;
    @BindView(R.id.lv_brand_list)
    ListView lvBrandList;
    @BindView(R.id.tv_brand_classification)
    TextView tvBrandClassification;
    @BindView(R.id.tv_brand_classification1)
    TextView tvBrandClassification1;
    @BindView(R.id.lv_brand_commoditycommon)
    ListView lvBrandCommoditycommon;
    private String supplierType;
    private String supplierId;
    /**
     * Brand chosen from the brand list. It stays null when the brand step is skipped, so the goods
     * request then carries no brand.
     */
    private String brandcodeNumber;
    private String brandcodeName;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.spinner_commodity_classification)
    Spinner spinnerCommodityClassification;
    private String goodsName;
    @BindView(R.id.ll_brand_classification)
    LinearLayout llBrandClassification;
    /**
     * Goods list adapter. commoditycommonAdapter below is the brand list adapter and commonAdapter
     * is the category list adapter; the three names differ only in case.
     */
    private CommonAdapter CommoditycommonAdapter;
    private CommonAdapter commoditycommonAdapter;
    @BindView(R.id.ll_commodity_classification)
    LinearLayout llCommodityClassification;
    @BindView(R.id.ll_choose_commodity)
    LinearLayout llChooseCommodity;
    private CommonAdapter commonAdapter;
    @BindView(R.id.lv_selective_classification)
    ListView lvSelectiveClassification;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Goods rows shown by CommoditycommonAdapter. setDate appends each page, so callers clear this
     * list and reset offset before a new query.
     */
    private List<MyChooseBrandBean.DataBean> commoditylistdata;
    private List<ChooseBrandBean.DataBean> data;
    List<CommodityClassificationBean> commodityClassificationBeans;
    /**
     * Set to 1 on the first call of commodityBlack. That first call subtracts two from Hierarchy,
     * and later calls subtract one.
     */
    int click = 0;

    /**
     * Paging window for the goods list. The load listener installed in setDate adds 10 to offset
     * for each further page.
     */
    int offset = 0;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_commodity_classification);
        // The three lists are created before initListenIn hands them to the adapters, which keep
        // these same objects. The handlers later clear and refill them in place and call
        // notifyDataSetChanged, so the lists must not be replaced with new objects.
        commoditylistdata = new ArrayList<>();
        data = new ArrayList<>();
        commodityClassificationBeans = new ArrayList<>();
        ButterKnife.bind(this);
        // initView runs first so the token, ids and search text are set before initDate sends the
        // first requests. The response callbacks use adapters that initListenIn creates right
        // afterwards in this same call.
        initView();
        initDate();
        initListenIn();
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        //进行下拉刷新
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                final Random random = new Random();
                // After a 1.2 second delay the goods list is cleared and reloaded from offset 0.
                // The refresh spinner is stopped at once, without waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CommodityClassificationActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                        commoditylistdata.clear();
                        offset = 0;
                        limit = 10;
                        initChooseCommodity(offset, limit, goodsName);
                        //更新数据，更新完后，调用该方法结束刷新
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    private void initListenIn() {
        // Category list: each row shows the code name of the entry at its position in
        // commodityClassificationBeans.
        commonAdapter = new CommonAdapter(CommodityClassificationActivity.this, commodityClassificationBeans, R.layout.item_selective_classification) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                holder.setText(R.id.tv_item_quyu, commodityClassificationBeans.get(position).getCodeName());
            }
        };
        lvSelectiveClassification.setAdapter(commonAdapter);
        lvSelectiveClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a category records it as current and shows its remark with commas turned
                // into dashes, so 'a,b' becomes 'a-b'. It then requests the category's children
                // and pushes a copy onto HierarchyArray. If the child list comes back empty,
                // setCommodityClassification switches to the brand list.
                categoryName = commodityClassificationBeans.get(position).getCodeName();
                categoryId = commodityClassificationBeans.get(position).getCodeNumber();
                remark = commodityClassificationBeans.get(position).getRemark();
                tvAddClassification.setText(remark.replace(",", "-"));
                tvBrandClassification1.setText(remark.replace(",", "-"));
                initCommodityClassificationDate(commodityClassificationBeans.get(position).getCodeNumber());
                rlAddClassification.setVisibility(View.GONE);
                CommodityClassificationBean classificationBean = new CommodityClassificationBean();
                classificationBean.setRemark(remark);
                classificationBean.setCodeName(categoryName);
                classificationBean.setCodeNumber(categoryId);
                // Hierarchy grows in step with HierarchyArray here. After two taps it is 2 while
                // the array holds entries 0 and 1, which is why commodityBlack subtracts two on
                // its first call.
                Hierarchy = Hierarchy + 1;
                Log.e("Hierarchy", Hierarchy + "");
                HierarchyArray.add(classificationBean);
            }
        });
        //品牌列表
        commoditycommonAdapter = new CommonAdapter(CommodityClassificationActivity.this, data, R.layout.item_commodity_brand) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                // Brand rows show the brand name and its icon, loaded from the backend path given
                // by getIconUrl. A fallback image is shown if the icon fails to load.
                holder.setText(R.id.tv_item_quyu, data.get(position).getCodeName());
                //加载图片
                Picasso.with(CommodityClassificationActivity.this).load("https://backend.example/" + data.get(position).getIconUrl()).error(R.mipmap.iv_error_head).into((ImageView) holder.getView(R.id.iv_itemcommodity_logo));
            }
        };
        lvBrandList.setAdapter(commoditycommonAdapter);
        lvBrandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a brand starts a fresh goods query filtered by that brand and switches
                // from the brand panel to the goods panel.
                tvAddClassification.setText("选择商品");
                brandcodeNumber = data.get(position).getCodeNumber();
                brandcodeName = data.get(position).getCodeName();
                commoditylistdata.clear();
                offset = 0;
                initChooseCommodity(offset, limit, goodsName);
                llChooseCommodity.setVisibility(View.VISIBLE);
                llBrandClassification.setVisibility(View.GONE);
                rlAddClassification.setVisibility(View.GONE);
                rlBlackAdd.setVisibility(View.VISIBLE);
            }
        });
        // Skipping the brand shows the goods panel and queries with the brand left as it was,
        // which is null if none was ever chosen.
        tvSkipBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llChooseCommodity.setVisibility(View.VISIBLE);
                llBrandClassification.setVisibility(View.GONE);
                rlAddClassification.setVisibility(View.GONE);
                rlBlackAdd.setVisibility(View.VISIBLE);
                commoditylistdata.clear();
                offset = 0;
                initChooseCommodity(offset, limit, goodsName);
            }
        });
        //商品列表
        CommoditycommonAdapter = new CommonAdapter(CommodityClassificationActivity.this, commoditylistdata, R.layout.item_commodity_my) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                holder.setText(R.id.tv_name, commoditylistdata.get(position).getGoodsName());
                holder.setText(R.id.tv_brand, commoditylistdata.get(position).getCategoryName());
                holder.setText(R.id.tv_basic_unit, "商品单位：" + commoditylistdata.get(position).getGoodsUnitName());
                // Spec and net weight are hidden together when the spec name is null and shown
                // together otherwise.
                if (commoditylistdata.get(position).getGoodsSpecName() == null) {
                    holder.setText(R.id.tv_goods_spec_name, "");
                    holder.setText(R.id.tv_goods_weight, "");
                    holder.setVisible(R.id.tv_goods_spec_name, false);
                    holder.setVisible(R.id.tv_goods_weight, false);
                } else {
                    holder.setVisible(R.id.tv_goods_spec_name, true);
                    holder.setVisible(R.id.tv_goods_weight, true);
                    holder.setText(R.id.tv_goods_weight, "净含量：" + StringUtils.nullString(commoditylistdata.get(position).getGoodsWeight()) + commoditylistdata.get(position).getGoodsWeightUnit());
                    holder.setText(R.id.tv_goods_spec_name, commoditylistdata.get(position).getGoodsSpec() + commoditylistdata.get(position).getGoodsSpecName());
                }
                holder.setText(R.id.tv_goods_store_name, "储存条件：" + commoditylistdata.get(position).getGoodsStoreName());
                holder.setText(R.id.tv_goodslevel_name, "等级：" + commoditylistdata.get(position).getGoodsLevel());
                //1 进口
                if (commoditylistdata.get(position).getIsImport() == 1) {
                    holder.setText(R.id.tv_address, "产地：" + commoditylistdata.get(position).getCountry());
                } else {
                    // Domestic goods show province, city and area joined by dashes.
                    holder.setText(R.id.tv_address, "产地：" + commoditylistdata.get(position).getProvince() + "-" + commoditylistdata.get(position).getCity() + "-" + commoditylistdata.get(position).getArea());
                }
                // Shelf life uses the field that matches the unit; for example, unit 'month' with
                // a month value of 6 shows '保质期:6 月'. Any unit other than day or month, including
                // null, shows the year value.
                String validtimeUnit = commoditylistdata.get(position).getValidtimeUnit();
                if ("day".equals(validtimeUnit)) {
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidDtime() + " 天");
                } else if ("month".equals(validtimeUnit)) {
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidMtime() + " 月");
                } else if ("year".equals(validtimeUnit)) {
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidYtime() + " 年");
                } else {
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidYtime() + " 年");
                }
            }
        };
        lvBrandCommoditycommon.setAdapter(CommoditycommonAdapter);
        lvBrandCommoditycommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result reuses the intent that started this screen, so its original extras
                // travel back alongside the chosen goods id, brand and category. The caller
                // receives result code 4.
                Intent intent = getIntent();
                intent.putExtra("commodity_id", commoditylistdata.get(position).getId());
                intent.putExtra("codeName", brandcodeName);
                intent.putExtra("codeNumber", brandcodeNumber);
                intent.putExtra("categoryName", remark);
                intent.putExtra("categoryId", categoryId);
                setResult(4, intent);
                finish();
            }
        });
        //本店 系统推荐下拉
        spinnerCommodityClassification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Pending goods requests are cancelled by the tag set in initChooseCommodity. This
                // keeps a late page from the previous source from being appended after the list is
                // cleared.
                OkGo.getInstance().cancelTag(CommodityClassificationActivity.this);
                commoditylistdata.clear();
                offset = 0;
                switch (position) {
                    case 0:
                        CommodityType = "sys";
                        initChooseCommodity(offset, limit, goodsName);
                        break;
                    case 1:
                        CommodityType = null;
                        initChooseCommodity(offset, limit, goodsName);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke cancels tagged requests and restarts the goods query from offset
                // 0, with the trimmed text as goodsName.
                goodsName = searchEdit.getText().toString().trim();
                OkGo.getInstance().cancelTag(CommodityClassificationActivity.this);
                commoditylistdata.clear();
                offset = 0;
                initChooseCommodity(offset, limit, goodsName);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads the first goods page, which has no category or brand filter yet, and the top level of
     * the category tree, whose parent code number is "0".
     */
    private void initDate() {
        //初始加载商品列表
        initChooseCommodity(offset, limit, goodsName);
        initCommodityClassificationDate("0");
    }

    private void initCommodityClassificationDate(String codeCodeNumber) {
        // Requests the goods categories whose parent is codeCodeNumber and passes the body to
        // setCommodityClassification. This request has no tag, so the cancelTag calls do not stop
        // it.
        OkGo.<String>get("https://backend.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodscategory")
                .params("codePid", codeCodeNumber)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("商品分类", "body" + response.body());
                        setCommodityClassification(response.body());
                    }
                });
    }

    private void initView() {
        // Reads the token and the shop id saved in shared preferences; each defaults to an empty
        // string when missing.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        organizationId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        //接收
        Intent intent = getIntent();
        supplierId = intent.getStringExtra("supplierId");
        goodsName = intent.getStringExtra("goodsName");
        // Setting the search text here does not trigger a query, because the TextWatcher is only
        // added later in initListenIn.
        searchEdit.setText(goodsName);
        supplierType = intent.getStringExtra("supplierType");
        // Supplier type "1" sends organizationId and no supplierId with goods requests. Any other
        // value, including null, sends supplierId and no organizationId.
        if ("1".equals(supplierType)) {
            supplierId = null;
        } else {
            organizationId = null;
        }
    }

    //商品分类
    public void setCommodityClassification(String response) {
        // Replaces the category rows with the parsed response. On code 0 with an empty data array
        // the tapped category is a leaf, so the brand panel is shown with its remark as title and
        // the brands under categoryId are requested.
        commodityClassificationBeans.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array.length() == 0) {
                        tvBrandClassification.setText(remark.replace(",", "-"));
                        llBrandClassification.setVisibility(View.VISIBLE);
                        llCommodityClassification.setVisibility(View.GONE);
                        initBrandDate(categoryId);
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        String codeName = jsonObject1.optString("codeName");
                        String codeNumber = jsonObject1.optString("codeNumber");
                        // This local remark shadows the field, so parsing a level does not change
                        // the current category's remark.
                        String remark = jsonObject1.optString("remark");
                        String id = jsonObject1.optString("id");
                        CommodityClassificationBean classificationBean = new CommodityClassificationBean();
                        classificationBean.setCodeName(codeName);
                        classificationBean.setCodeNumber(codeNumber);
                        classificationBean.setRemark(remark);
                        classificationBean.setId(id);
                        commodityClassificationBeans.add(classificationBean);
                    }
                    commonAdapter.notifyDataSetChanged();
                    break;
                // Code 500 shows the server message, opens LoginActivity and closes this screen.
                case 500:
                    Toast.makeText(CommodityClassificationActivity.this, message, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(CommodityClassificationActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            // A body that is not JSON, or lacks msg or code, ends here with only a printed stack
            // trace.
            e.printStackTrace();
        }
    }

    //获取品牌列表
    private void initBrandDate(String codeCodeNumber) {
        // Uses the same code list endpoint as the categories, with dataType goodsbrand and the
        // leaf category as parent. The response goes to settGoodsstore.
        OkGo.<String>get("https://backend.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodsbrand")
                .params("codePid", codeCodeNumber)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("商品品牌", "body" + response.body());
                        settGoodsstore(response.body());
                    }
                });
    }

    //商品分类黑返
    public void commodityBlack(View view) {
        // Worked example: after two taps Hierarchy is 2. The first back press drops it to 0, trims
        // HierarchyArray to its first entry and reloads that entry's children. The next press
        // gives -1 and reloads the top level, and the one after gives -2 and closes the screen.
        // With no taps, the first press goes straight from 0 to -2.
        if (click == 0) {
            Hierarchy = Hierarchy - 1;
            Hierarchy = Hierarchy - 1;
            click = click + 1;
        } else {
            Hierarchy = Hierarchy - 1;
        }
        if (Hierarchy == -2) {
            finish();
        } else if (Hierarchy == -1) {
            initCommodityClassificationDate("0");
            HierarchyArray.clear();
            commodityClassificationBeans.clear();
            tvAddClassification.setText("请选择");
        } else {
            Log.e("Hierarchy", Hierarchy + "");
            // Keeps entries 0 through Hierarchy, so the last kept entry is the level whose
            // children are reloaded and whose remark becomes the header.
            HierarchyArray.subList(Hierarchy + 1, HierarchyArray.size()).clear();
            initCommodityClassificationDate(HierarchyArray.get(Hierarchy).getCodeNumber());
            tvAddClassification.setText(HierarchyArray.get(Hierarchy).getRemark().replace(",", "-"));
        }
    }

    //品牌黑返
    public void brandBlack(View view) {
        // Back from the brand panel leaves the screen directly instead of returning to the
        // category tree.
        finish();
    }
    //响应请求
    public void settGoodsstore(String response) {
        // Brand rows are replaced with the data Gson parses on code 0. Code 500 sends the user to
        // the login screen instead.
        data.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    ChooseBrandBean chooseBrandBean = new Gson().fromJson(response, ChooseBrandBean.class);
                    data.addAll(chooseBrandBean.getData());
                    int size = data.size();
                    commoditycommonAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    Toast.makeText(CommodityClassificationActivity.this, message, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(CommodityClassificationActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //商品列表
    private void initChooseCommodity(int offset, int limit, String goodsName) {
        // Goods list request, tagged with this activity so the spinner and search handlers can
        // cancel it. Brand, category, shop, organization, supplier and source come from fields,
        // while offset, limit and goodsName come from the arguments.
        OkGo.<String>get("https://backend.example/goods/app/goodsInfo/list")
                .tag(this)
                .params("a_token", token)
                .params("goodsBrandNum", brandcodeNumber)
                .params("categoryId", categoryId)
                .params("shopId", id)
                .params("goodsInfo", "1")
                .params("organizationId", organizationId)
                .params("supplierId", supplierId)
                .params("searchName", "")
                .params("offset", offset)
                .params("limit", limit)
                .params("sysqurey", CommodityType)
                .params("goodsName", goodsName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("商品列表", "" + response.body());
                    }
                });
    }

    //商品数据响应
    public void setDate(String response) {
        // Appends the parsed page to the goods rows rather than replacing them, so the caller must
        // clear the list before requesting a first page.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    MyChooseBrandBean bean = new Gson().fromJson(response, MyChooseBrandBean.class);
                    commoditylistdata.addAll(bean.getData());
                    CommoditycommonAdapter.notifyDataSetChanged();
                    // The load-more listener is installed only once the list holds at least 10
                    // rows. A first page shorter than the limit therefore leaves paging off.
                    if (commoditylistdata.size()>9){
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CommodityClassificationActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        //更新数据
                                        offset = offset + 10;
                                        // offset here is the field, not a parameter, so each load
                                        // moves the shared window on by 10, for example from 0 to
                                        // 10 and then 20. A refresh or new query resets it to 0.
                                        initChooseCommodity(offset, limit, goodsName);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }
                    break;
                // Code 1 only shows the message. Codes -1 and 500 also open LoginActivity and
                // close this screen.
                case 1:
                    ToastUtils.show(CommodityClassificationActivity.this, message);
                    break;
                case -1:
                    ToastUtils.show(CommodityClassificationActivity.this, message);
                    startActivity(new Intent(CommodityClassificationActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(CommodityClassificationActivity.this, message);
                    startActivity(new Intent(CommodityClassificationActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void selectiveClassification(View view) {
        // Switches from the goods panel back to the category panel without clearing the current
        // choice.
        llChooseCommodity.setVisibility(View.GONE);
        llCommodityClassification.setVisibility(View.VISIBLE);
    }

    public void blackAdd(View view) {
        // Returns the brand and category chosen so far with result code 4 and no commodity_id,
        // reusing the launching intent as the goods item handler does.
        Intent intent = getIntent();
        intent.putExtra("codeName", brandcodeName);
        intent.putExtra("codeNumber", brandcodeNumber);
        intent.putExtra("categoryName", remark);
        intent.putExtra("categoryId", categoryId);
        setResult(4, intent);
        finish();
    }
}
