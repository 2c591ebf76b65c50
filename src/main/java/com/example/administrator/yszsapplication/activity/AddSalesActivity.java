/*
 * Builds one sales record on an Android screen and posts it to the server. Goods come back from
 * AddMerchandiseActivity as a JSON array and become AddSalesBean entries in addSalesBeanArrayList,
 * which the inner AddSalesAdapter shows as rows. That list is shared by the rows' text watchers,
 * the delete dialog, CalculatedPrice and commodityNextStep. Typing a unit price in a row fills
 * that row's selling price, which stores the row's money and, through the Handler, refreshes the
 * total in add. Radio groups set payType and is_delivery, a date dialog and the vehicle screen
 * fill the date and plate, and commodityNextStep validates, serializes the list with Gson and
 * posts it, with setDate acting on the reply's code.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.administrator.yszsapplication.Bean.AddSalesBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.Arith;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSalesActivity extends TopBarBaseActivity implements View.OnClickListener {
    @BindView(R.id.lv_merchandise_sold)
    ListView lvMerchandiseSold;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_on_credit)
    RadioButton rbOnCredit;
    @BindView(R.id.rg_payment_method)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.tv_aggregate_price)
    TextView tvAggregatePrice;
    @BindView(R.id.rb_is_delivery_y)
    RadioButton rbIsDeliveryY;
    @BindView(R.id.rb_is_delivery_n)
    RadioButton rbIsDeliveryN;
    @BindView(R.id.rg_is_delivery)
    RadioGroup rgIsDelivery;
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.rl_select_license_plate)
    RelativeLayout rlSelectLicensePlate;
    private AddSalesAdapter addSalesAdapter;
    /**
     * Set to 1 when the cash button is checked and 3 when the credit button is; it starts at 1 and
     * is sent as payType.
     */
    private int payType = 1;
    private String token;
    private String id;
    /**
     * Running total of all items' money, rebuilt from zero by CalculatedPrice and posted as
     * stockMoney.
     */
    private double add = 0;
    private String carNumber;
    /**
     * Set to 1 by the delivery-yes button and sent as isDistribution.
     */
    private int is_delivery = 0;//是否配送，默认否
    /**
     * Added to each item's money in CalculatedPrice, so it counts once per item; at 0.0 the total
     * is just the sum of the items' money.
     */
    Double stockMoney = 0.0;
    /**
     * Items of the sale in display order; rows, the delete dialog and the totals all index into it
     * by position.
     */
    List<AddSalesBean> addSalesBeanArrayList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding comes first because initView and initListenIn read the bound view fields.
        ButterKnife.bind(this);
        setTitle("添加销货", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        tvValidityTime.setOnClickListener(this);
        tvCarnumber.setOnClickListener(this);
        rgPaymentMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id leaves payType unchanged.
                switch (i) {
                    case R.id.rb_cash:
                        payType = 1;
                        break;
                    case R.id.rb_on_credit:
                        payType = 3;
                        break;

                }
            }
        });
        rgIsDelivery.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing delivery shows the plate row; choosing no delivery hides it but keeps
                // any carNumber already picked, which is still posted.
                switch (checkedId) {
                    case R.id.rb_is_delivery_y:
                        is_delivery = 1;
                        rlSelectLicensePlate.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_is_delivery_n:
                        rlSelectLicensePlate.setVisibility(View.GONE);
                        is_delivery = 0;
                        break;
                }
            }
        });
    }

    private void initDate() {

    }

    private void initView() {
        // Both default to an empty string when nothing is stored and are sent as a_token and
        // organizationId.
        token = (String) SharedPreferencesUtils.getParam(AddSalesActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(AddSalesActivity.this, "id", "");
        // The date field starts filled with the local time; commodityNextStep later checks this
        // text with DateUtil.isPastDate.
        tvValidityTime.setText(DateUtil.getLocalTime());
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_add_sales;
    }

    //添加商品
    public void addMerchandise(View view) {
        // The current items go along so the picker can see what is already chosen; its answer
        // returns with request code 1 and result code 2.
        Intent intent = new Intent(AddSalesActivity.this, AddMerchandiseActivity.class);
        intent.putExtra("addSalesBeanArrayList", (Serializable) addSalesBeanArrayList);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 is the goods picker, whose "templist" extra holds a JSON array
        // of chosen batches. A string that is not a JSON array only prints a stack trace and
        // leaves the list unchanged.
        if (requestCode == 1 && resultCode == 2) {
            String templist = data.getStringExtra("templist");
            Log.e("templist", "templist" + templist);
            try {
                JSONArray jsonArray = new JSONArray(templist);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Missing keys read as "" for strings and 0 for numbers, since optString and
                    // optInt supply those defaults.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String addTime = jsonObject.optString("addTime");//                  时间
                    String baseBatchNum = jsonObject.optString("baseBatchNum");//       商品批次
                    String basicUnit = jsonObject.optString("basicUnit");//             销售基本单位
                    String goodsBatchNum = jsonObject.optString("goodsBatchNum");//     商品批次编号
                    String goodsName = jsonObject.optString("goodsName");//              商品名称
                    String goodsId = jsonObject.optString("goodsId");//                  商品id
                    Integer goodsSpec = jsonObject.optInt("goodsSpec");//               商品规格
                    String goodsSpecName = jsonObject.optString("goodsSpecName");//      商品
                    String goodsUnitName = jsonObject.optString("goodsUnitName");//      基本销售单位
                    String sellerWeightBasic = jsonObject.optString("sellerWeightBasic");//卖家基础重量
                    String id = jsonObject.optString("id");//                            批次id
                    String priceUnit = jsonObject.optString("priceUnit");//              价格单位
                    Integer salesVolume = jsonObject.optInt("salesVolume");//            销售数量
                    Integer surplusWeight = jsonObject.optInt("surplusWeight");//        剩余库存

                    //封装成商品
                    AddSalesBean addSalesBean = new AddSalesBean();
                    addSalesBean.setAddTime(addTime);
                    addSalesBean.setBaseBatchNum(baseBatchNum);
                    addSalesBean.setBasicUnit(basicUnit);
                    addSalesBean.setGoodsBatchNum(goodsBatchNum);
                    addSalesBean.setGoodsName(goodsName);
                    addSalesBean.setGoodsId(goodsId);
                    addSalesBean.setGoodsSpec(goodsSpec);
                    addSalesBean.setGoodsSpecName(goodsSpecName);
                    addSalesBean.setGoodsUnitName(goodsUnitName);
                    addSalesBean.setId(id);
                    addSalesBean.setPriceUnit(priceUnit);
                    // salesVolume becomes the bean's sellerCount, which the row multiplies by the
                    // typed unit price.
                    addSalesBean.setSellerCount(salesVolume);
                    //如果两个id相等就删除之前的销售对象
                    for (int i1 = 0; i1 < addSalesBeanArrayList.size(); i1++) {
                        if (addSalesBeanArrayList.get(i1).getId().equals(id)) {
                            addSalesBeanArrayList.remove(i1);
                        }
                    }
                    addSalesBeanArrayList.add(addSalesBean);

                }
                // A fresh adapter is set each time so every row is rebuilt with positions that
                // match the updated list, then the total is recomputed.
                addSalesAdapter = new AddSalesAdapter(AddSalesActivity.this);
                lvMerchandiseSold.setAdapter(addSalesAdapter);
                CalculatedPrice();


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
//车牌号
        if (requestCode == 2 && resultCode == 3) {
            String vehicle_id = data.getStringExtra("vehicle_id");
            carNumber = data.getStringExtra("carNumber");
            tvCarnumber.setText(carNumber);

        }

    }

    //    销售商品的适配器
    public class AddSalesAdapter extends BaseAdapter {

        /**
         * Used only to inflate the row layout.
         */
        Context context;

        public AddSalesAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads the activity's list directly, so the row count follows it without a copy.
            return addSalesBeanArrayList != null ? addSalesBeanArrayList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return addSalesBeanArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they shift when an earlier item is deleted.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view1 = null;
            // Every row is inflated afresh, so a recycled view never keeps another item's text or
            // watchers. Each watcher keeps the position it was built with.
            if (view1 == null) {
                view1 = View.inflate(context, R.layout.item_add_sales, null);
                TextView tv_goods_name = (TextView) view1.findViewById(R.id.tv_goods_name);
                TextView tv_base_batch_num = (TextView) view1.findViewById(R.id.tv_base_batch_num);
                TextView tv_sales_volume = (TextView) view1.findViewById(R.id.tv_sales_volume);
                TextView tv_quantity_of_sales = (TextView) view1.findViewById(R.id.tv_quantity_of_sales);
                TextView tv_sales_unit = (TextView) view1.findViewById(R.id.tv_sales_unit);
                final EditText ed_price = (EditText) view1.findViewById(R.id.ed_price);
                final EditText ed_selling_price = (EditText) view1.findViewById(R.id.ed_selling_price);
                ImageView ivDelete = (ImageView) view1.findViewById(R.id.iv_delete);
                tv_goods_name.setText("商品：" + addSalesBeanArrayList.get(position).getGoodsName());
                // Shows only the last seven characters of the batch number, e.g. "ABC1234567"
                // gives "1234567"; the batch number must be at least seven characters long or
                // substring throws.
                tv_base_batch_num.setText("选择批次：" + addSalesBeanArrayList.get(position).getGoodsBatchNum().substring(addSalesBeanArrayList.get(position).getGoodsBatchNum().length() - 7, addSalesBeanArrayList.get(position).getGoodsBatchNum().length()));
                tv_sales_volume.setText(String.valueOf(addSalesBeanArrayList.get(position).getSellerCount()));
                tv_quantity_of_sales.setText(addSalesBeanArrayList.get(position).getPriceUnit());
                tv_sales_unit.setText(addSalesBeanArrayList.get(position).getPriceUnit());
//                删除
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured when the row was built decides which item the
                        // dialog deletes.
                        showCustomDialog("删除确认", "确定要删除商品吗？", "取消", "确认", position);
                    }
                });
                //输入单价后按销售数量计算售价
                ed_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Multiplies the unit price by the item's sellerCount with Arith.mul, e.g.
                        // price "2.5" and count 4 give 10.0, and writes the result into the
                        // selling price field, whose own watcher then stores it as money. Empty or
                        // non-numeric input throws, which clears the selling price and sets the
                        // item's price to 0.0.
                        String price = ed_price.getText().toString().trim();
                        Log.e("price", "price" + price + "--" + position);
                        try {
                            double mul = Arith.mul(Double.valueOf(price), Double.valueOf(addSalesBeanArrayList.get(position).getSellerCount()));
                            ed_selling_price.setText(Arith.doubletToString(mul));
                            addSalesBeanArrayList.get(position).setPrice(Double.valueOf(price));
                        } catch (Exception e) {
                            ed_selling_price.setText("");
                            addSalesBeanArrayList.get(position).setPrice(0.0);
                        }


                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                ed_selling_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(final CharSequence s, final int start, int before, int count) {

                        // An empty field counts as "0.00" and text Double.valueOf cannot parse
                        // counts as 0.0, so each edit overwrites the item's money.
                        String selling_price1 = ed_selling_price.getText().toString().trim();
                        Log.e("selling_price1", "selling_price1--" + selling_price1);
                        String money = "";
                        if ("".equals(selling_price1)) {
                            money = "0.00";
                        } else {
                            money = selling_price1;

                        }
                        try {
                            addSalesBeanArrayList.get(position).setMoney(Double.valueOf(money));
                        } catch (NumberFormatException e) {
                            addSalesBeanArrayList.get(position).setMoney(0.0);
                        }
                        // The total is not recomputed inside this callback: the posted Runnable
                        // runs on a later turn of the main loop and sends an empty message, and
                        // handleMessage then calls CalculatedPrice.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Message obtain = handler.obtainMessage();
                                handler.sendMessage(obtain);
                            }
                        });


                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }

            return view1;
        }


    }

    /**
     * Every message, whatever its content, just recomputes the total; the no-argument Handler runs
     * on the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CalculatedPrice();
        }
    };

    //计算售价
    private void CalculatedPrice() {

        // Rebuilds the total from zero on each call by adding stockMoney plus the item's money for
        // every item, so items with money 10.0 and 5.5 and stockMoney 0.0 give 15.5, shown as
        // "合计：¥" followed by Arith.doubletToString. An item whose addition throws is skipped
        // without notice.
        add = 0;
        for (int i = 0; i < addSalesBeanArrayList.size(); i++) {
            try {
                Double money = addSalesBeanArrayList.get(i).getMoney();
                Log.e("money", "money" + money);
                add += Arith.add(stockMoney, money);

            } catch (Exception e) {

            }

        }
        Log.e("add", "add" + add);
        tvAggregatePrice.setText("合计：¥" + Arith.doubletToString(add));
    }

    //添加商品下一步
    public void commodityNextStep(View view) {
        // Shallow copy of the items; Gson turns it into the JSON string sent as
        // addSalesBeanArrayList.
        List<AddSalesBean> list = new ArrayList<>();
        for (int i = 0; i < addSalesBeanArrayList.size(); i++) {
            AddSalesBean added = addSalesBeanArrayList.get(i);
            list.add(added);
        }
        Gson gson = new Gson();
        String addsal = gson.toJson(list);
        Log.e("addsal", "addsal" + addsal);
        //销货时间
        String timetoo = tvValidityTime.getText().toString().trim();
        // Checks run in this order and each stops submission with a toast: the placeholder date, a
        // date after today as judged by DateUtil.isPastDate, then an empty item list.
        if ("请选择".equals(timetoo)) {
            Toast.makeText(this, "请选择销货时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!DateUtil.isPastDate(timetoo)) {
            Toast.makeText(this, "销货时间不能大于今日", Toast.LENGTH_SHORT).show();
            return;
        }

        if (list.size() == 0) {
            Toast.makeText(this, "请选择销货商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // carNumber is null here if no plate was ever picked. Both the success and error
        // callbacks are handled.
        OkGo.<String>post("https://server.example/goods/goodsStockDetails/goodsClearList")
                .params("a_token", token, new boolean[0])
                .params("organizationId", id, new boolean[0])
                .params("payType", payType, new boolean[0])
                .params("isDistribution", is_delivery, new boolean[0])//是否配送
                .params("stockTime", timetoo, new boolean[0])
                .params("stockMoney", add, new boolean[0])
                .params("carNumber", carNumber, new boolean[0])
                .params("addSalesBeanArrayList", addsal, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("添加销货", "" + response.body());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(AddSalesActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_validity_time:
                // Picks year, month and day only; the chosen date is written to the field by
                // onsurelisener.
                DatePickDialog dialog = new DatePickDialog(this);
//设置上下年分限制
                dialog.setYearLimt(5);
//设置标题
                dialog.setTitle("选择时间");
//设置类型
                dialog.setType(DateType.TYPE_YMD);
//设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
//设置选择回调
                dialog.setOnChangeLisener(null);
//设置点击确定按钮回调
                dialog.setOnSureLisener(onsurelisener);
                dialog.show();
                break;
            case R.id.tv_carnumber:
//                车牌号
                intent = new Intent(AddSalesActivity.this, VehicleManagementActivity.class);
                // The vehicle screen's answer comes back as request 2 with result 3 in
                // onActivityResult.
                intent.putExtra("type", "2");
                startActivityForResult(intent, 2);
                break;


        }
    }

    //    确定获取时间
    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Writes the date as yyyy-MM-dd, the text commodityNextStep later hands to
            // DateUtil.isPastDate.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long millis = date.getTime();

            String string = sdf.format(new Date(millis));
            tvValidityTime.setText(string);

        }
    };


    public void setDate(String data) {
        try {
            // The reply must be JSON with a string "msg" and an integer "code"; an unparsable body
            // only prints a stack trace and shows nothing.
            JSONObject jsonObject = new JSONObject(data);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            // Codes -1 and 500 show the message, open LoginActivity and close this screen; 0 shows
            // it and closes; 1 shows it and stays; any other code does nothing.
            switch (code) {
                case -1:
                    ToastUtils.show(AddSalesActivity.this, msg);
                    startActivity(new Intent(AddSalesActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    ToastUtils.show(AddSalesActivity.this, msg);
                    finish();
                    break;
                case 1:
                    ToastUtils.show(AddSalesActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(AddSalesActivity.this, msg);
                    startActivity(new Intent(AddSalesActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Kept in a field so the button listeners dismiss the dialog created last; it is assigned
     * before show, so it is set before any button can be pressed.
     */
    AlertDialog dialog;

    //    删除提示框
    public void showCustomDialog(String title, String message, final String left, final String right, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
//创建布局
        View view = View.inflate(this, R.layout.custom_dialog, null);
//设置自定义布局
        builder.setView(view);
//设置点击空白消失
        builder.setCancelable(true);
        TextView title_view = (TextView) view.findViewById(R.id.title);
        TextView dialog_text = (TextView) view.findViewById(R.id.dialog_edit);
        //取消按钮
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        //确认
        Button btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
        btn_cancel.setText(left);
        btn_comfirm.setText(right);
        title_view.setText(title);
        dialog_text.setText(message);
        // An empty label hides its button.
        if ("".equals(left)) {
            btn_cancel.setVisibility(View.GONE);
        }
        if ("".equals(right)) {
            btn_comfirm.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                删除当前商品
                addSalesBeanArrayList.remove(position);
                lvMerchandiseSold.setAdapter(addSalesAdapter);
                CalculatedPrice();
                dialog.dismiss();
            }
        });
//显示弹窗
        dialog = builder.create();
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound again after the base onCreate returns, reassigning the same fields.
        ButterKnife.bind(this);
    }


}
