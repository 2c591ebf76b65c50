/*
 * Lets the user edit one image record of a goods item: its images, validity date and, when
 * present, a certificate code. initView reads the token and the record's fields from the Intent,
 * turns the stored image paths into full URLs in array, and sets the picker cap to 9 without an
 * imgCode or 1 with one; initListenIn then builds a three-column grid over array. Newly picked
 * images are uploaded as Base64 and appended to array when the reply succeeds. commodityNextStep
 * checks that images and a future date are present, joins the image paths and posts them, and
 * setDate acts on the reply code.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * 功能：修改证照
 */
public class AmendmentOfIicenseActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.ed_certificates_id)
    EditText edCertificatesId;
    @BindView(R.id.rl_certificates_id)
    LinearLayout rlCertificatesId;
    @BindView(R.id.ll_term_of_validity)
    LinearLayout llTermOfValidity;

    private String token;

    private String typeName;
    /**
     * commodity_id is posted as the goodsId parameter, while goodsId is posted as id.
     */
    private String commodity_id;
    private String goodsId;
    private String imageUrl;
    private MyShowImageAdapter showImageAdapter;
    /**
     * Full image URLs for the grid; the host prefix is stripped again when the list is posted.
     */
    List<String> array = new ArrayList<>();
    /**
     * Starts at 0 and is set to 9 or 1 by initView, which runs before initListenIn passes it to
     * the adapter.
     */
    int maxSelectNum=0;
    /**
     * Comma-joined relative image paths built by commodityNextStep; reset at its start so repeated
     * taps do not pile up entries.
     */
    String imgArrayList="";

    @Override
    protected int getConentView() {
        return R.layout.activity_amendment_of_iicense;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("修改证照", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    //添加监听事件
    private void initListenIn() {
        // Three columns; the adapter receives the maxSelectNum already chosen by initView.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(array);
        showImageAdapter.setOnPickerListener(onpickerlistener);
        llTermOfValidity.setOnClickListener(this);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        commodity_id = intent.getStringExtra("commodity_id");
        goodsId = intent.getStringExtra("goodsId");
        imageUrl = intent.getStringExtra("imageUrl");
        Log.e("imageUrl", "imageUrl" + imageUrl);
        // Each path that StringUtils.StringList returns for the imageUrl extra becomes a full URL
        // in array.
        List<String> imageUrl2 = StringUtils.StringList(imageUrl);
        for (int i = 0; i < imageUrl2.size(); i++) {
            array.add("https://app.example/" + imageUrl2.get(i));
        }
        String validityTime = intent.getStringExtra("validityTime");
        String imgCode = intent.getStringExtra("imgCode");
        // Without an imgCode the certificate-id row is hidden and up to 9 images are allowed; with
        // one, the row shows the code and a single image is allowed.
        if (imgCode == null) {
            rlCertificatesId.setVisibility(View.GONE);
            maxSelectNum=9;
        } else {
            rlCertificatesId.setVisibility(View.VISIBLE);
            edCertificatesId.setText(imgCode);
            maxSelectNum=1;
        }
        tvTermOfValidity.setText(DateUtil.StirngTime(validityTime));
    }

    //下一步
    public void commodityNextStep(View view) {
        imgArrayList="";
        // Checks run in order: at least one image, a non-empty date, then a date that
        // DateUtil.isPastDate does not reject; each failure toasts and returns before any request.
        if (array.size() == 0) {
            Toast.makeText(this, "请添加检测报告", Toast.LENGTH_SHORT).show();
            return;
        }
        String toString = tvTermOfValidity.getText().toString().trim();
        if ("".equals(toString)) {
            Toast.makeText(this, "请选择到期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (DateUtil.isPastDate(toString)) {
            Toast.makeText(this, "请选择有效时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String toString1 = edCertificatesId.getText().toString().trim();
        for(int i=0;i<array.size();i++){
            imgArrayList=imgArrayList+array.get(i)+",";
        }
        imgArrayList = imgArrayList.replace("https://app.example/", "");
        // imgCode is sent as the trimmed EditText text even when its row is hidden.
        OkGo.<String>post("https://app.example/goods/app/goodsImages/update")
                .params("a_token", token)
                .params("goodsId", commodity_id)
                .params("id", goodsId)
                .params("imageType", typeName)
                .params("validityTime", toString)
                .params("imgCode", toString1)
                .params("imageUrl", imgArrayList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only success replies are handled here; setDate decides whether the
                        // screen closes.
                        setDate(response.body());
                    }
                });
    }

    /**
     * Code 0 toasts and closes the screen; -1 and 500 toast, open LoginActivity and close; 1 only
     * toasts; any other code does nothing.
     */
    public void setDate(String body) {
        Log.e("11111", "11111");
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            // The cast expects code to be a JSON integer; a missing msg or code key throws
            // JSONException, which is only printed.
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping anywhere on the validity row opens the date dialog.
            case R.id.ll_term_of_validity:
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

    //选择时间的接口
    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // The chosen Date is formatted as yyyy-MM-dd, the string later posted as validityTime.
            long timestamp = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String d = sdf.format(new Date(timestamp));
            Log.e("date", "" + d);
            /**
             * 为选中day赋值
             */
            tvTermOfValidity.setText(d);
        }
    };

    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position one past the last image opens the gallery, limited to the remaining
            // slots; for example a cap of 9 with 3 images allows 6 more. Any lower position
            // previews that image.
            if (position == array.size()) {
                PictureSelector.create(AmendmentOfIicenseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum - array.size())
                        .compress(true)
                        .forResult(188);
            } else {
                startActivity(new Intent(AmendmentOfIicenseActivity.this, PreviewPicturesActivity.class).putExtra("img", array.get(position)));
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 188 is handled, and each picked image is uploaded
        // separately from its compressed path.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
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
     * Same Base64 upload as the picker flow, with type 8; any exception thrown while the request
     * is built, including from encodeBase64File, shows the toast and sends nothing.
     */
    public void uploadPictures(String pathCompress) {
        try {
            OkGo.<String>post("https://app.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", pathCompress)
                    .params("base64Data", encodeBase64File(pathCompress))
                    .params("type", 8)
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

    private void setImgDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            // fileName is read before code, so a reply without it throws JSONException; array
            // changes only when code is 0.
            String user_logo = (String) jsonObject.get("fileName");
            Log.e("user_logo", "" + user_logo);
            Integer code = (Integer) jsonObject.get("code");
            // Code 0 appends the new URL and refreshes the grid; -1 and 500 toast, open
            // LoginActivity and close; 1 only toasts.
            switch (code) {
                case 0:
                    array.add("https://app.example/" + user_logo);
                    showImageAdapter.notifyDataSetChanged();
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
