/*
 * Shows one sales (shipment) order. Its id comes from the launching intent, and the stored token
 * and that id go into a GET request. setDate parses the JSON reply into the header text views and
 * into a list of goods rows drawn by the adapter built in initListener. A background thread loads
 * the shop logo bitmap, which showCustomDialog later puts into a QR code for a query link built
 * from the same id. The dialog's button saves that QR image to the gallery and closes the screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.SalesOrderDetailsBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.Arith;
import com.example.administrator.yszsapplication.utils.DateUtil;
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
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesOrderDetailsActivity extends TopBarBaseActivity {

    @BindView(R.id.tv_stock_time)
    TextView tvStockTime;
    @BindView(R.id.tv_stock_money)
    TextView tvStockMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_payment_method)
    LinearLayout llPaymentMethod;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_traffic_number)
    TextView tvTrafficNumber;
    @BindView(R.id.tv_stock_batch_num)
    TextView tvStockBatchNum;
    @BindView(R.id.lv_order_details)
    ListViewForScrollView lvOrderDetails;
    @BindView(R.id.tv_sales_code)
    TextView tvSalesCode;

    private String token;
    private String shipment_id;
    private CommonAdapter commonAdapter;
    /**
     * Rows shown by the list. The adapter holds this same list, so setDate appends to it and then
     * notifies the adapter instead of replacing it.
     */
    private List<SalesOrderDetailsBean.DataBean.GoodsStockDetailsBean> goodsStockDetails = new ArrayList<>();
    private String shop_log;
    private String shou_logo_img;
    /**
     * Logo for the QR code, written by the background thread in initView. It stays null until that
     * thread finishes, and showCustomDialog uses whatever it holds when the dialog opens.
     */
    private Bitmap bitmap;
    /**
     * Link encoded in the QR code; it carries shipment_id as its id parameter.
     */
    private String weburi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_sales_order_details;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("订单详情", "#000000", R.color.white);
        setTitleBack(true);

        // Order matters: initView sets token and shipment_id before initData sends them. The reply
        // is handled later in a callback, and setDate expects the commonAdapter built by
        // initListener to exist by then.
        initView();
        initData();
        initListener();

    }

    private void initListener() {

        commonAdapter = new CommonAdapter<SalesOrderDetailsBean.DataBean.GoodsStockDetailsBean>
                (this, goodsStockDetails, R.layout.item_order_details) {
            @Override
            public void convert(ViewHolder holder, SalesOrderDetailsBean.DataBean.GoodsStockDetailsBean goodsStockDetailsBean, int position) {
                holder.setText(R.id.tv_goods_name, goodsStockDetails.get(position).getGoodsName());
                // The image is the first entry of the goods image list, appended to the server
                // host. Any exception, such as an empty list, is swallowed, and the row keeps
                // whatever image its view already had.
                try {
                    String src = (String) StringUtils.StringList(goodsStockDetails.get(position).getGoodsImages()).get(0);
                    Picasso.with(SalesOrderDetailsActivity.this).load("https://api.example/" + src).error(R.mipmap.iv_error_head)
                            .into(((ImageView) holder.getView(R.id.iv_itemcommodity_logo)));
                } catch (Exception e) {

                }
                holder.setText(R.id.tv_money, Arith.doubletToString(goodsStockDetails.get(position).getMoney()));
                holder.setText(R.id.tv_category_name, goodsStockDetails.get(position).getCategoryName());
                // A spec of 0 hides the spec label and shows the sold amount in the goods unit.
                // Any other spec shows the spec label and the sold amount in the basic unit
                // instead.
                if (goodsStockDetails.get(position).getGoodsSpec() == 0) {
                    holder.setVisible(R.id.tv_goods_spec, false);
                    holder.setText(R.id.tv_seller_weight, "出售量：" + goodsStockDetails.get(position).getSellerWeight() + goodsStockDetails.get(position).getGoodsUnitName());
                } else {
                    holder.setVisible(R.id.tv_goods_spec, true);
                    holder.setText(R.id.tv_seller_weight, "出售量：" + goodsStockDetails.get(position).getSellerWeightBasic() + goodsStockDetails.get(position).getBasicUnit());
                }
                holder.setText(R.id.tv_goods_spec, goodsStockDetails.get(position).getGoodsSpec() + goodsStockDetails.get(position).getGoodsSpecName());
                // Only the last seven characters of the batch number are shown. For
                // "20181105ABC1234" (15 chars) the substring runs from 8 to 15, giving "ABC1234".
                // A value shorter than seven is shown whole, and null shows nothing after the
                // label.
                String batchNum = goodsStockDetails.get(position).getGoodsBatchNum();
                holder.setText(R.id.tv_batch_number, "来源批次号：" + (batchNum == null ? "" : batchNum.substring(Math.max(0, batchNum.length() - 7)
                        , batchNum.length())));
            }
        };
        lvOrderDetails.setAdapter(commonAdapter);

    }

    private void initData() {
        // Only onSuccess is handled, so a failed request leaves the header views and the list
        // empty.
        OkGo.<String>get("https://api.example/appGoods/goodsStockRecord/getGoodsStockRecordAndGoodsDetails")//出售订单
                .params("a_token", token)
                .params("id", shipment_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Logger.e("出货详情", response.body());
                    }
                });
    }

    private void initView() {

        // Null if the launching intent did not supply it; it is then sent as the request id and
        // put into weburi as is.
        shipment_id = getIntent().getStringExtra("shipment_id");


        // The stored shop logo path, default empty string, is joined to the server host to form
        // the logo URL.
        shop_log = (String) SharedPreferencesUtils.getParam(this, "shop_log", "");
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");

        weburi = "http://api.shop.example/qrcode/queryStockRecord?id=" + shipment_id;
        Log.e("weburi", "weburi" + weburi);

        shou_logo_img = "https://api.example/" + shop_log;
        // The download runs off the main thread. If loading the shop logo throws, a fixed fallback
        // image is tried, and if that also fails, bitmap keeps its previous value.
        new Thread(new Runnable() {  //new一个线程用于处理比较耗时的工作，这样就不会阻碍主线程的运行了，这个地方必须要开启线程了
            @Override
            public void run() {
                try {
                    bitmap = ToImg3.returnBitMap(shou_logo_img);  //这是一个自定义的方法，用于加载来源不同的图片
                } catch (Exception e) {
                    try {
                        bitmap = ToImg3.returnBitMap("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1541397492&di=7258c15b843f80c7c68d88565bad231a&src=http://pic1.win4000.com/pic/1/ca/26601292881.jpg");
                        //这是一个自定义的方法，用于加载来源不同的图片
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }//注意嵌套 try, catch, 假如第一个加载图片失败了(图片url失效了), 第二个 try 去加载第备用的图片
        }).start();

        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
    }

    /**
     * Public and taking a View so it can serve as a click handler; it passes shipment_id to the
     * print screen.
     */
    public void commodityNextStep(View view) {
        Intent intent = new Intent(SalesOrderDetailsActivity.this, PrintOrderActivity.class);
        intent.putExtra("shipment_id",shipment_id);

        startActivity(intent);
    }


    public void salesCode(View view) {
        showCustomDialog();
    }


    /**
     * Parses the reply twice: first as a JSONObject to branch on code and read msg, then, on code
     * 0, with Gson into the bean for the fields. Codes -1 and 500 show msg, open the login screen
     * and close this one. Code 1 only shows msg, and any other code does nothing.
     */
    public void setDate(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            String msg = (String) jsonObject.get("msg");

            int code = (int) jsonObject.get("code");

            switch (code) {
                case 0:
                    SalesOrderDetailsBean salesOrderDetailsBean
                            = new Gson().fromJson(info, SalesOrderDetailsBean.class);
                    String stockTime = salesOrderDetailsBean.getData().getStockTime();
                    String buyerName = salesOrderDetailsBean.getData().getBuyerName();
                    String payNumber = salesOrderDetailsBean.getData().getPayNumber();
                    double stockMoney = salesOrderDetailsBean.getData().getStockMoney();//总
                    int payType = salesOrderDetailsBean.getData().getPayType();
                    String trafficNumber = salesOrderDetailsBean.getData().getTrafficNumber();
                    String stockBatchNum = salesOrderDetailsBean.getData().getStockBatchNum();
                    tvStockTime.setText(DateUtil.StirngTime(stockTime));//出货时间
                    tvBuyerName.setText(StringUtils.nullString(buyerName));
                    tvStockMoney.setText(String.valueOf(stockMoney));
                    // Pay types 1, 2 and 3 map to the cash, online and on-account labels; any
                    // other value leaves the view's text unchanged.
                    switch (payType) {
                        case 1:
                            tvPayType.setText("现金");
                            break;
                        case 2:
                            tvPayType.setText("线上");
                            break;
                        case 3:
                            tvPayType.setText("挂账");
                            break;
                    }
                    tvTrafficNumber.setText(trafficNumber);
                    tvStockBatchNum.setText("订单号：" + stockBatchNum);

                    // The sales code entry is shown only when payNumber is non-null and non-empty.
                    if ("".equals(payNumber) || payNumber == null) {
                        tvSalesCode.setVisibility(View.GONE);
                    } else {
                        tvSalesCode.setVisibility(View.VISIBLE);
                    }

                    // Appends rather than replaces, so a second successful reply would list the
                    // goods twice.
                    goodsStockDetails.addAll(salesOrderDetailsBean.getData().getGoodsStockDetails());
                    commonAdapter.notifyDataSetChanged();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Bitmap mBitmap;
    AlertDialog dialog;

    /**
     * Builds a 400 by 400 QR code of weburi with bitmap as its centre logo and shows it in a
     * cancelable dialog. The confirm button saves that same image through saveImageToGallery.
     */
    public void showCustomDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_sales_code, null);
        //自定义对话框的样式，这里就是设置对话框的布局文件，即主界面内容，
        builder.setView(view);
        builder.setCancelable(true);  //是否可以点击panel外消失
        Button btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
        ImageView iv_qr_code = (ImageView) view.findViewById(R.id.iv_qr_code);
        // 创建二维码图像（带自定义logo）
        mBitmap = CodeUtils.createImage(weburi, 400, 400, bitmap);
        iv_qr_code.setImageBitmap(mBitmap);
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImageToGallery(SalesOrderDetailsActivity.this, mBitmap);
            }
        });
        dialog = builder.create();
        dialog.show();

    }

    /**
     * 保存图片到图库
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // The folder is created under the external storage root if it is missing; mkdir creates
        // only that one level.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds as the file name gives each save its own file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // Any failure to open or write the file shows a failure toast and returns before the
            // gallery steps.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(context, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(context, "保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Registers the saved file with the system image store. A FileNotFoundException here
            // is only logged, and the scan broadcast still runs.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Closes this screen once saving is done, whether or not the gallery insert succeeded.
        finish();
    }
}
