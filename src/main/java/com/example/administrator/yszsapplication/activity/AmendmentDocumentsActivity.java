/*
 * Lets the user view and edit one supplier certificate and send the change to the server. init
 * binds the views, then initView reads the token from shared preferences and the record's id,
 * name, code, image path, validity date and review state from the launching Intent, and
 * initListenIn wires a one-column image grid and the date picker. Picking an image uploads it as
 * Base64; a successful reply replaces certificateUrl and appends the full URL to testReportList,
 * the list the adapter shows. commodityNextStep posts the id, code, date text and current
 * certificateUrl, and setDate closes the screen or routes to login depending on the reply code.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.MyShowImageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends TopBarBaseActivity, which supplies the title bar helpers and the getConentView and init
 * hooks; the OnClickListener is used only for the validity-date field.
 */
public class AmendmentDocumentsActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_url_name)
    TextView tvUrlName;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.iv_item_registration_date)
    TextView ivItemRegistrationDate;
    @BindView(R.id.ed_img_code)
    EditText edImgCode;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.bt_next_step)
    Button btNextStep;

    /**
     * Login token read from shared preferences under "TOKEN", an empty string when absent, and
     * sent as a_token with every request.
     */
    private String token;
    private MyShowImageAdapter showImageAdapter;
    /**
     * Image cap of one, given to the adapter and combined with testReportList.size() to limit how
     * many images the gallery may return.
     */
    int maxSelectNum = 1;
    /**
     * Full image URLs shown by the adapter, each the host prefix plus a server file path.
     */
    List<String> testReportList = new ArrayList<>();
    private String id;
    /**
     * Server-relative path of the certificate image, set from the Intent, replaced by each upload
     * reply, and posted as-is by commodityNextStep.
     */
    private String certificateUrl;

    @Override
    protected int getConentView() {
        return R.layout.activity_amendment_documents;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first because initView writes to the bound views.
        ButterKnife.bind(this);
        setTitle("证件管理", "#000000", R.color.white);
        setTitleBack(true);
        // initView fills testReportList before initListenIn hands that list to the adapter.
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(AmendmentDocumentsActivity.this, 1));
        showImageAdapter = new MyShowImageAdapter(AmendmentDocumentsActivity.this, 1);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
        tvValidityTime.setOnClickListener(this);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String urlName = intent.getStringExtra("urlName");
        String imgCode = intent.getStringExtra("imgCode");
        certificateUrl = intent.getStringExtra("certificateUrl");
        String validityTime = intent.getStringExtra("validityTime");
        // Review state defaults to 0 when the extra is absent, which falls into the "未添加" (not
        // added) branch below.
        int checkState = intent.getIntExtra("checkState", 0);
        tvUrlName.setText(StringUtils.nullString(urlName));
        btNextStep.setText("修改");
        edImgCode.setText(StringUtils.nullString(imgCode));
        // The date is converted through DateUtil.StirngTime only when present; otherwise the field
        // keeps its layout text.
        if (validityTime != null) {
            tvValidityTime.setText(StringUtils.nullString(DateUtil.StirngTime(validityTime)));
        }
        // Maps review codes to label and colour: 10 (pending) and 20 (approved) in #16D9B6, 30
        // (rejected) in black, any other value "not added" in red; for example checkState 20 shows
        // "审核通过".
        if (checkState == 10) {
            ivItemRegistrationDate.setText("待审核");
            ivItemRegistrationDate.setTextColor(Color.parseColor("#16D9B6"));
        } else if (checkState == 20) {
            ivItemRegistrationDate.setText("审核通过");
            ivItemRegistrationDate.setTextColor(Color.parseColor("#16D9B6"));
        } else if (checkState == 30) {
            ivItemRegistrationDate.setText("审核未通过");
            ivItemRegistrationDate.setTextColor(Color.parseColor("#000000"));
        } else {
            ivItemRegistrationDate.setText("未添加");
            ivItemRegistrationDate.setTextColor(Color.parseColor("#FF0000"));
        }
        // The existing certificate image is shown by prefixing the server host to its relative
        // path.
        if (certificateUrl != null) {
            testReportList.add("https://app.example/" + certificateUrl);
        }
    }

    /**
     * The date sent is whatever text the validity field holds, coming either from the Intent or
     * from the picker.
     */
    public void commodityNextStep(View view) {
        OkGo.<String>post("https://app.example/goods/app/shopSupplier/reqUpdate")
                .params("a_token", token)
                .params("id", id)
                .params("imgCode", edImgCode.getText().toString().trim())
                .params("validityTime", tvValidityTime.getText().toString().trim())
                .params("certificateUrl", certificateUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("更新供应商证照", "更新供应商证照" + response.body());
                        // Reply handling, including closing the screen, is left to setDate;
                        // network failures go to onError instead.
                        setDate(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(AmendmentDocumentsActivity.this, "修改失败，请检查网络后重试");
                    }
                });
    }

    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(final int position) {
            // A position equal to the list size, one past the last image, opens the gallery; any
            // lower position previews that image's URL.
            if (position == testReportList.size()) {
                PictureSelector.create(AmendmentDocumentsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(maxSelectNum - testReportList.size())
                        .forResult(188);
            } else {
                startActivity(new Intent(AmendmentDocumentsActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(position)));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 188, the code used by the gallery launch above,
        // is handled; cancelled picks are ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
                        // Each picked image gets its own upload request, using the compressed path
                        // because compress(true) was set.
                        for (int i = 0; i < imgList.size(); i++) {
                            String pathCompress = imgList.get(i).getCompressPath();
                            uploadPictures(pathCompress);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Posts the local path as fileName along with its Base64 content; any exception thrown while
     * the request is built, including from encodeBase64File, ends in the toast and no request is
     * sent.
     */
    public void uploadPictures(String pathCompress) {
        try {
            OkGo.<String>post("https://app.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", pathCompress)
                    .params("base64Data", encodeBase64File(pathCompress))
                    .params("type", 9)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(AmendmentDocumentsActivity.this, "图片读取失败，请重新选择");
        }
    }

    /**
     * msg and fileName are read before code, so a reply missing either key throws JSONException
     * and no branch runs; the catch only prints the error.
     */
    private void setImgDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            // certificateUrl is overwritten before the code is checked, so it holds the latest
            // returned fileName even when code is not 0.
            certificateUrl = (String) jsonObject.get("fileName");
            Log.e("user_logo", "" + certificateUrl);
            Integer code = (Integer) jsonObject.get("code");
            // Code 0 adds the image and refreshes the grid; -1 and 1 do nothing here; 500 shows
            // the message, opens LoginActivity and closes this screen.
            switch (code) {
                case 0:
                    testReportList.add("https://app.example/" + certificateUrl);
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case -1:
                    break;
                case 1:
                    break;
                case 500:
                    ToastUtils.show(AmendmentDocumentsActivity.this, msg);
                    startActivity(new Intent(AmendmentDocumentsActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_validity_time:
                // A new dialog is built on every tap, and its sure listener writes the chosen day
                // into tvValidityTime.
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(10);
                //设置标题
                dialog.setTitle("选择时间");
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(onsurelisener);
                dialog.show();
                break;
        }
    }

    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // The picked Date is formatted as yyyy-MM-dd, so commodityNextStep posts a
            // year-month-day string.
            long timestamp = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String d = sdf.format(new Date(timestamp));
            Log.e("date", "" + d);
            /**
             * 为选中day赋值
             */
            tvValidityTime.setText(d);
        }
    };

    /**
     * Code 0 toasts and closes the screen; -1 and 500 toast, open LoginActivity and close; 1 only
     * toasts; any other code does nothing. JSON errors are only printed.
     */
    public void setDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            // The cast expects code to be a JSON integer; a missing key throws JSONException,
            // which is caught below.
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    ToastUtils.show(this, msg);
                    finish();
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

    /**
     * Called from init between initView and initListenIn, and has no body.
     */
    private void initDate() {

    }
}
