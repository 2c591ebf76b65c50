/*
 * Drives the second real-name verification screen. The user picks one hand-held ID photo, which is
 * compressed, size-checked, previewed and uploaded at once as Base64, and the server's returned
 * file name is kept in serv_IDCord_three. Pressing the auth button then posts the ID number, the
 * name, the token and three server file names to the identity endpoint. The number, the name and
 * the two card-side names come from static fields of RealNameAuthActivity, so submitting depends
 * on the first screen having filled them and on the hand-held upload having succeeded. The submit
 * check enforces only the hand-held upload, and a code-0 reply clears the first screen's static
 * paths and moves on to PersonMainActivity.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.PersonMainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.FileUtils;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthNextActivity extends TopBarBaseActivity implements View.OnClickListener {


    /**
     * Server file names returned by the upload endpoint, stored by the upload callback according
     * to the request's tag; each stays null until its matching upload succeeds.
     */
    private String serv_IDCord_one;
    private String serv_IDCord_two;
    private String serv_IDCord_three;
    /**
     * Local compressed path of the picked hand-held photo; null before any pick, and set back to
     * null when the picked file is too large.
     */
    private String IDCord_three_path;

    /**
     * Login token read from shared preferences ("" if none is saved), sent as a_token with every
     * request on this screen.
     */
    private String token;

    @BindView(R.id.iv_ID_cord_three)
    ImageView ivIDCordThree;
    @BindView(R.id.tv_auth)
    TextView tvAuth;

    /**
     * Filled only by initData, with one map per photo holding the keys tag and path.
     */
    private List<Map<String, String>> mapImagePathes = new ArrayList<>();   //图片path
    private List<String> subImagePathes = new ArrayList<>();    //上传后图片名字
    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come before initListener, which dereferences the bound views.
        ButterKnife.bind(this);
        setTitle("实名认证", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initListener();
    }

    private void initListener() {
        ivIDCordThree.setOnClickListener(this);
        tvAuth.setOnClickListener(this);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_real_name_auth_next;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ID_cord_three:
                // The request code 2774 must match the case in onActivityResult, or the picked
                // photo is ignored.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())         //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)                                //图片或视频  多选最大数量
                        .enableCrop(false)                              //是否裁剪
                        .circleDimmedLayer(false)                       // 是否是圆形裁剪
                        .compress(true)                                 //是否压缩
                        .forResult(2774);// 结果回调onActivityResult code
                break;
            case R.id.tv_auth:
                // Both null and "" mean no hand-held photo has been picked yet, and a null server
                // name means its upload has not succeeded. A path is stored only in onActivityResult.
                boolean pathIsNull=IDCord_three_path==null||serv_IDCord_three==null?true:false;
                if ("".equals(IDCord_three_path)|pathIsNull) {
                    ToastUtils.show(RealNameAuthNextActivity.this, "请先上传手持身份证照片");
                } else {
                    commitDate();
                }

                break;
        }
    }

    private void initData() {
        // Each entry pairs a tag with a local path, and the tag tells the upload callback which
        // serv_ field gets the returned file name; the first two paths come from static fields of
        // RealNameAuthActivity.
        Map<String, String> map1 = new HashMap<>();
        map1.put("tag", "authOne");
        map1.put("path", RealNameAuthActivity.IDCord_one_path);
        mapImagePathes.add(map1);

        Map<String, String> map2 = new HashMap<>();
        map2.put("tag", "authTwo");
        map2.put("path", RealNameAuthActivity.IDCord_two_path);
        mapImagePathes.add(map2);

        Map<String, String> map3 = new HashMap<>();
        map3.put("tag", "authThree");
        map3.put("path", IDCord_three_path);
        mapImagePathes.add(map3);

        commitImage();
    }

    private void commitImage() {
        mydialog("数据提交中...");
        // Each upload call starts its own asynchronous request and dialog, and the loop does not
        // wait for any of them to finish.
        for (int i = 0; i < mapImagePathes.size(); i++) {
            // The cast holds because initData adds only HashMap instances.
            final HashMap<String, String> map = (HashMap<String, String>) mapImagePathes.get(i);
            String tag = map.get("tag");
            upLoadImage(map.get("path"), tag);

        }

    }

    private void upLoadImage(final String path, final String tag) {

        // Each of the success, parse-failure and error paths below dismisses this dialog.
        mydialog("图片上传中...");
        // The outer catch covers failures while the request is being built, such as an exception
        // from encodeBase64File reading the file, and reports them with the same toast as a failed
        // upload.
        try {
            OkGo.<String>post("https://api.example/common/file/appUploadBase64") // 请求方式和请求url
                    .params("a_token", token)       //token
                    .params("fileName", path)    //文件名
                    .params("base64Data", encodeBase64File(path))   //图片流
                    .params("type", 5)     //图片类型
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            System.out.println(response.body());//返回json格式

                            try {
                                // A body that is not JSON, or that lacks fileName, throws
                                // JSONException and ends in the failure toast with the serv_ field
                                // left unchanged.
                                JSONObject object = new JSONObject(response.body());
                                // The captured tag picks the field to fill; an unknown tag stores
                                // nothing but still dismisses the dialog.
                                if ("authOne".equals(tag)) {
                                    serv_IDCord_one = object.getString("fileName");
                                } else if ("authTwo".equals(tag)) {
                                    serv_IDCord_two = object.getString("fileName");
                                } else if ("authThree".equals(tag)) {
                                    serv_IDCord_three = object.getString("fileName");
                                }
                                mydialogdissmiss();
                            } catch (JSONException e) {
                                ToastUtils.show(RealNameAuthNextActivity.this, "证件照片提交失败...");
                                mydialogdissmiss();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.show(RealNameAuthNextActivity.this, "证件照片提交失败...");
                            mydialogdissmiss();
                        }
                    });
        } catch (Exception e) {
            ToastUtils.show(RealNameAuthNextActivity.this, "证件照片提交失败...");
            mydialogdissmiss();
            e.printStackTrace();
        }

    }

    private void commitDate() {
        // Tagged with this activity so OkGo can cancel it by tag; the three image parameters carry
        // server file names, not local paths.
        OkGo.<String>post("https://api.example/identityCardUploading") // 请求方式和请求url
                .tag(this)
                .params("userIdcard", RealNameAuthActivity.IDCordNumb)       //证件号
                .params("trueName", RealNameAuthActivity.IDCordName)    //名字
                .params("a_token", token) //token
                .params("userIdcardUrl", serv_IDCord_three) //手持身份证
                .params("idcardFirstUrl", RealNameAuthActivity.serv_IDCord_one)    //身份证正面
                .params("idcardSecondUrl", RealNameAuthActivity.serv_IDCord_two) //身份证反面
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        mydialogdissmiss();
                        System.out.println(response.body());//返回json格式
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // getInt and getString throw JSONException when code or msg is
                            // missing, which is handled by the catch below.
                            Integer code = object.getInt("code");
                            String msg = object.getString("msg");
                            System.out.println(code + "  --------- " + msg);
                            // 0 is success; 500 and -1 show msg, open LoginActivity and close this
                            // screen; 1 only shows msg; any other code does nothing after the
                            // dialog is dismissed.
                            switch (code) {
                                case 0:
                                    object.getJSONObject("data").optInt("authenStatus");
                                    // Clearing the first screen's static paths keeps them from
                                    // carrying over into a later verification.
                                    RealNameAuthActivity.IDCord_one_path="";
                                    RealNameAuthActivity.IDCord_two_path="";
                                    ToastUtils.show(RealNameAuthNextActivity.this, "实名认证上传成功，请等待审核");
                                    startActivity(new Intent(RealNameAuthNextActivity.this,PersonMainActivity.class));
                                    finish();
                                    break;
                                case 500:
                                    ToastUtils.show(RealNameAuthNextActivity.this, msg);
                                    startActivity(new Intent(RealNameAuthNextActivity.this, LoginActivity.class));
                                    finish();
                                    break;
                                case 1:
                                    ToastUtils.show(RealNameAuthNextActivity.this, msg);
                                    break;
                                case -1:
                                    ToastUtils.show(RealNameAuthNextActivity.this, msg);
                                    startActivity(new Intent(RealNameAuthNextActivity.this, LoginActivity.class));
                                    finish();
                                    break;
                            }

                        } catch (JSONException e) {
                            ToastUtils.show(RealNameAuthNextActivity.this, "证件上传失败,请重新上传");
                            mydialogdissmiss();
                            e.printStackTrace();
                        }
                    }
                });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2774:
                if (resultCode == RESULT_OK) {

                    // Only the first item is read, matching maxSelectNum(1), and because
                    // compress(true) is set, the compressed file's path is used.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());


                    IDCord_three_path = selectList.get(0).getCompressPath();
                    // Dropping the old server name blocks submitting until this new photo's upload
                    // succeeds.
                    serv_IDCord_three = null;
                    long fileSize1 = FileUtils.getFileSize1(new File(IDCord_three_path));
                    System.out.println(fileSize1);

                    // The limit is 1024*1024 = 1,048,576 bytes; a 2,000,000-byte file is rejected,
                    // its path is cleared, and nothing is previewed or uploaded.
                    if (fileSize1 > (1024 * 1024)) {
                        ToastUtils.show(this, "对不起，图片过大！请选择5M以内的图片");
                        IDCord_three_path = null;
                        return;
                    }
                    ivIDCordThree.setImageBitmap(bitmap);
                    // The upload starts at once, and its callback fills serv_IDCord_three, which
                    // the auth button checks.
                    upLoadImage(IDCord_three_path, "authThree");

                }

                break;
        }
    }
}
