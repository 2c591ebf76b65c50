/*
 * Lets the user edit, add or renew a certificate image record: it reads the record from Intent
 * extras, shows its image in a one-column grid, takes a new image from the gallery and a validity
 * date from a dialog, and posts the record back. testReportList holds the full image URLs the grid
 * shows, imgUrl holds the relative file name that is submitted, and url holds the endpoint suffix.
 * init runs initView before initListenIn, so any image from the intent is already in the list when
 * the adapter receives it. A picked image is uploaded as base64, and on success its URL is
 * appended to the list and imgUrl is updated. commodityNextStep then validates the inputs and
 * posts the record, and setDare acts on the reply.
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
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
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

/*
*修改证件照信息
* */
public class EvidenceModificationActivity extends TopBarBaseBackActivity implements View.OnClickListener {
    /**
     * The grid that shows testReportList; initListenIn gives it a one-column GridLayoutManager and
     * the adapter.
     */
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    private MyShowImageAdapter showImageAdapter;
    private String token;
    /**
     * Upper limit on listed images; the picker is asked for maxSelectNum minus the images already
     * listed, e.g. 1 - 0 = 1 when the list is empty.
     */
    int maxSelectNum = 1;
    /**
     * Full URLs shown by the adapter; each entry is the server base URL followed by a relative
     * file name, either from the intent or from an upload reply.
     */
    List<String> testReportList = new ArrayList<>();
    @BindView(R.id.tv_validity_time)//有效期
            TextView tvValidityTime;
    @BindView(R.id.tv_img_code)//证件编号
            EditText tvImgCode;
    @BindView(R.id.tv_item_quyu)//所属区域
            TextView tvItemQuyu;
    @BindView(R.id.tv_check_Desc)//审核出错的原因
            TextView tvCheckDesc;
    @BindView(R.id.rl_check_Desc)//失败审批
            LinearLayout rlCheckDesc;
    @BindView(R.id.iv_item_evidence_modification)
            TextView ivItemEvidenceModification;
    /**
     * Relative file name sent as imgUrl on submit; it starts as the intent extra and is replaced
     * by the fileName of each upload reply.
     */
    private String imgUrl;
    /**
     * Organization id read from shared preferences and sent as organizationId.
     */
    private String id;
    private String imgType;
    private String imgCode;
    private String imgTypeName;
    /**
     * Id of the record being edited, sent as the "id" parameter.
     */
    private String certificatesId;

    @Override
    protected int getConentView() {
        return R.layout.activity_evidence_modification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("证照管理", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    /**
     * A position equal to the list size is treated as the add tile and opens the gallery; any
     * other position opens a preview of that entry.
     */
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            if (position == testReportList.size()) {
                PictureSelector.create(EvidenceModificationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)// 是否压缩 true or false
                        .maxSelectNum(maxSelectNum - testReportList.size())// 图片最大选择数量
                        .forResult(188);
            } else {
                // Passes the full URL, not the relative name, under the "img" key.
                startActivity(new Intent(EvidenceModificationActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(position)));
            }
        }
    };
    /**
     * Endpoint suffix appended to the base URL in commodityNextStep; it stays empty unless
     * DocumentStatus matches one of the three labels checked in initView.
     */
    String url = "";

