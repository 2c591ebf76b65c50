/*
 * Lets the user pick a brand inside the category passed in the launching intent, then a commodity
 * of that brand, and hands both back to the caller with result code 5. onCreate runs initView
 * first because initDate's brand request needs the token and categoryId it reads. Then initDate
 * fetches brands, and initListenIn builds both adapters and listeners. Picking a brand swaps the
 * brand panel for the commodity panel and calls initChooseCommodity, which the spinner and search
 * box also call. Each call takes a new commodityRequestSeq so only the newest response reaches
 * setDate, which replaces commoditylistdata.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.yszsapplication.Bean.MyChooseBrandBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//选择商品品牌
public class ChooseBrandActivity extends AppCompatActivity implements  View.OnClickListener {

    @BindView(R.id.iv_black)
    ImageView ivBlack;     //返回图标
    @BindView(R.id.tv_title)
    TextView tvTitle;      //标题
    @BindView(R.id.tv_add_classification)
    TextView tvAddClassification;//天界分类
    @BindView(R.id.lv_selective_classification)
    ListView lvSelectiveClassification;   //选择分类
    @BindView(R.id.search_edit)
    EditText searchEdit;   //搜素框
    @BindView(R.id.rl_add_classification)
    RelativeLayout rlAddClassification;  //添加分类
    @BindView(R.id.spinner_commodity_classification)
    Spinner spinnerCommodityClassification; //商品类型
    @BindView(R.id.lv_commoditycommon)
    ListView lvCommoditycommon;//商品列表
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    private String token;
    private String id;
    private String supplierId;
    private String categoryId;
    private String organizationId;
    private CommonAdapter commonAdapter;
    private String supplierType;
    private List<ChooseBrandBean.DataBean> data=new ArrayList<>();
    private List<MyChooseBrandBean.DataBean> commoditylistdata=new ArrayList<>();
    private String codeNumber;
    private String codeName;
    private String commodity_id;
    private CommonAdapter CommoditycommonAdapter; //商品列表适配器
    private String categoryName;
    /**
     * offset and limit are only used by the brand-click request (0 and 1000); the spinner and
     * search box pass 0 and 100 directly.
     */
    int offset = 0;
    int limit = 1000;
    /**
     * Sent as sysqurey with every commodity request; the spinner sets it to "sys" for position 0
     * and null for position 1.
     */
    String CommodityType="sys";   //商品类型
    private int commodityRequestSeq = 0;   //商品列表最新请求序号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_choose_brand);

        ButterKnife.bind(this);
        initView();   //初始化数据
        initDate();   //请求数据
        initListenIn();  //事件监听
    }

    //界面点击事件的监听
    private void initListenIn() {
       //商品品牌适配器
        commonAdapter = new CommonAdapter(this, data, R.layout.item_selective_classification1) {
            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                holder.setText(R.id.tv_item_quyu, data.get(position).getCodeName());
                // The icon address is the fixed host prefix plus the brand's relative getIconUrl;
                // if loading fails the iv_error_head image is shown instead.
                Picasso.with(ChooseBrandActivity.this).load("https://api.shop.example/"+data.get(position).getIconUrl()).error(R.mipmap.iv_error_head).into((ImageView) holder.getView(R.id.iv_itemcommodity_logo));
            }
        };
        //选择品牌
        lvSelectiveClassification.setAdapter(commonAdapter);
        lvSelectiveClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // codeNumber is kept because initChooseCommodity sends it as goodsBrandNum, and
                // both codeNumber and codeName go back in the result intent.
                codeNumber=data.get(position).getCodeNumber();
                codeName=data.get(position).getCodeName();
                llBrand.setVisibility(View.GONE);
                llCommodity.setVisibility(View.VISIBLE);
                // Shows the commodity panel and loads up to 1000 commodities of this brand with no
                // name filter.
                initChooseCommodity(offset, limit, "");   //商品可选列表
            }
        });
        ivBlack.setOnClickListener(this);  //返回
        CommoditycommonAdapter = new CommonAdapter(ChooseBrandActivity.this, commoditylistdata, R.layout.item_commodity_my) {
            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                holder.setText(R.id.tv_name, commoditylistdata.get(position).getGoodsName()); //商品名
                holder.setText(R.id.tv_brand, commoditylistdata.get(position).getCategoryName());  //商品品牌
                holder.setText(R.id.tv_basic_unit, "商品单位：" + commoditylistdata.get(position).getGoodsUnitName());  //商品单位
                String goodsSpecName = commoditylistdata.get(position).getGoodsSpecName();  //商品属性
                // With no spec name, both the spec and the net-weight rows are blanked and hidden;
                // otherwise both are shown, weight text built from StringUtils.nullString plus the
                // basic unit.
                if (goodsSpecName == null) {
                    holder.setText(R.id.tv_goods_spec_name, "");
                    holder.setText(R.id.tv_goods_weight, "");
                    holder.setVisible(R.id.tv_goods_spec_name, false);
                    holder.setVisible(R.id.tv_goods_weight,false);

                } else {
                    holder.setVisible(R.id.tv_goods_spec_name, true);
                    holder.setVisible(R.id.tv_goods_weight,true);
                    holder.setText(R.id.tv_goods_weight, "净含量：" + StringUtils.nullString(commoditylistdata.get(position).getGoodsWeight()) + commoditylistdata.get(position).getBasicUnit());
                    holder.setText(R.id.tv_goods_spec_name, commoditylistdata.get(position).getGoodsSpec() + commoditylistdata.get(position).getGoodsSpecName());
                }
                holder.setText(R.id.tv_goods_store_name, "储存条件：" + commoditylistdata.get(position).getGoodsStoreName()); //储存条件
                holder.setText(R.id.tv_goodslevel_name, "等级：" + commoditylistdata.get(position).getGoodsLevelName());  //等级
                holder.setText(R.id.tv_address, "产地：" + commoditylistdata.get(position).getProvince() + "-" + commoditylistdata.get(position).getCity() + "-" + commoditylistdata.get(position).getArea());//产地
                String validtimeUnit = commoditylistdata.get(position).getValidtimeUnit();//保存期
                // Picks which shelf-life field to show by unit: "day" uses getValidDtime, "month"
                // getValidMtime, "year" getValidYtime. Any other value, including null, also falls
                // back to the year field.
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
        //商品列表
        lvCommoditycommon.setAdapter(CommoditycommonAdapter);
        lvCommoditycommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The launching intent is reused as the result carrier, so any extras it arrived
                // with go back too, alongside codeName, codeNumber and commodity_id.
                commodity_id = commoditylistdata.get(position).getId();
                Intent intent = getIntent();
                intent.putExtra("codeName", codeName);
                intent.putExtra("codeNumber", codeNumber);
                intent.putExtra("commodity_id", commodity_id);
                setResult(5, intent);
                finish();
            }
        });

       //商品分类点击事件
        spinnerCommodityClassification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switching the commodity type reloads the first 100 commodities with an empty
                // name filter; positions other than 0 and 1 do nothing.
                switch (position) {
                    case 0: CommodityType="sys";
                         initChooseCommodity(0,100,"");
                        break;
                    case 1:CommodityType=null;
                        initChooseCommodity(0, 100, "");
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

       //搜索商品
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from searchEdit, not from s, and a request fires on every
                // change. For example, typing "ab" sends two requests, and commodityRequestSeq
                // makes sure only the "ab" response is shown.
                String searchName = searchEdit.getText().toString().trim();
                initChooseCommodity(0, 100, searchName);   //商品搜索列表
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
     //品牌列表
    private void initDate() {
        // Asks for code entries of dataType goodsbrand whose parent is categoryId. Only onSuccess
        // is handled, so a failed request leaves the brand list empty.
        OkGo.<String>get("https://api.shop.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodsbrand")
                .params("codePid", categoryId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e("商品品牌","body"+body);
                        settGoodsstore(body);
                    }
                });

    }

    private void initView() {
        // Both stored values default to an empty string when nothing has been saved.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(ChooseBrandActivity.this, "id", "");
        organizationId = (String) SharedPreferencesUtils.getParam(ChooseBrandActivity.this, "id", "");
        Intent intent = getIntent();
        supplierId = intent.getStringExtra("supplierId");
        categoryId = intent.getStringExtra("categoryId");
        categoryName=intent.getStringExtra("categoryName");
        tvAddClassification.setText(categoryName);
        supplierType = intent.getStringExtra("supplierType");
        // Exactly one of supplierId and organizationId stays non-null. supplierType "1" keeps
        // organizationId; any other value, including a missing extra, keeps supplierId.
        if ("1".equals(supplierType)) {
            supplierId = null;
        } else {
            organizationId = null;
        }

    }

    //Gson 解析品牌
    public void settGoodsstore(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If "msg" or "code" is absent, get throws JSONException, which is caught below and
            // leaves the brand list unchanged.
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            // Codes other than 0 and 500 are ignored silently. On 500 the message is shown,
            // LoginActivity is started and this screen closes.
            switch (code) {
                case 0:
                    ChooseBrandBean brandBean = new Gson().fromJson(json, ChooseBrandBean.class);
                        // Parsed brands are appended to data, the same list the brand adapter
                        // reads, so notifyDataSetChanged is enough to refresh the list.
                        data.addAll(brandBean.getData());
                    int size = data.size();
                     commonAdapter.notifyDataSetChanged();
                    break;
                case 500:               //token失效
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is routed here; other views use their own listeners.
        if (v.getId()==R.id.iv_black){
            finish();
        }
    }
  /* 商品*/
    private void initChooseCommodity(int offset, int limit, String goodsName) {
        // Each call claims the next sequence number. A response whose number is no longer the
        // latest is dropped, so an older, slower search cannot overwrite a newer one.
        final int requestSeq = ++commodityRequestSeq;
        // The brand filter comes from codeNumber, and the search text travels as goodsName while
        // searchName is always sent empty. Exactly one of organizationId and supplierId is
        // non-null, as set in initView.
        OkGo.<String>get("https://api.shop.example/goods/app/goodsInfo/list")
                .params("a_token", token)
                .params("goodsBrandNum",codeNumber)
                .params("categoryId", categoryId)
                .params("shopId", id)
                .params("goodsInfo", "1")
                .params("organizationId",organizationId)
                .params("supplierId",supplierId)
                .params("searchName","")
                .params("offset", offset)
                .params("limit", limit)
                .params("sysqurey", CommodityType)
                .params("goodsName",goodsName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (requestSeq != commodityRequestSeq) {
                            return;
                        }
                        setDate(response.body());
                        Log.e("商品列表", "" + response.body());
                    }
                });
    }
  //这里解析商品列表
    public void setDate(String json) {
        // Clearing first makes each response replace the list instead of adding to it.
        commoditylistdata.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            // Code 0 fills the list. Codes -1 and 500 show msg, open LoginActivity and close this
            // screen. Code 1 only shows msg, and any other code does nothing more.
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    MyChooseBrandBean myCommodity = new Gson().fromJson(json, MyChooseBrandBean.class);
                    // If getData or addAll throws, for example on a null data array, the error is
                    // swallowed and the list stays empty while the adapter is still refreshed.
                    try {
                        commoditylistdata.addAll(myCommodity.getData());
                    } catch (Exception e) {
                    }
                    CommoditycommonAdapter.notifyDataSetChanged();
                    break;
                case -1:              //token失效
                    ToastUtils.show(ChooseBrandActivity.this, msg);
                    Intent intent = new Intent(ChooseBrandActivity.this, LoginActivity.class);
                    startActivity(intent);

                    finish();
                    break;
                case 1:
                    ToastUtils.show(ChooseBrandActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(ChooseBrandActivity.this, msg);
                    Intent intent1 = new Intent(ChooseBrandActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    //品牌黑色图标返回
    public void brandBlack(View view) {
        finish();
    }
    //商品
    public void blackAdd(View view) {
        // Returns whatever has been chosen so far with result code 5; commodity_id is still null
        // if no commodity was tapped.
        Intent intent = getIntent();
        intent.putExtra("codeName", codeName);
        intent.putExtra("codeNumber", codeNumber);
        intent.putExtra("commodity_id", commodity_id);
        setResult(5, intent);
        finish();
    }
}
