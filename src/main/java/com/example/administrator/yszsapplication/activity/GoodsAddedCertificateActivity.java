/*
 * Lets the user attach one qualification certificate to a goods item: pick one image, enter a
 * certificate number, pick an expiry date, then post the form to the server. Picking goes through
 * PictureSelector with request code 188. onActivityResult uploads each compressed file as Base64,
 * and setImgDate appends the returned file URL to testReportList, which the grid adapter displays.
 * commodityNextStep checks the form, joins that list into a comma string with the server prefix
 * removed, and posts it; setDate then acts on the reply code. The token read in initView is sent
 * with every upload and save, so init must have run first.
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
 * 功能：添加商品证件
 */
public class GoodsAddedCertificateActivity extends TopBarBaseActivity implements View.OnClickListener {


    @BindView(R.id.ed_certificates_id)
    EditText edCertificatesId;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.ll_term_of_validity)
    LinearLayout llTermOfValidity;
    @BindView(R.id.rl_certificates_id)
    LinearLayout rlCertificatesId;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;

    //图片
    int maxSelectNum = 1;//限制图片张数
    /**
     * Full image URLs returned by uploads. The adapter receives this list in initListenIn and is
     * notified after each add. Its size decides whether a grid tap opens the picker or a preview.
     */
    List<String> testReportList = new ArrayList<>();//这是图片集合
    private MyShowImageAdapter showImageAdapter;
    private String token;

    /**
     * Read from the intent: it picks the screen title here and is sent as imageType on save.
     */
    private String typeName;//商品资质类型
    private String commodity_id;//商品id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //声明控制注入
        ButterKnife.bind(this);

    }

    @Override
    protected void init(Bundle savedInstanceStance) {
        //声明控制注入
        ButterKnife.bind(this);
        //获取上个页面传过来的数据
        typeName = getIntent().getStringExtra("typeName");
        commodity_id = getIntent().getStringExtra("commodity_id");
        //设置Title
        String title = "";
        // Only the three known keys set a title, so any other value leaves it empty; for example
        // "goodsgreen" gives 绿色食品 (green food).
        switch (typeName) {
            case "goodsorganic"://有机食品
                title = "有机食品";
                break;
            case "goodsgreen"://绿色食品
                title = "绿色食品";
                break;
            case "pollutionfree"://无公害食品
                title = "无公害食品";
                break;
        }

        setTitle(title, "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }


    private void initListenIn() {
        //有效期点击事件
        llTermOfValidity.setOnClickListener(this);


        //商品图片列表
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the same limit the picker uses, so both agree on how many images are
        // allowed.
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);

        showImageAdapter.setOnPickerListener(onpickerlistener);

    }
    //图片点击回调接口
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size is taken as the add slot, so the gallery opens for
            // the remaining count; with maxSelectNum 1 and an empty list that is 1 image. Any
            // lower position is an existing image, which is opened in PreviewPicturesActivity.
            if (position == testReportList.size()) {
                PictureSelector.create(GoodsAddedCertificateActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(maxSelectNum - testReportList.size())// 最大图片选择数量
                        .forResult(188);
            } else {
                startActivity(new Intent(GoodsAddedCertificateActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(position)));
            }
        }
    };
    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            //选择有效期时间
            long time = date.getTime();
            // Writes the chosen date as yyyy-MM-dd into the validity label; commodityNextStep
            // later reads it back from there, checks it and sends it as validityTime.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = new Date(time);
            String date2 = dateFormat.format(date1);
            Log.e("date", "" + date2);
            tvTermOfValidity.setText(date2 + "");
        }
    };

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
    }

    private void initDate() {

    }

    /**
     * Built fresh on each submit from testReportList, so earlier attempts leave no trace.
     */
    String imgArrayList = "";

    public void commodityNextStep(View view) {

        imgArrayList = "";
        // Each URL gets a trailing comma and then every server prefix is stripped; for example,
        // two uploads a.jpg and b.jpg become "a.jpg,b.jpg," with the last comma kept.
        for (int i = 0; i < testReportList.size(); i++) {
            imgArrayList += testReportList.get(i) + ",";
        }
        imgArrayList = imgArrayList.replace("https://server.example/","");
        Log.e("imgArrayList", "imgArrayList" + imgArrayList);

        //商品图片
        if (testReportList.size() == 0) {
            // Checks run in this order: images, certificate number, date present, date not past.
            // The first failure shows a toast and returns before any request is sent.
            Toast.makeText(this, "请选择商品图片", Toast.LENGTH_SHORT).show();
            return;
        }

        //证书编号
        String certificatesId = edCertificatesId.getText().toString().trim();
        if ("".equals(certificatesId)) {
            Toast.makeText(this, "请输入证件号", Toast.LENGTH_SHORT).show();
            return;
        }
        //有效期
        String termOfValidity = tvTermOfValidity.getText().toString().trim();
        if ("".equals(termOfValidity)) {
            Toast.makeText(this, "请选择到期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (DateUtil.isPastDate(termOfValidity)) {
            Toast.makeText(this, "请选择有效日期", Toast.LENGTH_SHORT).show();
            return;
        }
        //解决重复点击问题
        btAdd.setEnabled(false);
        // Disabling the button before posting stops a second tap from sending a duplicate save;
        // both onSuccess and onError enable it again and restore the blue background.
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        // The same token goes out as both a_token and token, and the type key from the intent goes
        // out as imageType.
        OkGo.<String>post("https://server.example/goods/app/goodsImages/save")
                .params("a_token", token)
                .params("token", token)
                .params("goodsId", commodity_id)
                .params("imageType", typeName)
                .params("imgCode", certificatesId)
                .params("validityTime", termOfValidity)
                .params("imageUrl", imgArrayList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The button is enabled again before the reply is parsed, so it is usable
                        // even when setDate keeps the screen open.
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        //添加商品资质接口
                        setDate(response.body());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }
                });

    }


    /**
     * Parses an upload reply. Code 0 adds the server prefix plus fileName to testReportList and
     * refreshes the grid. Code 500 shows msg, opens LoginActivity and closes this screen, and
     * other codes do nothing. If msg, fileName or code is missing, JSONObject.get throws, and the
     * upload-failed toast is shown.
     */
    private void setImgDate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            String fileName = (String) jsonObject.get("fileName");
            Log.e("user_logo", fileName + "");
            Integer code = (Integer) jsonObject.get("code");
            if (code == 0) {
                testReportList.add("https://server.example/" + fileName);
                showImageAdapter.notifyDataSetChanged();
            }
            if (code == 500) {
                ToastUtils.show(this, msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the validity row is handled; it opens a year-month-day picker whose confirm
        // callback, onsurelisener, fills the validity label.
        switch (v.getId()) {
            case R.id.ll_term_of_validity:
                //日期选择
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


    /*
     *  添加商品资质接口返回处理
     * */
    public void setDate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            Integer code = (Integer) jsonObject.get("code");
            // Codes -1 and 500 show msg, open LoginActivity and close this screen. Code 0 shows
            // msg and closes the screen. Code 1 and any other code only show msg, so the form
            // stays open for another try.
            switch (code) {
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    finish();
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
                default:
                    ToastUtils.show(this, msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 188 and RESULT_OK are handled. Each picked image
        // is uploaded on its own, and each successful reply adds one URL in setImgDate.
        if (resultCode == RESULT_OK && requestCode == 188) {
            //获取选择器选择的结果
            List<LocalMedia> imgageSelect = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < imgageSelect.size(); i++) {
                // The compressed path exists because the gallery was opened with compress(true).
                uploadPictures(imgageSelect.get(i).getCompressPath());
            }
        }
    }

    /*
    * 上传图片
    * */
    public void uploadPictures(String pic_path) {
        // Sends the file's Base64 text with its local path as fileName and type 4. Any exception
        // thrown while encoding or building the request shows the upload-failed toast. Only a
        // successful reply reaches setImgDate; a failed request shows no message.
        try {
            OkGo.<String>post("https://server.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", pic_path)
                    .params("base64Data", encodeBase64File(pic_path))
                    .params("type", 4)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected int getConentView() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.activity_goods_added_certificate;
    }
}
