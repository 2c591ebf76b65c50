/*
 * Collects the first-step details of a new business entity and uploads each photo as soon as it is
 * picked; only after that does it ask the server whether the credit code is free. A picked image
 * goes out through openGallery and comes back in onActivityResult, where it is previewed and
 * uploaded; onImageUploaded then stores the returned file name in a static field, and the area
 * picker fills the area statics the same way. next() validates the fields in a fixed order and
 * shows only the first failure; on a free code, setCreditCodeDate copies the text fields into the
 * statics and hands over to CreatShopOneActivity. Because the statics outlive this activity, later
 * steps read and change them directly.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.Contant;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建经营主体第一步（CreatShopAgreementActivity 或首页打开，不读 Intent）：
 * 营业执照、统一社会信用代码、店铺名、法人及身份证（号码、正反面、手持）、所在地区、地址、联系人、电话、店铺logo。
 * "下一步"先向服务器查询信用代码是否已被使用，通过后把填写的内容放进下面的静态字段，
 * 进入 CreatShopOneActivity（选择类型）-> CreatShopTwoActivity（确认并创建）。
 */
public class CreatShopActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * AddlistActivity reports success with resultCode 2 rather than RESULT_OK, so onActivityResult
     * tests this request separately, before the RESULT_OK check that the image requests need.
     */
    private static final int REQUEST_AREA = 1;          //选择地区，AddlistActivity 以 resultCode 2 返回
    /**
     * Image request codes start at 101 so they never collide with REQUEST_AREA; the same codes are
     * passed to upLoadImage and matched again in onImageUploaded to choose the static field.
     */
    private static final int REQUEST_BUSINESS = 101;    //营业执照
    private static final int REQUEST_ID_CORD_ONE = 102; //身份证正面
    private static final int REQUEST_ID_CORD_TWO = 103; //身份证反面
    private static final int REQUEST_ID_CORD_THREE = 104; //手持身份证
    private static final int REQUEST_SHOP_LOGO = 105;   //店铺logo

    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_legal_personer)
    EditText edLegalPersoner;
    @BindView(R.id.iv_ID_cord_one)
    ImageView ivIDCordOne;
    @BindView(R.id.iv_ID_cord_two)
    ImageView ivIDCordTwo;
    @BindView(R.id.iv_ID_cord_three)
    ImageView ivIDCordThree;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.ed_shop_adress)
    EditText edShopAdress;
    @BindView(R.id.ed_shop_contenter)
    EditText edShopContenter;
    @BindView(R.id.ed_shop_tel)
    EditText edShopTel;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ed_shop_area)
    TextView edShopArea;
    @BindView(R.id.ed_ID_cord_number)
    EditText edIDCordNumber;

    /*
     * 本页填写的内容，CreatShopTwoActivity 读取并一起提交到 createShop；创建成功后由它清空。
     * 图片字段是服务器返回的文件名。
     */
    public static String creditCode = "";
    public static String orgName = "";
    public static String legalPerson = "";
    public static String legalCard = "";
    public static String businessUrl = "";
    public static String idcardFirstUrl = "";
    public static String idcardSecondUrl = "";
    /**
     * idcardUrl holds the hand-held ID photo, while idcardFirstUrl and idcardSecondUrl hold the
     * front and the back.
     */
    public static String idcardUrl = "";
    public static String logoUrl = "";
    /**
     * The six area fields are set only from AddlistActivity's result; next() checks only areaCode,
     * so an empty areaCode means no area has been picked yet.
     */
    public static String province = "";
    public static String provinceCode = "";
    public static String city = "";
    public static String cityCode = "";
    public static String area = "";
    public static String areaCode = "";
    public static String address = "";
    public static String linkMan = "";
    public static String linkTel = "";

    /**
     * Read once in initView and sent as a_token with the credit-code query.
     */
    private String token;

    @Override
    protected int getConentView() {
        return R.layout.activity_creat_shop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("创建经营主体", "#000000", R.color.white);
        setTitleBack(true);
        initView(savedInstanceState);
        initListenIn();
    }

    private void initView(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        // Only a fresh start wipes the statics; after a recreation such as rotation,
        // savedInstanceState is non-null, so uploads already stored and the picked area survive.
        if (savedInstanceState == null) {
            clear();
        }
    }

    /**
     * 清空上一次留下的内容
     */
    public static void clear() {
        creditCode = "";
        orgName = "";
        legalPerson = "";
        legalCard = "";
        businessUrl = "";
        idcardFirstUrl = "";
        idcardSecondUrl = "";
        idcardUrl = "";
        logoUrl = "";
        province = "";
        provinceCode = "";
        city = "";
        cityCode = "";
        area = "";
        areaCode = "";
        address = "";
        linkMan = "";
        linkTel = "";
    }

    private void initListenIn() {
        ivBusiness.setOnClickListener(this);
        ivIDCordOne.setOnClickListener(this);
        ivIDCordTwo.setOnClickListener(this);
        ivIDCordThree.setOnClickListener(this);
        ivShopLogo.setOnClickListener(this);
        // The row and its text view both open the same area picker.
        linear.setOnClickListener(this);
        edShopArea.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_business:
                openGallery(REQUEST_BUSINESS);
                break;
            case R.id.iv_ID_cord_one:
                openGallery(REQUEST_ID_CORD_ONE);
                break;
            case R.id.iv_ID_cord_two:
                openGallery(REQUEST_ID_CORD_TWO);
                break;
            case R.id.iv_ID_cord_three:
                openGallery(REQUEST_ID_CORD_THREE);
                break;
            case R.id.iv_shop_logo:
                openGallery(REQUEST_SHOP_LOGO);
                break;
            case R.id.linear:
            case R.id.ed_shop_area:
                startActivityForResult(new Intent(CreatShopActivity.this, AddlistActivity.class), REQUEST_AREA);
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    /**
     * Limits the picker to one compressed image, so onActivityResult only ever needs the first
     * path; the request code routes the result to the right preview and field.
     */
    private void openGallery(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 下一步：检查输入，查询信用代码
     */
    private void next() {
        // Every value is trimmed, so input made only of spaces counts as empty.
        final String code = edCode.getText().toString().trim();
        String shopName = edShopName.getText().toString().trim();
        String legal = edLegalPersoner.getText().toString().trim();
        String card = edIDCordNumber.getText().toString().trim();
        String adress = edShopAdress.getText().toString().trim();
        String contenter = edShopContenter.getText().toString().trim();
        String tel = edShopTel.getText().toString().trim();
        int length = code.length();
        // businessUrl is filled only when the upload reports back, so a license image that is
        // picked but not yet uploaded is still reported as missing.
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
            // The button stays disabled until either callback runs, so repeated taps cannot send a
            // second query while one is pending.
            btnNext.setEnabled(false);
            OkGo.<String>get(Contant.APP_EXIT_CREDIT_CODE)
                    .params("a_token", token)
                    .params("creditCode", code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            btnNext.setEnabled(true);
                            Logger.e("返回数据", response.body());
                            setCreditCodeDate(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            btnNext.setEnabled(true);
                            Toast.makeText(CreatShopActivity.this, "请检查网络是否连接正常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 信用代码查询结果：0 可用，进入下一步；1 提示（如信用代码已存在）；-1、500 重新登录
     */
    public void setCreditCodeDate(String result) {
        // The reply is expected to be a JSON object with a string msg and an integer code; a body
        // that fails to parse is only logged, and the user stays on this page.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            // Codes other than 0, 1, -1 and 500 match no case, so nothing is shown.
            switch (code) {
                case 0:
                    // The values are read from the fields again when the reply arrives, not taken
                    // from next(); only here are they copied into the statics that
                    // CreatShopTwoActivity prefills from.
                    creditCode = edCode.getText().toString().trim();
                    orgName = edShopName.getText().toString().trim();
                    legalPerson = edLegalPersoner.getText().toString().trim();
                    legalCard = edIDCordNumber.getText().toString().trim();
                    address = edShopAdress.getText().toString().trim();
                    linkMan = edShopContenter.getText().toString().trim();
                    linkTel = edShopTel.getText().toString().trim();
                    startActivity(new Intent(CreatShopActivity.this, CreatShopOneActivity.class));
                    // Once this page finishes, the statics are the only carrier of its input, and
                    // Back from the next step will not return here.
                    finish();
                    break;
                case 1:
                    ToastUtils.show(CreatShopActivity.this, msg);
                    break;
                case -1:
                case 500:
                    ToastUtils.show(CreatShopActivity.this, msg);
                    // Codes -1 and 500 both send the user back to log in, and this page closes.
                    startActivity(new Intent(CreatShopActivity.this, LoginActivity.class));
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
        if (requestCode == REQUEST_AREA && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            // The label joins the three names with no separator, so province, city and district
            // names run together.
            edShopArea.setText(province + city + area);
            // Returning here skips the image handling below, because this result carries
            // resultCode 2 rather than RESULT_OK.
            return;
        }
        // A cancelled picker, or any other result code, leaves the current preview and field as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> paths = pickedPaths(data);
        if (paths.isEmpty()) {
            return;
        }
        String path = paths.get(0);
        // The preview is decoded from the local file at once, before the upload result is known,
        // so the image can show while its field is still empty.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        switch (requestCode) {
            case REQUEST_BUSINESS:
                ivBusiness.setImageBitmap(bitmap);
                // The second argument is 2 for the license, 5 for each of the three ID photos and
                // 3 for the logo; the request code goes along so that onImageUploaded can tell the
                // three ID photos apart.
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
                break;
            case REQUEST_ID_CORD_ONE:
                idcardFirstUrl = fileName;
                break;
            case REQUEST_ID_CORD_TWO:
                idcardSecondUrl = fileName;
                break;
            case REQUEST_ID_CORD_THREE:
                idcardUrl = fileName;
                break;
            case REQUEST_SHOP_LOGO:
                logoUrl = fileName;
                break;
        }
    }
}
