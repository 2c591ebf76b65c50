/*
 * Lets the user view and change the image list of a stock record: image paths from the launching
 * intent are prefixed with the server base address and shown in a three-column grid. A tap at one
 * past the last image opens the gallery picker for the remaining slots, and a tap on an existing
 * image opens a preview. Each picked image is compressed, sent alone as Base64, and the file name
 * the server returns is appended to intStringArr, the list given to the adapter. addImg strips the
 * prefix, joins the list with commas and posts it with the record id, and the screen closes when
 * the server answers with code 0.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ShowImageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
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
 * 变更进货票据
 */
public class BillModificationActivity extends TopBarBaseActivity {
    private RecyclerView mRecyclerView;
    private ShowImageAdapter mShowImageAdapter;
    private String token;
    private String id;
    /**
     * Caps the total image count, and the picker is asked only for what is left: with 4 images
     * already shown, up to 5 more can be picked.
     */
    int maxSelectNum = 9;
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("进货票据","#000000",R.color.white);
        setTitleBack(true);
        // initView must run before initListenIn, because the listener is set on the adapter that
        // initView creates.
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        mShowImageAdapter.setOnPickerListener(onpickerlistener);
    }
    ShowImageAdapter.OnPickerListener  onpickerlistener = new ShowImageAdapter.OnPickerListener() {

        @Override
        public void onPicker(int pos) {
            // A position equal to the list size is the slot after the last image. With 3 images,
            // position 3 opens the gallery and positions 0 to 2 open a preview.
            if(pos == intStringArr.size()) {
                PictureSelector.create(BillModificationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum-intStringArr.size())// 最大图片选择数量 int
                        .compress(true)// 是否压缩 true or false
                        .forResult(188);
            }else{
                // Passes the full prefixed URL under the "img" extra.
                startActivity(new Intent(BillModificationActivity.this,PreviewPicturesActivity.class).putExtra("img",intStringArr.get(pos)));

            }
        }
    };
    /**
     * Holds full URLs, and is read and changed by the picker listener, the upload callback and
     * addImg.
     */
    List<String> intStringArr = new ArrayList<>();
    private void initView() {
        // The token defaults to an empty string and is sent as a_token on every request here.
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String imageUrl = intent.getStringExtra("imageUrl");
        // Each entry from the imageUrl extra is given the server prefix so the grid and the
        // preview get full URLs, and addImg removes the prefix again before saving.
        List<String> strings = StringUtils.StringList(imageUrl);
        for (int i = 0; i <strings.size() ; i++) {
            intStringArr.add("https://backend.example/"+strings.get(i));
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mShowImageAdapter = new ShowImageAdapter(this);
        mRecyclerView.setAdapter(mShowImageAdapter);
        mShowImageAdapter.setImageUrlList(intStringArr);

    }
/**
 * A field reused across taps, so it is cleared at the start of addImg and again in both callbacks.
 */
String  imgArrayList = "";
    public void addImg(View view){
        imgArrayList = "";
        for (int i = 0; i <intStringArr.size() ; i++) {
            // Every entry is followed by a comma, so two entries A and B give "A,B,".
            imgArrayList +=intStringArr.get(i)+",";
        }
        // With no images, a toast is shown and no request is sent.
        if(intStringArr.size()==0){
            Toast.makeText(this,"请上传进货票据",Toast.LENGTH_SHORT).show();
        }else{
            // replace removes every copy of the prefix, so "prefix/x.jpg,prefix/y.jpg," becomes
            // "x.jpg,y.jpg,".
            imgArrayList = imgArrayList.replace("https://backend.example/","");
            OkGo.<String>post("https://backend.example/appGoods/goodsStockRecord/update")
                    .params("a_token",token)
                    .params("goodsImagesId",id)
                    .params("goodsImagesUrl",imgArrayList)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            imgArrayList = "";
                            setDate(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            imgArrayList = "";
                        }
                    });
        }
    }
    /**
     * 选择相册
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each image is uploaded by its own request and is appended when its own response
            // arrives.
            for (int i = 0; i < selectList.size(); i++) {
                // The compressed path is used because the picker was opened with compress(true).
                String imgPath =  selectList.get(i).getCompressPath();
                uploadPictures(imgPath);
            }
        }
    }
    /**
     * 上传图片接口的请求
     *
     */
    public void uploadPictures(String imgPath){
        try {
            // If encodeBase64File throws while the parameters are being built, execute is never
            // reached and only the toast is shown.
            OkGo.<String>post("https://backend.example/common/file/appUploadBase64")
                    .params("a_token",token)
                    .params("fileName",imgPath)
                    .params("base64Data", BillModificationActivity.this.encodeBase64File(imgPath))
                    .params("type",8)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this,"图片读取失败",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 上传图片接口的返回值解析
     *
     */
    private void setImgDate(String body){
        try {
            JSONObject jsonObject = new JSONObject(body);
            // msg and fileName are read before code is checked, so a body lacking either key
            // throws JSONException and nothing is added.
            String msg = (String) jsonObject.get("msg");
            String user_logo = (String) jsonObject.get("fileName");
            Log.e("user_logo",""+user_logo);
            Integer code = (Integer) jsonObject.get("code");
            // Only code 0 appends the file and refreshes the grid, and the switch below does
            // nothing for 0.
            if (code == 0) {
                intStringArr.add("https://backend.example/"+user_logo);
                mShowImageAdapter.notifyDataSetChanged();
            }

            // Codes -1 and 500 both show the message, open LoginActivity and close this screen.
            // Code 1 only shows the message, and any other code does nothing.
            switch (code) {
                case 1:
                    ToastUtils.show(this, msg);
                    break;
//               登陆页面
                case -1:
                    ToastUtils.show(this, msg);
                    Intent logintent = new Intent(this, LoginActivity.class);
                    startActivity(logintent);
                    finish();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void setDate(String body){
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            Integer code = (Integer) jsonObject.get("code");
            switch (code) {
                // On code 0 the update succeeded and the screen closes without a message.
                case 0:
                    finish();
                    break;

                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void initDate() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_bill_modification;
    }
}
