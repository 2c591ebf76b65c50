/*
 * Shows the organization's QR code and lets the user save it to the device gallery. init reads the
 * token, id, organization name and stored QR path from SharedPreferences before initDate runs,
 * because initDate chooses its path by that stored value: an empty path asks the server to create
 * a code, while any other value is shown at once. Either way Picasso loads the image into the
 * ImageView, and a background thread separately downloads it into the volatile bitmap field.
 * Tapping the save text writes that bitmap to external storage once the download has filled it,
 * then closes the screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrCodeActivity extends TopBarBaseBackActivity {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    @BindView(R.id.tv_add_qr_code)
    TextView tvAddQrCode;

    /**
     * Relative path that is appended to the server base URL; the empty string means no code is
     * stored yet.
     */
    private String qrcodeUrl;
    private String token;
    private String id;
    /**
     * Written by the download thread and read by the click handler on the UI thread, which is why
     * it is volatile; it stays null until an image has been decoded.
     */
    private volatile Bitmap bitmap;
    private String org_name;

    @Override
    protected int getConentView() {
        return R.layout.activity_shop_or_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的二维码", "#FFFFFF", R.color.lan);
        setTitleBack(true);

        // Must run before initDate, which reads the token, id and qrcodeUrl that initView sets.
        initView();

        initDate();

        initListenIn();
    }

    private void initListenIn() {

        tvAddQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The field is still null before the download finishes or when decoding gave no
                // image, and then a tap does nothing.
                if (bitmap != null) {
                    saveImageToGallery(ShopOrCodeActivity.this, bitmap);
                }

            }
        });

    }

    /**
     * Downloads the image in the background into the bitmap field and returns the field's current value.
     */
    public Bitmap returnBitMap(final String url) {

        // The network read runs off the main thread; decodeStream's result, which is null when the
        // data is not an image, replaces the field.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();

        // Returned right after the thread starts; the callers here ignore this value and rely on
        // the field instead.
        return bitmap;
    }

    private void initDate() {
        // An empty stored path means there is no code yet, so the server is asked to create one
        // and setDate then shows it.
        if ("".equals(qrcodeUrl)) {
            OkGo.<String>get("https://api.example//org/manage/createQrCode")//
                    .params("a_token", token)//
                    .params("id", id)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setDate(response.body());
                            Log.e("我的店铺二维码", "" + response.body());
                        }
                    });
        } else {
            // Picasso shows the code, or the placeholder image on error, while returnBitMap
            // fetches a second copy that can be saved.
            Picasso.with(this).load("https://api.example/" + qrcodeUrl).error(R.mipmap.iv_my_nula).into(ivQrCode);
            returnBitMap("https://api.example/" + qrcodeUrl);
        }
    }

    private void initView() {

        // Each key falls back to an empty string when it is absent.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        org_name = (String) SharedPreferencesUtils.getParam(this, "org_name", "");

        qrcodeUrl = (String) SharedPreferencesUtils.getParam(this, "qrcodeUrl", "");
        Log.e("qrcodeUrl", "qrcodeUrl" + qrcodeUrl);

        tvOrgName.setText(org_name);

    }

    /**
     * Parses the server reply. Code 0 carries QrcodeUrl, which is shown and downloaded just as a
     * stored path is; code 1 only shows the message; codes 500 and -1 show the message, open the
     * login screen and finish this one; any other code does nothing. A JSONException is only
     * logged.
     */
    public void setDate(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String msg = (String) jsonObject.get("msg");
            int status = (int) jsonObject.get("code");
            switch (status) {
                case 0:
                    qrcodeUrl = (String) jsonObject.get("QrcodeUrl");
                    Picasso.with(this).load("https://api.example/" + qrcodeUrl).error(R.mipmap.iv_my_nula).into(ivQrCode);
                    returnBitMap("https://api.example/" + qrcodeUrl);
                    break;

                case 1:

                    ToastUtils.show(ShopOrCodeActivity.this, msg);
                    break;

                case 500:
                    ToastUtils.show(ShopOrCodeActivity.this, msg);
                    startActivity(new Intent(ShopOrCodeActivity.this, LoginActivity.class));
                    finish();

                    break;
                case -1:
                    ToastUtils.show(ShopOrCodeActivity.this, msg);
                    startActivity(new Intent(ShopOrCodeActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到图库
     */
    public void saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp as the name gives every save its own file, so earlier saves
        // are not overwritten.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A failed write returns early, so nothing is added to the gallery and the screen
            // stays open.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // A failed gallery insert is only logged, and the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

        // The screen closes only after a save that reached this point.
        finish();
    }

}
