/*
 * Collects one stock-in record for a shop's product, uploads its photos and posts it to the
 * server. The user picks a product in PurchaseInformationActivity (request 2, result 3), which
 * fills the unit and spec fields and resets the quantities. Each quantity edit recomputes the
 * smallest-unit amount as quantity × spec. Photos go through PictureSelector, are uploaded one by
 * one at once, and come back as server paths in testReportList or shop_logo_arr, which feed the
 * two image grids. commodityNextStep validates the form, joins both lists and posts them, and
 * setDate acts on the reply code.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.example.administrator.yszsapplication.adapter.MyShowImageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so onClick can serve the product row and both date fields registered
 * in initListenIn.
 */
public class ProductionWarehousingActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_commodity_information)
    RelativeLayout rlCommodityInformation;
    @BindView(R.id.tv_purchase_time)
    TextView tvPurchaseTime;
    @BindView(R.id.ed_batch_number)
    EditText edBatchNumber;
    @BindView(R.id.ed_commodity_name)
    EditText edCommodityName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ed_sellerlink)
    EditText edSellerlink;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.ed_scheduled_receipt)
    EditText edScheduledReceipt;
    @BindView(R.id.tv_scheduled_receipt)
    TextView tvScheduledReceipt;
    @BindView(R.id.ed_smallest_unit)
    TextView edSmallestUnit;
    @BindView(R.id.tv_smallest_unit)
    TextView tvSmallestUnit;
    @BindView(R.id.tv_rl_commodity_information)
    TextView tvRlCommodityInformation;
    @BindView(R.id.ed_goods_spec)
    TextView edGoodsSpec;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.rv_shop_log)
    RciewForScrollView rvShopLog;
    /**
     * Session token and shop id are read once in initView from SharedPreferences and sent with
     * every request; both default to "" when never saved.
     */
    private String token;
    private String id;
    private String purchaseTime;
    private MyShowImageAdapter showImageAdapter;
    /**
     * Paths of uploaded commodity pictures, each with the server prefix, capped at maxSelectNum
     * (1) and posted as qualityControlImgUrl.
     */
    ArrayList<String> testReportList = new ArrayList<>();
    int maxSelectNum = 1;

    @Override
    protected int getConentView() {
        // Layout inflated by the base activity; the @BindView fields below must match ids in it.
        return R.layout.activity_production_warehousing;
    }

    /**
     * Binds views before initView, because initView and initListenIn read the bound fields.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //初始化注解框架
        ButterKnife.bind(this);

        //标题栏设置
        setTitle("入库信息", "#000000", R.color.white);
        setTitleBack(true);

        // initView must run before initListenIn so both adapters exist before any callback can
        // refresh them.
        initView();
        initDate();
        initListenIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views a second time after the base class's onCreate.
        super.onCreate(savedInstanceState);
        //初始化注解框架
        ButterKnife.bind(this);
    }


    private void initDate() {

    }

    /**
     * Registers clicks for the product row and both date fields, and a watcher that keeps the
     * smallest-unit field in step with the quantity field.
     */
    private void initListenIn() {
        rlCommodityInformation.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        edScheduledReceipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Empty text is ignored, so setText("") calls here and in onActivityResult re-enter
            // without effect. With no product chosen, the row still shows the placeholder 请选择, so
            // input is cleared and a toast is shown. Otherwise both the quantity and spec texts
            // are parsed as integers and multiplied: quantity 5 with spec 12 shows 60.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //及时监听输入改变
                // 输入过程中直接得到这个值
                if (s.toString().equals("")) {

                } else {
                    if ("请选择".equals(tvRlCommodityInformation.getText().toString().trim())) {
                        edScheduledReceipt.setText("");
                        Toast.makeText(ProductionWarehousingActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("输入前确认执行该方法", "开始输入" + s.toString() + "-----i" + start + "-----" + before + "----" + count);
                        Integer weight = Integer.valueOf((s.toString()));
                        Integer spec = Integer.valueOf((edGoodsSpec.getText().toString().trim()));
                        int smallest = weight * spec;
                        edSmallestUnit.setText(String.valueOf(smallest));
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvPurchaseTime.setOnClickListener(this);
    }

    private void initView() {
        // Both values fall back to an empty string when missing from preferences.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        initCertificate();
        initTestReport();
        // Purchase time starts as DateUtil.getLocalTime(), so the 请选择 check in commodityNextStep
        // only fails if that text is the placeholder.
        tvPurchaseTime.setText(DateUtil.getLocalTime());
    }

    /**
     * Adapter for rvShopLog, backed by shop_logo_arr and set up in initTestReport.
     */
    private MyShowImageAdapter shopLogAdapter;

    /**
     * Builds the three-column rvShopLog grid over shop_logo_arr with a limit of maxSelectNumJC;
     * clicks go to shop_log_listener.
     */
    private void initTestReport() {
        rvShopLog.setLayoutManager(new GridLayoutManager(this, 3));
        // Reads maxSelectNumJC, which is declared further down but already set to 9 by field
        // initialisation before any method runs.
        shopLogAdapter = new MyShowImageAdapter(this, maxSelectNumJC);
        rvShopLog.setAdapter(shopLogAdapter);
        shopLogAdapter.setImageUrlList(shop_logo_arr);
        shopLogAdapter.setOnPickerListener(shop_log_listener);
    }

    /**
     * Builds the three-column rvCommodityPictures grid over testReportList, limited to
     * maxSelectNum images, with clicks handled by onpickerlistener.
     */
    private void initCertificate() {
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
    }

    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size lies past the last stored image, so it opens the
            // gallery. Any other position previews that image's URL in PreviewPicturesActivity.
            if (position == testReportList.size()) {
                //相册选择图片
                PictureSelector.create(ProductionWarehousingActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量
                        .compress(true)// 是否压缩
                        .forResult(188);
            } else {
                startActivity(new Intent(ProductionWarehousingActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(position)));
            }
        }
    };

    /**
     * Limit for the rvShopLog grid; shop_log_listener subtracts the current count from it when
     * opening the gallery.
     */
    int maxSelectNumJC = 9;

    MyShowImageAdapter.OnPickerListener shop_log_listener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // Lets the gallery pick only as many images as the limit leaves: with 3 stored,
            // maxSelectNum becomes 9 − 3 = 6.
            if (position == shop_logo_arr.size()) {
                //相册选择图片
                PictureSelector.create(ProductionWarehousingActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .compress(true)
                        .maxSelectNum(maxSelectNumJC - shop_logo_arr.size())// 最大图片选择数量
                        .forResult(909);
            } else {
                startActivity(new Intent(ProductionWarehousingActivity.this, PreviewPicturesActivity.class).putExtra("img", shop_logo_arr.get(position)));
            }
        }
    };


    /**
     * Product fields filled from the PurchaseInformationActivity result and sent unchanged in the
     * save request; they stay null until a product is chosen.
     */
    private String commodity_id;
    private String goodsName;
    private String goodsUnit;
    private String goodsUnitName;
    private String goodsSpec;
    private String goodsSpecName;
    private String goodsSpecCode;
    private String isPrepackaging = "";

    /**
     * Joins each image list into one comma-ended string, for example ["a","b"] gives "a,b,".
     * Checks run in this order, each stopping at the first failure with a toast: purchase time
     * chosen, purchase time not after today, batch number entered, production date chosen,
     * production date not after today, quantity entered.
     */
    public void commodityNextStep(View view) {
        String urlTestReport = "";
        for (int i = 0; i < testReportList.size(); i++) {
            String a = testReportList.get(i);
            urlTestReport += a + ",";
        }
        String shop_log = "";
        for (int i = 0; i < shop_logo_arr.size(); i++) {
            String a = shop_logo_arr.get(i);
            shop_log += a + ",";
        }
        //生产批次号
        String productionBatch = edBatchNumber.getText().toString().trim();
        //生产日期
        String productionDate = tvStartTime.getText().toString().trim();
        //入库量
        String scheduledReceipt = edScheduledReceipt.getText().toString().trim();
        //最小重量单位
        String smallestUnit = edSmallestUnit.getText().toString().trim();
        //最小重量单位的单位
        String smallestUnitName = tvSmallestUnit.getText().toString().trim();
        //进货时间
        purchaseTime = tvPurchaseTime.getText().toString().trim();
        if ("请选择".equals(purchaseTime)) {
            Toast.makeText(ProductionWarehousingActivity.this, "请选择进货时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!DateUtil.isPastDate(purchaseTime)) {
            Toast.makeText(ProductionWarehousingActivity.this, "进货时间不能大于今日", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(productionBatch)) {
            Toast.makeText(ProductionWarehousingActivity.this, "请输入生产批次号", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择".equals(productionDate)) {
            Toast.makeText(ProductionWarehousingActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String sellerLink = edSellerlink.getText().toString().trim();
        // sellerTel is read from edBatchNumber, the same field as productionBatch.
        String sellerTel = edBatchNumber.getText().toString().trim();
        if (!DateUtil.isPastDate(productionDate)) {
            Toast.makeText(ProductionWarehousingActivity.this, "生产日期不能大于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(scheduledReceipt)) {
            Toast.makeText(ProductionWarehousingActivity.this, "请输入入库量", Toast.LENGTH_SHORT).show();
            return;
        }
        // setImgDate prepends the server prefix so the grids can load full URLs; it is removed
        // here so the save request carries the paths as the upload endpoint returned them.
        String ZshopLog = shop_log.replace("https://traceapi.example/", "");
        String shopLog = ZshopLog;
        String Ztest_report = urlTestReport.replace("https://traceapi.example/", "");
        String testReport = Ztest_report;
        Log.e("qualityControlImgUrl", "qualityControlImgUrl" + testReport);
        Log.e("checkReportImgUrl", "checkReportImgUrl" + shopLog);
        // The button stays disabled until the request either succeeds or fails, since both
        // callbacks re-enable it; this blocks double submission.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        OkGo.<String>post("https://traceapi.example/appGoods/goodsStockRecord/saveShopsStock")
                .params("a_token", token)
                .params("shopId", id)
                .params("goodsId", commodity_id)
                .params("goodsName", goodsName)
                .params("sellerLink", sellerLink)
                .params("sellerTel", sellerTel)
                .params("isPrepackaging", "1")
                .params("productBatch", productionBatch)
                .params("productFtime", productionDate)
                .params("stockTime", purchaseTime)
                .params("buyerWeight", scheduledReceipt)
                .params("goodsUnit", goodsUnit)
                .params("goodsUnitName", goodsUnitName)
                .params("goodsSpec", goodsSpec)
                .params("goodsSpecCode", goodsSpecCode)
                .params("goodsSpecName", goodsSpecName)
                .params("buyerWeightBasic", smallestUnit)
                .params("basicUnit", smallestUnitName)
                .params("qualityControlImgUrl", testReport)
                .params("checkReportImgUrl", shopLog)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setDate may finish the activity; the button is still restored
                        // afterwards.
                        setDate(response.body());
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }
                });

    }

    //点击事件：选择商品或打开时间选择框
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_commodity_information:
                //采购信息
                Intent intent = new Intent(ProductionWarehousingActivity.this, PurchaseInformationActivity.class);
                // Extras passed to the product picker; its result returns with code 3 under
                // request code 2.
                intent.putExtra("supplierType", "1");
                intent.putExtra("supplierId", "");
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_purchase_time:
                //进货时间
                DatePickDialog dialog3 = new DatePickDialog(this);
                //设置上下年分限制
                dialog3.setYearLimt(10);
                //设置标题
                dialog3.setTitle("选择时间");
                //设置类型
                dialog3.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog3.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog3.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog3.setOnSureLisener(stockTimelisener);
                dialog3.show();
                break;
            case R.id.tv_start_time:
                //开始时间
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(10);
                //设置标题
                dialog.setTitle("选择时间");
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(startonsurelisener);
                dialog.show();
                break;

        }
    }

    //选择时间后调用的方法
    OnSureLisener startonsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Formats the chosen date as yyyy-MM-dd through a millisecond round trip, so a pick of
            // 7 March 2021 shows "2021-03-07" in the production-date field.
            long Myhelp_time_long_data_new = date.getTime();
            SimpleDateFormat sdf_long = new SimpleDateFormat("yyyy-MM-dd");
            Date date_long = new Date(Myhelp_time_long_data_new);
            String s = sdf_long.format(date_long);
            Log.e("date", "" + s);
            tvStartTime.setText(s);
        }
    };
    //选择时间后调用的方法
    OnSureLisener stockTimelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Same formatting as startonsurelisener, but written to the purchase-time field.
            long Myhelp_time_long_data_new = date.getTime();
            SimpleDateFormat sdf_long = new SimpleDateFormat("yyyy-MM-dd");
            Date date_long = new Date(Myhelp_time_long_data_new);
            String s = sdf_long.format(date_long);
            Log.e("date", "" + s);
            tvPurchaseTime.setText(s);
        }
    };


    /**
     * Codes -1 and 500 show the message, open LoginActivity and close this screen. Code 0 shows
     * the message and closes it, ending the entry. Code 1 only shows the message and keeps the
     * form. Any other code is ignored, and a malformed body is only logged.
     */
    public void setDate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String message = (String) jsonObject.get("msg");
            Integer code = (Integer) jsonObject.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(this, message);
                    startActivity(new Intent(ProductionWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    ToastUtils.show(this, message);
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, message);
                    break;
                case 500:
                    ToastUtils.show(this, message);
                    startActivity(new Intent(ProductionWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A product was chosen; request 2 is the one started from the product row in onClick.
        if (requestCode == 2 && resultCode == 3) {
            commodity_id = data.getStringExtra("id");
            goodsName = data.getStringExtra("goodsName");
            String producerCard = data.getStringExtra("producerCard");
            goodsUnit = data.getStringExtra("goodsUnit");
            goodsUnitName = data.getStringExtra("goodsUnitName");
            goodsSpec = data.getStringExtra("goodsSpec");
            goodsSpecName = data.getStringExtra("goodsSpecName");
            goodsSpecCode = data.getStringExtra("goodsSpecCode");
            isPrepackaging = data.getStringExtra("isPrepackaging");
            // The quantity is cleared before the spec and smallest-unit fields. The watcher then
            // sees "" and skips parsing a spec that is about to change.
            edScheduledReceipt.setText("");
            edGoodsSpec.setText("");
            edSmallestUnit.setText("");
            // Only a product flagged "1" shows the commodity-pictures block; any other value,
            // including null, hides it.
            if ("1".equals(isPrepackaging)) {
                llCommodityPictures.setVisibility(View.VISIBLE);
            } else {
                llCommodityPictures.setVisibility(View.GONE);
            }
            // With no spec the spec is forced to "1" and the base unit is the goods unit, so the
            // smallest-unit amount equals the quantity. With a spec, the unit is the part of
            // goodsSpecName before the first "/", for example "bag/box" gives "bag".
            if ("".equals(goodsSpec)) {
                rlSpecificationsarr.setVisibility(View.GONE);
                tvSmallestUnit.setText(goodsUnitName);
                edGoodsSpec.setText("1");
            } else {

                rlSpecificationsarr.setVisibility(View.VISIBLE);
                String unit = goodsSpecName.substring(0, goodsSpecName.indexOf("/"));
                tvSmallestUnit.setText(unit);
                edGoodsSpec.setText(goodsSpec);
            }

            //入库量单位
            tvRlCommodityInformation.setText(goodsName);
            tvSpecifications.setText(goodsSpecName);
            tvScheduledReceipt.setText(goodsUnitName);
        }
        // Only the first image of request 188 is used, matching its single-image limit.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String url = list.get(0).getCompressPath();
                    uploadPictures(url, 1);
                    break;
                }
            }
        }
        // Each image from request 909 is uploaded separately, so their URLs are appended in the
        // order their responses arrive.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909: {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        String url = list.get(i).getCompressPath();
                        uploadPictures(url, 2);
                    }
                    break;
                }
            }
        }
    }

    //图片上传
    public void uploadPictures(String url, int img_type) {
        try {
            OkGo.<String>post("https://traceapi.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", url)// 文件的路径
                    .params("base64Data", encodeBase64File(url))
                    .params("type", 2)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body(), img_type);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理图片上传结果，imgtype 为 1 时加入 testReportList，为 2 时加入 shop_logo_arr
    private void setImgDate(String json, int imgtype) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String message = (String) jsonObject.get("msg");
            String user_logo = (String) jsonObject.get("fileName");
            Log.e("user_logo", "" + user_logo);
            Integer code = (Integer) jsonObject.get("code");
            // Maps a non-zero code to 0, which matches no case, so only successful uploads (code
            // 0) are appended to a list.
            switch (code == 0 ? imgtype : 0) {
                case 1:
                    // The server prefix is added so the grid and preview can load the image;
                    // commodityNextStep strips it again before saving.
                    testReportList.add("https://traceapi.example/" + user_logo);
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    shop_logo_arr.add("https://traceapi.example/" + user_logo);
                    shopLogAdapter.notifyDataSetChanged();
                    break;
            }
            // Same code handling as setDate, except code 0 shows nothing and keeps the form open
            // for more input.
            switch (code) {
                case -1:
                    ToastUtils.show(this, message);
                    startActivity(new Intent(ProductionWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;

                case 1:
                    ToastUtils.show(this, message);
                    break;
                case 500:
                    ToastUtils.show(this, message);
                    startActivity(new Intent(ProductionWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any unparsable reply, or one missing msg, fileName or code, shows the upload-failed
            // toast.
            ToastUtils.show(this, "图片上传失败");
        }
    }

    /**
     * Shown only for products whose isPrepackaging result is "1".
     */
    @BindView(R.id.ll_commodity_pictures)
    LinearLayout llCommodityPictures;
    @BindView(R.id.ll_goods_ware1)
    LinearLayout llGoodsWare1;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    /**
     * Hidden when the chosen product has an empty goodsSpec.
     */
    @BindView(R.id.rl_specificationsarr)
    RelativeLayout rlSpecificationsarr;
    /**
     * Paths of uploaded shop-log images, each with the server prefix, limited to maxSelectNumJC
     * and posted as checkReportImgUrl.
     */
    List<String> shop_logo_arr = new ArrayList<>();


}
