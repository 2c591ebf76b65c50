/*
 * Collects an organization supplier's details and one licence photo, then posts them as a type 1
 * supplier of the current shop. The photo grid is backed by array. Each picked image is uploaded
 * as base64, and every successful upload appends REQUEST_URL plus the returned file name for the
 * adapter to show. Province, city, and area names and codes come back from AddlistActivity.
 * Submitting validates the fields in a fixed order, turns the photos into comma-joined file names,
 * and the server's code then either closes the screen, keeps it open, or sends the user to login.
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
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.MyShowImageAdapter;
import com.example.administrator.yszsapplication.base.Contant;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加机构供应商（type 1）：名称、统一社会信用代码、法人、联系人、电话、地址和营业执照照片。
 * 个人供应商（type 2）由 AddIndividualMerchantActivity 添加，修改由 IndividualMerchantDetailsActivity 完成。
 * 不读 Intent；门店 id、门店名和 token 来自 SharedPreferences。
 */
public class AddingBusinessActivity extends TopBarBaseActivity implements View.OnClickListener {

    private EditText edOrgName;
    private EditText edPapersNumber;
    private EditText edLegalPerson;
    private EditText edLinkMan;
    private EditText edLinkTel1;
    private EditText edLinkTel2;
    private TextView tvAddress;
    private EditText edDetailedAddress;
    private RciewForScrollView rvCommodityPictures;
    private Button btAdd;

    /**
     * Read once in initView from the "TOKEN" preference, defaulting to "". It is sent with both
     * the upload and the add request.
     */
    private String token;
    private String id;          //门店id
    private String shopName;    //门店名
    //营业执照照片
    List<String> array = new ArrayList<>();
    /**
     * Created in initListenIn with maxSelectNum. It shows array and reports taps through
     * onpickerlistener.
     */
    private MyShowImageAdapter showImageAdapter;
    /**
     * With a limit of 1, the gallery opened from the add cell allows 1 - array.size() more picks,
     * which is 1 while the list is empty.
     */
    int maxSelectNum = 1;
    /**
     * Rebuilt from array on every submit, so it always reflects the current photos.
     */
    String imgArrayList = "";

    /**
     * These six stay null until AddlistActivity returns an area. They are then posted as the
     * hidden_* names and input_* codes.
     */
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String areaCode;
    private String area;

