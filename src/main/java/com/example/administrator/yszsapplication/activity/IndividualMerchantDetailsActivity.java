/*
 * Lets the user edit an existing supplier record. It loads the record named by the launching
 * intent's "id" extra, using the saved token, fills the form, and then validates the edited fields
 * and posts them back. The list `array` holds the image URLs and is shared by the grid adapter,
 * the load response, the upload responses and the submit step. Entries are stored with the server
 * prefix, and the prefix is stripped again before submitting. Tapping the add cell opens the
 * gallery, and each chosen file is uploaded as Base64. Tapping the address opens a region picker
 * whose result replaces the province, city and area values.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.MyShowImageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IndividualMerchantDetailsActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_org_name)
    EditText edOrgName;
    @BindView(R.id.ed_papers_number)
    EditText edPapersNumber;
    @BindView(R.id.ed_link_man)
    EditText edLinkMan;
    @BindView(R.id.ed_link_tel1)
    EditText edLinkTel1;
    @BindView(R.id.ed_link_tel2)
    EditText edLinkTel2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_detailed_address)
    EditText edDetailedAddress;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.tv_commodity_name)
    ImageView tvCommodityName;
    @BindView(R.id.ed_legal_person)
    EditText edLegalPerson;
    @BindView(R.id.tv_addressed)
    TextView tvAddressed;
    @BindView(R.id.ll_goods_ware1)
    LinearLayout llGoodsWare1;
    @BindView(R.id.bt_add)
    Button btAdd;

    /**
     * Read from shared preferences under "TOKEN", with an empty-string default, and sent as
     * a_token with every request.
     */
    private String token;
    /**
     * Supplier key taken from the intent extra "id"; it is sent both to load and to update the
     * record.
     */
    private String id;
    /**
     * The adapter is given this same list object, so adding an entry and calling
     * notifyDataSetChanged is enough to update the grid.
     */
    List<String> array = new ArrayList<>();
    private MyShowImageAdapter showImageAdapter;
    /**
     * The gallery allows maxSelectNum minus the current list size, so with 1 it allows one picture
     * when the list is empty.
     */
    int maxSelectNum = 1;
    /**
     * The region fields stay null until the loaded record or the region picker fills them, and
     * they are sent unchanged in the update.
     */
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String area;
    private String areaCode;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initView and the rest touch them.
        ButterKnife.bind(this);
        setTitle("修改供应商", "#000000", R.color.white);
        setTitleBack(true);
        // initView must run before initDate, because the load request reads token and id.
        initView();
        initDate();
        // The load response uses showImageAdapter, which is created here during the same init
        // call.
        initListenIn();
    }

    private void initListenIn() {

        // Three image cells per row.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));// 每行3列
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        // The list is passed by reference, not copied into the adapter.
        showImageAdapter.setImageUrlList(array);      //图片add集合
        // The listener decides between the add cell and the preview by comparing the position with
        // array.size().
        showImageAdapter.setOnPickerListener(onpickerlistener);

        tvAddress.setOnClickListener(this);
    }

    //获取供应商信息
    private void initDate() {
        // Posts token and id and hands the body to setDeleteDate. There is no onError handler, so
        // a failed load leaves the form empty.
        OkGo.<String>post("https://api.example/goods/app/shopSupplier/getShopSupplierByKey")
                .params("a_token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDeleteDate(response.body());
                    }
                });
    }

    private void initView() {
        // getParam returns Object, hence the cast to String.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = getIntent().getStringExtra("id");
    }

    /***
     * 下一步
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void commodityNextStep(View view) {
        // Reset on every tap so that repeated submits do not append the image paths twice.
        imgArrayList = "";
        String edLinkMan1 = edLinkMan.getText().toString().trim();
        String edLinkTel11 = edLinkTel1.getText().toString().trim();
        String edLinkTe2 = edLinkTel2.getText().toString().trim();
        String edDetailedAddress1 = edDetailedAddress.getText().toString().trim();
        // Entries are joined with no separator.
        for (int i = 0; i < array.size(); i++) {
            imgArrayList=imgArrayList+array.get(i);
        }
        // Strips the server prefix so only the relative path is sent. For example, prefix +
        // "img/a.jpg" becomes "img/a.jpg".
        imgArrayList = imgArrayList.replace("https://api.example/", "");
        String edOrgName1 = edOrgName.getText().toString().trim();
        String edPapersNumber1 = edPapersNumber.getText().toString().trim();
        String edLegalPerson1 = edLegalPerson.getText().toString().trim();
        Log.e("imgArrayList", "imgArrayList" + imgArrayList);
        int length = edPapersNumber1.length();
        // Checks run in order and only the first failing one shows a toast. Nothing is sent unless
        // every check passes.
        if ("".equals(edPapersNumber1)) {
            Toast.makeText(this, "统一社会信用代码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (length < 13 | length > 20) {
            Toast.makeText(this, "请输入正确的统一社会信用代码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(edOrgName1)) {
            Toast.makeText(this, "店铺名不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(edLinkMan1)) {
            Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(edLinkTel11)) {
            Toast.makeText(this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhone(edLinkTel11)) {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(imgArrayList)) {
            Toast.makeText(this, "营业执照不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("请选择".equals(tvAddress.getText().toString().trim()) | "".equals(tvAddress.getText().toString().trim())) {
            Toast.makeText(this, "请选择供应商地址！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(edDetailedAddress1)) {
            Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(edLegalPerson1)) {
            Toast.makeText(this, "请输入法人！", Toast.LENGTH_SHORT).show();
        } else {
            // Disabling the button and switching its drawable blocks further submits until a
            // response arrives. Both onSuccess and onError restore it.
            btAdd.setEnabled(false);
            btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
            // linkTel2 is not validated and is sent even when empty. shopName and orgName both
            // carry the org-name field.
            OkGo.<String>post("https://api.example/goods/app/shopSupplier/update")
                    .params("a_token", token)
                    .params("id", id)
                    .params("orgName", edOrgName1)
                    .params("legalPerson", edLegalPerson1)
                    .params("shopName", edOrgName1)
                    .params("shopName", edOrgName1)
                    .params("papersNumber", edPapersNumber1)
                    .params("linkMan", edLinkMan1)
                    .params("linkTel1", edLinkTel11)
                    .params("linkTel2", edLinkTe2)
                    .params("province", province)
                    .params("city", city)
                    .params("area", area)
                    .params("provinceCode", provinceCode)
                    .params("cityCode", cityCode)
                    .params("areaCode", areaCode)
                    .params("address", edDetailedAddress1)
                    .params("imgUrl", imgArrayList)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // If the result code is 0, setModify_Suppliers finishes the activity,
                            // and the button is still re-enabled afterwards.
                            setModify_Suppliers(response.body());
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
    }

    /***
     * 显示供应商数据
     */
    public void setDeleteDate(String string) {
        try {
            JSONObject object = new JSONObject(string);
            // get throws JSONException when "msg" or "code" is absent; that exception is caught
            // below and only logged.
            String msg = (String) object.get("msg");
            int code = (Integer) object.get("code");
            // For 500 it shows the message, opens the login screen and closes this one. For 0 it
            // fills the form. Any other code is ignored.
            switch (code) {
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    JSONObject data = object.getJSONObject("data");
                    JSONObject shopSupplier = data.getJSONObject("shopSupplier");
                    // optString returns an empty string for a missing key, so the absent fields
                    // show up blank.
                    String orgName = shopSupplier.optString("orgName");
                    String legalPerson = shopSupplier.optString("legalPerson");
                    String papersNumber = shopSupplier.optString("papersNumber");
                    String linkMan = shopSupplier.optString("linkMan");
                    String linkTel1 = shopSupplier.optString("linkTel1");
                    String linkTel2 = shopSupplier.optString("linkTel2");
                    // Kept in fields so that an untouched address is resubmitted with the same
                    // names and codes.
                    province = shopSupplier.optString("province");
                    provinceCode = shopSupplier.optString("provinceCode");
                    city = shopSupplier.optString("city");
                    cityCode = shopSupplier.optString("cityCode");
                    area = shopSupplier.optString("area");
                    areaCode = shopSupplier.optString("areaCode");
                    String imgUrl = shopSupplier.optString("imgUrl");
                    String address = shopSupplier.optString("address");

                    edOrgName.setText(orgName);
                    edLegalPerson.setText(legalPerson);
                    edPapersNumber.setText(papersNumber);
                    edLinkMan.setText(linkMan);
                    edLinkTel1.setText(linkTel1);
                    edLinkTel2.setText(linkTel2);
                    // Same "province-city-area" format as the picker result uses.
                    tvAddress.setText(province + "-" + city + "-" + area);
                    edDetailedAddress.setText(address);
                    // Re-adds the prefix to the stored path. If imgUrl is empty, the entry is just
                    // the prefix; it strips to "" on submit and then fails the licence check.
                    array.add("https://api.example/"+imgUrl);
                    showImageAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /***
     * 修改供应商
     */
    public void setModify_Suppliers(String string) {
        try {
            JSONObject object = new JSONObject(string);
            String msg = (String) object.get("msg");
            int code = (Integer) object.get("code");
            // -1 and 500 show the message and go to login. 0 shows the message and closes the
            // screen. 1 shows the message and stays. Other codes are ignored.
            switch (code) {
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    ToastUtils.show(this, msg);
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

    /***
     * 照片数据
     */
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size is the trailing add cell. For example, with an
            // empty list, position 0 opens the gallery, while with one image, position 0 previews
            // it.
            if (position == array.size()) {
                // 进入相册
                PictureSelector.create(IndividualMerchantDetailsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum - array.size())// 最大图片选择数量 int
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                // 预览图片
            } else {
                startActivity(new Intent(IndividualMerchantDetailsActivity.this, PreviewPicturesActivity.class).
                        putExtra("img", array.get(position)));
            }
        }
    };
    /**
     * Built from array by commodityNextStep just before validation and sent as imgUrl.
     */
    String imgArrayList = "";




    /***
     * 返回 请求 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery result is handled only when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i <selectList.size() ; i++) {
                        // Each selected file is uploaded separately. Responses come back
                        // independently, so images are appended in the order the responses arrive.
                        uploadPictures(selectList.get(i).getPath());
                    }
                    break;
            }
        }
        // Matches the region picker, which onClick starts with request code 1; it returns result
        // code 2. The extra keys are read exactly as spelled.
        if (requestCode == 1 && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");  //当前省      区域码
            int s1 = data.getIntExtra("rovinceLevel", 0);   //当前省      级别
            province = data.getStringExtra("rovinceNames");  //当前省
            cityCode = data.getStringExtra("cityCode");     //当前城市   区域码
            int s3 = data.getIntExtra("cityLevel", 1);      //当前城市   级别
            city = data.getStringExtra("cityNames");     //当前城市
            areaCode = data.getStringExtra("areaCode");     //当前区域    区域码
            int s5 = data.getIntExtra("areaLevel", 2);      //当前区域   级别
            area = data.getStringExtra("areaNames");     //当前区域
            // Overwrites the label in the same format setDeleteDate uses, so the placeholder check
            // on submit then passes.
            tvAddress.setText(province + "-" + city + "-" + area);
        }

    }


    /***
     * 图片上传
     */
    public void uploadPictures(String pictures_string) {
        // Parsed to the integer 2 when it is sent.
        String type = "2";
        try {
            // Sends the full local path as fileName and the file's contents Base64-encoded by
            // encodeBase64File. Any exception while building the request is caught and that
            // picture is skipped.
            OkGo.<String>post("https://api.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", pictures_string)
                    .params("base64Data", encodeBase64File(pictures_string))
                    .params("type", Integer.parseInt(type))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // There is no onError handler, so a failed upload adds nothing to the
                            // grid.
                            setImgDate(response.body());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setImgDate(String string) {
        try {
            JSONObject object = new JSONObject(string);
            String msg = (String) object.get("msg");
            String fileName = (String) object.get("fileName");
            Log.e("user_logo", fileName + "");
            Integer code = (Integer) object.get("code");
            // For 0, the returned file name is prefixed and appended to the shared list, and the
            // grid is refreshed. For -1 and 500 the user goes to login. For 1 only the message is
            // shown.
            switch (code) {
                case 0:
                    array.add("https://api.example/"+fileName);
                    showImageAdapter.notifyDataSetChanged();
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

    /***
     * 选择地址
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Request code 1 is the value that onActivityResult checks for the region result.
                startActivityForResult(new Intent(IndividualMerchantDetailsActivity.this, AddlistActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_individual_merchant_details;
    }

}
