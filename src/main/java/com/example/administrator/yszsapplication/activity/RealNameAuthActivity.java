/*
 * Collects the first part of identity verification: name, ID number and photos of both sides of
 * the card. Each picked photo is checked for size, shown and uploaded at once, and the returned
 * server name is kept only if it still matches the latest pick. next checks the inputs and that
 * both uploads finished, then asks the server whether the number is accepted. On success it stores
 * name and number in the static fields and opens RealNameAuthNextActivity.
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
import android.widget.Toast;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.Contant;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.FileUtils;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证第一步：填写姓名、身份证号，选择并上传身份证正面、反面照片。
 * 结果放在下面的静态字段里，由 RealNameAuthNextActivity（手持身份证照片并提交）读取；
 * 提交成功后 RealNameAuthNextActivity 会清空两张照片的本地路径。
 * 可选的 Intent 附加参数 "name"、"number"（RealNameAuthOneActivity 传来）用于预填姓名和证件号。
 */
public class RealNameAuthActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell the two card sides apart when the gallery result returns.
     */
    private static final int REQUEST_ID_CORD_ONE = 2772;   //身份证正面
    private static final int REQUEST_ID_CORD_TWO = 2773;   //身份证反面

    //身份证正面、反面的本地路径
    public static String IDCord_one_path = "";
    public static String IDCord_two_path = "";
    //证件号、姓名
    public static String IDCordNumb = "";
    public static String IDCordName = "";
    //身份证正面、反面上传后服务器返回的文件名
    public static String serv_IDCord_one = "";
    /**
     * Stays "" while an upload for the matching side is pending or has failed, which next treats
     * as not uploaded.
     */
    public static String serv_IDCord_two = "";

    private String token;
    private EditText edName;
    private EditText edNumber;
    private ImageView ivIDCordOne;
    private ImageView ivIDCordTwo;
    private Button btnNext;

    @Override
    protected int getConentView() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("实名认证", "#000000", R.color.white);
        setTitleBack(true);
        initView(savedInstanceState);
        initListener();
    }

    private void initView(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        edName = (EditText) findViewById(R.id.ed_name);
        edNumber = (EditText) findViewById(R.id.ed_Number);
        ivIDCordOne = (ImageView) findViewById(R.id.iv_ID_cord_one);
        ivIDCordTwo = (ImageView) findViewById(R.id.iv_ID_cord_two);
        btnNext = (Button) findViewById(R.id.btn_next);

        // On recreation from saved state the earlier picks and uploads are kept. IDCordName and
        // IDCordNumb are not reset here; only a successful number check overwrites them.
        if (savedInstanceState == null) {
            // 新的一次认证：清掉上一次留下的照片和服务器文件名
            serv_IDCord_one = "";
            serv_IDCord_two = "";
            IDCord_one_path = "";
            IDCord_two_path = "";
        }

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String number = intent.getStringExtra("number");
        // The extras are optional; a missing one leaves the field as the layout sets it.
        if (name != null) {
            edName.setText(name);
        }
        if (number != null) {
            edNumber.setText(number);
        }
    }

    private void initListener() {
        ivIDCordOne.setOnClickListener(this);
        ivIDCordTwo.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ID_cord_one:
                openGallery(REQUEST_ID_CORD_ONE);
                break;
            case R.id.iv_ID_cord_two:
                openGallery(REQUEST_ID_CORD_TWO);
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    private void openGallery(int requestCode) {
        // Allows one compressed image with no cropping.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(false)
                .circleDimmedLayer(false)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 下一步：检查输入，向服务器查询证件号是否可用，通过后进入手持身份证页面
     */
    private void next() {
        // Final so the response callback can pass the trimmed values on.
        final String name = edName.getText().toString().trim();
        final String number = edNumber.getText().toString().trim();
        if ("".equals(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.cardCodeVerifySimple(number)) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both a local path and a server name are required for each side, so a pick whose upload
        // has not yet answered blocks here.
        if ("".equals(IDCord_one_path) || "".equals(serv_IDCord_one)) {
            ToastUtils.show(this, "请上传身份证正面照片");
            return;
        }
        if ("".equals(IDCord_two_path) || "".equals(serv_IDCord_two)) {
            ToastUtils.show(this, "请上传身份证反面照片");
            return;
        }
        // Asks the server whether the ID number can be used; the reply goes to setIdCardDate with
        // the values as they were when the button was pressed.
        OkGo.<String>get(Contant.USER_EXITIDCARD)
                .params("a_token", token)
                .params("userIdcard", number)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.e("返回数据", response.body());
                        setIdCardDate(response.body(), name, number);
                    }
                });
    }

    /**
     * Name and number are stored only on code 0, right before opening the next step; this screen
     * stays open beneath it. Code 1 shows msg, -1 and 500 send the user to login, and other codes
     * are ignored.
     */
    public void setIdCardDate(String result, String name, String number) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    IDCordName = name;
                    IDCordNumb = number;
                    startActivity(new Intent(RealNameAuthActivity.this, RealNameAuthNextActivity.class));
                    break;
                case 1:
                    ToastUtils.show(RealNameAuthActivity.this, msg);
                    break;
                case -1:
                case 500:
                    ToastUtils.show(RealNameAuthActivity.this, msg);
                    startActivity(new Intent(RealNameAuthActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            ToastUtils.show(RealNameAuthActivity.this, "证件号验证失败，请稍后重试");
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results meant for other requests are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != REQUEST_ID_CORD_ONE && requestCode != REQUEST_ID_CORD_TWO) {
            return;
        }
        List<String> paths = pickedPaths(data);
        if (paths.isEmpty()) {
            return;
        }
        // Only the first picked path is used.
        String path = paths.get(0);
        long fileSize = FileUtils.getFileSize1(new File(path));
        // A size above 1024 * 1024 = 1048576 from getFileSize1 stops here, leaving the previous
        // photo, path and server name untouched.
        if (fileSize > (1024 * 1024)) {
            ToastUtils.show(this, "对不起，图片过大！请选择5M以内的图片");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (requestCode == REQUEST_ID_CORD_ONE) {
            IDCord_one_path = path;
            // Clearing the old server name first makes next refuse this side until the new upload
            // returns.
            serv_IDCord_one = "";
            ivIDCordOne.setImageBitmap(bitmap);
            upLoadImage(path, "authOne");
        } else {
            IDCord_two_path = path;
            serv_IDCord_two = "";
            ivIDCordTwo.setImageBitmap(bitmap);
            upLoadImage(path, "authTwo");
        }
    }

    /**
     * 上传身份证照片（base64，type 5），服务器返回的 fileName 按 tag 存入 serv_IDCord_one / serv_IDCord_two
     */
    private void upLoadImage(final String path, final String tag) {
        // The file is encoded before sending, so a read failure reaches the outer catch and shows
        // the upload failure toast with nothing sent.
        try {
            OkGo.<String>post(Contant.UPLOAD_PICTURES_BS64)
                    .params("a_token", token)
                    .params("fileName", path)
                    .params("base64Data", encodeBase64File(path))
                    .params("type", 5)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                // A reply without a numeric code gets -2 and falls to the default
                                // failure toast.
                                int code = object.optInt("code", -2);
                                String msg = object.optString("msg");
                                switch (code) {
                                    case 0:
                                        String fileName = object.getString("fileName");
                                        // The path check drops a reply for an older picture. For
                                        // example, pick A, then B before A answers; A's reply
                                        // finds IDCord_one_path equal to B and is ignored, so
                                        // serv_IDCord_one waits for B.
                                        if ("authOne".equals(tag) && path.equals(IDCord_one_path)) {
                                            serv_IDCord_one = fileName;
                                        } else if ("authTwo".equals(tag) && path.equals(IDCord_two_path)) {
                                            serv_IDCord_two = fileName;
                                        }
                                        break;
                                    case -1:
                                    case 500:
                                        ToastUtils.show(RealNameAuthActivity.this, msg);
                                        startActivity(new Intent(RealNameAuthActivity.this, LoginActivity.class));
                                        finish();
                                        break;
                                    default:
                                        ToastUtils.show(RealNameAuthActivity.this, "证件照片上传失败，请重新选择");
                                        break;
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(RealNameAuthActivity.this, "证件照片上传失败，请重新选择");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed request leaves the server name empty, so next keeps asking
                            // for this photo.
                            ToastUtils.show(RealNameAuthActivity.this, "请检查网络是否连接正常");
                        }
                    });
        } catch (Exception e) {
            ToastUtils.show(RealNameAuthActivity.this, "证件照片上传失败，请重新选择");
            e.printStackTrace();
        }
    }
}