    @Override
    protected int getConentView() {
        return R.layout.activity_adding_business;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run before initListenIn, because the listeners are attached to views that
        // initView looks up.
        setTitle("添加供应商", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initListenIn();
    }

    private void initView() {
        // Shop id, shop name, and token are read once here, so preference changes made while this
        // screen is open are not seen.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        shopName = (String) SharedPreferencesUtils.getParam(this, "org_name", "");

        edOrgName = (EditText) findViewById(R.id.ed_org_name);
        edPapersNumber = (EditText) findViewById(R.id.ed_papers_number);
        edLegalPerson = (EditText) findViewById(R.id.ed_legal_person);
        edLinkMan = (EditText) findViewById(R.id.ed_link_man);
        edLinkTel1 = (EditText) findViewById(R.id.ed_link_tel1);
        edLinkTel2 = (EditText) findViewById(R.id.ed_link_tel2);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        edDetailedAddress = (EditText) findViewById(R.id.ed_detailed_address);
        rvCommodityPictures = (RciewForScrollView) findViewById(R.id.rv_commodity_pictures);
        btAdd = (Button) findViewById(R.id.bt_add);
    }

    private void initListenIn() {
        // Three-column grid. The adapter reports the position of the tapped cell to
        // onpickerlistener.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(array);
        showImageAdapter.setOnPickerListener(onpickerlistener);

        tvAddress.setOnClickListener(this);
        btAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address://选择地址
                // Request code 1 matches the branch in onActivityResult, which also requires
                // resultCode 2 from the area picker.
                startActivityForResult(new Intent(AddingBusinessActivity.this, AddlistActivity.class), 1);
                break;
            case R.id.bt_add:
                // commodityNextStep calls getDrawable(int), which needs API 21, so on older
                // devices tapping the button does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    commodityNextStep(view);
                }
                break;
        }
    }

    /***
     * 添加
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void commodityNextStep(View view) {
        // Reset first, otherwise repeated submits would append the same names again after earlier
        // ones.
        imgArrayList = "";
        String orgName = edOrgName.getText().toString().trim();
        String papersNumber = edPapersNumber.getText().toString().trim();
        String legalPerson = edLegalPerson.getText().toString().trim();
        String linkMan = edLinkMan.getText().toString().trim();
        String linkTel1 = edLinkTel1.getText().toString().trim();
        String linkTel2 = edLinkTel2.getText().toString().trim();
        String address = edDetailedAddress.getText().toString().trim();
        String addressArea = tvAddress.getText().toString().trim();
        // Joins every URL with a trailing comma. For example, one photo "<REQUEST_URL>a.jpg" gives
        // "<REQUEST_URL>a.jpg,".
        for (int i = 0; i < array.size(); i++) {
            imgArrayList = imgArrayList + array.get(i) + ",";
        }
        // Removing the prefix leaves bare file names such as "a.jpg,". The trailing comma is kept
        // and sent as is.
        imgArrayList = imgArrayList.replace(Contant.REQUEST_URL, "");
        // Counts the characters of the trimmed code. Only 13 to 20 inclusive passes, and the
        // non-short-circuit | gives the same result as || here.
        int length = papersNumber.length();
        // Only the first failing check shows its message, and nothing is sent until every check
        // passes.
        if ("".equals(orgName)) {
            Toast.makeText(this, "请输入供应商名称", Toast.LENGTH_SHORT).show();
        } else if ("".equals(papersNumber)) {
            Toast.makeText(this, "统一社会信用代码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (length < 13 | length > 20) {
            Toast.makeText(this, "请输入正确的统一社会信用代码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(legalPerson)) {
            Toast.makeText(this, "请输入法人！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(linkMan)) {
            Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(linkTel1)) {
            Toast.makeText(this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhone(linkTel1)) {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else if ("请选择".equals(addressArea) | "".equals(addressArea)) {
            Toast.makeText(this, "请选择供应商地址！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(address)) {
            Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(imgArrayList)) {
            Toast.makeText(this, "营业执照不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled so a second tap cannot post a duplicate supplier. Both callbacks re-enable
            // it.
            btAdd.setEnabled(false);
            btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
            // Posts type 1 with the shop id and name from preferences, the form values, the area
            // names and codes, and the joined image names.
            OkGo.<String>post(Contant.ADDING_BUSINESS)
                    .params("a_token", token)
                    .params("type", 1)
                    .params("shopId", id)
                    .params("shopSupplier", "shopSupplier")
                    .params("shopName", shopName)
                    .params("orgName", orgName)
                    .params("papersNumber", papersNumber)
                    .params("legalPerson", legalPerson)
                    .params("linkMan", linkMan)
                    .params("linkTel1", linkTel1)
                    .params("linkTel2", linkTel2)
                    .params("hidden_province", province)
                    .params("hidden_city", city)
                    .params("hidden_area", area)
                    .params("input_province", provinceCode)
                    .params("input_city", cityCode)
                    .params("input_area", areaCode)
                    .params("address", address)
                    .params("imgUrl", imgArrayList)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The response is handled before the button is restored, so a
                            // successful add may already have called finish by then.
                            setDate(response.body());
                            btAdd.setEnabled(true);
                            btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a network failure the form stays filled so the user can submit
                            // again.
                            super.onError(response);
                            btAdd.setEnabled(true);
                            btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                            Toast.makeText(AddingBusinessActivity.this, "请检查网络是否连接正常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Parses {"code":..,"msg":..}. "code" must be an integer and "msg" a string, because both are
     * cast directly.
     */
    public void setDate(String strJson) {
        try {
            JSONObject object = new JSONObject(strJson);
            String msg = (String) object.get("msg");
            Integer code = (Integer) object.get("code");
            switch (code) {
                // Success shows the server message and closes the screen, returning to whichever
                // screen opened it.
                case 0:
                    ToastUtils.show(this, msg);
                    finish();
                    break;
                // Code 1 keeps the form open so the user can correct it after reading the message.
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                // Codes -1 and 500 both open LoginActivity and close this screen.
                case -1:
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                // Any other code is ignored and shows nothing.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * 照片：点最后的"+"进入相册，点已选照片进入预览
     */
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size is the trailing add cell, and any smaller position
            // is an existing photo.
            if (position == array.size()) {
                PictureSelector.create(AddingBusinessActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(maxSelectNum - array.size())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                // Sends the full URL stored in array to the preview screen.
                startActivity(new Intent(AddingBusinessActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img", array.get(position)));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picked path is uploaded with its own request, and each success adds one entry to
        // the grid.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (String path : pickedPaths(data)) {
                uploadPictures(path);
            }
        }
        // The area picker answers with resultCode 2, not RESULT_OK. Its extras use the keys
        // "rovinceCode" and "rovinceNames" exactly as written.
        if (requestCode == 1 && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            // Shows the area as "province-city-area". This text is what the placeholder check in
            // commodityNextStep reads.
            tvAddress.setText(province + "-" + city + "-" + area);
        }
    }

    /***
     * 营业执照上传（type 2）
     */
    public void uploadPictures(String path) {
        // If reading or encoding the file throws, no request is sent and the user is told to pick
        // again.
        try {
            OkGo.<String>post(Contant.UPLOAD_PICTURES_BS64)
                    .params("a_token", token)
                    .params("fileName", path)
                    .params("base64Data", encodeBase64File(path))
                    .params("type", 2)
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

    private void setImgDate(String strJson) {
        try {
            JSONObject object = new JSONObject(strJson);
            String msg = (String) object.get("msg");
            Integer code = (Integer) object.get("code");
            switch (code) {
                case 0:
                    String fileName = (String) object.get("fileName");
                    Log.e("user_logo", fileName + "");
                    // Entries are appended in the order the responses arrive, which can differ
                    // from the pick order when several uploads run at once.
                    array.add(Contant.REQUEST_URL + fileName);
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case -1:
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
}
