/*
 * Shows a searchable, pull-to-refresh list of goods fetched from a paged HTTP endpoint, and
 * returns the tapped item's details to the caller. onCreate binds the views, reads the token and
 * ids in initView, sends the first request through initDate, then builds the adapter and
 * listeners. Each response goes to setDate, which parses it, refills the shared commoditylistdata
 * list that the adapter reads, and switches between the list and the empty placeholder. Codes -1
 * and 500 send the user to login. offset, limit and goodsName hold the paging and search state
 * shared by refresh, load-more and search.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购信息
 */
public class PurchaseInformationActivity extends AppCompatActivity {
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.lv_commodity_information)
    ListView lvCommodityInformation;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Created in initListenIn. setDate calls notifyDataSetChanged on it; the response arrives
     * through the asynchronous callback, and by then onCreate has already built the adapter.
     */
    private CommonAdapter commonAdapter;
    private String token;
    private String id;
    private String supplierId;
    /**
     * Backing list for the adapter. setDate, refresh and search all clear it, and both convert and
     * the item-click handler index it by position.
     */
    private List<MyChooseBrandBean.DataBean> commoditylistdata = new ArrayList<>();


    private String organizationId;
    /**
     * Page window sent to the server. Refresh resets it to 0 and 10, and load-more advances offset
     * by 10.
     */
    int offset = 0;
    int limit = 10;
    /**
     * Current search text, sent as the goodsName filter. It starts as an empty string.
     */
    String goodsName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_purchase_information);
        // Binding has to come before initListenIn and initSwipeRefreshLayout, because both use the
        // bound views.
        ButterKnife.bind(this);
        initView();
        initDate(offset, limit, goodsName);
        initListenIn();
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {

        // 设置下拉进度的背景颜色和主题颜色
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.colorPrimaryDark);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random random = new Random();
                // The reset and reload run 1.2 s after the pull. setRefreshing(false) stops the
                // spinner right after the request is sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(PurchaseInformationActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                        commoditylistdata.clear();
                        offset = 0;
                        limit = 10;
                        initDate(offset, limit, goodsName);
                        srl.setRefreshing(false);
                    }
                }, 1200); //1.2秒后执行
            }
        });
    }

    private void initListenIn() {
        //给适配器绑定数据
        commonAdapter = new CommonAdapter(PurchaseInformationActivity.this, commoditylistdata, R.layout.item_commodity_information) {

            @Override
            public void convert(ViewHolder holder, Object item, final int position) {
                //给控件设置数据
                holder.setText(R.id.tv_name, commoditylistdata.get(position).getGoodsName());
                holder.setText(R.id.tv_brand, commoditylistdata.get(position).getCategoryName());
                holder.setText(R.id.tv_basic_unit, "商品单位：" + commoditylistdata.get(position).getGoodsUnitName()); //基本单位

                // With no spec name, the spec and weight rows are blanked and hidden. Otherwise
                // both are shown: for example, spec "500" with spec name "g" displays "500g".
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


                holder.setText(R.id.tv_goods_store_name, "储存条件：" + commoditylistdata.get(position).getGoodsStoreName()); //储存条件

                holder.setText(R.id.tv_goodslevel_name, "等级：" + commoditylistdata.get(position).getGoodsLevel()); //等级


                // An isImport of 1 shows the country. Any other value joins province, city and
                // area with hyphens.
                if (commoditylistdata.get(position).getIsImport() == 1) {
                    holder.setText(R.id.tv_address, "产地：" + commoditylistdata.get(position).getCountry());
                } else {
                    holder.setText(R.id.tv_address, "产地：" + commoditylistdata.get(position).getProvince() + "-" + commoditylistdata.get(position).getCity()+"-"+commoditylistdata.get(position).getArea());
                }



                String validtimeUnit = commoditylistdata.get(position).getValidtimeUnit();

                // The shelf-life unit picks the field to show: "day" uses getValidDtime, "month"
                // uses getValidMtime and "year" uses getValidYtime. Null or any other value falls
                // back to the year field with the year label.
                if ("day".equals(validtimeUnit)){
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidDtime()+" 天"); //保质期

                }else if ("month".equals(validtimeUnit)){
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidMtime()+" 月"); //保质期
                }else if ("year".equals(validtimeUnit)){
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidYtime()+" 年"); //保质期
                }else {
                    holder.setText(R.id.tv_validtime_unit, "保质期:" + commoditylistdata.get(position).getValidYtime()+" 年"); //保质期
                }
            }
        };
        //适配器和ListView绑定
        lvCommodityInformation.setAdapter(commonAdapter);
        //ListView的item事件
        lvCommodityInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped bean's fields are copied as extras into the intent that started this
                // activity and returned with result code 3, so the caller must check for 3. The
                // local goodsName hides the search field inside this method.
                String id1 = commoditylistdata.get(position).getId();
                String goodsName = commoditylistdata.get(position).getGoodsName();
                String producerCard = commoditylistdata.get(position).getProducerCard();
                String goodsSpecName = commoditylistdata.get(position).getGoodsSpecName(); // 规格名称
                String goodsSpec = commoditylistdata.get(position).getGoodsSpec();  //规格
                String unitname = commoditylistdata.get(position).getGoodsUnitName(); //商品单位名称
                int ispack = commoditylistdata.get(position).getIsPrepackaging(); // 是否预包装
                String mark = commoditylistdata.get(position).getGoodsUnit();
                String goodsSpecCode = commoditylistdata.get(position).getGoodsSpecCode(); //编码
                Intent intent = getIntent();
                intent.putExtra("id", id1);
                intent.putExtra("goodsName", goodsName);
                intent.putExtra("producerCard", producerCard);
                intent.putExtra("goodsUnit", mark);
                intent.putExtra("goodsUnitName", unitname);
                intent.putExtra("goodsSpecName", goodsSpecName);
                intent.putExtra("goodsSpec", goodsSpec);
                // isPrepackaging is sent as a string, so an int 1 arrives as "1".
                intent.putExtra("isPrepackaging", String.valueOf(ispack));
                intent.putExtra("goodsSpecCode", goodsSpecCode);
                setResult(3, intent);
                finish();
            }
        });


        // Only onTextChanged does any work. Every change, including each typed character, clears
        // the list and sends a new request.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text becomes the shared filter, so later refreshes and load-more
                // requests keep sending it.
                goodsName = searchEdit.getText().toString().trim();
                commoditylistdata.clear();

                // The current offset and limit are passed unchanged. For example, after two
                // load-more steps a search asks for offset 20.
                initDate(offset, limit, goodsName);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends a GET with the token, shop id, organization or supplier id, and the paging and search
     * values. Only onSuccess is overridden, so a failed request brings no change here.
     */
    private void initDate(int offset, int limit, String goodsName) {

        OkGo.<String>get("https://api.example/goods/app/goodsInfo/list")
                .params("a_token", token)
                .params("shopId", id)
                .params("organizationId", organizationId)
                .params("supplierId", supplierId)
                .params("offset", offset)
                .params("goodsName", goodsName)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("商品列表", "" + response.body());

                    }
                });

    }


    private void initView() {
        // All three values come from shared preferences with "" as the default. organizationId
        // reads the same "id" key as id, so both start out equal.
        token = (String) SharedPreferencesUtils.getParam(PurchaseInformationActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(PurchaseInformationActivity.this, "id", "");
        organizationId = (String) SharedPreferencesUtils.getParam(PurchaseInformationActivity.this, "id", "");
        Intent intent = getIntent();
        String supplierType = intent.getStringExtra("supplierType");
        supplierId = intent.getStringExtra("supplierId"); //供应商ID
        // A supplierType of "1" keeps organizationId and drops supplierId. Any other value,
        // including a missing extra, keeps supplierId and drops organizationId, so at most one of
        // the two is non-null.
        if ("1".equals(supplierType)) {
            supplierId = null;
        } else {
            organizationId = null;
        }
    }

    public void setDate(String body) {
        // Because the list is cleared here, it always holds only the latest response's items,
        // load-more pages included.
        commoditylistdata.clear();
        try {
            JSONObject jsStr = new JSONObject(body);
            String msg = (String) jsStr.get("msg");
            // code selects the outcome: 0 is success, 1 shows the message only, and -1 and 500
            // show the message and return to login. Any other code does nothing.
            int code = (int) jsStr.get("code");

            switch (code) {
                case 0:
                    MyChooseBrandBean myChooseBrandBean = new Gson().fromJson(body, MyChooseBrandBean.class);
                    commoditylistdata.addAll(myChooseBrandBean.getData());
                    commonAdapter.notifyDataSetChanged();
                    // A full page, meaning more than 9 items with limit 10, enables load-more. The
                    // listener is registered again on each such response, replacing the previous
                    // one.
                    if (commoditylistdata.size() > 9){
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PurchaseInformationActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        // Advances the page: offset 0 becomes 10, so the next
                                        // request asks for items from 10 onward. setLoading(false)
                                        // runs right after the request is sent.
                                        offset = offset + 10;
                                        initDate(offset, limit, goodsName);
                                        srl.setLoading(false);
                                    }
                                }, 1200); //1.2秒后执行
                            }
                        });
                    }

                    // An empty result swaps the list for the llNull placeholder, and any items
                    // swap it back.
                    if (commoditylistdata.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);

                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    ToastUtils.show(PurchaseInformationActivity.this, msg);
                    break;
                case -1:
                    ToastUtils.show(PurchaseInformationActivity.this, msg);
                    // Login is started and this activity finishes without setting a result for its
                    // caller.
                    startActivity(new Intent(PurchaseInformationActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(PurchaseInformationActivity.this, msg);
                    startActivity(new Intent(PurchaseInformationActivity.this, LoginActivity.class));
                    finish();
                    break;
            }


        } catch (JSONException e) {
            // A malformed body, or one missing msg or code, is only logged. The list stays cleared
            // and the visibility stays as it was.
            e.printStackTrace();
        }
    }

    //关闭当前Activity
    public void brandBlack(View view) {
        // The View parameter matches the click-handler signature and is unused. The activity
        // closes without setting a result.
        finish();
    }
}
