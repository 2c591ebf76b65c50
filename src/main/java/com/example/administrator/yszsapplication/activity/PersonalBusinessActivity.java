/*
 * Loads one supplier record, selected by the "id" extra and the stored token, into an edit form.
 * The user can then change the fields, pick a province-city-area and replace up to two identity
 * images before the update is posted. Control runs init → initView (token, id) → initDate (fetch)
 * → initListenIn (image grid). The fetch reply is parsed by setDeleteDate, which fills the views
 * and the image list. That list is shared by the adapter, the picker callback, the upload replies
 * and commodityNextStep, which strips the host prefix before sending. Reply code -1 or 500 on any
 * request opens the login screen and closes this one.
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
import android.widget.RelativeLayout;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人认证Activtiy
 */
public class PersonalBusinessActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * Caps the number of images. The adapter receives it, and the picker is asked for only the
     * remaining slots: with one image present, maxSelectNum - array.size() lets the user pick 1
     * more.
     */
    int maxSelectNum = 2;
    @BindView(R.id.ed_papers_number)
    TextView edPapersNumber;
    @BindView(R.id.tv_commodity_name)
    ImageView tvCommodityName;
    @BindView(R.id.ll_goods_ware1)
    LinearLayout llGoodsWare1;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.ed_link_man)
    EditText edLinkMan;
    @BindView(R.id.ed_detailed_address)
    EditText edDetailedAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_link_tel1)
    EditText edLinkTel1;
    @BindView(R.id.ed_link_tel2)
    EditText edLinkTel2;
    @BindView(R.id.ed_org_name)
    EditText edOrgName;
    @BindView(R.id.rl_supplier_information)
    RelativeLayout rlSupplierInformation;
    @BindView(R.id.bt_add)
    Button btAdd;
    private String token;
    private MyShowImageAdapter showImageAdapter;
    /**
     * Holds full image URLs (host prefix plus stored name) in display order. Entries come from the
     * fetched record and from successful upload replies, and the adapter renders this same list.
     */
    List<String> array = new ArrayList<>();
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to array.size() is the tile after the last image and opens the
            // picker; any other position previews that image. With one image, position 0 previews
            // and position 1 picks.
            if (position == array.size()) {
                // Request code 188 is the one onActivityResult matches to read the selected media.
                PictureSelector.create(PersonalBusinessActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum - array.size())
                        .forResult(188);
            } else {
                Intent intent = new Intent(PersonalBusinessActivity.this, PreviewPicturesActivity.class);
                intent.putExtra("img", array.get(position));
                startActivity(intent);
            }
        }
    };
    /**
     * Rebuilt from array on every submit, so values from earlier attempts never carry over.
     */
    String imgArrayList = "";
    /**
     * The region names and codes start from the fetched record and are overwritten by the region
     * picker result. They are sent unchanged on update, so a region the user never touches is
     * resent as loaded.
     */
    private String areaCode;
    private String province;
    private String city;
    private String area;
    private String cityCode;
    private String provinceCode;
    private String id;


    @Override
    protected int getConentView() {
        return R.layout.activity_personal_business;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Views must be bound before initDate's reply or initListenIn touches them.
        ButterKnife.bind(this);
        setTitle("修改供应商", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        // The fetch is started before initListenIn creates showImageAdapter, and the reply handler
        // calls notifyDataSetChanged on that adapter.
        initDate();
        initListenIn();
    }


    private void initListenIn() {
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(PersonalBusinessActivity.this, 3));
        showImageAdapter = new MyShowImageAdapter(PersonalBusinessActivity.this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(array);
        showImageAdapter.setOnPickerListener(onpickerlistener);
        tvAddress.setOnClickListener(this);
    }


    private void initDate() {
        // Posts the token and record id; only onSuccess is overridden, so the reply body goes to
        // setDeleteDate.
        OkGo.<String>post("https://server.example/goods/app/shopSupplier/getShopSupplierByKey")
                .params("a_token",token)
                .params("id",id)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        setDeleteDate(response.body());
                    }

                });
    }

    // 解析供应商详情并填充界面
    public void setDeleteDate(String body) {
        // A missing "msg" or "code" key throws JSONException, which is caught and printed, so the
        // form is left unchanged.
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            // The cast expects "code" to be a JSON integer. 0 fills the form, 1 shows msg, -1 and
            // 500 go to login, and any other code is ignored.
            int resultCode = (int) jsonObject.get("code");
            switch (resultCode) {
                case 1:
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    break;
                case 0:
                    JSONObject data = jsonObject.getJSONObject("data");

                    JSONObject shopSupplier = data.getJSONObject("shopSupplier");

                    // optString returns "" for absent keys, so missing fields show as blank
                    // instead of aborting the parse.
                    String papersNumber = shopSupplier.optString("papersNumber");
                    String linkMan = shopSupplier.optString("linkMan");
                    String linkTel1 = shopSupplier.optString("linkTel1");
                    String linkTel2 = shopSupplier.optString("linkTel2");
                    String address = shopSupplier.optString("address");
                    String imgUrl = shopSupplier.optString("imgUrl");
                    String orgName = shopSupplier.optString("orgName");

                    province = shopSupplier.optString("province");
                    provinceCode = shopSupplier.optString("provinceCode");
                    city = shopSupplier.optString("city");
                    cityCode = shopSupplier.optString("cityCode");
                    area = shopSupplier.optString("area");
                    areaCode = shopSupplier.optString("areaCode");


                    edPapersNumber.setText(papersNumber);
                    edLinkMan.setText(linkMan);
                    // Shows the region as names joined by dashes, e.g. province "A", city "B",
                    // area "C" gives "A-B-C".
                    tvAddress.setText(province + "-" + city + "-" + area);


                    edLinkTel1.setText(linkTel1);
                    edLinkTel2.setText(linkTel2);
                    edDetailedAddress.setText(address);
                    edOrgName.setText(orgName);
                    // Each name returned by StringUtils.StringList gets the host prefix so it can
                    // be displayed. Entries are appended to array rather than replacing it.
                    List<String> list = StringUtils.StringList(imgUrl);
                    for (int i = 0; i < list.size(); i++) {
                        array.add("https://server.example/" + list.get(i));
                    }
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case -1:
                    //token失效提示
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    startActivity(new Intent(PersonalBusinessActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    startActivity(new Intent(PersonalBusinessActivity.this, LoginActivity.class));
                    finish();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void initView() {

        // Falls back to "" when no token has been stored under "TOKEN".
        token = (String) SharedPreferencesUtils.getParam(PersonalBusinessActivity.this, "TOKEN", "");
        Intent intent = getIntent();
        // id is null if the launching intent has no "id" extra, and that null is what both
        // requests send.
        id = intent.getStringExtra("id");

    }

    /**
     * getDrawable(int) on Context needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void commodityNextStep(View view) {

        imgArrayList = "";

        for (int i = 0; i < array.size(); i++) {
            imgArrayList = imgArrayList + array.get(i) + ",";
        }

        // Removes every host prefix, turning the example into "a.jpg,b.jpg,", the stored-name form
        // the server receives.
        imgArrayList = imgArrayList.replace("https://server.example/", "");

        String linkMan = edLinkMan.getText().toString().trim();
        String orgName = edOrgName.getText().toString().trim();

        String linkTel1 = edLinkTel1.getText().toString().trim();
        String linkTel2 = edLinkTel2.getText().toString().trim();
        String address = edDetailedAddress.getText().toString().trim();
        String papersNumber = edPapersNumber.getText().toString().trim();

        // Checks run in order: exactly two images, then contact, phone 1 and supplier name. The
        // first failure shows a toast and stops. linkTel2, address and papersNumber may be empty.
        if (array.size() != 2) {
            Toast.makeText(this, "请上传身份证图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(linkMan)) {
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(linkTel1)) {
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(orgName)) {
            Toast.makeText(this, "请输入供应商名称", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disables and greys the button for the length of the request so it cannot be submitted
        // again; onFinish restores it.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));


        OkGo.<String>post("https://server.example/goods/app/shopSupplier/update")
                .params("a_token", token)
                .params("id", id)
                .params("orgName", orgName)
                .params("papersNumber", papersNumber)
                .params("linkMan", linkMan)
                .params("linkTel1", linkTel1)
                .params("linkTel2", linkTel2)
                .params("province",province)
                .params("city",city)
                .params("area",area)
                .params("provinceCode",provinceCode)
                .params("cityCode",cityCode)
                .params("areaCode",areaCode)
                .params("address", address)
                .params("imgUrl", imgArrayList)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        setModify_Suppliers(response.body());
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or failure, so the button is always
                        // re-enabled and restyled.
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }
                });


    }

    // 处理修改供应商的结果
    public void setModify_Suppliers(String body) {
        // Uses the same code mapping as setDeleteDate, except that 0 shows msg and closes this
        // screen.
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int resultCode = (int) jsonObject.get("code");
            switch (resultCode) {
                case 1:
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    break;
                case 0:

                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    finish();

                    break;
                case -1:
                    //token失效提示
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    startActivity(new Intent(PersonalBusinessActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    startActivity(new Intent(PersonalBusinessActivity.this, LoginActivity.class));
                    finish();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked images are handled only for RESULT_OK with request 188. The region result below
        // is checked separately because it returns resultCode 2, not RESULT_OK.
        switch (resultCode) {
            case RESULT_OK:
                List<LocalMedia> selectList = null;
                switch (requestCode) {
                    case 188:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);

                        // Each selected file is uploaded on its own, so array grows one entry per
                        // successful reply, in the order the replies arrive.
                        for (int i = 0; i < selectList.size(); i++) {
                            String path = selectList.get(i).getPath();
                            uploadPictures(path);
                        }
                        break;

                }

                break;
        }

        // Request 1 is the region picker started from onClick. Its names and codes overwrite the
        // region fields that will be sent on the next update.
        if (requestCode == 1 && resultCode == 2) {
            // 取出省代号
            provinceCode = data.getStringExtra("rovinceCode");
            int proviceLv = data.getIntExtra("rovinceLevel", 0);
            // 取出省的名字
            province = data.getStringExtra("rovinceNames");

            // 取出市代号
            cityCode = data.getStringExtra("cityCode");
            int cityLv = data.getIntExtra("cityLevel", 1);
            // 取出市的名字
            city = data.getStringExtra("cityNames");
            // 取出县代号
            areaCode = data.getStringExtra("areaCode");

            int countryLv = data.getIntExtra("areaLevel", 2);
            // 取出县的名字
            area = data.getStringExtra("areaNames");


            // Refreshes the label in the same "province-city-area" form used when the record is
            // loaded.
            tvAddress.setText(province + "-" + city + "-" + area);
        }


    }


    /**
     * Sends the file's content as base64, with the local path as fileName and type 5. Any
     * exception while encoding or building the request is caught and shown as "图片读取失败", and
     * nothing is added to array.
     */
    public void uploadPictures(String path) {

        try {
            OkGo.<String>post("https://server.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", path)
                    .params("base64Data", encodeBase64File(path))
                    .params("type", 5)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            setImgDate(response.body());

                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(PersonalBusinessActivity.this, "图片读取失败");
        }


    }

    /**
     * "fileName" is read before "code", so a reply without fileName throws JSONException and
     * neither the image nor the error code is handled.
     */
    private void setImgDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            String fileName = (String) jsonObject.get("fileName");
            Log.e("user_logo", fileName + "");
            Integer code = (Integer) jsonObject.get("code");
            // Success is handled outside the switch: code 0 appends the prefixed name and
            // refreshes the grid. The switch below only covers error codes.
            if (code == 0) {
                array.add("https://server.example/" + fileName);
                showImageAdapter.notifyDataSetChanged();
            }
            switch (code) {
                case 1:
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    break;
                case -1:
                    //token失效提示
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    startActivity(new Intent(PersonalBusinessActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(PersonalBusinessActivity.this, msg);
                    startActivity(new Intent(PersonalBusinessActivity.this, LoginActivity.class));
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
     * ButterKnife.bind is also called in init; each call assigns the annotated fields from the
     * current layout again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvAddress registers this listener, so the region picker is the single case; its
        // result comes back as request code 1.
        switch (v.getId()) {
            case R.id.tv_address:
                //选择省市区
                startActivityForResult(new Intent(PersonalBusinessActivity.this, AddlistActivity.class), 1);
                break;


        }

    }
}
