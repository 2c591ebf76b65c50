/*
 * Shows the signed-in user's profile (avatar, nickname, real name, sex and address) and lets each
 * part be edited, saving every change to the server. initDate copies stored values from
 * SharedPreferences into the fields and views. Each edit path (nickname dialog, sex dialog,
 * address screen result, avatar upload) first updates its field and view, then calls
 * userInfoUpdate, which always posts all eleven profile values, not just the changed one. setDare
 * handles that reply: on code 0 it writes the returned profile to SharedPreferences, and on -1 or
 * 500 it opens LoginActivity. The avatar needs two requests, since setImgDate calls userInfoUpdate
 * only after the upload returns a file name.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.dialog.NickNameChanageDialog;
import com.example.administrator.yszsapplication.dialog.SexDialog;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */

public class PersonalDataActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_common_address)
    TextView tvCommonAddress;
    @BindView(R.id.rl_common_address)
    RelativeLayout rlCommonAddress;
    @BindView(R.id.tv_datail_address)
    TextView tvDatailAddress;
    /**
     * Style passed to the image picker; initView sets it before any click listener is attached, so
     * it is ready before the avatar row can be tapped.
     */
    private int themeId;
    /**
     * Current profile values. Every userInfoUpdate call passes these fields, so an edit must
     * assign its field before calling it, or the old value is sent again.
     */
    private String nick_name;
    private String true_name;
    private String token;
    /**
     * Sex code: 0 is shown as 女, 1 as 男, 2 as 保密, matching both the display switch in initDate and
     * the three SexDialog callbacks.
     */
    private Integer user_sex;
    private String userlogo;
    /**
     * Used only to decide whether the real name is shown; the name appears only when this equals
     * 20.
     */
    private int authenStatus;

    //现在的地址
    private String province;
    /**
     * Address names and codes: sent to PermanentAddressActivity, replaced from its result and
     * included in every profile save.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String address;

    @Override
    protected int getConentView() {
        return R.layout.activity_personal_data;
    }

    /**
     * Order matters: views are bound first, themeId is set before any picker can open, and the
     * views are filled before click listeners are attached.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("个人资料", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();

    }

    /**
     * Routes the row taps to onClick, which dispatches on the view id.
     */
    private void initListenIn() {
        rlHead.setOnClickListener(this);
        rlNickName.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlCommonAddress.setOnClickListener(this);
    }

    /**
     * Each read gives the stored value or the default, and the casts assume each key was saved
     * with the same type as its default (String, or Integer for USERSEX and AUTHENSTATUS). The
     * literal text "null" is treated as missing throughout; org.json's optString, used in setDare,
     * returns that text for a JSON null.
     */
    private void initDate() {
        true_name = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "truename", "");
        token = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "TOKEN", "");
        userlogo = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "USERLOGO", "");
        nick_name = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "NICKNAME", "");
        user_sex = (Integer) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "USERSEX", 0);
        authenStatus = (int) SharedPreferencesUtils.getParam(this, "AUTHENSTATUS", 0);
        province = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "PROVINCE", "");
        provinceCode = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "PROVINCECODE", "");
        city = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "CITY", "");
        cityCode = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "CITYCODE", "");
        area = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "AREA", "");
        areaCode = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "AREACODE", "");
        address = (String) SharedPreferencesUtils.getParam(PersonalDataActivity.this, "ADDRESS", "");

        // With no stored logo a fixed remote picture is shown; otherwise the stored relative path
        // is appended to the API host, and R.mipmap.iv_error_head is shown if loading fails.
        if ("null".equals(userlogo)) {
            Picasso.with(this).load("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1541397492&di=7258c15b843f80c7c68d88565bad231a&src=http://pic1.win4000.com/pic/1/ca/26601292881.jpg").into(ivHead);
        } else {
            Picasso.with(this).load("https://api.example/" + userlogo).error(R.mipmap.iv_error_head).into(ivHead);
        }
        // Both conditions must hold: a stored name with authenStatus 10, for example, leaves
        // tvName with its layout text.
        if (!"null".equals(true_name) & (authenStatus == 20)) {
            tvName.setText(StringUtils.nullString(true_name));
        }
        if ("null".equals(nick_name)) {
            tvNickName.setText("请选择昵称");
        } else {
            tvNickName.setText(nick_name);
        }
        // Any code outside 0–2 matches no case and leaves the layout's text in place.
        switch (user_sex) {
            case 0:
                tvSex.setText("女");
                break;
            case 1:
                tvSex.setText("男");
                break;
            case 2:
                tvSex.setText("保密");
                break;
        }
        // Shown as province-city-area, e.g. "A-B-C"; only province is checked for the missing
        // marker.
        if ("null".equals(province)) {
            tvCommonAddress.setText("请选择地址");
        } else {
            tvCommonAddress.setText(province + "-" + city + "-" + area);
        }
        if (!"null".equals(address)) {
            tvDatailAddress.setText(address);
        }

    }

    private void initView() {
        themeId = R.style.picture_default_style;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address screen with the current address and the detail text as displayed,
            // trimmed. Request code 1 is matched in onActivityResult, which acts only when that
            // screen returns result code 2.
            case R.id.rl_common_address:
                String DatailAddress = tvDatailAddress.getText().toString().trim();

                Intent intent = new Intent(PersonalDataActivity.this, PermanentAddressActivity.class);

                intent.putExtra("province", province);
                intent.putExtra("provinceCode", provinceCode);
                intent.putExtra("city", city);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("area", area);
                intent.putExtra("areaCode", areaCode);
                intent.putExtra("DatailAddress", DatailAddress);
                startActivityForResult(intent, 1);
                break;
            // compress(true) is needed: onActivityResult decodes and uploads getCompressPath() of
            // the first selection, and selectionMode(1) limits the choice to one image.
            case R.id.rl_head:
                // 单选图片，结果以请求码 188 返回
                PictureSelector.create(PersonalDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(themeId)
                        .selectionMode(1)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .enableCrop(true)
                        .circleDimmedLayer(true)
                        .compress(true)
                        .forResult(188);
                break;
            // The dialog starts from the current nickname. setWindowAlpa(true) after show dims the
            // window, and the dismiss listener undoes it however the dialog closes.
            case R.id.rl_nick_name:
                final NickNameChanageDialog nickNameDialog = new NickNameChanageDialog(PersonalDataActivity.this, nick_name);
                nickNameDialog.show();
                nickNameDialog.setWindowAlpa(true);
                nickNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        nickNameDialog.setWindowAlpa(false);
                    }
                });
                // Receives the entered name. The view and field change first, so userInfoUpdate
                // sends the new nickname with every other value unchanged.
                nickNameDialog.set_xiangce_OnclickListener(new NickNameChanageDialog.onXiangce_OnclickListener() {
                    @Override
                    public void cancel_onClick(String name) {
                        nickNameDialog.dismiss();
                        tvNickName.setText(name);
                        nick_name = name;
                        userInfoUpdate(userlogo, nick_name, true_name, user_sex, province, provinceCode, city, cityCode, area, areaCode, address);
                    }
                });
                // This callback only closes the dialog; nothing is saved.
                nickNameDialog.set_paizhao_OnclickListener(new NickNameChanageDialog.onPaizhao_OnclickListener() {
                    @Override
                    public void sure_onClick() {
                        nickNameDialog.dismiss();
                    }
                });
                break;
            case R.id.rl_sex:
                // Opened with the current code. Each of the three callbacks shows the label the
                // dialog passes and stores its own code (cancel_onClick 0, sure_onClick 1,
                // secrecy_onClick 2) before saving; choosing the third option, for example, sends
                // userSex 2.
                final SexDialog sexDialog = new SexDialog(PersonalDataActivity.this, user_sex);
                sexDialog.show();
                sexDialog.setWindowAlpa(true);
                sexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        sexDialog.setWindowAlpa(false);
                    }
                });
                sexDialog.set_xiangce_OnclickListener(new SexDialog.onXiangce_OnclickListener() {
                    @Override
                    public void cancel_onClick(String name) {
                        sexDialog.dismiss();
                        tvSex.setText(name);
                        user_sex = 0;
                        userInfoUpdate(userlogo, nick_name, true_name, user_sex, province, provinceCode, city, cityCode, area, areaCode, address);
                    }
                });
                sexDialog.set_paizhao_OnclickListener(new SexDialog.onPaizhao_OnclickListener() {
                    @Override
                    public void sure_onClick(String name) {
                        sexDialog.dismiss();
                        tvSex.setText(name);
                        user_sex = 1;
                        userInfoUpdate(userlogo, nick_name, true_name, user_sex, province, provinceCode, city, cityCode, area, areaCode, address);
                    }
                });
                sexDialog.onsecrecy_onclickListener(new SexDialog.on_Secrecy_onClick() {
                    @Override
                    public void secrecy_onClick(String name) {
                        sexDialog.dismiss();
                        tvSex.setText(name);
                        user_sex = 2;
                        userInfoUpdate(userlogo, nick_name, true_name, user_sex, province, provinceCode, city, cityCode, area, areaCode, address);
                    }
                });

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker result: the first compressed image is decoded and shown at once, before the
        // upload, then sent as Base64 with its path as fileName and type 4. Only a successful
        // response is handled, so a failed upload leaves the local preview shown while userlogo
        // keeps its old value. An exception while encoding is printed, and then no upload is made.
        if (resultCode == RESULT_OK && requestCode == 188) {

            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            Bitmap bm = BitmapFactory.decodeFile(localMedia.get(0).getCompressPath());
            ivHead.setImageBitmap(bm);

            try {
                String encodeBase64File = encodeBase64File(localMedia.get(0).getCompressPath());
                OkGo.<String>post("https://api.example/common/file/appUploadBase64")
                        .params("fileName", localMedia.get(0).getCompressPath())
                        .params("base64Data", encodeBase64File)
                        .params("a_token", token)
                        .params("type", 4)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                setImgDate(response.body());

                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //返回结果解析
        if (requestCode == 1 && resultCode == 2) {
            //解析地址页返回的数据
            provinceCode = data.getStringExtra("rovinceCode");
            data.getIntExtra("rovinceLevel", 0);
            // Reply keys are read exactly as written here and must match those
            // PermanentAddressActivity puts on its result; a missing key gives null.
            province = data.getStringExtra("rovinceNames");

            cityCode = data.getStringExtra("cityCode");
            data.getIntExtra("cityLevel", 1);
            city = data.getStringExtra("cityNames");

            areaCode = data.getStringExtra("areaCode");
            data.getIntExtra("areaLevel", +2);
            area = data.getStringExtra("areaNames");

            address = data.getStringExtra("address");

            // The display uses the same province-city-area format as initDate, then the whole
            // profile is saved with the new address.
            tvCommonAddress.setText(province + "-" + city + "-" + area);
            tvDatailAddress.setText(address);

            userInfoUpdate(userlogo, nick_name, true_name, user_sex, province, provinceCode, city, cityCode, area, areaCode, address);
        }

    }

    /**
     * Parses the upload reply; get throws JSONException for a missing "msg" or "code", and the
     * catch only prints it. On code 0 the returned fileName becomes userlogo and the profile is
     * saved, so the new avatar is recorded only through that second request. On 500 the login
     * screen opens and this one finishes. msg is shown for every code after the switch, even after
     * finish().
     */
    private void setImgDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    userlogo = (String) jsonObject.get("fileName");
                    Log.e("user_logo", userlogo + "");
                    userInfoUpdate(userlogo, nick_name, true_name, user_sex, province, provinceCode, city, cityCode, area, areaCode, address);
                    //头像接口成功后修改个人信息

                    break;
                case 500:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
            ToastUtils.show(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the full profile rather than only the changes, so a caller must pass every current
     * value. Each string goes through StringUtils.nullStringContent, and the request is tagged
     * with this activity. The parameters shadow the same-named fields, so what is sent is what was
     * passed. Only onSuccess is handled: the body is logged and handed to setDare.
     */
    public void userInfoUpdate(String userLogo, String nickName, String trueName, int userSex,
                               String province, String provinceCode, String city, String cityCode, String area, String areaCode, String address) {

        OkGo.<String>post("https://api.example/appUserInfoUpdate")
                .tag(this)
                .params(    "a_token",token)
                .params("userLogo", StringUtils.nullStringContent(userLogo))
                .params("nickName", StringUtils.nullStringContent(nickName))
                .params("trueName", StringUtils.nullStringContent(trueName))
                .params("userSex", userSex)
                .params("province", StringUtils.nullStringContent(province))
                .params("provinceCode", StringUtils.nullStringContent(provinceCode))
                .params("city", StringUtils.nullStringContent(city))
                .params("cityCode", StringUtils.nullStringContent(cityCode))
                .params("area", StringUtils.nullStringContent(area))
                .params("areaCode", StringUtils.nullStringContent(areaCode))
                .params("address", StringUtils.nullStringContent(address))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("修改个人信息", "" + response.body());
                        setDare(response.body());

                    }
                });
    }

    /**
     * Handles the save reply by code. On 0 the profile in "data" is written to SharedPreferences,
     * not to the fields or views, which keep what was sent. optString and optInt fill any missing
     * key, so a missing userSex becomes 0 and shows as 女 on the next load. -1 and 500 show msg,
     * open LoginActivity and finish; 1 shows msg only; other codes do nothing.
     */
    public void setDare(String body) {

        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONObject object = jsonObject.getJSONObject("data");
                    String user_logo1 = object.optString("userLogo");
                    String true_name1 = object.optString("trueName");
                    String nick_name1 = object.optString("nickName");
                    int user_sex1 = object.optInt("userSex");
                    String province1 = object.optString("province");
                    String provinceCode1 = object.optString("provinceCode");
                    String city1 = object.optString("city");
                    String cityCode1 = object.optString("cityCode");
                    String area1 = object.optString("area");
                    String areaCode1 = object.optString("areaCode");
                    String address1 = object.optString("address");

                    SharedPreferencesUtils.setParam(this, "USERLOGO", user_logo1);
                    SharedPreferencesUtils.setParam(this, "TRUENAME", true_name1);
                    SharedPreferencesUtils.setParam(this, "NICKNAME", nick_name1);
                    SharedPreferencesUtils.setParam(this, "USERSEX", user_sex1);
                    SharedPreferencesUtils.setParam(this, "PROVINCE", province1);
                    SharedPreferencesUtils.setParam(this, "PROVINCECODE", provinceCode1);
                    SharedPreferencesUtils.setParam(this, "CITY", city1);
                    SharedPreferencesUtils.setParam(this, "CITYCODE", cityCode1);
                    SharedPreferencesUtils.setParam(this, "AREA", area1);
                    SharedPreferencesUtils.setParam(this, "AREACODE", areaCode1);
                    SharedPreferencesUtils.setParam(this, "ADDRESS", address1);

                    //修改成功后的处理

                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(PersonalDataActivity.this, LoginActivity.class));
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

}
