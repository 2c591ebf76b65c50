/*
 * Screen for recording one sale of a stock item. It reads the item's stock details from the
 * launching Intent and the token and seller id from shared preferences. The user picks a sale
 * date, enters a quantity and a unit price, and the total is filled in as their product. Images
 * are uploaded one at a time as base64, and each returned URL is added to testReportList.
 * commodityNextStep validates the form, strips the URL prefix from the images and posts
 * everything. Server code -1 or 500 in any reply opens the login screen and closes this one.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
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
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加销货
 */
public class AdditionalSalesActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * Three-column image grid. Its adapter shows testReportList, and a tap on it either opens the
     * gallery or previews an image.
     */
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;//上传销售图片
    @BindView(R.id.tv_sales_date)
    TextView tvSalesDate;//销售时间
    @BindView(R.id.ed_sales_date_number)
    EditText edSalesDateNumber;//销售数量

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;//商品名称
    @BindView(R.id.spinner_basic_unit)
    NiceSpinner spinnerBasicUnit;//基础单位
    @BindView(R.id.ed_price)
    EditText edPrice;//单价
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;//人民币单位
    @BindView(R.id.ed_stock_money)
    EditText edStockMoney;//总额
    @BindView(R.id.bt_add)
    Button btAdd;//添加
    /**
     * Full image URLs from successful uploads, in the order their responses arrived. The adapter
     * shows this list and commodityNextStep joins it for submission.
     */
    ArrayList<String> testReportList = new ArrayList<>();
    private MyShowImageAdapter showImageAdapter;
    /**
     * Passed to the adapter constructor; the gallery call below separately limits each pick to one
     * image.
     */
    int maxSelectNum = 1;

    private String token;
    private String id;
    /**
     * Stock in the large unit, kept as the Intent string and parsed only at submit. The basic-unit
     * figure below is used instead when the basic unit is selected.
     */
    private String surplusWeight;//库存数量
    private String surplusWeightBasic;
    private String goodsStockId;
    private String goodsId;
    private String goodsUnitName;
    private String goodsBatchNum;
    private String goodsStockDetailsId;
    /**
     * Number of basic units in one large unit, used as a multiplier. A missing or 0 extra becomes
     * 1 in initView.
     */
    private Integer goodsSpec;
    private String basicUnit;//基础单位
    private int isProduction;
    private int isPrepackaging;
    private int sellerWeight;//销售数量
    /**
     * Quantity times goodsSpec, for example 3 × 12 = 36. Only the quantity watcher updates it.
     */
    private int sellerWeightBasic;//按照基础单位计算的销售数量
    private String baseBatchNum;
    /**
     * Spinner options: index 0 is the large unit and index 1 the basic unit. The spinner listener
     * indexes into this list by position.
     */
    private ArrayList<String> arrgoods;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initView writes to them. initView must also run before
        // initListenIn, because the spinner listener reads arrgoods.
        ButterKnife.bind(this);
        setTitle("添加销货", "#000000", R.color.white);
        setTitleBack(true);
        //获取上层传过来的参数
        initView();
        //初始化数据
        initDate();
        //监听事件
        initListenIn();

    }


    private void initListenIn() {
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(AdditionalSalesActivity.this, 3));
        showImageAdapter = new MyShowImageAdapter(AdditionalSalesActivity.this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        //报告图片列表
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
        tvSalesDate.setOnClickListener(this);
        //规格监听
        spinnerBasicUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the price label in step with the chosen unit, showing "元/" plus the unit
                // name at that spinner position.
                tvPriceUnit.setText("元/" + arrgoods.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //监听输入
        edSalesDateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read directly, so the total updates whichever of the two is
                // filled in last.
                String trim = edSalesDateNumber.getText().toString().trim();
                String trim1 = edPrice.getText().toString().trim();

                // An empty quantity leaves the previous sellerWeight values and total untouched.
                if ("".equals(trim)) {
                    return;
                } else {
                    sellerWeight = Integer.valueOf(trim);
                    sellerWeightBasic = sellerWeight * goodsSpec;
                }
                // The total is a whole-number product, for example quantity 3 and price 25 give
                // 75. Without a price, only the quantity fields are updated.
                if ("".equals(trim1)) {
                    return;
                } else {
                    Integer integer = Integer.valueOf(trim1);
                    int i = sellerWeight * integer;
                    edStockMoney.setText(String.valueOf(i));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the same total when the price changes. Only the total field is
                // written here, not sellerWeight.
                String trim = edSalesDateNumber.getText().toString().trim();
                String trim1 = edPrice.getText().toString().trim();
                if ("".equals(trim) || "".equals(trim1)) {
                    return;
                } else {
                    Integer integer1 = Integer.valueOf(trim);
                    Integer integer2 = Integer.valueOf(trim1);
                    edStockMoney.setText(String.valueOf(integer1 * integer2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initView() {
        // Both values default to an empty string when nothing has been stored.
        token = (String) SharedPreferencesUtils.getParam(AdditionalSalesActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(AdditionalSalesActivity.this, "id", "");
        Intent intent = getIntent();
        String goodsName = intent.getStringExtra("goodsName");//商品名称
        // getIntExtra returns 0 when the extra is absent, and the next check turns that into 1.
        goodsSpec = intent.getIntExtra("goodsSpec", 0);//规格大小
        surplusWeight = intent.getStringExtra("surplusWeight");//库存数量
        baseBatchNum = intent.getStringExtra("baseBatchNum");
        surplusWeightBasic = intent.getStringExtra("surplusWeightBasic");//库存数量
        //如果传过来0  规格置为1
        if (goodsSpec == 0) {
            goodsSpec = 1;
        }
        basicUnit = intent.getStringExtra("basicUnit");//基础单位

        goodsUnitName = intent.getStringExtra("goodsUnitName");//大单位
        goodsBatchNum = intent.getStringExtra("goodsBatchNum");//批次号
        Log.e("basicUnit", "" + basicUnit);
        Log.e("goodsUnitName", "" + goodsUnitName);
        goodsStockId = intent.getStringExtra("goodsStockId");//商品库存ID
        goodsId = intent.getStringExtra("goodsId");//商品id
        goodsStockDetailsId = intent.getStringExtra("goodsStockDetailsId");//库存详情ID
        isProduction = intent.getIntExtra("isProduction", 0);//是否生产 1.是   0否
        isPrepackaging = intent.getIntExtra("isPrepackaging", 0);//是否预先包装 1.是   0否
        tvGoodsName.setText(goodsName);
        //下拉选择框添加数据
        arrgoods = new ArrayList<String>();
        arrgoods.add(goodsUnitName);
        // Because a 0 spec was replaced by 1 above, this condition holds. The basic unit is
        // therefore added as the second option.
        if ((goodsSpec != 0) && (goodsSpec != null)) {
            arrgoods.add(basicUnit);
        }
        spinnerBasicUnit.attachDataSource(arrgoods);
        // Sets the first label from the spinner's displayed text before any selection event fires.
        tvPriceUnit.setText("元/" + spinnerBasicUnit.getText().toString().trim());
    }

    private void initDate() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the request code passed to forResult when the gallery is opened.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // The compressed file is used because the gallery was opened with compress(true).
                String path = selectList.get(i).getCompressPath();//路径
                // Each path is sent as its own request, and the results are added as their
                // responses arrive.
                uploadPictures(path);
            }
        }
    }


    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {

        @Override
        public void onPicker(int index) {
            // An index equal to the number of images opens the gallery for one more image. A lower
            // index previews the image at that position.
            if (index == testReportList.size()) {
                PictureSelector.create(AdditionalSalesActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .forResult(188);
            } else {
                startActivity(new Intent(AdditionalSalesActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(index)));
            }

        }
    };

    /************************* 图片上传 ***************************/
    public void uploadPictures(String type) {
        try {
            // Sends the token, the local path as fileName, the file contents as base64 and type 8.
            // The catch only covers errors raised while the request is built, such as reading or
            // encoding the file.
            PostRequest<String> request = OkGo.<String>post("https://api.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", type)
                    .params("base64Data", encodeBase64File(type))
                    .params("type", 8);
            request.execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    // The body is interpreted by setImgDate.
                    setImgDate(body);
                }


            });
        } catch (Exception e) {
            Toast.makeText(AdditionalSalesActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Parses the upload reply and casts msg, fileName and code directly, so a missing key or a
     * different type ends in the logged JSONException. Code 0 adds the server prefix plus fileName
     * to the list and refreshes the grid. Code 1 only shows msg, and other codes do nothing.
     */
    private void setImgDate(String Json) {
        try {
            JSONObject jsonObject = new JSONObject(Json);
            String msg = (String) jsonObject.get("msg");
            String fileName = (String) jsonObject.get("fileName");
            Log.e("user_logo", "" + fileName);
            Integer code = (Integer) jsonObject.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(AdditionalSalesActivity.this, msg);
                    Intent intent = new Intent(AdditionalSalesActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 0:
                    testReportList.add("https://api.example/" + fileName);
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    ToastUtils.show(AdditionalSalesActivity.this, msg);

                    break;
                case 500:
                    ToastUtils.show(AdditionalSalesActivity.this, msg);
                    Intent intent500 = new Intent(AdditionalSalesActivity.this, LoginActivity.class);
                    startActivity(intent500);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Comma-joined image names with a trailing comma, for example "a.jpg,b.jpg,". It is empty when
     * no image was uploaded.
     */
    String imgArrayList = "";

    /**
     * Checks run in this order: quantity present, date chosen, date not in the future, enough
     * stock, price present, total present. The first failure shows a toast and stops before any
     * request is made.
     */
    public void commodityNextStep(View view) {
        //所选单位
        String edBasicName = spinnerBasicUnit.getText().toString().trim();
        // Reset on each tap so a repeated submit does not append the images again.
        imgArrayList = "";
        for (int i = 0; i < testReportList.size(); i++) {
            String s = testReportList.get(i);
            imgArrayList = imgArrayList + "" + s + ",";
        }
        //销售日期
        String tvSalesDateString = tvSalesDate.getText().toString().trim();
        //销售数量
        String edSalesDateNumberString = edSalesDateNumber.getText().toString().trim();
        if ("".equals(edSalesDateNumberString)) {
            Toast.makeText(AdditionalSalesActivity.this, "请输入销货数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // The date view still shows the placeholder until onSure writes a chosen date into it.
        if ("请选择".equals(tvSalesDateString)) {
            Toast.makeText(AdditionalSalesActivity.this, "请选择销货时间", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断时间
        boolean pastDate = DateUtil.isPastDate(tvSalesDateString);
        // A false result from DateUtil.isPastDate rejects the chosen date.
        if (!pastDate) {
            Toast.makeText(AdditionalSalesActivity.this, "销货时间不能大于今日", Toast.LENGTH_SHORT).show();
            return;
        }
        //去掉图片地址的服务器前缀
        imgArrayList = imgArrayList.replace("https://api.example/", "");
        Integer edSContent = Integer.valueOf(edSalesDateNumberString);
        Log.e("surplusWeight", "surplusWeight" + surplusWeight);
        Log.e("surplusWeightBasic", "surplusWeightBasic" + surplusWeightBasic);
        // The stock figure compared depends on the selected unit name. For example, with
        // surplusWeight "5" and surplusWeightBasic "60", 48 basic units pass but 6 large units
        // fail. If the large and basic unit names are the same, the basic branch is taken.
        if (edBasicName.equals(basicUnit)) {
            if (edSContent > Integer.valueOf(surplusWeightBasic)) {
                Toast.makeText(AdditionalSalesActivity.this, "储存量不足请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (edSContent > Integer.valueOf(surplusWeight)) {
                Toast.makeText(AdditionalSalesActivity.this, "储存量不足请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String Price = edPrice.getText().toString().trim();
        String stockMoney = edStockMoney.getText().toString().trim();
        //销售单价
        if ("".equals(Price)) {
            Toast.makeText(AdditionalSalesActivity.this, "请输入单价", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(stockMoney)) {
            Toast.makeText(AdditionalSalesActivity.this, "请输入销售价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled until a reply comes so the sale cannot be posted twice. Both callbacks restore
        // it.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        // The unit shown in the spinner goes out as PriceUnit, and the total is sent as both money
        // and stockMoney.
        OkGo.<String>post("https://api.example/goods/goodsStockDetails/appGoodsClear")
                .params("a_token", token)
                .params("goodsStockDetailsId", goodsStockDetailsId)//库存详情ID
                .params("goodsStockId", goodsStockId)//商品库存ID
                .params("goodsBatchNum", goodsBatchNum)//批次号
                .params("goodsId", goodsId)//商品id
                .params("sellerId", id)//卖家ＩＤ
                .params("stockTime", tvSalesDateString)//销售时间
                .params("isProduction", isProduction)//是否生产 1.是   0否
                .params("isPrepackaging", isPrepackaging)//是否预先包装 1.是   0否
                .params("imageUrl", imgArrayList)//图片
                .params("goodsUnitName", goodsUnitName)//大单位
                .params("goodsSpec", goodsSpec)//规格
                .params("sellerCount", edSalesDateNumberString)//销售数量
                .params("basicUnit", basicUnit)//基本单位
                .params("goodsUnitName",goodsUnitName)//销货单位
                .params("Price", Price)//  单价
                .params("PriceUnit", edBasicName)//单价单位
                .params("money",stockMoney)//金额
                .params("stockMoney", stockMoney)//销售金额
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // On code 0, setDate closes the screen, so restoring the button only
                        // matters for the other codes.
                        setDate(body);
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(AdditionalSalesActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }

                });

    }


    //选择日期
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the sale-date view is registered with this click handler.
            case R.id.tv_sales_date://销售日期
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
        }
    }

    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long time = date.getTime();
            // Formats the chosen date as yyyy-MM-dd. That string is what isPastDate checks and
            // what is sent as stockTime.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String d = sdf.format(new Date(time));
            Log.e("date", "" + d);
            tvSalesDate.setText(d);
        }
    };


    /**
     * 方法名：protected void onCreate(Bundle savedInstanceState)
     * 功 能：Activity创建时被执行
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定要注解View的类
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_additional_sales;
    }

    /**
     * Uses the same code handling as setImgDate, except that code 0 shows msg and closes the
     * screen after a successful sale. Other codes are ignored, and parse errors are only logged.
     */
    public void setDate(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(AdditionalSalesActivity.this, msg);
                    Intent intent1 = new Intent(AdditionalSalesActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
                case 0:
                    ToastUtils.show(AdditionalSalesActivity.this, msg);
                    finish();
                    break;
                case 1:
                    ToastUtils.show(AdditionalSalesActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(AdditionalSalesActivity.this, msg);
                    Intent intent = new Intent(AdditionalSalesActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
