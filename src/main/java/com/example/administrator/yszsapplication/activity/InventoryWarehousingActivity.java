/*
 * Lets the user add a stock entry. It reads a login token and stock identifiers, requests the
 * stock details from the server, and shows two image pickers: a three-column grid and a
 * single-column list. Tapping the add position in either picker opens the gallery under its own
 * request code. onActivityResult maps that code to an image type, uploadPictures sends the
 * compressed file as base64, and setImgDate appends the returned path to the matching list and
 * refreshes its adapter. A date dialog fills the end-time field and rejects dates that DateUtil
 * reports as past. initView must run before initDate, since the request reads the fields that
 * initView sets.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

public class InventoryWarehousingActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.rv_shop_log)
    RciewForScrollView rvShopLog;
    @BindView(R.id.ed_batch_number)
    EditText edBatchNumber;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ed_scheduled_receipt)
    EditText edScheduledReceipt;
    @BindView(R.id.ed_goods_spec)
    EditText edGoodsSpec;
    @BindView(R.id.ed_smallest_unit)
    EditText edSmallestUnit;
    /**
     * Adapter for the commodity pictures grid; its picks go through request code 188 and image
     * type 1.
     */
    private MyShowImageAdapter showImageAdapter;
    /**
     * URLs shown in the commodity pictures grid; setImgDate appends a server URL here after each
     * successful type-1 upload.
     */
    ArrayList<String> testReportList = new ArrayList<>();//证书
    /**
     * Passed to both adapters as their limit. The shop-logo picker also subtracts the logo count
     * from it, so with one logo already present it asks for 1 - 1 = 0 more.
     */
    int maxSelectNum = 1;//图片的数量

    /**
     * Adapter for the shop-logo list; its picks go through request code 909 and image type 2.
     */
    private MyShowImageAdapter shopLogAdapter;
    List<String> shop_logo_arr = new ArrayList<>();//店铺的log


    /**
     * Read from shared preferences in initView and sent as a_token with every request made here.
     */
    private String token;
    /**
     * Filled from the launching Intent's extras in initView; stockType and myid feed the details
     * request.
     */
    private String stockType,goodsId,myid;

    @Override
    protected int getConentView() {
        return R.layout.activity_inventory_warehousing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("新增入库","#000000",R.color.white);
        setTitleBack(true);
        initView();
        // Asks for the details with offset 0 and limit 5, relying on initView having already set
        // token, stockType and myid.
        initDate(0,5);
        initListenIn();
    }



    private void initListenIn() {
        //证书管理
        initCertificate();
        //店铺的logo
        initTestReport();

    }

    private void initTestReport() {
        // One-column grid, so the logo entries stack in a single column.
        rvShopLog.setLayoutManager(new GridLayoutManager(this,1));
        shopLogAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvShopLog.setAdapter(shopLogAdapter);
        shopLogAdapter.setImageUrlList(shop_logo_arr);
        shopLogAdapter.setOnPickerListener(shop_log_listener);
    }

    private void initCertificate() {
        // Three columns for the commodity pictures, unlike the single column used for the logo
        // list.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this,3));
        showImageAdapter = new MyShowImageAdapter(this, maxSelectNum);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
    }

    private void initDate(int offset, int limit) {
        OkGo.<String>get("https://api.example/appGoods/goodsStock/getDetails")
                .params("a_token",token)
                .params("stockType",stockType)
                .params("id",myid)
                .params("offset",offset)
                .params("limit",limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is only written to the log; nothing on screen is filled from
                        // this response.
                        Log.e("    ---  ---   ",response.body());
                    }
                });
    }

    private void initView() {
        // Falls back to an empty string when no token has been saved.
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");

        Intent intent = getIntent();
        stockType = intent.getStringExtra("stockType");
        goodsId = intent.getStringExtra("goodsId");
        myid = intent.getStringExtra("id");

    }
    /**
     * Takes a View so the layout can wire it as a click handler; it only shows a short toast.
     */
    public void commodityNextStep(View view){
        Toast.makeText(this,"提交",Toast.LENGTH_SHORT).show();
    }
    //商品图片
    MyShowImageAdapter.OnPickerListener onpickerlistener = new MyShowImageAdapter.OnPickerListener() {
        // A position equal to the list size, one past the last picture, opens the gallery for a
        // single compressed image; any lower position opens a preview of that URL. For example,
        // with two pictures, position 2 picks a new image and position 1 previews the second one.
        @Override
        public void onPicker(int postion) {
            if (postion == testReportList.size()) {//添加图片
                PictureSelector.create(InventoryWarehousingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .forResult(188);
            } else {
                startActivity(new Intent(InventoryWarehousingActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(postion)));
            }
        }
    };

    //店铺logo
    MyShowImageAdapter.OnPickerListener shop_log_listener = new MyShowImageAdapter.OnPickerListener() {
        // Same add-or-preview split as the commodity picker, but the selection limit is
        // maxSelectNum minus the logos already held, and the result comes back under 909.
        @Override
        public void onPicker(int postion) {
            if (postion == shop_logo_arr.size()) {//添加图片
                PictureSelector.create(InventoryWarehousingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(maxSelectNum-shop_logo_arr.size())
                        .forResult(909);
            } else {
                startActivity(new Intent(InventoryWarehousingActivity.this, PreviewPicturesActivity.class).putExtra("img", shop_logo_arr.get(postion)));
            }
        }
    };






    /**
     * Both branches take only the first selected item and upload its compressed path, matching the
     * compress(true) set on both pickers; code 188 becomes image type 1 and 909 becomes type 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {//商品证书
            List<LocalMedia> selectListA = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectListA.get(0);
            uploadPictures(media.getCompressPath(),1 );
        }
        if (resultCode == RESULT_OK && requestCode == 909) {//店铺的logo
            List<LocalMedia> selectListA = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectListA.get(0);
            uploadPictures(media.getCompressPath(), 2);
        }
    }

    /**
     *  上传图片（base64）
     *
     * @param fineName  图片路径
     * @param img_type  1=商品图片，2=店铺logo
     */
    public void uploadPictures(String fineName, int img_type) {
        // The file is read and base64-encoded before the request is sent. Any exception from that
        // or from building the request is printed and the upload is skipped, so no image is added.
        // img_type is carried into the callback so the result lands in the right list.
        try {
            OkGo.<String>post("https://api.example/common/file/appUploadBase64")
                    .params("a_token",token)
                    .params("fileName", fineName)
                    .params("base64Data",encodeBase64File(fineName))
                    .params("type", 2)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body(),img_type);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片   结果
     * @param strResult
     * @param img_type
     */
    private void setImgDate(String strResult,int img_type) {
        try {
            JSONObject jsonObject = new JSONObject(strResult);
            String msg = (String) jsonObject.get("msg");
            String fileName = jsonObject.optString("fileName", null);
            Log.e("user_logo",""+fileName);
            Integer code = (Integer) jsonObject.get("code");
            // Only a response with code 0 adds an image: every other code is mapped to 0 here and
            // falls into the default case.
            switch (code == 0 ? img_type : 0){
                case 1 :
                    testReportList.add("https://api.example/"+fileName);
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case 2 :
                    shop_logo_arr.add("https://api.example/"+fileName);
                    shopLogAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Codes -1 and 500 show the message, open the login screen and close this one; code 1
            // only shows the message; code 0 matches no case here.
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


    //日期选择结果监听
    OnSureLisener onsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date){
            // Formats the picked date as yyyy-MM-dd, since DateUtil.isPastDate takes that string
            // and the same text goes into tvEndTime.
            long minDate = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String endTime = sdf.format(new Date(minDate));
            Log.e("date",""+endTime);
            boolean pastDate = DateUtil.isPastDate(endTime);
            // A past date only triggers a toast and leaves the previous end time in place.
            if(pastDate){
                Toast.makeText(InventoryWarehousingActivity.this,"请选择有效日期",Toast.LENGTH_SHORT).show();
            }else{
                tvEndTime.setText(endTime);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the view with id activity_second opens the date dialog; other clicks are
            // ignored.
            case R.id.activity_second:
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