    /**
     * Relies on initView having run first, so that testReportList already holds the intent's image
     * when it is handed to the adapter.
     */
    private void initListenIn() {
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 1));
        showImageAdapter = new MyShowImageAdapter(this, 1);
        rvCommodityPictures.setAdapter(showImageAdapter);
        Log.e("testReportList", "testReportList" + testReportList);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
        tvValidityTime.setOnClickListener(this);
    }

    /**
     * Token and organization id come from preferences; all record data comes from extras, and a
     * missing extra leaves its field null.
     */
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");

        String DocumentStatus = getIntent().getStringExtra("DocumentStatus");
        String validityTime = getIntent().getStringExtra("validityTime");
        imgCode = getIntent().getStringExtra("imgCode");
        imgUrl = getIntent().getStringExtra("imgUrl");
        getIntent().getStringExtra("AuditStatus");
        certificatesId = getIntent().getStringExtra("CertificatesId");
        imgType = getIntent().getStringExtra("imgType");
        imgTypeName = getIntent().getStringExtra("imgTypeName");
        // Defaults to 0 when the extra is missing; only the value 30 reveals the row with the
        // rejection reason.
        int checkState = getIntent().getIntExtra("checkState", 0);
        String checkDesc = getIntent().getStringExtra("checkDesc");
        if (imgUrl != null) {
            testReportList.add("https://api.example/" + imgUrl);
            // The date from the intent is shown only when an image URL was also passed; otherwise
            // the view keeps its initial text.
            tvValidityTime.setText(DateUtil.StirngTime(validityTime));
        }
        if (checkState == 30) {
            rlCheckDesc.setVisibility(View.VISIBLE);
        }
        tvCheckDesc.setText(StringUtils.nullString(checkDesc));
        tvItemQuyu.setText(imgTypeName);
        tvImgCode.setText(StringUtils.nullString(imgCode));
        // Maps the status label to an endpoint: 修改 to updateOrgImg, 添加 to saveOrgImg, 过期更换 to
        // changeOrgImg.
        if ("修改".equals(DocumentStatus)) {
            //修改
            url = "updateOrgImg";
        } else if ("添加".equals(DocumentStatus)) {
            url = "saveOrgImg";
            //保存证照
        } else if ("过期更换".equals(DocumentStatus)) {
            url = "changeOrgImg";
            //过期更换
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Uses the same request code 188 as the grid picker, so onActivityResult uploads
            // images from either path.
            case R.id.iv_item_photo:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// singleChoice 这里只展示照片
                        .maxSelectNum(1)// 可选择图片的数量
                        .forResult(188);
                break;
            case R.id.tv_validity_time:
                // Dialog for year, month and day, with a year limit of 20; only the confirm button
                // reports back, through onsurelisener.
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(20);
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

    /**
     * Formats the confirmed date as yyyy-MM-dd; any date that DateUtil.isPastDate reports as past
     * is refused with a toast, and the previous text stays.
     */
    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long datel = date.getTime();
            String mTimes = new SimpleDateFormat("yyyy-MM-dd").format(new Date(datel));
            Log.e("date", "" + mTimes);
            if (DateUtil.isPastDate(mTimes)) {
                Toast.makeText(EvidenceModificationActivity.this, "请选择有效日期", Toast.LENGTH_SHORT).show();
                return;
            }
            tvValidityTime.setText(mTimes);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled; each selected item is
        // uploaded separately by its compressed path, so each upload that succeeds appends its own
        // URL.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedias.size(); i++) {
                uploadPictures(localMedias.get(i).getCompressPath());
            }
        }
    }

    /**
     * Sends the path as fileName and encodeBase64File's result as base64Data, with type 9; only
     * onSuccess is handled, and its body goes to setImgDate. An exception while building the
     * request is printed, and no upload happens.
     */
    public void uploadPictures(String strimg) {
        try {
            OkGo.<String>post("https://api.example/common/file/appUploadBase64").params("a_token", token)
                    .params("fileName", strimg)
                    .params("base64Data", encodeBase64File(strimg))
                    .params("type", 9)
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

    //设置图片显示的地址
    private void setImgDate(String body) {
        // A reply that lacks msg, fileName or code throws JSONException, which is printed, so
        // nothing is added and nothing is shown.
        try {
            JSONObject jo = new JSONObject(body);
            String msg = (String) jo.get("msg");
            // imgUrl is assigned before code is read, so it takes fileName whatever the code turns
            // out to be.
            imgUrl = (String) jo.get("fileName");
            Log.e("user_logo", "" + imgUrl);
            Integer code = (Integer) jo.get("code");
            // Code 0 appends the full URL and refreshes the grid; code 500 shows the message,
            // opens the login screen and closes this one.
            if (code == 0) {
                testReportList.add("https://api.example/" + imgUrl);
                showImageAdapter.notifyDataSetChanged();
            }
            switch (code) {
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }

    }

    /**
     * Handles the submit reply: -1 and 500 show the message and go to login, 0 closes the screen,
     * 1 only shows the message, and any other code does nothing.
     */
    public void setDare(String body) {
        try {
            JSONObject jo = new JSONObject(body);
            String msg = (String) jo.get("msg");
            Integer code = (Integer) jo.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 0:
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
        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }

    }

    private void initDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Checks in order the image, the date and the number, stopping with a toast at the first
     * failure; its View parameter gives it the form of a click handler.
     */
    public void commodityNextStep(View view) {
        if (testReportList.size() == 0) {
            Toast.makeText(this, "请选择证件图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String validityTime = tvValidityTime.getText().toString().trim();
        // The text 请选择 is treated as no date chosen.
        if ("请选择".equals(validityTime)) {
            Toast.makeText(this, "输入有效期", Toast.LENGTH_SHORT).show();
            return;
        }
        imgCode = tvImgCode.getText().toString().trim();
        // An empty number or the 请选择 text both count as missing.
        if (imgCode.isEmpty() || "请选择".equals(imgCode)) {
            Toast.makeText(this, "输入证件编号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the relative imgUrl rather than a full URL, and sends the record id as "id" and
        // the organization as organizationId.
        OkGo.<String>post("https://api.example/" + url).params("a_token", token)
                .params("imgUrl", imgUrl)
                .params("validityTime", validityTime)
                .params("imgCode", imgCode)
                .params("imgTypeName", imgTypeName)
                .params("imgType", imgType)
                .params("organizationId", id)
                .params("id", certificatesId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("添加证照信息", "" + response.body());
                        setDare(response.body());
                    }
                });
    }
}
