/*
 * Shows one stock-in detail record, lets the user correct its package count, quantity and
 * production date, and posts the result back to the server. init reads the token from
 * SharedPreferences and the record id from the launching Intent, starts the detail request, then
 * registers a watcher that keeps the quantity equal to package count times spec. setDate parses
 * the reply into fields and decides which inputs are editable from payNumber, from priceUnit
 * versus goodsUnitName, and from goodsSpec. commodityNextStep later sends those same fields plus
 * the current view texts, so it depends on setDate having run first. Both replies are dispatched
 * on their code: 0 is success, -1 and 500 send the user to LoginActivity, and 1 only shows the
 * message.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for the production-date view, which setDate registers as a click
 * target when payNumber is absent.
 */
public class WarehousingStatusActivity extends TopBarBaseActivity implements View.OnClickListener {
    /**
     * Bound fields are package-private so that WarehousingStatusActivity_ViewBinding, in the same
     * package, can assign them directly.
     */
    @BindView(R.id.iv_itemcommodity_logo)
    ZQImageViewRoundOval ivItemcommodityLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_check_desc)
    TextView tvCheckDesc;
    @BindView(R.id.ll_check_desc)
    LinearLayout llCheckDesc;
    @BindView(R.id.tv_tvproduct_ftime)
    TextView tvTvproductFtime;
    @BindView(R.id.tv_product_ftime)
    TextView tvProductFtime;
    @BindView(R.id.tv_goods_unit)
    EditText tvGoodsUnit;
    @BindView(R.id.tv_goods_unit_name)
    TextView tvGoodsUnitName;
    @BindView(R.id.rl_goods_unit)
    RelativeLayout rlGoodsUnit;
    @BindView(R.id.tv_buyer_weight)
    TextView tvBuyerWeight;
    @BindView(R.id.tv_goods_spec_code)
    TextView tvGoodsSpecCode;
    @BindView(R.id.rl_specifications)
    RelativeLayout rlSpecifications;
    @BindView(R.id.ed_goods_spec_name)
    EditText edGoodsSpecName;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Filled by initView before initDate sends them; id is null when the launching Intent carries
     * no "id" extra.
     */
    private String token;
    private String id;
    /**
     * Filled by setDate from the detail reply and null until it arrives; most are echoed unchanged
     * in the update request, while payNumber and priceUnit only choose the edit mode.
     */
    private String goodsSpec;
    private String goodsSpecName;
    private String goodsStockDetailsId;
    private String goodsId;
    private int isPrepackaging;
    private String goodsBatchNum;
    private String productBatch;
    private String goodsUnit;
    private String payNumber;
    private String priceUnit;
    private String goodsUnitName;
    private String goodsSpecCode;
    /**
     * Upper bound for the entered quantity in commodityNextStep; optInt makes it 0 when the reply
     * lacks a numeric value.
     */
    private Integer sellerWeightBasic;
    @BindView(R.id.tv_buyer_weight_basic)
    TextView tvBuyerWeightBasic;

    @Override
    protected int getConentView() {
        return R.layout.activity_warehousing_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * initView must run before initDate because the request reads token and id; the watcher is
     * added right after the request is queued, so it is already active when setDate fills the
     * inputs.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //绑定控件
        ButterKnife.bind(this);
        setTitle("商品详情","#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
         tvGoodsUnit.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }
             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // Recomputes the quantity as package count times the per-package spec in
                 // tvBuyerWeight, e.g. count 3 with spec 5 puts 15 in edGoodsSpecName. A count of
                 // 0 leaves the quantity as it was, and an empty count or spec makes
                 // Integer.valueOf throw, so nothing changes.
                 try {
                     //s为改变后的
                     Integer bw = Integer.valueOf(s.toString());//点击数量
                     if (bw == 0) {
                         return;
                     }
                     Integer w = Integer.valueOf(tvBuyerWeight.getText().toString().trim());//规格
                     // The product is plain int arithmetic, so values past the int range wrap
                     // around.
                     int se = bw * w;
                     edGoodsSpecName.setText(String.valueOf(se));
                 } catch (Exception e) {
                     // non-numeric input is ignored
                 }
             }

             @Override
             public void afterTextChanged(Editable s) {

             }
         });
    }

    /**
     * Only onSuccess is overridden, so on a failed request setDate never runs and the views keep
     * their layout defaults.
     */
    private void initDate() {
        OkGo.<String>get("https://jk.example/appGoods/goodsStockDetails/details")
                .params("a_token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = getIntent().getStringExtra("id");
    }

    /**
     * When payNumber is absent the quantity is not checked and the upload goes straight ahead;
     * otherwise it must parse and be at most sellerWeightBasic, e.g. 120 against a bound of 100 is
     * refused with a toast.
     */
    public void commodityNextStep(View view) {
        // The single | evaluates both operands; "null".equals(null) just returns false, so a null
        // payNumber still takes the empty branch.
        if (payNumber == null | "null".equals(payNumber)) {

        } else {
            int a;
            try {
                a = Integer.valueOf(edGoodsSpecName.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入正确的数量", Toast.LENGTH_LONG).show();
                return;
            }
            // b is the bound copied from the reply; a quantity equal to it is accepted.
            int b= Integer.valueOf(sellerWeightBasic);
            if(a>b){
                Toast.makeText(this, "输入数量不能大于进货数量", Toast.LENGTH_LONG).show();
                return;
            }else{
               Toast.makeText(this, "线上", Toast.LENGTH_SHORT).show();
            }
        }
        // The button stays disabled and recoloured while the request runs and is restored in both
        // onSuccess and onError, so repeated taps cannot send it twice.
        btOk.setEnabled(false);
        btOk.setBackground(getDrawable(R.drawable.btn_shape_fen));
        // View texts are read at send time, so whatever setDate, the watcher, the date picker or
        // the user last put in them is what the server receives.
        OkGo.<String>post("https://jk.example/appGoods/goodsStockDetails/update")
                .params("a_token", token)
                .params("goodsId", goodsId)//商品Id
                .params("id", id)//入库Id
                .params("isPrepackaging", isPrepackaging)//是否 1、分装 0是不分装
                .params("productBatch", productBatch)//批次
                .params("productFtime", tvProductFtime.getText().toString().trim())//选择生产日期时间
                .params("buyerWeight", tvGoodsUnit.getText().toString().trim())//规格包装个数
                .params("buyerWeightBasic", edGoodsSpecName.getText().toString().trim())//规格包装个数的重量
                .params("goodsStockDetailsId", goodsStockDetailsId)//入库明细Id
                .params("goodsUnit", goodsUnit)
                .params("goodsUnitName", goodsUnitName)
                .params("goodsSpec", goodsSpec)
                .params("goodsSpecCode", goodsSpecCode)
                .params("goodsSpecName", goodsSpecName)
                .params("basicUnit",tvBuyerWeightBasic.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setDateUpdate closes the screen on code 0, so re-enabling the button
                        // afterwards matters only for the codes that keep it open.
                        setDateUpdate(response.body());
                        btOk.setEnabled(true);
                        btOk.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btOk.setEnabled(true);
                        btOk.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }
                });
    }

    /**
     * A missing msg, code or data key throws JSONException, which stops parsing and is only
     * logged; fields already assigned keep their new values and codes other than 0, -1, 1 and 500
     * are ignored.
     */
    public void setDate(String str) {
        try {
            JSONObject json = new JSONObject(str);
            String msg = (String) json.get("msg");
            int state = (int) json.get("code");
            switch (state) {
                case 0:// 正常值为0
                    // optString yields the text "null" for a JSON null value, which is why the
                    // checks below compare against "null" rather than only null.
                    JSONObject jsonO = json.getJSONObject("data");
                    String goodsName = jsonO.optString("goodsName");//名称
                    String imageUrl = jsonO.optString("imageUrl");
                    String goodsImages = jsonO.optString("goodsImages");
                    String checkDesc = jsonO.optString("checkDesc");//审核情况
                    String productFtime = jsonO.optString("productFtime");//生产日期
                    String productStime = jsonO.optString("productStime");
                    goodsSpec = jsonO.optString("goodsSpec");//规格 0 没有规格
                    String buyerWeight = jsonO.optString("buyerWeight");//规格
                    goodsSpecName = jsonO.optString("goodsSpecName");//规格含名称
                    String buyerWeightBasic = jsonO.optString("buyerWeightBasic");//数量
                    goodsStockDetailsId = jsonO.optString("goodsStockDetailsId");//入库明细Id
                    goodsId = jsonO.optString("goodsId");//商品Id
                    isPrepackaging = jsonO.optInt("isPrepackaging");// 1分装 0不分装
                    goodsBatchNum = jsonO.optString("goodsBatchNum");//批次
                    productBatch = jsonO.optString("productBatch");//批次
                    goodsUnit = jsonO.optString("goodsUnit");
                    goodsUnitName = jsonO.optString("goodsUnitName");
                    goodsSpecCode = jsonO.optString("goodsSpecCode");
                    payNumber = jsonO.optString("payNumber");
                    priceUnit = jsonO.optString("priceUnit");
                    String basicUnit= jsonO.optString("basicUnit");
                    sellerWeightBasic = jsonO.optInt("sellerWeightBasic");
                    int checkState = jsonO.optInt("checkState");//审核状态 30 审核失败  10审核中
                    // State 30 shows both the check description and the OK button, state 10 shows
                    // only the button; any other state keeps the layout's visibility.
                    if (checkState == 30) {
                        llCheckDesc.setVisibility(View.VISIBLE);
                    }
                    if (checkState == 30 ) {
                        btOk.setVisibility(View.VISIBLE);
                    }else if( checkState == 10){
                        btOk.setVisibility(View.VISIBLE);
                    }
                    // The first path from goodsImages is appended to the server base; any
                    // exception while building that URL loads a fixed fallback image instead.
                    try {
                        Picasso.with(this).load("https://jk.example/"+ StringUtils.StringList(goodsImages).get(0)).
                                into(ivItemcommodityLogo);
                    } catch (Exception e) {
                        Picasso.with(this).load("http://pic5.photophoto.cn/20071209/0035035578204109_b.jpg").
                                into(ivItemcommodityLogo);
                    }
                    tvGoodsName.setText(goodsName);
                    tvCheckDesc.setText(checkDesc);
                    tvTvproductFtime.setText(StringUtils.nullString(productBatch));
                    // If DateUtil cannot convert the server date, the date field is left empty
                    // rather than showing raw text.
                    try {
                        tvProductFtime.setText(DateUtil.StirngTime(productFtime));//生产日期
                    } catch (Exception e) {
                        tvProductFtime.setText("");
                    }
                    // This setText fires the watcher, which may overwrite edGoodsSpecName with
                    // count times whatever tvBuyerWeight holds at that moment; the explicit
                    // edGoodsSpecName assignments in the branches below run later and set the
                    // final value.
                    tvGoodsUnit.setText(StringUtils.nullString(buyerWeight));
                    tvGoodsUnitName.setText(StringUtils.nullString(goodsUnitName));
                    tvBuyerWeight.setText(StringUtils.nullString(goodsSpec));
                    tvGoodsSpecCode.setText(StringUtils.nullString(goodsSpecName));
                    //是否能输入判断
                    if (payNumber == null | "null".equals(payNumber)) {//payNumber==null,该字段为空
                        edGoodsSpecName.setEnabled(false);
                        edGoodsSpecName.setFocusable(false);
                        tvProductFtime.setOnClickListener(this);
                        //!"null".equals(goodsSpec)字段有值,!"0".equals(goodsSpec)不等于0
                        if ("null".equals(goodsSpec) || "0".equals(goodsSpec)) {
                            rlGoodsUnit.setVisibility(View.VISIBLE);
                            rlSpecifications.setVisibility(View.GONE);
                            tvBuyerWeight.setText("1");//规格包装个数
                            tvGoodsUnit.setText(StringUtils.nullString(buyerWeight));
                            tvBuyerWeightBasic.setText(basicUnit);
                            tvGoodsUnitName.setText(StringUtils.nullString(goodsUnitName));
                            edGoodsSpecName.setText(buyerWeightBasic);//数量
                        } else {
                            // With a spec, the unit shown is the part of goodsSpecName before the
                            // first "/", e.g. "kg/box" shows "kg"; the quantity ends as
                            // buyerWeightBasic because the second setText replaces the first.
                            int index = goodsSpecName.indexOf("/");
                            String SpecNames = goodsSpecName.substring(0, index);
                            tvBuyerWeightBasic.setText(SpecNames);
                            edGoodsSpecName.setText(String.valueOf(sellerWeightBasic));
                            edGoodsSpecName.setText(buyerWeightBasic);
                        }
                    } else {
                        if (priceUnit.equals(goodsUnitName)) {
                            if ("null".equals(goodsSpec) || "0".equals(goodsSpec)) {
                                edGoodsSpecName.setEnabled(true);
                                edGoodsSpecName.setFocusable(true);
                                rlGoodsUnit.setVisibility(View.GONE);
                                rlSpecifications.setVisibility(View.GONE);
                                // The quantity starts at sellerWeightBasic, the same value
                                // commodityNextStep uses as its upper bound, with both spec rows
                                // hidden.
                                edGoodsSpecName.setText(String.valueOf(sellerWeightBasic));
                                tvBuyerWeightBasic.setText(basicUnit);
                            } else {
                                int index = goodsSpecName.indexOf("/");
                                String SpecNames = goodsSpecName.substring(0, index);
                                tvBuyerWeightBasic.setText(SpecNames);
                                edGoodsSpecName.setText(String.valueOf(sellerWeightBasic));
                                edGoodsSpecName.setText(buyerWeightBasic);
                                edGoodsSpecName.setEnabled(false);
                                edGoodsSpecName.setFocusable(false);

                            }
                        } else {
                            // Price unit differs from goods unit: the quantity is editable
                            // whatever the spec and starts at sellerWeightBasic.
                            edGoodsSpecName.setEnabled(true);
                            edGoodsSpecName.setFocusable(true);
                            rlGoodsUnit.setVisibility(View.GONE);
                            rlSpecifications.setVisibility(View.GONE);
                            edGoodsSpecName.setText(String.valueOf(sellerWeightBasic));
                            tvBuyerWeightBasic.setText(basicUnit);
                        }
                    }
                    break;
                // -1 and 500 both show the message and replace this screen with LoginActivity,
                // while code 1 only shows the message.
                case -1://跳转去登陆
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500://token登陆失败
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the production-date view is handled; a year-month-day picker is opened and the
        // chosen Date goes to startonsurelisener.
        if (v.getId() == R.id.tv_product_ftime) {
            DatePickDialog dialog = new DatePickDialog(this);
            dialog.setYearLimt(10);
            dialog.setTitle("选择时间");
            dialog.setType(DateType.TYPE_YMD);
            dialog.setMessageFormat("yyyy-MM-dd");
            dialog.setOnChangeLisener(null);
            dialog.setOnSureLisener(startonsurelisener);
            dialog.show();
        }
    }

    /**
     * Writes the chosen date back as yyyy-MM-dd text, which commodityNextStep then posts as
     * productFtime.
     */
    OnSureLisener startonsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long d1 = date.getTime();
            String d2 = "";
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            d2 = fmt.format(new Date(d1));
            Log.e("date", d2 + "");
            tvProductFtime.setText(d2);
        }
    };

    /**
     * Uses the same code mapping as setDate except that code 0 just closes the screen; malformed
     * JSON is only logged and the screen stays open.
     */
    public void setDateUpdate(String str) {
        try {
            JSONObject json = new JSONObject(str);
            String msg = (String) json.get("msg");
            int state = (int) json.get("code");
            switch (state) {
                case 0:// 正常值为0
                    finish();
                    break;
                case -1://跳转去登陆
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500://token登陆失败
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
