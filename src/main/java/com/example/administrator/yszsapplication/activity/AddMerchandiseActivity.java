/*
 * Runs a two-step picker for a sales entry: the user first chooses a goods item from a searchable,
 * paged list, then chooses stock batches of that item and enters a quantity for each. Goods are
 * fetched page by page with the offset and limit fields and the current search text. Each page is
 * appended to merchandiseBeanList and shown through commonAdapter. Tapping a goods item hides that
 * list and loads its batches into batchseLectionList, which AddMerchandiseAdapter rows edit in
 * place (checked flag, quantity, unit). Batches already present in the incoming
 * addSalesBeanArrayList start checked with their earlier quantity. commodityNextStep serializes
 * the checked batches to JSON and returns them with result code 2. The token and shop id must be
 * loaded from preferences before any request is sent.
 */
package com.example.administrator.yszsapplication.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.AddMerchandiseBean;
import com.example.administrator.yszsapplication.Bean.AddSalesBean;
import com.example.administrator.yszsapplication.Bean.BatchSelectionBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both lists live on one screen: the goods list sits inside srl, the batch list inside
 * llBatchSelection, and llNull is the empty-state view that both lists share.
 */
public class AddMerchandiseActivity extends TopBarBaseActivity {
    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.iv_difference)
    ImageView ivDifference;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.lv_batch_selection)
    ListView lvBatchSelection;
    @BindView(R.id.ll_batch_selection)
    RelativeLayout llBatchSelection;
    @BindView(R.id.ll_choose_commodity)
    LinearLayout llChooseCommodity;
    /**
     * Built over merchandiseBeanList itself, so clearing or appending to that list and then
     * calling notifyDataSetChanged is enough to update the rows.
     */
    private CommonAdapter commonAdapter;

    /**
     * Current trimmed search text, kept so that pull-to-refresh and load-more request pages with
     * the same filter the user typed.
     */
    String goodsName = "";
    String goodsId = "";
    /**
     * Page window sent to the server; search, refresh and a goods tap reset it to 0 and 10, and
     * load-more adds 10 to the offset.
     */
    int offset = 0;
    int limit = 10;
    /**
     * Holds every goods page fetched so far for the current filter; rows are appended, never
     * replaced, until a new search or refresh clears it.
     */
    List<AddMerchandiseBean> merchandiseBeanList = new ArrayList<>();
    /**
     * Batches of the goods item the user tapped; the batch adapter holds this same list and writes
     * the user's checks and quantities straight into its beans.
     */
    List<BatchSelectionBean> batchseLectionList = new ArrayList<>();
    private AddMerchandiseAdapter addMerchandiseAdapter;
    /**
     * Sales lines handed in by the caller; their ids are matched against loaded batches to
     * pre-check them.
     */
    private ArrayList<AddSalesBean> addSalesBeanArrayList;

    @BindView(R.id.srl)
    com.example.administrator.yszsapplication.viewutils.SwipeRefreshView srl;
    /**
     * Read from shared preferences in initView and sent as a_token and as shopId or organizationId
     * on every request.
     */
    private String token;
    private String id;
    /**
     * Set on every goods-list request so that a new keystroke can cancel the requests still in
     * flight; batch requests do not carry this tag.
     */
    private final Object goodsListTag = new Object();
    @Override
    protected int getConentView() {
        return R.layout.activity_add_merchandise;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("添加商品", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate(offset, limit, "");
        initListenIn();
        initBatchSelection();
        initSwipeRefreshLayout();

    }

    private void initBatchSelection() {
        // The adapter keeps a reference to batchseLectionList, so setBatchSelectionDate only has
        // to fill that list and call notifyDataSetChanged.
        addMerchandiseAdapter = new AddMerchandiseAdapter(this, batchseLectionList);
        lvBatchSelection.setAdapter(addMerchandiseAdapter);

    }

    private void initSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random random = new Random();
                // After a 1.2 second delay, clears the goods list, resets paging to the first 10
                // rows and requests again with the current filter. The spinner is stopped right
                // away, before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddMerchandiseActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();

                        merchandiseBeanList.clear();
                        offset = 0;
                        limit = 10;
                        initDate(offset, limit, goodsName);
                        srl.setRefreshing(false);
                    }
                },1200);
            }

        });


    }

    private void initListenIn() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke cancels the pending search, clears the list and requests again
                // from offset 0 with the trimmed text. The clear button appears only while the text is
                // not empty.
                goodsName = searchEdit.getText().toString().trim();
                merchandiseBeanList.clear();
                if (!"".equals(goodsName)) {
                    ivDifference.setVisibility(View.VISIBLE);
                } else {
                    ivDifference.setVisibility(View.GONE);
                }

                // Without the cancel, a response to an earlier, shorter search text could still
                // arrive and append its rows to the list that was just cleared.
                OkGo.getInstance().cancelTag(goodsListTag);
                offset = 0;
                initDate(offset, limit, goodsName);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivDifference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged above, which empties the list and reloads
                // the first page with no name filter.
                searchEdit.setText("");
            }
        });

        // Each row reads its bean from merchandiseBeanList by position. The origin line joins
        // province, city and area with dashes, for example 产地：A-B-C.
        commonAdapter = new CommonAdapter(AddMerchandiseActivity.this, merchandiseBeanList, R.layout.item_choose_commodity) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder, Object o, int position) {

                holder.setText(R.id.tv_goods_name, merchandiseBeanList.get(position).getGoodsName());
                holder.setText(R.id.tv_category_name, merchandiseBeanList.get(position).getCategoryName());
                holder.setText(R.id.tv_goods_brand, "品牌：" + StringUtils.nullString(merchandiseBeanList.get(position).getGoodsBrand()));
                holder.setText(R.id.tv_address, "产地：" + merchandiseBeanList.get(position).getProvince() + "-"
                        + merchandiseBeanList.get(position).getCity() + "-"
                        + merchandiseBeanList.get(position).getArea());

            }
        };
        lvCommodity.setAdapter(commonAdapter);

        // Tapping a goods row hides the goods chooser, drops any batches shown before, and
        // requests the first 10 batches of that row's goodsId.
        lvCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                offset = 0;
                limit = 10;
                llChooseCommodity.setVisibility(View.GONE);
                batchseLectionList.clear();
                initDateBatchSelection(offset, limit, merchandiseBeanList.get(position).getGoodsId());

            }
        });
    }

    /**
     * Sends a GET to the goods list endpoint with the token, shop id, name filter and page window.
     * Only onSuccess is overridden here; each body goes to setDate, which appends the parsed rows.
     */
    private void initDate(int offset, int limit, String goodsName) {

        OkGo.<String>get("https://api.example/appGoods/goodsStock/getGoodsList")
                .tag(goodsListTag)
                .params("a_token", token)
                .params("shopId", id)
                .params("goodsName", goodsName)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("选择销货商品列表", response.body() + "");
                    }
                });

    }

    /**
     * Requests the batches of one goods item for this organization, with surplusWeightBasic and
     * stockType both fixed to "1". It carries no tag, so a search keystroke does not cancel it.
     */
    private void initDateBatchSelection(int offset, int limit, String goodsId) {
        OkGo.<String>get("https://api.example/appGoods/goodsStockDetails/getListByShopId")
                .params("a_token", token)
                .params("organizationId", id)
                .params("surplusWeightBasic", "1")
                .params("stockType", "1")
                .params("goodsId", goodsId)
                .params("offset", offset)
                .params("limit", limit)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setBatchSelectionDate(response.body());
                        Log.e("选择销货批次列表", response.body() + "");
                    }
                });

    }


    private void initView() {
        // The caller must supply this extra, because setBatchSelectionDate loops over it without a
        // null check.
        addSalesBeanArrayList = (ArrayList<AddSalesBean>) getIntent().getSerializableExtra("addSalesBeanArrayList");
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
    }

    /**
     * Takes a View so it can serve as a click handler. It collects every checked batch; if any
     * checked batch has a volume of 0, it shows a toast and returns without finishing. If reading
     * a volume throws, the check is skipped for that batch, which stays in the result. Example: of
     * three batches, only the second is checked, with volume 5, so the JSON holds a one-element
     * array.
     */
    public void commodityNextStep(View view) {
        List<BatchSelectionBean> templist = new ArrayList<>();
        for (int i = 0; i < batchseLectionList.size(); i++) {
            if (batchseLectionList.get(i).isIschecks()) {
                templist.add(batchseLectionList.get(i));

                try {
                    int salesVolume = batchseLectionList.get(i).getSalesVolume();
                    Log.e("salesVolume", "salesVolume" + salesVolume );
                    if (salesVolume == 0) {
                        Toast.makeText(this, "请输入销货数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    continue;

                }


            }
        }

        Gson gson = new Gson();
        String templist_json = gson.toJson(templist);
        // Reuses the launching intent, so the extras it already carried go back to the caller
        // along with templist.
        Intent intent = getIntent();
        //把返回数据存入Intent
        intent.putExtra("templist", templist_json);
        //设置返回数据
        setResult(2, intent);
        finish();


    }

    /**
     * Expects a JSON object with msg, code and data. Code 0 appends each data element as a bean
     * and refreshes the list. Code 1 only shows msg. Codes -1 and 500 show msg, open LoginActivity
     * and close this screen. Other codes are ignored. A missing key or bad JSON raises
     * JSONException, which is caught below and only printed.
     */
    public void setDate(String body) {

        try {
            JSONObject object = new JSONObject(body);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case 0:
                    JSONArray jsonArray = object.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        // These locals shadow the id and goodsName fields only inside the loop, so
                        // the shop id and search text stay unchanged.
                        String id = jsonArray.getJSONObject(i).optString("id");

                        String categoryName = jsonArray.getJSONObject(i).optString("categoryName");
                        String goodsName = jsonArray.getJSONObject(i).optString("goodsName");
                        String goodsBrand = jsonArray.getJSONObject(i).optString("goodsBrand");
                        String province = jsonArray.getJSONObject(i).optString("province");
                        String provinceCode = jsonArray.getJSONObject(i).optString("provinceCode");
                        String city = jsonArray.getJSONObject(i).optString("city");
                        String cityCode = jsonArray.getJSONObject(i).optString("cityCode");
                        String area = jsonArray.getJSONObject(i).optString("area");
                        String areaCode = jsonArray.getJSONObject(i).optString("areaCode");
                        String address = jsonArray.getJSONObject(i).optString("address");
                        String goodsId = jsonArray.getJSONObject(i).optString("goodsId");


                        AddMerchandiseBean addMerchandiseBean = new AddMerchandiseBean();
                        addMerchandiseBean.setId(id);
                        addMerchandiseBean.setCategoryName(categoryName);
                        addMerchandiseBean.setGoodsName(goodsName);
                        addMerchandiseBean.setGoodsBrand(goodsBrand);
                        addMerchandiseBean.setProvince(province);
                        addMerchandiseBean.setProvinceCode(provinceCode);
                        addMerchandiseBean.setCity(city);
                        addMerchandiseBean.setCityCode(cityCode);
                        addMerchandiseBean.setArea(area);
                        addMerchandiseBean.setAreaCode(areaCode);
                        addMerchandiseBean.setAddress(address);
                        addMerchandiseBean.setGoodsId(goodsId);

                        merchandiseBeanList.add(addMerchandiseBean);

                    }

                    commonAdapter.notifyDataSetChanged();
                    //-----------------------------------------上拉加载的控制------------------------------------------------//
                    if (merchandiseBeanList.size() > 9) {
                        srl.setOnLoadListener(new com.example.administrator.yszsapplication.viewutils.SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AddMerchandiseActivity.this, "加载完成", Toast.LENGTH_SHORT).show();

                                        offset += 10;
                                        initDate(offset, limit, goodsName);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }

                    // With no rows at all, the whole refresh area is hidden and the shared empty
                    // view is shown in its place.
                    if (merchandiseBeanList.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);

                    }
                    break;


                case 1:
                    ToastUtils.show(this, msg);


                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                default:
                    break;


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same code handling as setDate, but the rows sit under data.rows. Batches are appended to
     * batchseLectionList, which the goods tap clears before the request.
     */
    public void setBatchSelectionDate(String body) {

        try {
            JSONObject object = new JSONObject(body);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case 0:
                    JSONObject jsonObjects = object.getJSONObject("data");
                    JSONArray jsonArray = jsonObjects.getJSONArray("rows");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        String id = jsonArray.getJSONObject(i).optString("id");

                        String addTime = jsonArray.getJSONObject(i).optString("addTime");
                        String baseBatchNum = jsonArray.getJSONObject(i).optString("baseBatchNum");
                        String goodsUnitName = jsonArray.getJSONObject(i).optString("goodsUnitName");
                        String basicUnit = jsonArray.getJSONObject(i).optString("basicUnit");
                        int goodsSpec = jsonArray.getJSONObject(i).optInt("goodsSpec");
                        int surplusWeight = jsonArray.getJSONObject(i).optInt("surplusWeight");

                        int surplusWeightBasic = jsonArray.getJSONObject(i).optInt("surplusWeightBasic");

                        String goodsBatchNum = jsonArray.getJSONObject(i).optString("goodsBatchNum");
                        String goodsSpecName = jsonArray.getJSONObject(i).optString("goodsSpecName");
                        String goodsName = jsonArray.getJSONObject(i).optString("goodsName");


                        String goodsId = jsonArray.getJSONObject(i).optString("goodsId");


                        BatchSelectionBean batchSelectionBean = new BatchSelectionBean();
                        batchSelectionBean.setId(id);
                        batchSelectionBean.setAddTime(addTime);
                        batchSelectionBean.setBaseBatchNum(baseBatchNum);
                        batchSelectionBean.setGoodsUnitName(goodsUnitName);
                        batchSelectionBean.setBasicUnit(basicUnit);
                        batchSelectionBean.setGoodsSpec(goodsSpec);


                        batchSelectionBean.setSurplusWeight(surplusWeight);
                        batchSelectionBean.setSurplusWeightBasic(surplusWeightBasic);
                        batchSelectionBean.setGoodsBatchNum(goodsBatchNum);
                        batchSelectionBean.setGoodsSpecName(goodsSpecName);
                        batchSelectionBean.setGoodsName(goodsName);

                        batchSelectionBean.setGoodsId(goodsId);

                        batchseLectionList.add(batchSelectionBean);
                    }

                    // Each loaded batch whose id matches an incoming sales line takes that line's
                    // sellerCount as its volume and its priceUnit, and is checked. This restores
                    // the choices the user made earlier for the same sale.
                    for (int i = 0; i < batchseLectionList.size(); i++) {
                        for (int x = 0; x < addSalesBeanArrayList.size(); x++) {
                            if (addSalesBeanArrayList.get(x).getId().equals(batchseLectionList.get(i).getId())) {

                                batchseLectionList.get(i).setSalesVolume(addSalesBeanArrayList.get(x).getSellerCount());
                                batchseLectionList.get(i).setPriceUnit(addSalesBeanArrayList.get(x).getPriceUnit());
                                batchseLectionList.get(i).setIschecks(true);
                            }
                        }
                    }

                    addMerchandiseAdapter.notifyDataSetChanged();

                    // Reuses llNull, so the empty view now stands for "no batches" instead of "no
                    // goods".
                    if (batchseLectionList.size() == 0) {
                        lvBatchSelection.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        lvBatchSelection.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);

                    }
                    break;


                case 1:
                    ToastUtils.show(this, msg);


                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                default:
                    break;


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Row adapter for the batch list. It writes the check state, quantity, unit and basic weight
     * straight into the shared BatchSelectionBean objects, which commodityNextStep later reads.
     */
    public class AddMerchandiseAdapter extends BaseAdapter {

        Context context;
        private final List<BatchSelectionBean> arrayList;

        public AddMerchandiseAdapter(Context context, List<BatchSelectionBean> batchseLectionList) {

            this.context = context;
            this.arrayList = batchseLectionList;
        }

        @Override
        public int getCount() {
            // A null list yields no rows instead of failing.
            return arrayList != null ? arrayList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view is inflated only when convertView is null, and its
            // views are cached in a viewHolder stored as the tag.
            final viewHolder holder ;
            View view;
            if (convertView == null) {
                holder = new viewHolder();
                view = View.inflate(context, R.layout.item_batch_selection, null);
                holder.tv_add_time = (TextView) view.findViewById(R.id.tv_add_time);
                holder.tv_buyer_weight = (TextView) view.findViewById(R.id.tv_buyer_weight);
                holder.tv_buyer_weight_name = (TextView) view.findViewById(R.id.tv_buyer_weight_name);
                holder.tv_basebatch_num = (TextView) view.findViewById(R.id.tv_basebatch_num);
                holder.ll_quantity_of_sales = (LinearLayout) view.findViewById(R.id.ll_quantity_of_sales);
                holder.checkBox = (CheckBox) view.findViewById(R.id.check_box);
                holder.spinner_basic_unit = (NiceSpinner) view.findViewById(R.id.spinner_basic_unit);
                holder.ed_sales_date_number = (EditText) view.findViewById(R.id.ed_sales_date_number);
                holder.v_test =  view.findViewById(R.id.v_test);
                view.setTag(holder);
            } else {

                view = convertView;
                holder = (viewHolder) view.getTag();

            }
            // The watcher from the row's previous position must be detached before the setText
            // calls below. Otherwise, filling in this position's text would fire the old watcher
            // and overwrite the previous position's bean.
            if (holder.watcher != null) {
                holder.ed_sales_date_number.removeTextChangedListener(holder.watcher);
            }

            // Set again on every bind so the click toggles the bean at the current position,
            // showing or hiding the quantity panel to match.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (arrayList.get(position).isIschecks()) {
                        arrayList.get(position).setIschecks(false);
                        holder.ll_quantity_of_sales.setVisibility(View.GONE);

                    } else {
                        arrayList.get(position).setIschecks(true);
                        holder.ll_quantity_of_sales.setVisibility(View.VISIBLE);


                    }

                }
            });
            // Check state and panel visibility come from the bean, not the recycled view, so a
            // reused row never shows another batch's selection.
            if (arrayList.get(position).isIschecks()) {
                holder.checkBox.setChecked(true);
                holder.ll_quantity_of_sales.setVisibility(View.VISIBLE);
            } else {
                holder.ll_quantity_of_sales.setVisibility(View.GONE);
                holder.checkBox.setChecked(false);
            }
