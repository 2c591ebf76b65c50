/*
 * Shows the receipt for a scanned stock record and can optionally create a purchase record from
 * it. initView reads the scan type and session values from shared preferences, chooses the request
 * endpoints, starts a background logo download and draws a QR code for the record id. initData
 * fetches the record with flag=false and hands the body to setPersonDate. On code 0, setPersonDate
 * either opens a confirm dialog (when msg is "1") or passes the JSON to setDate, which fills the
 * receipt views and the goods list. The dialog's buttons either repeat the query or post flag=true
 * and render the result, and codes -1 and 500 send the user back to LoginActivity.
 */
package com.example.administrator.yszsapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.PrintInformationBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.Arith;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToImg3;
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

public class PrintInformationActivity extends Activity {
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
    @BindView(R.id.ll_display)
    LinearLayout llDisplay;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_user_name)
    TextView tvAddUserName;
    @BindView(R.id.tv_buyerLink)
    TextView tvBuyerLink;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.tv_pay_number_jy)
    TextView tvPayNumberJy;
    @BindView(R.id.tv_pay_number_zf)
    TextView tvPayNumberZf;
    @BindView(R.id.tv_food_safety)
    TextView tvFoodSafety;
    private CommonAdapter commonAdapter;
    /**
     * Backing list for commonAdapter, which reads from it by position; setDate only appends to it,
     * so a second successful response adds its rows after the first one's.
     */
    private List<PrintInformationBean.DataBean.GoodsStockDetailsDTOBean> goodsStockDetailsDTO = new ArrayList<PrintInformationBean.DataBean.GoodsStockDetailsDTOBean>();
    private String user_id;
    private String shop_log;
    private Bitmap mBitmap;
    private String shou_logo_img;

    /**
     * Logo image written by the background thread in initView and passed to the QR generator as
     * its last argument.
     */
    private Bitmap bitmap;
    private String id;
    private String token;
    private String shipment_id;
    /**
     * URL for the POST that creates the record; initView sets it together with is_person_stock.
     */
    String person_stock = "";
    /**
     * URL for the GET queries in initData and the dialog's cancel button. If scan_code_type is
     * neither "1" nor "2", both URLs keep their initial values.
     */
    String is_person_stock = "";
    /**
     * Assigned in showCustomDialog before the dialog is shown, so the button listeners can dismiss
     * it.
     */
    AlertDialog dialog;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_print_information);
        ButterKnife.bind(this);
        // initView must run before initData, because the request reads the URL, token, ids and
        // shipment_id that initView sets. initListener creates commonAdapter, which setDate needs
        // once a response arrives.
        initView();
        initData();
        initListener();

    }

    private void initListener() {
        // Each row is taken from goodsStockDetailsDTO by position rather than from item; that
        // works because the same list was handed to the adapter. For example, price 12.5 with
        // price unit "kg" shows "12.5元/kg".
        commonAdapter = new CommonAdapter(PrintInformationActivity.this, goodsStockDetailsDTO, R.layout.item_printin_formation) {
            @Override

            public void convert(ViewHolder holder, Object item, int position) {
                holder.setText(R.id.item_tv_goods_name, goodsStockDetailsDTO.get(position).getGoodsName());
                holder.setText(R.id.item_tv_price, goodsStockDetailsDTO.get(position).getPrice() + "元/" + goodsStockDetailsDTO.get(position).getPriceUnit());
                holder.setText(R.id.item_tv_stock_money, Arith.doubletToString(goodsStockDetailsDTO.get(position).getMoney()) + "元");
                // When the price unit matches the goods unit, the seller weight is shown;
                // otherwise the basic-unit weight is shown. Either way it is suffixed with the
                // price unit.
                if (goodsStockDetailsDTO.get(position).getPriceUnit().equals(goodsStockDetailsDTO.get(position).getGoodsUnitName())) {
                    holder.setText(R.id.item_tv_price_unit, goodsStockDetailsDTO.get(position).getSellerWeight() + goodsStockDetailsDTO.get(position).getPriceUnit());
                } else {
                    holder.setText(R.id.item_tv_price_unit, goodsStockDetailsDTO.get(position).getSellerWeightBasic() + goodsStockDetailsDTO.get(position).getPriceUnit());
                }
            }
        };
        lvOrderDetails.setAdapter(commonAdapter);

        // The back image only closes this screen.
        ivBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void initData() {
        // First query with flag=false. Its response always goes through setPersonDate, which
        // decides between the dialog and the receipt.
        OkGo.<String>get(is_person_stock)
                .params("a_token", token)
                .params("stockRecordId", shipment_id)
                .params("buyerShopId", id)
                .params("buyerUserId", user_id)
                .params("userId", user_id)
                .params("flag", false)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setPersonDate(response.body());
                        Logger.e("扫码销货", response.body());
                    }
                });
    }

    private void initView() {
        // Values "1" and "2" each pick a different endpoint, and both URL fields get the same
        // address for that type.
        String scan_code_type = (String) SharedPreferencesUtils.getParam(this, "scan_code_type", "");
        switch (scan_code_type) {
            case "1":
                person_stock = "https://api.example/goods/ewmSales/orgStock";
                is_person_stock = "https://api.example/goods/ewmSales/orgStock";

                break;
            case "2":
                person_stock = "https://api.example/goods/ewmSales/personStock";
                is_person_stock = "https://api.example/goods/ewmSales/personStock";
                break;
            default:

                break;
        }
        shop_log = (String) SharedPreferencesUtils.getParam(PrintInformationActivity.this, "shop_log", "");
        user_id = (String) SharedPreferencesUtils.getParam(PrintInformationActivity.this, "USER_ID", "");
        token = (String) SharedPreferencesUtils.getParam(PrintInformationActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(PrintInformationActivity.this, "id", "");

        Intent intent = getIntent();
        shipment_id = intent.getStringExtra("shipment_id");
        // The logo address is a fixed base plus the stored shop_log path.
        shou_logo_img = "https://api.example/" + shop_log;
        // The download runs on a worker thread so the network call stays off the UI thread. If
        // loading the shop logo throws, a fixed fallback image is tried, and a second failure is
        // only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = ToImg3.returnBitMap(shou_logo_img);
                } catch (Exception e) {
                    try {
                        bitmap = ToImg3.returnBitMap("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1541397492&di=7258c15b843f80c7c68d88565bad231a&src=http://pic1.win4000.com/pic/1/ca/26601292881.jpg");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }).start();

        // QR content is a query address ending in shipment_id, drawn at 400×400 pixels with bitmap
        // as the logo argument.
        mBitmap = CodeUtils.createImage("http://api.shop.example/qrcode/queryStockRecord?id=" + shipment_id, 400, 400, bitmap);
        ivQrCode.setImageBitmap(mBitmap);
        // Loads IMPACT.TTF from the app's assets for the food safety label.
        Typeface fangzhengzhunyuanjianti = Typeface.createFromAsset(getAssets(), "IMPACT.TTF");
        tvFoodSafety.setTypeface(fangzhengzhunyuanjianti);
    }

    public void setDate(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // msg and code are read first because every branch needs them; a body that is not
            // valid JSON, or lacks either key, ends in the JSONException handler with no visible
            // change.
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(PrintInformationActivity.this, msg);
                    // Codes -1 and 500 both show the message, open LoginActivity and close this
                    // screen.
                    startActivity(new Intent(PrintInformationActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    // Only code 0 parses the full body into PrintInformationBean.
                    PrintInformationBean printInformationBean = new Gson().fromJson(json, PrintInformationBean.class);
                    String orgName = printInformationBean.getData().getOrgName();
                    int payType = printInformationBean.getData().getPayType();
                    String stockBatchNum = printInformationBean.getData().getStockBatchNum();
                    String stockTime = printInformationBean.getData().getStockTime();
                    double stockMoney = printInformationBean.getData().getStockMoney();
                    tvOrgName.setText("商户名称：" + orgName);
                    // Only pay types 1, 2 and 3 set a label; any other value leaves tvPayType as
                    // it was.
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
                    // Strips a midnight time portion from the timestamp text; any other time is
                    // shown unchanged.
                    tvStockTime.setText("日期时间：" + stockTime.replace("00:00:00", ""));
                    tvStockMoney.setText("金额：RMB " + Arith.doubletToString(stockMoney));

                    // Each nullable field goes through StringUtils.nullString before display.
                    tvAddUserName.setText("操作员: " + StringUtils.nullString(printInformationBean.getData().getAddUserName()));
                    tvPayNumber.setText("凭证号: " + StringUtils.nullString(printInformationBean.getData().getPayNumber()));
                    // The voucher, trace and payment order lines all show the same payNumber
                    // value.
                    tvPayNumberJy.setText("交易追溯号: " + StringUtils.nullString(printInformationBean.getData().getPayNumber()));
                    tvPayNumberZf.setText("支付订单号: " + StringUtils.nullString(printInformationBean.getData().getPayNumber()));
                    tvBuyerLink.setText("采购人: " + StringUtils.nullString(printInformationBean.getData().getBuyerName()));

                    goodsStockDetailsDTO.addAll(printInformationBean.getData().getGoodsStockDetailsDTO());
                    // Refreshes the list after the append so the new rows are drawn.
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    ToastUtils.show(PrintInformationActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(PrintInformationActivity.this, msg);
                    startActivity(new Intent(PrintInformationActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setPersonDate(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(PrintInformationActivity.this, msg);
                    startActivity(new Intent(PrintInformationActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    // With code 0, a msg of "1" reveals llDisplay and asks whether to generate the
                    // record. Any other msg hides llDisplay and renders the receipt through
                    // setDate, which re-parses the same JSON.
                    if ("1".equals(msg)) {
                        llDisplay.setVisibility(View.VISIBLE);
                        showCustomDialog("进货记录", "是否要生成本订单的进货记录？", "暂不生成", "生成");

                    } else {
                        llDisplay.setVisibility(View.GONE);
                        setDate(json);
                    }
                    break;
                case 1:
                    ToastUtils.show(PrintInformationActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(PrintInformationActivity.this, msg);
                    startActivity(new Intent(PrintInformationActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showCustomDialog(String str1, String str2, String cancel, String confirm) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.custom_dialog, null);
        //设置自定义布局
        builder.setView(dialogView);
        //设置取反键消失
        builder.setCancelable(true);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        //标题
        title.setText(str1);
        TextView tip = (TextView) dialogView.findViewById(R.id.dialog_edit);
        //自定义提示
        tip.setText(str2);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        //自定义确定取消按钮
        Button btn_comfirm = (Button) dialogView.findViewById(R.id.btn_comfirm);
        //给button设置显示内容
        btn_cancel.setText(cancel);
        btn_comfirm.setText(confirm);
        // An empty label hides that button, so a caller can show a one-button dialog.
        if ("".equals(cancel)) {
            btn_cancel.setVisibility(View.GONE);
        }
        if ("".equals(confirm)) {
            btn_comfirm.setVisibility(View.GONE);
        }
        //设置监听
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // "Not now" repeats the query without the flag parameter and sends the result back
                // through setPersonDate. If msg is "1" again, the dialog opens again.
                OkGo.<String>get(is_person_stock)
                        .params("a_token", token)
                        .params("stockRecordId", shipment_id)
                        .params("buyerShopId", id)
                        .params("buyerUserId", user_id)
                        .params("userId", user_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                setPersonDate(response.body());
                                Logger.e("扫码销货", response.body());

                            }
                        });


                dialog.dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            //设置监听
            @Override
            public void onClick(View view) {
                // "Generate" posts flag=true to person_stock and passes the reply straight to
                // setDate, skipping the msg check in setPersonDate.
                OkGo.<String>post(person_stock)
                        .params("a_token", token)
                        .params("stockRecordId", shipment_id)
                        .params("buyerShopId", id)
                        .params("buyerUserId", user_id)
                        .params("userId", user_id)
                        .params("flag", true)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                llDisplay.setVisibility(View.GONE);
                                setDate(response.body());
                                Logger.e("生成销货记录", response.body());
                            }
                        });
                dialog.dismiss();
            }
        });
        // The dialog field must be set here before show(), since both listeners above dismiss
        // through it.
        dialog = builder.create();
        dialog.show();
    }

}
