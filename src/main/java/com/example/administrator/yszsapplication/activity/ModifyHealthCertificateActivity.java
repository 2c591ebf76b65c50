/*
 * Lets the user add or replace a health certificate picture and its validity date for the user
 * whose id comes in the launching intent. initView takes that user's details from the intent and
 * seeds the picture list from the stored image path. Picking a picture opens the gallery, uploads
 * each chosen file as base64 and appends the returned file name to the same list. The validity
 * date comes from a date dialog, and commodityNextStep checks it and the list, then posts to a
 * save or edit endpoint chosen by the type extra. Replies go to setDate and setImgDate, and code
 * 500 in either, or -1 in setDate, sends the user to the login screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改健康证
 */
public class ModifyHealthCertificateActivity extends TopBarBaseBackActivity implements View.OnClickListener {
    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.tv_v_name)
    TextView tvVName;
    @BindView(R.id.ll_term_of_validity)
    LinearLayout llTermOfValidity;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.bt_add)
    Button btAdd;
    private String token;
    private String user_logo;
    private String nick_name;
    private String validity_time;
    private String type;
    //照片
    private MyShowImageAdapter showImageAdapter;
    /**
     * Upper bound for pictures; the gallery is opened with this value minus the current list size,
     * so an empty list allows one pick.
     */
    int maxSelectNum=1;
    private String img_url;
    /**
     * Holds full URLs, the host prefix plus the stored path, for the adapter; commodityNextStep
     * strips the prefix again before sending.
     */
    List<String> testReportList = new ArrayList<>();
    /**
     * userid comes from the intent extra and is sent as userId, while id is read from shared
     * preferences and sent as organizationId.
     */
    private String userid;
    private String id;
    /**
     * Set in commodityNextStep to the save or edit endpoint just before the request.
     */
    private String url;

    @Override
    protected int getConentView() {
        return R.layout.activity_modify_health_certificate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * initView must run before initListenIn, because it fills testReportList, which the adapter
     * then receives.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("健康证","#FFFFFF", R.color.lan);
        setTitleBack(true);

        initView();
        initDate();
        initListenIn();
    }
    private void initListenIn() {
        llTermOfValidity.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        //添加图片
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(ModifyHealthCertificateActivity.this, 3));
        showImageAdapter = new MyShowImageAdapter(ModifyHealthCertificateActivity.this,maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);

    }
    MyShowImageAdapter.OnPickerListener onpickerlistener= new MyShowImageAdapter.OnPickerListener(){

        @Override
        public void onPicker(int position) {
            // A position equal to the list size opens the gallery; with maxSelectNum 1 and an
            // empty list it allows at most one image, and 188 is the request code checked in
            // onActivityResult. Any other position previews that picture.
            if (position == testReportList.size()){
                PictureSelector.create(ModifyHealthCertificateActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)// 是否压缩 true or false
                        .maxSelectNum(maxSelectNum-testReportList.size())// 最大图片选择数量
                        .forResult(188);
            }else {
                startActivity(new Intent(ModifyHealthCertificateActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img",testReportList.get(position)));
            }

        }
    };
    private void initDate() {

    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(ModifyHealthCertificateActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(ModifyHealthCertificateActivity.this, "id", "");

        Intent intent = getIntent();
        user_logo = intent.getStringExtra("user_logo");
        type = intent.getStringExtra("type");
        nick_name = intent.getStringExtra("nick_name");
        userid = intent.getStringExtra("id");
        validity_time = intent.getStringExtra("validity_time");
        img_url = intent.getStringExtra("img_url");
        // Commas are stripped and the host prefixed, so a stored value like a.jpg, becomes the
        // host followed by a.jpg. An empty img_url still adds the bare host here, which the check
        // below removes. The avatar is then loaded from the host plus user_logo, with an error
        // drawable if loading fails.
        String replace = img_url.replace(",", "");
        testReportList.add("https://app-server.example/"+replace);

        //头像
        Picasso.with(this).load("https://app-server.example/" + user_logo).error(R.mipmap.iv_error_head).into(ivHead);
        //姓名
        tvVName.setText(StringUtils.nullString(nick_name));
        //有效期
        try {
            // Any exception from DateUtil.StirngTime leaves the validity field blank.
            tvTermOfValidity.setText(DateUtil.StirngTime(validity_time));
        }catch (Exception e) {
            tvTermOfValidity.setText("");
        }
        // An empty img_url leaves only the bare host in the list; clearing it makes the grid start
        // empty and the submit check fail until a picture is added.
        if ("".equals(img_url)) {
            testReportList.clear();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void commodityNextStep(View view){
        // Reset on each call because the field would otherwise keep the previous attempt's string.
        imgArrayList = "";

        String trim = tvTermOfValidity.getText().toString().trim();
        // A date that DateUtil.isPastDate reports as past stops submission; the same text is sent
        // as validityTime, in the form the date dialog wrote.
        if (DateUtil.isPastDate(trim)) {
            Toast.makeText(this, "请选择有效日期", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins every URL with a trailing comma and then strips the host prefix, so a single
        // picture at the host plus b.jpg becomes b.jpg, the same comma-terminated form that
        // initView strips when loading.
        for (int i = 0; i <testReportList.size() ; i++) {
            imgArrayList = imgArrayList+testReportList.get(i)+",";
        }
        imgArrayList = imgArrayList.replace("https://app-server.example/", "");
        Log.e("imgArrayList", "imgArrayList"+imgArrayList);

        // An empty list yields an empty string here, which blocks submission.
        if (imgArrayList.length()==0) {
            Toast.makeText(ModifyHealthCertificateActivity.this, "请选择健康证", Toast.LENGTH_SHORT).show();
            return;
        }
        // type 1 selects the save endpoint; any other value, including null, selects the edit
        // endpoint.
        if ("1".equals(type)) {
            //添加健康证
            url = "https://app-server.example/shop/user/imgSave";
        }else {
            //修改健康证
            url = "https://app-server.example/shop/user/imgEdit";
        }
        // The button stays disabled while the request is in flight and both callbacks re-enable
        // it, so a second tap cannot send a duplicate.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        OkGo.<String>post(url)
                .params("a_token", token)
                .params("organizationId",id)
                .params("userId",userid)
                .params("validityTime",trim)
                .params("imgUrl",imgArrayList)
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setDate may finish the activity, but the button is restored either way.
                        setDate(response.body());
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        Logger.e("返回数据",response.body());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        Toast.makeText(ModifyHealthCertificateActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head://头像
                startActivity(new Intent(ModifyHealthCertificateActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img", "https://app-server.example/" + user_logo));
                break;
            case R.id.ll_term_of_validity://有效期
                // The chosen date is written to tvTermOfValidity by onsurelisener in
                // year-month-day form, which commodityNextStep later reads.
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(10);
                dialog.setTitle("选择时间");
                dialog.setType(DateType.TYPE_YMD);
                dialog.setMessageFormat("yyyy-MM-dd");
                dialog.setOnChangeLisener(null);
                dialog.setOnSureLisener(onsurelisener);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 188 with RESULT_OK are handled. Each selected item's compressed
        // path is uploaded in its own request, so the replies may arrive and append in any order.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMediaList.size(); i++) {
                // getCompressPath is used because the gallery was opened with compression turned
                // on.
                String path = localMediaList.get(i).getCompressPath();
                uploadPictures(path);
            }
        }
    }

    /**
     * Sends the file as base64 along with the token. Any exception raised while building the
     * request, including one from encodeBase64File, is caught and shown as a toast.
     */
    public void uploadPictures(String path) {
        try {
            OkGo.<String>post("https://app-server.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName",path)
                    .params("base64Data",encodeBase64File(path))
                    .params("type",7)//指定类型
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ModifyHealthCertificateActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
        }
    }
    private void setImgDate(String result) {
        try {
            // fileName is read before code, so a reply without it throws JSONException and is only
            // logged, even for an error code. Code 0 appends the host plus fileName and refreshes
            // the grid, 500 goes to login, and other codes are ignored.
            JSONObject jsobject = new JSONObject(result);
            String msg = (String) jsobject.get("msg");
            String fileName = (String) jsobject.get("fileName");
            Log.e("user_logo","" + fileName);
            Integer code = (Integer) jsobject.get("code");
            switch (code) {
                case 0:
                    testReportList.add("https://app-server.example/"+fileName);
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    ToastUtils.show(ModifyHealthCertificateActivity.this, msg);
                    startActivity(new Intent(ModifyHealthCertificateActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    String imgArrayList="";
    /**
     * Formats the picked date as year-month-day with dashes and writes it to the validity field.
     */
    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long time = date.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String format1 = format.format(new Date(time));
            Log.e("date", "" + format1);
            tvTermOfValidity.setText(format1);

        }
    };

    /**
     * 获取数据
     *
     * @param result
     */
    public void setDate(String result) {
        // Code 0 shows the message and closes the screen; 500 and -1 show it, open the login
        // screen and close this one; 1 and 2 only show it. Other codes do nothing, and a malformed
        // body only logs the exception.
        try {
            JSONObject jsobject = new JSONObject(result);
            String msg = (String) jsobject.get("msg");
            Integer code = (Integer) jsobject.get("code");
            switch (code) {
                case 0:
                    Toast.makeText(ModifyHealthCertificateActivity.this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 500:
                    ToastUtils.show(ModifyHealthCertificateActivity.this, msg);
                    startActivity(new Intent(ModifyHealthCertificateActivity.this, LoginActivity.class));
                    finish();
                    break;
                case -1:
                    ToastUtils.show(ModifyHealthCertificateActivity.this, msg);
                    startActivity(new Intent(ModifyHealthCertificateActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(ModifyHealthCertificateActivity.this, msg);
                    break;
                case 2:
                    ToastUtils.show(ModifyHealthCertificateActivity.this, msg);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
