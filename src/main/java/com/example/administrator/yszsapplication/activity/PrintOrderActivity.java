/*
 * Shows a printable summary of one stock record: init reads the token from shared preferences and
 * the record id from the launching intent, draws a QR code for that id, then requests the record
 * from the server. The OkGo success callback hands the JSON body to setDate, which routes on its
 * code field. Code 0 fills the header labels and the shared goods list that the list adapter
 * renders. Codes 500 and -1 send the user to LoginActivity and close the screen, and 1 only shows
 * the message. initView has to run before initData because the request reads token and
 * shipment_id.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.PrintInformationBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.Arith;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are injected by ButterKnife through PrintOrderActivity_ViewBinding, so they are null
 * until bind has run.
 */
public class PrintOrderActivity extends TopBarBaseActivity {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.lv_order_details)
    ListViewForScrollView lvOrderDetails;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_stock_batch_num)
    TextView tvStockBatchNum;
    @BindView(R.id.tv_stock_time)
    TextView tvStockTime;
    @BindView(R.id.tv_stock_money)
    TextView tvStockMoney;
    @BindView(R.id.tv_add_user_name)
    TextView tvAddUserName;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.tv_buyerLink)
    TextView tvBuyerLink;
    @BindView(R.id.tv_pay_number_jy)
    TextView tvPayNumberJy;
    @BindView(R.id.tv_pay_number_zf)
    TextView tvPayNumberZf;
    @BindView(R.id.tv_food_safety)
    TextView tvFoodSafety;
    private String shop_log;
    private String user_id;
    /**
     * Session token sent as a_token with the record request; it is read with an empty-string
     * default.
     */
    private String token;
    private String id;
    /**
     * Record id used both in the QR code address and as stockRecordId in the request; it comes
     * from the JSON intent extra, or from the raw extra when that is not JSON.
     */
    private String shipment_id;
    /**
     * The adapter keeps a reference to this instance, so setDate clears and refills it in place
     * instead of assigning a new list.
     */
    private List<PrintInformationBean.DataBean.GoodsStockDetailsDTOBean> goodsStockDetailsDTO = new ArrayList<>();
    /**
     * Created in initListener; setDate calls notifyDataSetChanged on it, so it has to exist before
     * a response is handled.
     */
    private CommonAdapter commonAdapter;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_print_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The right-hand top-bar action only shows a toast; nothing is sent to a printer here.
        setSubtitle("打印信息", "打印", "#16D9B6", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(PrintOrderActivity.this, "打印", Toast.LENGTH_SHORT).show();
            }
        });
        setTitleBack(true);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Builds the row adapter: each row reads the bean at its position from
        // goodsStockDetailsDTO rather than from the item argument, which is an element of that
        // same list.
        commonAdapter = new CommonAdapter(PrintOrderActivity.this, goodsStockDetailsDTO, R.layout.item_printin_formation) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                holder.setText(R.id.item_tv_goods_name, goodsStockDetailsDTO.get(position).getGoodsName());
                // Price column reads like 12.5元/kg, that is the price, the yuan sign, a slash and
                // the price unit.
                holder.setText(R.id.item_tv_price, goodsStockDetailsDTO.get(position).getPrice() + "元/" + goodsStockDetailsDTO.get(position).getPriceUnit());
                holder.setText(R.id.item_tv_stock_money, Arith.doubletToString(goodsStockDetailsDTO.get(position).getMoney()) + "元");
                // The quantity column picks the weight that matches the price unit. When the price
                // unit equals the goods unit name, sellerWeight is shown; otherwise
                // sellerWeightBasic is shown. Either value is followed by the price unit. For
                // example, kg and kg shows sellerWeight followed by kg.
                if (goodsStockDetailsDTO.get(position).getPriceUnit().equals(goodsStockDetailsDTO.get(position).getGoodsUnitName())) {
                    holder.setText(R.id.item_tv_price_unit, goodsStockDetailsDTO.get(position).getSellerWeight() + goodsStockDetailsDTO.get(position).getPriceUnit());
                } else {
                    holder.setText(R.id.item_tv_price_unit, goodsStockDetailsDTO.get(position).getSellerWeightBasic() + goodsStockDetailsDTO.get(position).getPriceUnit());
                }
            }
        };
        lvOrderDetails.setAdapter(commonAdapter);
    }

    private void initData() {
        // Fetches the record using the token and shipment_id set by initView; only the success
        // path is handled, and the body is passed to setDate.
        OkGo.<String>get("https://api.example/goods/ewmSales/showGoodsStockRecord")
                .params("a_token", token)
                .params("stockRecordId", shipment_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Logger.e("打印信息", response.body());
                    }
                });


    }

    /**
     * Reads the stored session values, resolves the record id from the intent, then prepares the
     * QR code and the font; it writes to ivQrCode and tvFoodSafety, so views must already be
     * bound.
     */
    private void initView() {
        shop_log = (String) SharedPreferencesUtils.getParam(PrintOrderActivity.this, "shop_log", "");
        user_id = (String) SharedPreferencesUtils.getParam(PrintOrderActivity.this, "USER_ID", "");
        token = (String) SharedPreferencesUtils.getParam(PrintOrderActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(PrintOrderActivity.this, "id", "");
        Intent intent = getIntent();
        try {


            // The extra is expected to be a JSON object carrying stockRecordId; only that value is
            // kept in shipment_id.
            String shipmentIds = intent.getStringExtra("shipment_id");
            JSONObject jsonObject = new JSONObject(shipmentIds);
            shipment_id = jsonObject.optString("stockRecordId");
            jsonObject.optString("sellerUserId");
            jsonObject.optString("sellerShopId");
        } catch (JSONException e) {
            e.printStackTrace();

            // 不是 JSON 时直接把原值当作记录 id
            shipment_id = intent.getStringExtra("shipment_id");
        }
        // The QR code encodes a query address ending in the resolved record id, so a raw fallback
        // value ends up in the code as it is.
        String weburi = "http://api.shop.example/qrcode/queryStockRecord?id=" + shipment_id;
        Log.e("weburi", "weburi" + weburi);
        // Renders a 400 by 400 pixel bitmap with no logo overlay, which is the null argument.
        mBitmap = CodeUtils.createImage(weburi, 400, 400, null);
        ivQrCode.setImageBitmap(mBitmap);

        // 从 assets 加载 IMPACT 字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "IMPACT.TTF");
        tvFoodSafety.setTypeface(typeface);

    }

    /**
     * Parses a response body and routes on its integer code. The goods list is cleared first, so a
     * successful response replaces earlier rows instead of appending to them. Codes other than
     * 500, -1, 1 and 0 change nothing further, and a body that is not JSON is only logged.
     */
    public void setDate(String msg) {
        goodsStockDetailsDTO.clear();
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // JSONObject.get throws when msg or code is absent, which lands in the catch below
            // without any message to the user.
            String message = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code) {
                // Codes 500 and -1 behave the same way: they show the message, open LoginActivity
                // and finish this screen.
                case 500:
                    ToastUtils.show(this, message);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case -1:
                    ToastUtils.show(this, message);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();

                    break;
                // Code 1 only shows the message and leaves the screen as it is.
                case 1:
                    ToastUtils.show(this, message);

                    break;
                case 0:

                    // On success the same body is parsed a second time, with Gson, into
                    // PrintInformationBean to fill the labels and rows.
                    PrintInformationBean printInformationBean = new Gson().fromJson(msg, PrintInformationBean.class);
                    String orgName = printInformationBean.getData().getOrgName();
                    int payType = printInformationBean.getData().getPayType();
                    String stockBatchNum = printInformationBean.getData().getStockBatchNum();
                    String stockTime = printInformationBean.getData().getStockTime();
                    double stockMoney = printInformationBean.getData().getStockMoney();

                    tvOrgName.setText("商户名称：" + orgName);
                    // Pay types 1, 2 and 3 map to cash, online and on account; any other value
                    // leaves tvPayType unchanged.
                    switch (payType) {
                        case 1:
                            tvPayType.setText("交易类型：现金");

                            break;
                        case 2:
                            tvPayType.setText("交易类型：线上");


                            break;
                        case 3:
                            tvPayType.setText("交易类型：挂账");

                            break;

                    }
                    tvStockBatchNum.setText("批次号：" + stockBatchNum);
                    // Drops a midnight time part, so a value like "D 00:00:00" becomes "D " with
                    // its trailing space kept.
                    tvStockTime.setText("日期时间：" + stockTime.replace("00:00:00", ""));
                    tvStockMoney.setText("金额：RMB " + Arith.doubletToString(stockMoney) + "");
                    tvAddUserName.setText("操作员: " + StringUtils.nullString(printInformationBean.getData().getAddUserName()));
                    // The voucher, trace and payment order labels all show the same payNumber
                    // value.
                    tvPayNumber.setText("凭证号: " + StringUtils.nullString(printInformationBean.getData().getPayNumber()));
                    tvPayNumberJy.setText("交易追溯号: " + StringUtils.nullString(printInformationBean.getData().getPayNumber()));
                    tvPayNumberZf.setText("支付订单号: " + StringUtils.nullString(printInformationBean.getData().getPayNumber()));
                    tvBuyerLink.setText("采购人: " + StringUtils.nullString(printInformationBean.getData().getBuyerName()));


                    // Rows are appended to the just-cleared shared list, and the adapter is then
                    // told to redraw.
                    goodsStockDetailsDTO.addAll(printInformationBean.getData().getGoodsStockDetailsDTO());
                    commonAdapter.notifyDataSetChanged();


                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
