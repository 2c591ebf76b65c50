/*
 * Collects test-report images and an expiry date for one goods item and posts them to the server.
 * The goods id and image type come from the starting intent, and the token comes from
 * SharedPreferences. Tapping the grid's add slot opens a gallery picker. Each picked image is then
 * uploaded separately as Base64, and each success appends its full URL to testReportList, which
 * the adapter shows. The date dialog fills the validity field. commodityNextStep checks that date
 * and then calls CommodityAddition, which joins the image list and sends the save request.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ShowImageAdapter;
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

public class AddTestReportActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.bt_add)
    Button btAdd;
    private String typeName;
    private String commodity_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_add_test_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("检测报告", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    /**
     * The grid has three columns. The adapter holds the same testReportList instance, so later
     * appends show up after notifyDataSetChanged.
     */
    private void initListenIn() {

        llTermOfValidity.setOnClickListener(this);

        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));

        showImageAdapter = new ShowImageAdapter(this);
        rvCommodityPictures.setAdapter(showImageAdapter);

        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);

    }

    @BindView(R.id.ll_term_of_validity)
    LinearLayout llTermOfValidity;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;

    private void initDate() {

    }

    private ShowImageAdapter showImageAdapter;
    /**
     * Cap on the total number of images. The picker is allowed maxSelectNum minus the current
     * count, so with 4 uploaded up to 5 more can be picked.
     */
    int maxSelectNum = 9;

    ShowImageAdapter.OnPickerListener onpickerlistener = new ShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size is treated as the add slot and opens the picker.
            // Any other position previews that image's URL.
            if (position == testReportList.size()) {

                PictureSelector.create(AddTestReportActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(maxSelectNum - testReportList.size())// 最大图片选择数量
                        .forResult(188);

            } else {
                startActivity(new Intent(AddTestReportActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img", testReportList.get(position)));
            }
        }
    };


    private String token;


    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        typeName = getIntent().getStringExtra("typeName");
        commodity_id = getIntent().getStringExtra("commodity_id");



    }

    /**
     * Rejects an empty date first, then a date DateUtil.isPastDate reports as past, and only then
     * builds and sends the request.
     */
    public void commodityNextStep(View view) {
        String validityTime = tvTermOfValidity.getText().toString().trim();
        if ("".equals(validityTime)) {
            Toast.makeText(this, "请选择到期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // 跟今日时间比较
        boolean isPastDate = DateUtil.isPastDate(validityTime);
        if (isPastDate) {
            Toast.makeText(this, "请选择有效日期", Toast.LENGTH_SHORT).show();
            return;
        }
        CommodityAddition();
    }


    /**
     * Full URLs of uploaded images, in the order their upload replies arrived rather than the
     * order they were picked.
     */
    List<String> testReportList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 188 are handled. Each selected image starts its own
        // upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    // The compressed path is set because compress(true) was given to the picker.
                    String compressPath = localMedia.getCompressPath();//压缩路径
                    uploadPictures(compressPath);
                }
            }
        }

    }

    String imgArrayList = "";
    //商品添加
    private void CommodityAddition() {
        // The string is reset on each call so a retry does not append to the previous list.
        imgArrayList = "";
        for (int i = 0; i < testReportList.size(); i++) {
            String s = testReportList.get(i);
            // Every entry gets a trailing comma, so two images give "u1,u2,".
            imgArrayList += s + ",";

        }
        imgArrayList = imgArrayList.replace("https://api.example/","");
        Log.e("imgArrayList", "imgArrayList" + imgArrayList);
        // With an empty list the joined string is empty and the method returns before any request.
        if (testReportList.size() == 0) {
            Toast.makeText(this, "请选择商品图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String validityTime = tvTermOfValidity.getText().toString().trim();
        if ("".equals(validityTime)) {
            Toast.makeText(this, "请选择到期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled while the save is in flight. Both callbacks re-enable it and
        // restore its background.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));

        OkGo.<String>post("https://api.example/goods/app/goodsImages/save")
                .params("a_token", token)
                .params("goodsId", commodity_id)
                .params("imageType", typeName)
                .params("validityTime", validityTime)
                .params("imageUrl", imgArrayList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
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


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_term_of_validity:

                // The dialog allows picking year, month and day within a 10-year range.
                // onsurelisener receives the chosen date.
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
            default:
                break;
        }

    }

    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // The date is written as yyyy-MM-dd, the text DateUtil.isPastDate later reads back and
            // the value sent as validityTime.
            long time = date.getTime();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sf.format(new Date(time));
            Log.e("date", "" + format);
            tvTermOfValidity.setText(format);
        }
    };


    /**
     * Sends the file content as Base64 with type 4. Any exception while encoding or building the
     * request is only printed, so that image is not added. Only onSuccess is handled.
     */
    public void uploadPictures(String compressPath) {
        try {

            OkGo.<String>post("https://api.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", compressPath)
                    .params("base64Data", encodeBase64File(compressPath))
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

    private void setImgDate(String resultList) {
        try {
            // msg, fileName and code must all be present. If any is missing, get throws
            // JSONException and nothing is added.
            JSONObject jsonObject = new JSONObject(resultList);
            String msg = (String) jsonObject.get("msg");
            String fileName = (String) jsonObject.get("fileName");
            Log.e("user_logo", "" + fileName);
            Integer code = (Integer) jsonObject.get("code");
            // A code of 0 appends the base URL plus the returned file name and refreshes the grid.
            // This is the only path that grows testReportList.
            if (code == 0) {
                testReportList.add("https://api.example/" + fileName);
                showImageAdapter.notifyDataSetChanged();
            }
            // Code 500 goes to login and closes this screen. Other non-zero codes do nothing.
            switch (code) {
                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    this.finish();
                    break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the save reply. Code 0 shows the message and closes the screen. Code 1 only shows
     * the message. Codes 500 and -1 open LoginActivity and finish.
     */
    public void setDate(String resultList) {
        try {
            JSONObject  jsonObject = new JSONObject (resultList);
            String msg = (String) jsonObject.get("msg");
            Integer code  = (Integer)jsonObject.get("code");
            switch (code ){
                case 0:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;

                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    this.finish();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    this.finish();
                    break;
            }


            } catch(JSONException e){
                e.printStackTrace();
            }
        }


    }
