/*
 * Lets the user view, add and submit the images for one record's certificate, together with its
 * code. On start it reads the login token and organization from shared preferences and the record
 * fields from the launching Intent. Any existing image paths become full URLs in `array`, the list
 * the grid adapter displays. Tapping the slot past the last image opens a gallery picker capped at
 * the remaining count, and each picked image is uploaded as base64, with its returned file name
 * appended to `array`. Submitting strips the URL prefix, joins the names with commas and posts
 * them with the code, and the response code decides whether the screen stays, closes, or sends the
 * user to login.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * 上传证照
 */
public class UploadlicenseActivity extends TopBarBaseActivity {


    @BindView(R.id.ed_certificates_id)
    EditText edCertificatesId;
    @BindView(R.id.rl_certificates_id)
    LinearLayout rlCertificatesId;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.bt_add)
    Button btAdd;

    /**
     * The token goes with both the image uploads and the submit, while the organization id and
     * name go only with the submit.
     */
    private String token;
    private String organizationId;
    private String org_name;
    private MyShowImageAdapter showImageAdapter;
    /**
     * Record fields taken from the launching Intent; imageType also sets maxSelectNum, and
     * imageUrl holds the existing images as one string that StringUtils.StringList splits into
     * paths.
     */
    private String id;
    private String imageType;
    private String imgCode;
    private String imageUrl;
    private String goodsBatchNum;
    private String imageTypeName;


    /**
     * Order matters here: initView fills `array` and sets maxSelectNum before initListenIn builds
     * the adapter from them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("证照管理", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }


    private void initListenIn() {
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives maxSelectNum at construction, so a limit of 9 only reaches it
        // because initView ran first.
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(array);
        showImageAdapter.setOnPickerListener(onpickerlistener);
    }


    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        organizationId = (String) SharedPreferencesUtils.getParam(UploadlicenseActivity.this, "id", "");
        org_name = (String) SharedPreferencesUtils.getParam(UploadlicenseActivity.this, "org_name", "");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        imgCode = intent.getStringExtra("imgCode");
        imageType = intent.getStringExtra("imageType");
        // Only the "checkreport" type raises the image limit from 1 to 9.
        if ("checkreport".equals(imageType)) {
            maxSelectNum = 9;
        }
        imageUrl = intent.getStringExtra("imageUrl");
        goodsBatchNum = intent.getStringExtra("goodsBatchNum");
        imageTypeName = intent.getStringExtra("imageTypeName");
        // Each stored path gets the base URL prefix so it can be loaded, and commodityNextStep
        // strips that prefix again before sending.
        if (imageUrl != null && !"".equals(imageUrl)) {
            Log.e("imageUrl", "imageUrl" + imageUrl);
            List<String> listss = StringUtils.StringList(imageUrl);
            for (int i = 0; i < listss.size(); i++) {
                array.add("https://api.example/" + listss.get(i));
            }
        }

        // Pre-fills the existing code; the text as edited by the user is what gets submitted.
        edCertificatesId.setText(imgCode);

    }


    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size is past the last image and opens the picker. For
            // example, with a limit of 9 and 3 images, position 3 allows 6 more picks, while
            // positions 0 to 2 open a preview of that image's URL.
            if (position == array.size()) {
                PictureSelector.create(UploadlicenseActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .compress(true)// 是否压缩 true or false
                        .maxSelectNum(maxSelectNum - array.size())// 最大图片选择数量
                        .forResult(188); //结果回调onActivityResult code
            } else {
                startActivity(new Intent(UploadlicenseActivity.this, PreviewPicturesActivity.class).putExtra("img", array.get(position)));
            }

        }
    };
    /**
     * Full image URLs, handed to the adapter and read by the picker limit, the preview and the
     * submit.
     */
    List<String> array = new ArrayList<>();
    /**
     * Default of one image, raised to 9 in initView for check reports.
     */
    int maxSelectNum = 1;


    public void commodityNextStep(View view) {
        // Reset so that a repeated submit does not append to the previous joined list.
        imgArrayList = "";
        if (array.size() == 0) {
            Toast.makeText(this, "请添加检测报告", Toast.LENGTH_SHORT).show();
            return;
        }
        // This local name hides the field of the same name, so the edited text is sent rather than
        // the Intent value.
        String imgCode = edCertificatesId.getText().toString().trim();
        // Worked example: prefix+a.jpg and prefix+b.jpg become "a.jpg,b.jpg," after the join and
        // the replace, keeping the trailing comma.
        for (int i = 0; i < array.size(); i++) {
            imgArrayList = imgArrayList + array.get(i) + ",";
        }
        imgArrayList = imgArrayList.replace("https://api.example/", "");
        // The button stays disabled and restyled until onSuccess or onError re-enables it, so
        // another tap cannot post again while the request is pending.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        OkGo.<String>post("https://api.example/appGoods/goodsStockDetails/uploadSave")
                .params("a_token", token)
                .params("id", id)
                .params("orgName", org_name)
                .params("organizationId", organizationId)
                .params("imageType", imageType)
                .params("imgCode", imgCode)
                .params("imageUrl", imgArrayList)
                .params("goodsBatchNum", goodsBatchNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        setDate(response.body());
                        Log.e("添加证照", "添加证照" + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }
                });

    }


    public void setDate(String data) {
        Log.e("11111", "11111");
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");

            // Code 0 shows the message and closes the screen, and 1 shows it and stays. Codes -1
            // and 500 open login and close. Any other code does nothing, and a parse failure is
            // only printed.
            switch (code) {
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 0:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    finish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results for request 188 with RESULT_OK are used, so a cancelled picker
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // Uses the compressed path because the picker was opened with compress(true); each
                // image is sent as its own request.
                uploadPictures(selectList.get(i).getCompressPath());
            }
        }
    }

    /**
     * Posts the file name, its base64 content and type 8, and setImgDate handles the reply. If
     * encodeBase64File throws, a toast is shown and nothing is sent. With no onError override, a
     * failed upload adds no image.
     */
    public void uploadPictures(String path) {
        try {
            int type = 8;
            OkGo.<String>post("https://api.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", path)
                    .params("base64Data", encodeBase64File(path))
                    .params("type", type)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The comma-joined file names sent by commodityNextStep, rebuilt on every submit.
     */
    String imgArrayList = "";

    private void setImgDate(String data) {
        String user_logo;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = (String) jsonObject.get("msg");
            user_logo = (String) jsonObject.get("fileName");
            Log.e("user_logo", "" + user_logo);
            Integer code = (Integer) jsonObject.get("code");
            // Only code 0 adds the image and refreshes the grid. Since each upload is a separate
            // asynchronous request, images are appended in the order responses arrive.
            if (code == 0) {
                array.add("https://api.example/" + user_logo);
                showImageAdapter.notifyDataSetChanged();
            }

            // Same code handling as setDate, except that success does not close the screen.
            switch (code) {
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


    @Override
    protected int getConentView() {
        return R.layout.activity_uploadlicense;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initDate() {
    }


}
