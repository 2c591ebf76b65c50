/*
 * Lets the user correct a shop that failed review and resubmit it. The screen first shows any name
 * and logo passed in the Intent, then loads the full record by id and fills the form together with
 * the reviewer's remark. Each of the five images is held as a server file name, where "" means
 * none, and showImage, pickOrPreview, the delete buttons, and commit all share that rule. A picked
 * image is shown from the local file at once, and its field changes only when onImageUploaded
 * receives the uploaded name. A successful commit opens ModifyShopActivity with the same id and
 * closes this screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.ShopInfoBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.Contant;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改审核不通过的店铺（ChoiceShopActivity 对 checkState 30 的店铺打开）。
 * Intent：
 * "id"        店铺id（必有）；
 * "org_level" 店铺类型（列表点击时传，String）；
 * "org_name"、"shop_log" 店铺名、logo（只有一个店铺时传，先用来显示）。
 * 按 id 查询 getUserOrganizationInfo 显示原资料和审核意见（checkDesc），"下一步"提交 updateShopInfo 重新审核，
 * 再进入 ModifyShopActivity（第二步，同 CreatShopActivity -> CreatShopTwoActivity）。
 */
public class AlterShopActivity extends TopBarBaseActivity implements View.OnClickListener {

    private static final int REQUEST_AREA = 1;          //选择地区，AddlistActivity 以 resultCode 2 返回
    private static final int REQUEST_BUSINESS = 101;    //营业执照
    private static final int REQUEST_ID_CORD_ONE = 102; //身份证正面
    private static final int REQUEST_ID_CORD_TWO = 103; //身份证反面
    private static final int REQUEST_ID_CORD_THREE = 104; //手持身份证
    private static final int REQUEST_SHOP_LOGO = 105;   //店铺logo

