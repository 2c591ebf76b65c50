/*
 * Collects one goods line for a stock-in record and posts it to the server. The incoming Intent
 * supplies the record and supplier fields, picking a product in PurchaseInformationActivity fills
 * the goods fields, and typing a quantity multiplies it by the spec to show the amount in the
 * smallest unit. Two image grids gather quality-report and shop-check photos; each picked file is
 * uploaded at once, and its returned address is appended to that grid's list. commodityNextStep
 * checks the form, joins both lists, sends everything in one request and lets setDate decide
 * whether to close the screen or go to login.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
 * Implements the click listener so that onClick handles both the product row and the date field
 * registered in initListenIn.
 */
public class ManufacturerWarehousingActivity extends TopBarBaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_rl_commodity_information)
    TextView tvRlCommodityInformation;
    @BindView(R.id.rl_commodity_information)
    RelativeLayout rlCommodityInformation;
    @BindView(R.id.ll_goods_ware1)
    LinearLayout llGoodsWare1;
    @BindView(R.id.tv_scheduled_receipt)
    TextView tvScheduledReceipt;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.rl_specificationsarr)
    RelativeLayout rlSpecificationsarr;
    @BindView(R.id.tv_smallest_unit)
    TextView tvSmallestUnit;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * Holds the spec multiplier used in the quantity calculation; it is set to 1 when the chosen
     * product has no spec.
     */
    @BindView(R.id.ed_goods_spec)
    TextView edGoodsSpec;
    @BindView(R.id.ed_scheduled_receipt)
    EditText edScheduledReceipt;
    /**
     * Shows quantity times spec, and its text is sent as buyerWeightBasic on submit.
     */
    @BindView(R.id.ed_smallest_unit)
    TextView edSmallestUnit;
    @BindView(R.id.ll_commodity_pictures)
    LinearLayout llCommodityPictures;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.rv_shop_log)
    RciewForScrollView rvShopLog;
    /**
     * Read from preferences in initView and sent as a_token on every request.
     */
    private String token;
    private String id;
    /**
     * Set from the Intent in initView and forwarded unchanged in the submit request.
     */
    private String bill_id;
    private String supplierId;//供应商ID
    private String supplierType;//供应商类型
    private String buyerName;//发货人
    private String buyerAddresss;//发货人地址
    private String organizationId;//发货区域（门店）
    private String orgName;//发货区域（门店）
    /**
     * These goods fields stay null until PurchaseInformationActivity returns result code 3 for
     * request 2.
     */
    private String commodity_id;//商品id
    private String goodsName;//商品名字
    private String goodsUnit;//出货单位
    private String goodsUnitName;//出货单位名字
    private String goodsSpec;//出货量级
    private String goodsSpecCode;//出货量级code
    private String goodsSpecName;//出货量级名字
    private MyShowImageAdapter showImageAdapter;
    /**
     * Addresses of uploaded quality-report images; the picker listener, the commodity grid and the
     * submit step all read this same list, and setImgDate appends to it.
     */
    ArrayList<String> testReportList = new ArrayList<>();
    /**
     * Cap passed to both image adapters, and the limit used when working out how many shop photos
     * one gallery pick may add.
     */
    int maxSelectNum = 9;
    /**
     * Prepackaging flag taken from the product result; only "1" shows the commodity pictures
     * section.
     */
    private String isPrepackaging="";

    @Override
    protected int getConentView() {
        return R.layout.activity_manufacturer_warehousing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("入库信息", "#000000", R.color.white);
        setTitleBack(true);
        //初始化控件
        initView();
        initDate();
        //初始化监听

        initListenIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initDate() {

    }

    /**
     * 初始化监听
     */
    private void initListenIn() {
        rlCommodityInformation.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        edScheduledReceipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field, including the clears made by the code below, re-enters this
                // callback with empty text; it returns here, which ends the recursion.
                if (s.toString().equals("")) {
                    return;
                }
                // Without a chosen product the spec field has no usable value, so the input is
                // erased and the user is asked to pick a product first.
                if ("请选择".equals(tvRlCommodityInformation.getText().toString().trim())) {
                    edScheduledReceipt.setText("");
                    Toast.makeText(ManufacturerWarehousingActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: quantity 5 with spec 12 gives 60 in the smallest unit; with no spec the
                // spec field holds 1, so 5 stays 5. The product is taken in long so two large int
                // values do not wrap.
                try {
                    Integer man = Integer.valueOf(s.toString());
                    String guige = edGoodsSpec.getText().toString().trim();
                    Integer guigeVale = Integer.valueOf(guige);
                    long itemValue = (long) man * guigeVale;
                    edSmallestUnit.setText(String.valueOf(itemValue));
                }catch (Exception e){
                    ToastUtils.show(ManufacturerWarehousingActivity.this,"对不起，请输入10位数以内的数");
                    edScheduledReceipt.setText("");
                    edSmallestUnit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both image grids are set up here, after the text watcher is attached.
        initCertificate();
        initTestReport();
    }


    /**
     * Adapter for the shop-check photo grid; setImgDate refreshes it after an upload of type 2.
     */
    private MyShowImageAdapter shopLogAdapter;

    private void initTestReport() {
        // Three columns. The adapter is given shop_logo_arr, and setImgDate calls
        // notifyDataSetChanged after appending to that list.
        rvShopLog.setLayoutManager(new GridLayoutManager(this, 3));
        shopLogAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvShopLog.setAdapter(shopLogAdapter);
        shopLogAdapter.setImageUrlList(shop_logo_arr);
        shopLogAdapter.setOnPickerListener(shop_log_listener);
    }

    /**
     * A position equal to the list size lies past every stored image, so it opens the gallery for
     * one compressed image (request 188, uploaded as type 1); any smaller position previews the
     * image at that position.
     */
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            if (position == testReportList.size()) {
                PictureSelector.create(ManufacturerWarehousingActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .forResult(188);
            } else {
                startActivity(new Intent(ManufacturerWarehousingActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(position)));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 with result code 3 is the product pick started in onClick.
        if (requestCode == 2 && resultCode == 3) {
            commodity_id = data.getStringExtra("id");
            goodsName = data.getStringExtra("goodsName");
            goodsUnit = data.getStringExtra("goodsUnit");
            goodsUnitName = data.getStringExtra("goodsUnitName");
            goodsSpec = data.getStringExtra("goodsSpec");
            goodsSpecName = data.getStringExtra("goodsSpecName");
            goodsSpecCode = data.getStringExtra("goodsSpecCode");

            isPrepackaging  = data.getStringExtra("isPrepackaging");

            if ("1".equals(isPrepackaging)){
                llCommodityPictures.setVisibility(View.VISIBLE);
            }else {
                llCommodityPictures.setVisibility(View.GONE);
            }



            // An empty goodsSpec means no spec: the spec row is hidden, the unit becomes the
            // shipping unit and the multiplier becomes 1. Otherwise the smallest unit is the text
            // before the first slash of goodsSpecName, so "kg/box" gives "kg".
            if ("".equals(goodsSpec)) {
                //没有规格
                rlSpecificationsarr.setVisibility(View.GONE);
                tvSmallestUnit.setText(goodsUnitName);
                edGoodsSpec.setText("1");
            } else {
                //有规格
                rlSpecificationsarr.setVisibility(View.VISIBLE);
                String danwei = goodsSpecName.substring(0, goodsSpecName.indexOf("/"));
                tvSmallestUnit.setText(danwei);
                edGoodsSpec.setText(goodsSpec);
            }
            tvRlCommodityInformation.setText(goodsName);
            tvSpecifications.setText(goodsSpecName);
            tvScheduledReceipt.setText(goodsUnitName);
            // Writing the same text back fires the TextWatcher, which recomputes the smallest-unit
            // amount with the new spec for any quantity typed earlier.
            edScheduledReceipt.setText(edScheduledReceipt.getText().toString());

        }
        // Picker results arrive with RESULT_OK. Request 188 uses only the first item because that
        // picker allows one, and request 909 uploads every picked image as type 2.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // 图片选择
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // The compressed file path is uploaded, not the original.
                    uploadPictures(selectList.get(0).getCompressPath(), 1);

                    break;
                case 909:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        uploadPictures(list.get(i).getCompressPath(), 2);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 初始化商品证书
     */
    private void initCertificate() {
        // Same grid setup as initTestReport, but over testReportList with the single-pick
        // listener.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // The stored token and shop id default to empty strings when absent.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        Log.e("店铺id", id);
        Intent intent = getIntent();
        // getStringExtra returns null for any extra that is missing.
        bill_id = intent.getStringExtra("bill_id");//入库id
        supplierId = intent.getStringExtra("supplierId");//供应商id
        supplierType = intent.getStringExtra("supplierType");//供应商类型
        buyerName = intent.getStringExtra("buyerName");//发货人
        buyerAddresss = intent.getStringExtra("buyerAddresss");//发货人地址
        organizationId = intent.getStringExtra("organizationId");//发货区域（门店）
        orgName = intent.getStringExtra("orgName");//发货区域（门店）
        int isProduction = intent.getIntExtra("isProduction", 0);

    }

    /**
     * 校验输入并提交入库信息
     */
    public void commodityNextStep(View view) {

        final String shengchanTime = tvStartTime.getText().toString().trim();
        String edRuliang = edScheduledReceipt.getText().toString().trim();
        String edMdjdRuliang = edSmallestUnit.getText().toString().trim();
        String danwei = tvSmallestUnit.getText().toString().trim();
        StringBuilder commodityPicture = new StringBuilder();
        // Each address is followed by a comma, so ["a","b"] joins as "a,b,"; an empty list gives
        // an empty string.
        for (int i = 0; i < testReportList.size(); i++) {
            String certifica = testReportList.get(i);
            commodityPicture.append(certifica).append(",");
        }
        // Built the same way as the report list. Both joined strings then drop every copy of the
        // base address that setImgDate prepended, so only relative file names are sent.
        StringBuilder shopLogo = new StringBuilder();
        for (int i = 0; i < shop_logo_arr.size(); i++) {
            String certifica = shop_logo_arr.get(i);
            shopLogo.append(certifica).append(",");
        }
       // 质检环节图片凭证(质量检测报告)
        final  String qualityControlImgUrl = commodityPicture.toString().replace("https://server.example/","");
        //门店环节图片凭证(商品出入库检查照片)
        final String checkReportImgUrl = shopLogo.toString().replace("https://server.example/","");

        // Checks run in order and stop at the first failure: quantity entered, date chosen
        // (otherwise the field still shows its placeholder), then date not in the future according
        // to DateUtil.isPastDate.
        if ("".equals(edRuliang)) {
            Toast.makeText(this, "请输入入库量", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择".equals(shengchanTime)) {
            Toast.makeText(this, "请选择生产日期", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!DateUtil.isPastDate(shengchanTime)){
            Toast.makeText(this, "生产日期不能大于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.e("qualityControlImgUrl","qualityControlImgUrl"+qualityControlImgUrl);
        Log.e("checkReportImgUrl","checkReportImgUrl"+checkReportImgUrl);

        // The button is disabled and greyed out until either callback re-enables it, so a second
        // tap cannot send a duplicate request while one is pending.
        btAdd.setEnabled(false);
        Drawable btnShapeFen = getDrawable(R.drawable.btn_shape_fen);
        btAdd.setBackground(btnShapeFen);

        OkGo.<String>post("https://server.example/appGoods/goodsStockDetails/saveGoods")//
                .params("a_token", token)//
                .params("stockRecordId", bill_id)//入库id
                .params("supplierId", supplierId)//供应商ID
                .params("supplierType", supplierType)//供应商类型
                .params("supplierName", buyerName)//发货人
                .params("buyerAddresss", buyerAddresss)//发货人地址
                .params("organizationId", organizationId)//发货区域（门店）
                .params("orgName", orgName)//发货区域（门店）
                .params("goodsId", commodity_id)//商品id
                .params("goodsName", goodsName)//商品名字
                .params("isPrepackaging", "0")//是否分装（0否，1是）
                .params("productFtime", shengchanTime)//生产日期
                .params("buyerWeight", edRuliang)//入库量
                .params("goodsUnit", goodsUnit)//出货单位
                .params("goodsUnitName", goodsUnitName)//出货单位名字
                .params("goodsSpec", goodsSpec)//出货量级
                .params("goodsSpecCode", goodsSpecCode)//出货量级code
                .params("goodsSpecName", goodsSpecName)//出货量级名字
                .params("buyerWeightBasic", edMdjdRuliang)//最小单位入库量
                .params("basicUnit", danwei)//最小单位
                .params("qualityControlImgUrl", qualityControlImgUrl)
                .params("checkReportImgUrl",checkReportImgUrl )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setDate may finish the activity; the button is restored afterwards in
                        // either case.
                        setDate(response.body());
                        btAdd.setEnabled(true);
                        Drawable btnShapeFen = getDrawable(R.drawable.btn_shape_lan);
                        btAdd.setBackground(btnShapeFen);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only restores the button, so the user can submit again.
                        super.onError(response);
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_commodity_information:
                //商品信息

                Intent intent = new Intent(this, PurchaseInformationActivity.class);
                intent.putExtra("supplierId", supplierId);
                // Request code 2 is matched in onActivityResult together with result code 3.
                startActivityForResult(intent, 2);
                break;

            case R.id.tv_start_time:
                //选择生产日期
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(10);
                //设置标题
                dialog.setTitle("选择时间");
                //生产日期设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //不监听日期变化
                dialog.setOnChangeLisener(null);
                //设置选择回调
                dialog.setOnSureLisener(startonsurelisener);
                dialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * Formats the picked date as yyyy-MM-dd, the same pattern the dialog displays, and writes it
     * into the date field that commodityNextStep checks and sends as productFtime.
     */
    OnSureLisener startonsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long times = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String d = sdf.format(new Date(times));
            Log.e("date", "" + d);
            tvStartTime.setText(d);
        }
    };

    /**
     * Handles the submit response. Code 0 shows the message and closes the screen, 1 only shows
     * it, and -1 and 500 show it and send the user to LoginActivity; other codes do nothing. JSON
     * that fails to parse is only printed.
     */
    public void setDate(String json) {
        try {
            JSONObject response = new JSONObject(json);
            String msg = (String) response.get("msg");
            int code = (Integer) response.get("code");
            switch (code) {
                case 0:
                    //成功
                    ToastUtils.show(this, msg);
                    finish();
                    break;
                case 1:
                    //失败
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
     * 上传图片
     *
     * @param path    路径
     * @param imgType 1 质检报告图片，2 门店检验报告图片
     */
    public void uploadPictures(String path, final int imgType) {
        // encodeBase64File runs while the request is being built, so any exception it throws lands
        // in the catch below and nothing is sent. imgType is not sent to the server; the callback
        // carries it to choose which list receives the address.
        try {

            OkGo.<String>post("https://server.example/common/file/appUploadBase64")//
                    .params("a_token", token)//
                    .params("fileName", path)//
                    .params("base64Data", encodeBase64File(path))//
                    .params("type", 2)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body(), imgType);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.show(ManufacturerWarehousingActivity.this, "图片上传失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "图片上传失败");
        }
    }

    /**
     * 处理图片上传结果
     *
     * @param json
     */

    private void setImgDate(String json, int imgType) {
        try {
            JSONObject response = new JSONObject(json);
            String msg = (String) response.get("msg");
            String fileName = (String) response.get("fileName");
            Log.e("user_logo", "" + fileName);
            Integer code = (Integer) response.get("code");

            // Only code 0 selects the target list by imgType; any other code maps to 0 and adds
            // nothing. Example: code 0 with imgType 2 appends to shop_logo_arr, while code 1 skips
            // the append and the switch below shows msg.
            switch (code == 0 ? imgType : 0) {
                case 1:
                    testReportList.add("https://server.example/" + fileName);
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    shop_logo_arr.add("https://server.example/" + fileName);
                    shopLogAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

            // Error handling mirrors setDate, except that code 0 falls to default because the
            // append has already happened above.
            switch (code) {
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
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    ///门店检验报告
    List<String> shop_logo_arr = new ArrayList<>();
    /**
     * Multi-select is limited to the free slots: with 3 photos stored, the gallery allows 9 - 3 =
     * 6 more, and they are returned under request 909.
     */
    MyShowImageAdapter.OnPickerListener shop_log_listener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            if (position == shop_logo_arr.size()) {
                PictureSelector.create(ManufacturerWarehousingActivity.this).openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(maxSelectNum - shop_logo_arr.size())
                        .forResult(909);
            } else {
                startActivity(new Intent(ManufacturerWarehousingActivity.this, PreviewPicturesActivity.class).putExtra("img", shop_logo_arr.get(position)));
            }
        }
    };
}
