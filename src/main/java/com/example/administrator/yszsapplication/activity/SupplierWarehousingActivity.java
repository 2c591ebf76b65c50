/*
 * Collects a stock-in record for goods bought from a supplier. The user picks a supplier on
 * another screen, a purchase date, a payment mode and up to nine receipt images, then submits them
 * to the stock-record save endpoint. Each picked image is uploaded right away as Base64, and the
 * returned file name, prefixed with the host, is appended to testReportList, which the picture
 * grid shows. On submit that list is joined into one comma-separated string with the host removed
 * again. A successful save opens ManufacturerWarehousingActivity with the new bill id and supplier
 * details, then closes this screen; server codes -1 and 500 send the user to the login screen
 * instead.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ShowImageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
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

public class SupplierWarehousingActivity extends TopBarBaseActivity implements View.OnClickListener {




    @BindView(R.id.rb_awaiting_trial)
    RadioButton rbAwaitingTrial;
    @BindView(R.id.rb_on_sale)
    RadioButton rbOnSale;
    @BindView(R.id.rg_commodity)
    RadioGroup rgCommodity;
    @BindView(R.id.rl_supplier_selection)
    RelativeLayout rlSupplierSelection;
    @BindView(R.id.tv_supplier_selection)
    TextView tvSupplierSelection;
    @BindView(R.id.ed_link_man)
    EditText edLinkMan;
    @BindView(R.id.ed_link_tel1)
    EditText edLinkTel1;
    @BindView(R.id.tv_purchase_time)
    TextView tvPurchaseTime;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * The login token and shop id are read from shared preferences in initView, with an empty
     * string if absent, and sent as a_token and shopId.
     */
    private String token;
    private String id;

    /**
     * Full image URLs of uploaded receipts, in the order their upload responses were handled; the
     * adapter is given this list in initListenIn and is notified after each addition in
     * setImgDate.
     */
    ArrayList<String> testReportList = new ArrayList<>();

    private ShowImageAdapter showImageAdapter;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first, because initView and initListenIn both use the bound view
        // fields.
        ButterKnife.bind(this);
        setTitle("入库信息", "#000000",R.color.white);
        setTitleBack(true);


        initView();
        initDate();
        initListenIn();

    }

    private void initListenIn() {
        //选择器，单选按钮
        rgCommodity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The awaiting-trial button maps to pay type 3 and the on-sale button to 1; if the
                // user never changes the selection, the field's default of 1 is sent.
                switch (checkedId) {
                    case R.id.rb_awaiting_trial:
                        payType = 3;
                        break;
                    case R.id.rb_on_sale:
                        payType = 1;
                        break;
                }
            }
        });
        //监听点击事件
        rlSupplierSelection.setOnClickListener(this);
        tvPurchaseTime.setOnClickListener(this);

        //添加图片
        //设置布局管理器
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(SupplierWarehousingActivity.this, 3));
        // 2. 设置Adapter
        showImageAdapter = new ShowImageAdapter(SupplierWarehousingActivity.this);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        // The adapter reports taps by position, and onpickerlistener decides whether to open the
        // gallery or a preview.
        showImageAdapter.setOnPickerListener(onpickerlistener);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");

        //购货时间
        String localTime = DateUtil.getLocalTime();
        tvPurchaseTime.setText(localTime);
    }

    //下一步
    public void commodityNextStep(View view) {
        // Resets the joined string so that a second tap does not append the same images twice.
        imgArrayList = "";
        String purChaseTime = tvPurchaseTime.getText().toString().trim();
        String supplierSelectionStr = tvSupplierSelection.getText().toString().trim();
        // Checks run in order: a supplier is chosen, a date is set, the date is not after today,
        // and at least one receipt image exists; the first failure shows a toast and stops.
        if ("请选择".equals(supplierSelectionStr)) {
            Toast.makeText(this, "请先选择供应商", Toast.LENGTH_SHORT).show();
            return;
        } else if ("请选择".equals(purChaseTime)) {
            Toast.makeText(this, "请选择进货时间", Toast.LENGTH_SHORT).show();
            return;
        } else if (!DateUtil.isPastDate(purChaseTime)){
            Toast.makeText(this, "进货时间不能大于今日", Toast.LENGTH_SHORT).show();
            return;
        }


        // With two images, host/a.jpg and host/b.jpg, the loop gives "host/a.jpg,host/b.jpg," with
        // a trailing comma, and the replace below turns it into "a.jpg,b.jpg,".
        for (int i = 0; i < testReportList.size(); i++) {
            imgArrayList += testReportList.get(i) + ",";
        }

        if (testReportList.size() == 0) {
            Toast.makeText(this, "请选择进货票据", Toast.LENGTH_SHORT).show();
            return;
        }
        imgArrayList = imgArrayList.replace("https://api.stock.example/", "");

        CommodityAddition(purChaseTime);
    }

    //商品添加
    private void CommodityAddition(String purChaseTime) {
        String linkMan = edLinkMan.getText().toString().trim();
        String linkTel1 = edLinkTel1.getText().toString().trim();
        // Disables and greys the button so repeat taps cannot send duplicate saves while the
        // request is in flight; both callbacks restore it.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));

        // isProduction is always "0"; sellerId and sellerName come from the supplier picked in
        // onActivityResult, and imageUrl is the joined relative paths.
        OkGo.<String>post("https://api.stock.example/appGoods/goodsStockRecord/save")
                .params("a_token", token)
                .params("isProduction", "0")
                .params("shopId", id)
                .params("sellerId", orgId)
                .params("sellerLink", linkMan)
                .params("sellerTel", linkTel1)
                .params("stockTime", purChaseTime)
                .params("payType", payType)
                .params("sellerName", orgName)
                .params("imageUrl", imgArrayList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setDate may start another screen and finish this one; the button is
                        // restored afterwards either way.
                        setDate(response.body());
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        super.onError(response);
                    }
                });
    }

    //设置数据
    private void initDate() {

    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_supplier_selection:
                // Request code 2 matches the supplier-selection branch in onActivityResult.
                startActivityForResult(new Intent(SupplierWarehousingActivity.this,SupplierSelectionActivity.class), 2);
                break;
            case R.id.tv_purchase_time:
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

    //图片的选择路径
    int maxSelectNum = 9;
    ShowImageAdapter.OnPickerListener onpickerlistener = new ShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size is the slot after the last image, used as the add
            // button. The gallery limit is the remaining capacity, e.g. 4 uploaded gives 5 more,
            // and request code 188 matches onActivityResult.
            if (position == testReportList.size()) {
                PictureSelector.create(SupplierWarehousingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum - testReportList.size())
                        .compress(true)
                        .forResult(188);
            } else {
                // Any other position previews the image already uploaded at that index.
                startActivity(new Intent(SupplierWarehousingActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img", testReportList.get(position)));
            }
        }
    };

    //回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:    //图片的选择
                    // Each selected image is uploaded on its own, using the compressed path
                    // because the gallery was opened with compress(true).
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < select.size(); i++) {
                        uploadPictures(select.get(i).getCompressPath());
                    }
                    break;
            }
        }
        //供应商选择
        if (requestCode == 2 && resultCode == 3) {
            // These fields feed the save request and the extras passed on after a successful save.
            orgId = data.getStringExtra("id");
            orgName = data.getStringExtra("orgName");
            String linkMan = data.getStringExtra("linkMan");
            String linkTel1 = data.getStringExtra("linkTel1");

            tvSupplierSelection.setText(orgName);
            edLinkMan.setText(StringUtils.nullString(linkMan));
            edLinkTel1.setText(StringUtils.nullString(linkTel1));
        }

    }

    /**
     * Stays null until a supplier is picked; commodityNextStep refuses to submit while the
     * supplier text is still the placeholder.
     */
    private String orgId;//供应商id
    private String orgName;
    String imgArrayList = "";
    int payType = 1;


    /**
     * Reading or encoding the file can throw, which shows a toast. Only onSuccess is handled, so a
     * failed request adds no image.
     */
    public void uploadPictures(String fileName) {
        try {
            OkGo.<String>post("https://api.stock.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", fileName)
                    .params("base64Data", encodeBase64File(fileName))
                    .params("type", 8)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 图片上传结果处理
     */
    private void setImgDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A missing key raises JSONException, which is caught and logged, so no image is added
            // for that response.
            String msg = (String) jsonObject.get("msg");     //错误信息
            String fileName = (String) jsonObject.get("fileName");
            Log.e("user_logo", fileName + "");
            Integer code = (Integer) jsonObject.get("code");    //响应码

            // Only code 0 adds the image. The switch then handles -1 and 500 by showing the
            // message and going to login, and 1 by showing the message; any other code is silent.
            if (code == 0) {
                testReportList.add("https://api.stock.example/" + fileName);
                showImageAdapter.notifyDataSetChanged();
            }


            switch (code) {
                case -1:
                    //请重新登录
                    ToastUtils.show(SupplierWarehousingActivity.this, msg);
                    startActivity(new Intent(SupplierWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    //这是系统错误信息
                    ToastUtils.show(SupplierWarehousingActivity.this, msg);
                    startActivity(new Intent(SupplierWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(SupplierWarehousingActivity.this, msg);
                    break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //供应商接口信息数据
    public void setDate(String body) {
        try {
            // Parses the save response; a JSONException is caught and only logged, leaving the
            // screen open with the button re-enabled by the caller.
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");     //错误信息
            Integer code = (Integer) jsonObject.get("code");    //响应码

            switch (code) {
                case -1:
                    ToastUtils.show(SupplierWarehousingActivity.this, msg);
                    startActivity(new Intent(SupplierWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    //这是系统错误信息
                    ToastUtils.show(SupplierWarehousingActivity.this, msg);
                    startActivity(new Intent(SupplierWarehousingActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    //获取进货商品信息
                    JSONObject workObj = jsonObject.getJSONObject("data");
                    JSONObject goodsTemplate = workObj.getJSONObject("goodsStockRecord");
                    String id = goodsTemplate.optString("id");
                    String sellerType = goodsTemplate.optString("sellerType");
                    goodsTemplate.optString("supplierId");
                    String buyerName = goodsTemplate.optString("buyerName");
                    String buyerAddresss = goodsTemplate.optString("buyerAddresss");
                    String organizationId = goodsTemplate.optString("organizationId");
                    // This local orgName shadows the field, so the "orgName" extra below comes
                    // from the response, while orgId and supplierId come from the supplier the
                    // user picked.
                    String orgName = goodsTemplate.optString("orgName");
                    Log.e("id=====", id + "");

                    Intent intent = new Intent(SupplierWarehousingActivity.this, ManufacturerWarehousingActivity.class);

                    intent.putExtra("bill_id", id);
                    intent.putExtra("orgId",orgId);
                    intent.putExtra("selectPr","2");
                    intent.putExtra("supplierType",sellerType);
                    intent.putExtra("supplierId",orgId);
                    intent.putExtra("buyerName",buyerName);
                    intent.putExtra("buyerAddresss",buyerAddresss);
                    intent.putExtra("organizationId",organizationId);
                    intent.putExtra("orgName",orgName);
                    startActivity(intent);

                    // Closes the form so back navigation does not return to an already saved
                    // record.
                    finish();
                    break;
                case 1:
                    ToastUtils.show(SupplierWarehousingActivity.this, msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //时间选择器回调
    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long oldStart = date.getTime();
            // Formats the picked date as yyyy-MM-dd, the same format initView's default date is
            // checked in.
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
            String newStart = simple.format(new Date(oldStart));
            Log.e("date", newStart + "");
            tvPurchaseTime.setText(newStart);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getConentView() {
        // Layout resource that the base class uses for this screen's content.
        return R.layout.activity_supplier_warehousing;
    }


}