    /**
     * These views are injected by ButterKnife.bind in init and are null before that call.
     */
    @BindView(R.id.resoult)
    TextView resoult;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.iv_zore_del)
    ImageView ivZoreDel;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_legal_personer)
    EditText edLegalPersoner;
    @BindView(R.id.iv_ID_cord_one)
    ImageView ivIDCordOne;
    @BindView(R.id.iv_one_del)
    ImageView ivOneDel;
    @BindView(R.id.iv_ID_cord_two)
    ImageView ivIDCordTwo;
    @BindView(R.id.iv_two_del)
    ImageView ivTwoDel;
    @BindView(R.id.iv_ID_cord_three)
    ImageView ivIDCordThree;
    @BindView(R.id.iv_three_del)
    ImageView ivThreeDel;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.ed_shop_area)
    TextView edShopArea;
    @BindView(R.id.ed_shop_adress)
    EditText edShopAdress;
    @BindView(R.id.ed_shop_contenter)
    EditText edShopContenter;
    @BindView(R.id.ed_shop_tel)
    EditText edShopTel;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.iv_four_del)
    ImageView ivFourDel;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ed_ID_cord_number)
    EditText edIDCordNumber;

    /**
     * Read from the "TOKEN" preference and sent with both the load and the commit requests.
     */
    private String token;
    /**
     * Taken from the "id" extra and used both to load the record and to post the update.
     */
    private String id;          //店铺id
    private String orgLevel;    //店铺类型，可能为 null

    //图片（服务器文件名）
    private String businessUrl = "";
    /**
     * The image fields hold server file names, with "" meaning no image. The full URL is formed
     * only when displaying or previewing.
     */
    private String idcardFirstUrl = "";
    private String idcardSecondUrl = "";
    private String idcardUrl = "";
    private String logoUrl = "";

    /**
     * The area fields start as "" so that the area check in commit fails until an area is loaded
     * or picked.
     */
    private String province = "";
    private String provinceCode = "";
    private String city = "";
    private String cityCode = "";
    private String area = "";
    private String areaCode = "";

    @Override
    protected int getConentView() {
        return R.layout.activity_alter_shop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // bind must come first, because initView writes into the bound views.
        ButterKnife.bind(this);
        setTitle("修改店铺", "#000000", R.color.white);
        setTitleBack(true);
        // initView shows the values from the Intent immediately. initDate's response later
        // overwrites every field, including the name and logo.
        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Null when the opener did not pass it. It is still posted as "orgLevel" in commit.
        orgLevel = intent.getStringExtra("org_level");
        String orgName = intent.getStringExtra("org_name");
        String shopLog = intent.getStringExtra("shop_log");
        if (orgName != null) {
            edShopName.setText(orgName);
        }
        // The passed logo is treated as a server file name, so showImage prefixes REQUEST_URL to
        // it.
        if (shopLog != null && !"".equals(shopLog)) {
            logoUrl = shopLog;
        }
        // The other four names are still "" at this point, so their slots show the placeholder
        // with the delete button hidden.
        showImage(ivShopLogo, ivFourDel, logoUrl);
        showImage(ivBusiness, ivZoreDel, businessUrl);
        showImage(ivIDCordOne, ivOneDel, idcardFirstUrl);
        showImage(ivIDCordTwo, ivTwoDel, idcardSecondUrl);
        showImage(ivIDCordThree, ivThreeDel, idcardUrl);
    }

    private void initListenIn() {
        ivBusiness.setOnClickListener(this);
        ivIDCordOne.setOnClickListener(this);
        ivIDCordTwo.setOnClickListener(this);
        ivIDCordThree.setOnClickListener(this);
        ivShopLogo.setOnClickListener(this);
        ivZoreDel.setOnClickListener(this);
        ivOneDel.setOnClickListener(this);
        ivTwoDel.setOnClickListener(this);
        ivThreeDel.setOnClickListener(this);
        ivFourDel.setOnClickListener(this);
        // The row and the area text both open the area picker with the same request code.
        linear.setOnClickListener(this);
        edShopArea.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * 获取店铺资料
     */
    private void initDate() {
        OkGo.<String>get(Contant.GET_USER_ORGANIZATION_INFO)
                .params("a_token", token)
                .params("id", id)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.e("返回数据", response.body());
                        setDate(response.body());
                    }
                });
    }

    public void setDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            // A nonzero code leaves the form as initView filled it.
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The data object is mapped by Gson, and its fields are then read directly.
                    ShopInfoBean bean = new Gson().fromJson(data.toString(), ShopInfoBean.class);
                    resoult.setText(StringUtils.nullString(bean.checkDesc));
                    edCode.setText(StringUtils.nullString(bean.creditCode));
                    edShopName.setText(StringUtils.nullString(bean.orgName));
                    edLegalPersoner.setText(StringUtils.nullString(bean.legalPerson));
                    edIDCordNumber.setText(StringUtils.nullString(bean.legalCard));
                    edShopAdress.setText(StringUtils.nullString(bean.address));
                    edShopContenter.setText(StringUtils.nullString(bean.linkMan));
                    edShopTel.setText(StringUtils.nullString(bean.linkTel));

                    // Converts null and the literal text "null" to "", so the empty-string tests
                    // elsewhere work. For example, a missing city becomes "" rather than the word
                    // "null".
                    province = orEmpty(bean.province);
                    provinceCode = orEmpty(bean.provinceCode);
                    city = orEmpty(bean.city);
                    cityCode = orEmpty(bean.cityCode);
                    area = orEmpty(bean.area);
                    areaCode = orEmpty(bean.areaCode);
                    // Names are joined with no separator, the same format onActivityResult uses
                    // after picking an area.
                    edShopArea.setText(province + city + area);

                    businessUrl = orEmpty(bean.businessUrl);
                    idcardFirstUrl = orEmpty(bean.idcardFirstUrl);
                    idcardSecondUrl = orEmpty(bean.idcardSecondUrl);
                    idcardUrl = orEmpty(bean.idcardUrl);
                    logoUrl = orEmpty(bean.logoUrl);
                    // All five slots are redrawn from the loaded names, so each one shows its
                    // image or the placeholder with a matching delete button.
                    showImage(ivBusiness, ivZoreDel, businessUrl);
                    showImage(ivIDCordOne, ivOneDel, idcardFirstUrl);
                    showImage(ivIDCordTwo, ivTwoDel, idcardSecondUrl);
                    showImage(ivIDCordThree, ivThreeDel, idcardUrl);
                    showImage(ivShopLogo, ivFourDel, logoUrl);
                    break;
                case 1:
                    ToastUtils.show(AlterShopActivity.this, msg);
                    break;
                // Codes -1 and 500 send the user to login and close this screen.
                case -1:
                case 500:
                    ToastUtils.show(AlterShopActivity.this, msg);
                    startActivity(new Intent(AlterShopActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String orEmpty(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    /**
     * 有图片时显示图片和删除按钮，没有时显示"选择图片"
     */
    private void showImage(ImageView imageView, ImageView delView, String fileName) {
        // Placeholder and hidden delete button for "". Otherwise the image loads from REQUEST_URL
        // plus the name, and the delete button shows even if the load fails and the error image
        // appears.
        if ("".equals(fileName)) {
            imageView.setImageResource(R.mipmap.select_a_picture);
            delView.setVisibility(View.GONE);
        } else {
            Picasso.with(this).load(Contant.REQUEST_URL + fileName).error(R.mipmap.iv_error_head).into(imageView);
            delView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点图片：已有图片时预览，没有时进入相册
     */
    private void pickOrPreview(String fileName, int requestCode) {
        // With no image the gallery opens for one compressed picture, and the request code tells
        // onActivityResult which slot it belongs to. An existing image opens the preview with its
        // full URL.
        if ("".equals(fileName)) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .compress(true)
                    .forResult(requestCode);
        } else {
            startActivity(new Intent(AlterShopActivity.this, PreviewPicturesActivity.class)
                    .putExtra("img", Contant.REQUEST_URL + fileName));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_business:
                pickOrPreview(businessUrl, REQUEST_BUSINESS);
                break;
            case R.id.iv_ID_cord_one:
                pickOrPreview(idcardFirstUrl, REQUEST_ID_CORD_ONE);
                break;
            case R.id.iv_ID_cord_two:
                pickOrPreview(idcardSecondUrl, REQUEST_ID_CORD_TWO);
                break;
            case R.id.iv_ID_cord_three:
                pickOrPreview(idcardUrl, REQUEST_ID_CORD_THREE);
                break;
            case R.id.iv_shop_logo:
                pickOrPreview(logoUrl, REQUEST_SHOP_LOGO);
                break;
            // Deleting clears only the local field. The server sees the change only when commit
            // posts the remaining names.
            case R.id.iv_zore_del:
                businessUrl = "";
                showImage(ivBusiness, ivZoreDel, businessUrl);
                break;
            case R.id.iv_one_del:
                idcardFirstUrl = "";
                showImage(ivIDCordOne, ivOneDel, idcardFirstUrl);
                break;
            case R.id.iv_two_del:
                idcardSecondUrl = "";
                showImage(ivIDCordTwo, ivTwoDel, idcardSecondUrl);
                break;
            case R.id.iv_three_del:
                idcardUrl = "";
                showImage(ivIDCordThree, ivThreeDel, idcardUrl);
                break;
            case R.id.iv_four_del:
                logoUrl = "";
                showImage(ivShopLogo, ivFourDel, logoUrl);
                break;
            case R.id.linear:
            case R.id.ed_shop_area:
                startActivityForResult(new Intent(AlterShopActivity.this, AddlistActivity.class), REQUEST_AREA);
                break;
            case R.id.btn_next:
                commit();
                break;
        }
    }

    /**
     * 提交修改，重新审核
     */
    private void commit() {
        // Checks run in a fixed order and only the first failure is shown. The logo is never
        // required, but the licence, both ID card sides, and the handheld photo are.
        String code = edCode.getText().toString().trim();
        String shopName = edShopName.getText().toString().trim();
        String legal = edLegalPersoner.getText().toString().trim();
        String card = edIDCordNumber.getText().toString().trim();
        String adress = edShopAdress.getText().toString().trim();
        String contenter = edShopContenter.getText().toString().trim();
        String tel = edShopTel.getText().toString().trim();
        // Counts the characters of the trimmed code. Only 13 to 20 inclusive passes.
        int length = code.length();
        if ("".equals(businessUrl)) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else if ("".equals(code)) {
            Toast.makeText(this, "统一社会信用代码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (length < 13 | length > 20) {
            Toast.makeText(this, "请输入正确的统一社会信用代码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(shopName)) {
            Toast.makeText(this, "店铺名不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(legal)) {
            Toast.makeText(this, "请输入法人！", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.cardCodeVerifySimple(card)) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(idcardFirstUrl) || "".equals(idcardSecondUrl)) {
            Toast.makeText(this, "请上传身份证正反面", Toast.LENGTH_SHORT).show();
        } else if ("".equals(idcardUrl)) {
            Toast.makeText(this, "请上传手持身份证照片", Toast.LENGTH_SHORT).show();
        } else if ("".equals(areaCode)) {
            Toast.makeText(this, "请选择所在地区！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(adress)) {
            Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(contenter)) {
            Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(tel)) {
            Toast.makeText(this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhone(tel)) {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else {
            // The button is disabled so the update cannot be posted twice. Both callbacks
            // re-enable it.
            setNextEnabled(false);
            // Posts every field, including orgLevel, which may be null, and the five image file
            // names without the REQUEST_URL prefix.
            OkGo.<String>post(Contant.UPDATE_SHOPINFO)
                    .params("a_token", token)
                    .params("id", id)
                    .params("orgLevel", orgLevel)
                    .params("creditCode", code)
                    .params("orgName", shopName)
                    .params("legalPerson", legal)
                    .params("legalCard", card)
                    .params("businessUrl", businessUrl)
                    .params("idcardFirstUrl", idcardFirstUrl)
                    .params("idcardSecondUrl", idcardSecondUrl)
                    .params("idcardUrl", idcardUrl)
                    .params("logoUrl", logoUrl)
                    .params("province", province)
                    .params("provinceCode", provinceCode)
                    .params("city", city)
                    .params("cityCode", cityCode)
                    .params("area", area)
                    .params("areaCode", areaCode)
                    .params("address", adress)
                    .params("linkMan", contenter)
                    .params("linkTel", tel)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.e("返回数据", response.body());
                            // The button is re-enabled before the response is handled, because
                            // success finishes this screen.
                            setNextEnabled(true);
                            setCommitDate(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            setNextEnabled(true);
                            Toast.makeText(AlterShopActivity.this, "请检查网络是否连接正常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Enabled state changes on every API level, but the background swaps between btn_shape_lan
     * when enabled and btn_shape_fen when disabled only on API 21 and above.
     */
    private void setNextEnabled(boolean enabled) {
        btnNext.setEnabled(enabled);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btnNext.setBackground(getDrawable(enabled ? R.drawable.btn_shape_lan : R.drawable.btn_shape_fen));
        }
    }

    /**
     * Only code 0 moves on. Code 1 keeps the form open for corrections.
     */
    public void setCommitDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    // 下一步：经营内容、所属市场、联系人等在 ModifyShopActivity 里改，提交到 myShop/updShop
                    startActivity(new Intent(AlterShopActivity.this, ModifyShopActivity.class)
                            .putExtra("id", id));
                    // Finishing means Back from the next step does not return to this form.
                    finish();
                    break;
                case 1:
                    ToastUtils.show(AlterShopActivity.this, msg);
                    break;
                case -1:
                // Codes -1 and 500 send the user to login and close this screen.
                case 500:
                    ToastUtils.show(AlterShopActivity.this, msg);
                    startActivity(new Intent(AlterShopActivity.this, LoginActivity.class));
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
        // The area result comes with resultCode 2, so it is handled first and returns before the
        // RESULT_OK test that image results need.
        if (requestCode == REQUEST_AREA && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            edShopArea.setText(province + city + area);
            return;
        }
        // A cancelled gallery leaves the slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> paths = pickedPaths(data);
        if (paths.isEmpty()) {
            return;
        }
        // Only the first path is used, matching the single-image limit set in pickOrPreview.
        String path = paths.get(0);
        // BitmapFactory.decodeFile returns null for an unreadable file, and setImageBitmap(null)
        // then clears the slot.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The local bitmap is shown at once, but the file-name field keeps its old value until
        // onImageUploaded. The three ID card slots share upload type 5 and are told apart only by
        // the request code.
        switch (requestCode) {
            case REQUEST_BUSINESS:
                ivBusiness.setImageBitmap(bitmap);
                upLoadImage(path, 2, requestCode);
                break;
            case REQUEST_ID_CORD_ONE:
                ivIDCordOne.setImageBitmap(bitmap);
                upLoadImage(path, 5, requestCode);
                break;
            case REQUEST_ID_CORD_TWO:
                ivIDCordTwo.setImageBitmap(bitmap);
                upLoadImage(path, 5, requestCode);
                break;
            case REQUEST_ID_CORD_THREE:
                ivIDCordThree.setImageBitmap(bitmap);
                upLoadImage(path, 5, requestCode);
                break;
            case REQUEST_SHOP_LOGO:
                ivShopLogo.setImageBitmap(bitmap);
                upLoadImage(path, 3, requestCode);
                break;
        }
    }

    @Override
    protected void onImageUploaded(int which, String fileName) {
        switch (which) {
            case REQUEST_BUSINESS:
                businessUrl = fileName;
                ivZoreDel.setVisibility(View.VISIBLE);
                break;
            case REQUEST_ID_CORD_ONE:
                idcardFirstUrl = fileName;
                ivOneDel.setVisibility(View.VISIBLE);
                break;
            case REQUEST_ID_CORD_TWO:
                idcardSecondUrl = fileName;
                ivTwoDel.setVisibility(View.VISIBLE);
                break;
            case REQUEST_ID_CORD_THREE:
                idcardUrl = fileName;
                ivThreeDel.setVisibility(View.VISIBLE);
                break;
            case REQUEST_SHOP_LOGO:
                logoUrl = fileName;
                ivFourDel.setVisibility(View.VISIBLE);
                break;
        }
    }
}