//数据源
            final ArrayList<String> arrgoods = new ArrayList<>();

            // The unit choices always include goodsUnitName, plus basicUnit unless goodsSpec is 1.
            // For example, goodsSpec 12 gives two choices, while goodsSpec 1 gives only the goods
            // unit.
            arrgoods.add(arrayList.get(position).getGoodsUnitName());
            if (!(arrayList.get(position).getGoodsSpec() == 1)) {
                arrgoods.add(arrayList.get(position).getBasicUnit());
            }

            holder.spinner_basic_unit.attachDataSource(arrgoods);

            // A null priceUnit means no unit was recorded for this batch: stock is shown in the
            // goods unit and the quantity is blank. Otherwise the recorded unit picks which stock
            // figure and unit to show, and the stored volume is put back in the field.
            if (arrayList.get(position).getPriceUnit() == null) {
                holder.tv_buyer_weight.setText(String.valueOf(arrayList.get(position).getSurplusWeight()));
                holder.tv_buyer_weight_name.setText(arrayList.get(position).getGoodsUnitName());
                holder.spinner_basic_unit.setText(arrayList.get(position).getGoodsUnitName());
                holder.ed_sales_date_number.setText("");
            } else {
                Log.e("priceUnit", "priceUnit" + arrayList.get(position).getPriceUnit());
                if (arrayList.get(position).getPriceUnit().equals(arrayList.get(position).getGoodsUnitName())) {
                    holder.tv_buyer_weight.setText(String.valueOf(arrayList.get(position).getSurplusWeight()));
                    holder.tv_buyer_weight_name.setText(arrayList.get(position).getGoodsUnitName());
                    holder.spinner_basic_unit.setText(arrayList.get(position).getGoodsUnitName());

                } else {
                    holder.tv_buyer_weight.setText(String.valueOf(arrayList.get(position).getSurplusWeightBasic()));
                    holder.tv_buyer_weight_name.setText(arrayList.get(position).getBasicUnit());
                    holder.spinner_basic_unit.setText(arrayList.get(position).getBasicUnit());


                }
                holder.ed_sales_date_number.setText(String.valueOf(arrayList.get(position).getSalesVolume()));

            }

            holder.tv_add_time.setText(DateUtil.StirngTime(arrayList.get(position).getAddTime()));
            // Shows only the last 7 characters of the batch number, so goodsBatchNum must be at
            // least 7 long, or substring throws. Example: 20240001234567 is shown as 批次号：1234567.
            holder.tv_basebatch_num.setText("批次号：" + arrayList.get(position).getGoodsBatchNum().substring(arrayList.get(position).getGoodsBatchNum().length() - 7, arrayList.get(position).getGoodsBatchNum().length()));

            // Switching units swaps the displayed stock between surplusWeight for the goods unit
            // and surplusWeightBasic for the other unit. It also clears the quantity, so a number
            // typed for one unit is not kept under the other; the clear makes the watcher reset
            // the volume to 0.
            holder.spinner_basic_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    if (arrgoods.get(position1).equals(arrayList.get(position).getGoodsUnitName())) {
                        holder.tv_buyer_weight.setText(String.valueOf(arrayList.get(position).getSurplusWeight()));
                        holder.tv_buyer_weight_name.setText(arrgoods.get(position1));
                    } else {
                        holder.tv_buyer_weight.setText(String.valueOf(arrayList.get(position).getSurplusWeightBasic()));
                        holder.tv_buyer_weight_name.setText(arrgoods.get(position1));
                    }
                    holder.ed_sales_date_number.setText("");

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Checks each edit against the stock figure currently shown. A larger number shows a
            // toast and clears the field, which re-enters this watcher with empty text and resets
            // the volume to 0 and the unit to "". A valid number stores the volume and the chosen
            // unit, and sets sellerWeightBasic to volume times goodsSpec: with 3 and 12 that gives
            // 36. Text that is not a number throws inside the try, and the catch leaves the bean
            // unchanged.
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
try{

                    String sales_date_number = holder.ed_sales_date_number.getText().toString().trim();
                    String sales_date_weight = holder.tv_buyer_weight.getText().toString().trim();
                    String sales_date_name = holder.spinner_basic_unit.getText().toString().trim();
                    Log.e("sales_date_number", "sales_date_number" + sales_date_number + "--" + position);
                    if (!"".equals(sales_date_number) && Integer.valueOf(sales_date_number) > Integer.valueOf(sales_date_weight)) {
                        Toast.makeText(context, "剩余库存不足", Toast.LENGTH_SHORT).show();
                        holder.ed_sales_date_number.setText("");
                        return;
                    } else {
                        if ("".equals(sales_date_number)) {
                            arrayList.get(position).setSalesVolume(0);
                            arrayList.get(position).setPriceUnit("");
                        } else {
                            arrayList.get(position).setSalesVolume(Integer.valueOf(sales_date_number));
                            arrayList.get(position).setPriceUnit(sales_date_name);


                        }
                        arrayList.get(position).setSellerWeightBasic(arrayList.get(position).getSalesVolume() * arrayList.get(position).getGoodsSpec());


                    }
                }catch (Exception e){

                }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            };
            // Attached only after all the setText calls above, so filling in the row does not
            // count as user input.
            holder.ed_sales_date_number.addTextChangedListener(holder.watcher);
            // Tapping this view opens the keyboard on the quantity field of the same row.
            holder.v_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSoftInputFromWindow(AddMerchandiseActivity.this, holder.ed_sales_date_number);
                }
            });

            return view;
        }

        /**
         * Caches one row's views together with its current watcher, so the watcher can be detached
         * when the view is reused for another position.
         */
        class viewHolder {

            TextView tv_add_time;
            TextView tv_buyer_weight;
            TextView tv_buyer_weight_name;
            TextView tv_basebatch_num;
            LinearLayout ll_quantity_of_sales;
            CheckBox checkBox;
            NiceSpinner spinner_basic_unit;
            EditText ed_sales_date_number;
            View v_test;
            TextWatcher watcher;
        }


    }

    //呼出键盘
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The field is made focusable and focused before the keyboard is shown, so the keyboard
        // is aimed at it. The cursor is then moved to the end of the existing text.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SHOW_FORCED asks the input method to open the keyboard even though the focus came from
        // code, not from a touch on the field.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        editText.setSelection(editText.length());
    }

}
