/*
 * Collects a supplier's ID number, contacts, region, address and exactly two ID-card photos, then
 * posts them to a save endpoint. Each picked photo is compressed, uploaded on its own as Base64,
 * and the file name the server returns is stored as a full URL in testReportList, which also backs
 * the picture grid. The region comes back from AddlistActivity, and its codes and names stay in
 * fields until submission. commodityNextStep validates the form and joins the image URLs,
 * addMerchant sends the request, and setDate handles the reply by its code.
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddIndividualMerchantActivity extends TopBarBaseActivity {
    /**
     * Full URLs of uploaded ID images, in the order upload replies arrive. The adapter holds this
     * same list, so every add must be followed by notifyDataSetChanged. Submission needs exactly
     * two entries.
     */
    List<String> testReportList = new ArrayList<>();
    @BindView(R.id.ed_id)
    EditText edId;
    @BindView(R.id.ed_contacts)
    EditText edContacts;
    @BindView(R.id.ed_contact_number)
    EditText edContactNumber;
    @BindView(R.id.ed_standby_telephone)
    EditText edStandbyTelephone;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    private MyShowImageAdapter showImageAdapter;
    private String token;
    private String shopName;
    private String id;
    /**
     * Caps both the grid and the picker: the picker asks for this value minus the images already
     * held, so after one upload it allows 2 - 1 = 1 more.
     */
    int maxSelectNum = 2;//最多选择图片数
    /**
     * Rebuilt on every submit as each URL followed by a comma, so two images give "u1,u2," with a
     * trailing comma.
     */
    String imgArrayList = "";
    @BindView(R.id.ed_org_name)
    EditText edOrgName;
    private String org_name;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_commodity_grade)
    RelativeLayout rlCommodityGrade;

    /**
     * Set from the region picker's result; the names are sent as the hidden_* params and the codes
     * as the input_* params.
     */
    private String rovinceCode;
    private int rovinceLevel;
    private String rovinceNames;


    private String cityCode;
    private int cityLevel;
    private String cityNames;


    private String areaCode;
    private int areaLevel;
    private String areaNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_add_individual_merchant;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run before any request, because it loads the token, shop id and shop name
        // that every request sends.
        ButterKnife.bind(this);
        setTitle("添加供应商", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initDate() {

    }

    private void initListenIn() {
        // Three-column grid; with maxSelectNum 2, one row holds both images plus the add slot.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        showImageAdapter = new MyShowImageAdapter(AddIndividualMerchantActivity.this, AddIndividualMerchantActivity.this.maxSelectNum);

        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
        rlCommodityGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult only together with the custom
                // result code 2.
                startActivityForResult(new Intent(AddIndividualMerchantActivity.this, AddlistActivity.class), 1);
            }
        });

    }


    @BindView(R.id.bt_add)
    Button btAdd;

    private void initView() {

        // Each value falls back to an empty string when nothing is stored under its key.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        shopName = (String) SharedPreferencesUtils.getParam(this, "org_name", "");

    }

    /**
     * Takes a View so it can act as a click handler. The checks run in a fixed order: ID empty, ID
     * format, region label, contact, phone, detail address, supplier name, image count. The first
     * failure shows a toast and stops. The standby phone is not checked.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void commodityNextStep(View v) {

        // Cleared first so URLs from an earlier failed attempt are not joined twice.
        imgArrayList = "";

        String shenfenzhenghao = edId.getText().toString().trim();

        if ("".equals(shenfenzhenghao)) {
            Toast.makeText(this, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // On a format failure the toast is shown and the method ends, because the rest lives in
        // the else branch.
        if (!StringUtils.cardCodeVerifySimple(shenfenzhenghao)) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();

        } else {

            String commodityLinkmen = edContacts.getText().toString().trim();
            String phone = edContactNumber.getText().toString().trim();
            String address = edAddress.getText().toString().trim();
            org_name = edOrgName.getText().toString().trim();
            //供应商地址
            if ("请选择".equals(tvAddress.getText().toString().trim()) || "".equals(tvAddress.getText().toString().trim())) {
                Toast.makeText(this, "请选择供应商地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(commodityLinkmen)) {
                Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if ("".equals(phone)) {
                Toast.makeText(this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(address)) {
                Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(org_name)) {
                Toast.makeText(this, "请输入供应商名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty list gets its own message, and the next check then rejects exactly one
            // image.
            if (testReportList.size() == 0) {
                Toast.makeText(this, "身份证图片不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (testReportList.size() != 2) {
                Toast.makeText(this, "请上传身份证正反面", Toast.LENGTH_SHORT).show();
                return;
            }
            // Two URLs "a" and "b" give "a,b,".
            for (int i = 0; i < testReportList.size(); i++) {
                imgArrayList = imgArrayList + testReportList.get(i) + ",";
            }

            addMerchant();


        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addMerchant() {

        // Re-reads the fields, but org_name comes from the value commodityNextStep stored.
        String shenfenzhenghao = edId.getText().toString().trim();
        String commodityLinkmen = edContacts.getText().toString().trim();
        String phone = edContactNumber.getText().toString().trim();
        String standby = edStandbyTelephone.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        // Strips the server base prefix so only relative paths are sent; "<base>img/x.jpg,"
        // becomes "img/x.jpg,".
        imgArrayList = imgArrayList.replace("https://server.example/", "");
        // Disabled and restyled until a reply arrives, which blocks a second submit. Both
        // onSuccess and onError turn it back on.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        OkGo.<String>post("https://server.example/goods/app/shopSupplier/save")
                .params("a_token", token)
                .params("orgName", org_name)
                .params("type", 2)
                .params("shopId", id)
                .params("shopSupplier", "shopSupplier")
                .params("shopName", shopName)
                .params("papersNumber", shenfenzhenghao)
                .params("linkMan", commodityLinkmen)
                .params("linkTel1", phone)
                .params("linkTel2", standby)

                .params("hidden_province", rovinceNames)
                .params("hidden_city", cityNames)
                .params("hidden_area", areaNames)


                .params("input_province", rovinceCode)
                .params("input_city", cityCode)
                .params("input_area", areaCode)

                .params("address", address)

                .params("imgUrl", imgArrayList)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setDate may already have called finish here; the button is re-enabled
                        // either way.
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

    /**
     * Reads msg and code from the reply. Codes -1 and 500 open LoginActivity and close this
     * screen, 0 closes it as a success, 1 only shows msg, and any other code does nothing. If
     * either key is missing, the JSONException leads to a generic save-failure toast.
     */
    public void setDate(String strJson) {

        try {
            JSONObject object = new JSONObject(strJson);


            String msg = (String) object.get("msg");
            Integer codeObject = (Integer) object.get("code");
            switch (codeObject) {
                case -1:
                    ToastUtils.show(this, msg);//msg是后台返回的错误信息
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 0:
                    ToastUtils.show(this, msg);
                    finish();

                    break;
                case 500:
                    ToastUtils.show(this, msg);//msg是后台返回的错误信息
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(this, "保存失败，请稍后重试");
        }
    }


    /**
     * A position equal to the list size is the add slot after the last image. With one image,
     * tapping position 1 opens the gallery for one more, while tapping position 0 previews that
     * image's URL.
     */
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            //图片点击回调事件
            if (position == testReportList.size()) {
                // Request code 188 is what onActivityResult matches to start the uploads.
                PictureSelector.create(AddIndividualMerchantActivity.this)
                        .openGallery(PictureMimeType.ofImage())//只选图片
                        .compress(true)
                        .maxSelectNum(AddIndividualMerchantActivity.this.maxSelectNum - (testReportList.size()))// 可选择图片的数量
                        .forResult(188);//这个188 ，等下设置回调的时候，要用到
            } else {
                //预览界面
                Intent intent = new Intent(AddIndividualMerchantActivity.this, PreviewPicturesActivity.class);
                intent.putExtra("img", testReportList.get(position));
                startActivity(intent);

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only on RESULT_OK. The region result below uses its own
        // result code 2, so it is checked separately.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //通过PictureSelector.obtainMultipleResult(data)，拿到所选的所有的图片集合
                    List<LocalMedia> photoSelectList = PictureSelector.obtainMultipleResult(data);
                    //逐个上传压缩后的图片
                    for (int i = 0; i < photoSelectList.size(); i++) {
                        // Each compressed path is uploaded with its own request, so images reach
                        // testReportList in the order the replies arrive, not the order they were
                        // picked.
                        uploadPictures(photoSelectList.get(i).getCompressPath());
                    }

                    break;
            }
        }
        if (requestCode == 1 && resultCode == 2) {
            rovinceCode = data.getStringExtra("rovinceCode");
            data.getIntExtra("rovinceLevel", 0);
            rovinceNames = data.getStringExtra("rovinceNames");

            cityCode = data.getStringExtra("cityCode");
            data.getIntExtra("cityLevel", 1);
            cityNames = data.getStringExtra("cityNames");

            areaCode = data.getStringExtra("areaCode");
            data.getIntExtra("areaLevel", 2);
            areaNames = data.getStringExtra("areaNames");
            // The label joins the three names with hyphens, e.g. "A-B-C", which commodityNextStep
            // only checks is non-empty and not the placeholder.
            tvAddress.setText(rovinceNames + "-" + cityNames + "-" + areaNames);
        }
    }

    /**
     * Errors raised while reading or encoding the file are caught here and shown as a re-select
     * toast. The callback has no onError, so a failed upload adds nothing to the grid.
     */
    public void uploadPictures(String path) {
        try {
            OkGo.<String>post("https://server.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", path)
                    .params("base64Data", encodeBase64File(path))
                    .params("type", 9)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "图片读取失败，请重新选择");
        }

    }

    /**
     * msg and fileName are read before the code, so a reply missing either key throws
     * JSONException, which is only logged. Any code other than -1, 1 or 500, including 0, counts
     * as success: the full URL is appended and the grid refreshed.
     */
    private void setImgDate(String strJson) {

        try {
            JSONObject object = new JSONObject(strJson);
            String msg = (String) object.get("msg");
            String fileName = (String) object.get("fileName");
            Log.e("user_logo", fileName + "");
            Integer codeObject = (Integer) object.get("code");
            switch (codeObject) {
                case -1:
                    ToastUtils.show(this, msg);//msg是后台返回的错误信息
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;

                case 1:

                    ToastUtils.show(this, msg);

                    break;

                case 500:
                    ToastUtils.show(this, msg);//msg是后台返回的错误信息
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
                default:
                    testReportList.add("https://server.example/" + fileName);
                    showImageAdapter.notifyDataSetChanged();
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
