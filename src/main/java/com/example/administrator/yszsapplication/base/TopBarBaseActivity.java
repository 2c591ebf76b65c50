/*
 * Provides a shared screen frame. onCreate inflates a top bar and a content frame, places the
 * subclass layout into the frame, then calls init, so init can reach both the bar and the content
 * views. Subclasses configure the bar through setTitle, setTitleBack, setSubtitle and the two menu
 * setters. The class also uploads a picked image as base64. On a code 0 reply, it hands the
 * server's fileName to the onImageUploaded hook with the caller's which value unchanged.
 */
package com.example.administrator.yszsapplication.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题栏的基类：左边返回键，中间标题，右边文字按钮或图片按钮，下面是子类的内容布局。
 * 子类在 getConentView() 里给出内容布局，在 init() 里设置标题和初始化。
 */
public abstract class TopBarBaseActivity extends BaseActivity {

    private RelativeLayout topBar;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRightOne;
    private ImageView ivRightTwo;
    private FrameLayout flContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_bar_base);
        topBar = (RelativeLayout) findViewById(R.id.top_bar);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRightOne = (ImageView) findViewById(R.id.iv_right_one);
        ivRightTwo = (ImageView) findViewById(R.id.iv_right_two);
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        // 把子类的布局放进内容区
        LayoutInflater.from(this).inflate(getConentView(), flContent, true);
        // init comes last, so every bar field is already set and the child views exist when the
        // subclass configures them.
        init(savedInstanceState);
    }

    /** 子类的内容布局 */
    protected abstract int getConentView();

    /** 内容布局加载完后调用 */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 设置标题
     *
     * @param title       标题文字
     * @param colorString 标题颜色，如 "#000000"
     * @param bgColorRes  标题栏背景色的颜色资源
     */
    public void setTitle(String title, String colorString, int bgColorRes) {
        tvTitle.setText(title);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // "16D9B6" without the leading #.
        int color = Color.parseColor(colorString);
        tvTitle.setTextColor(color);
        // 返回箭头跟标题同色
        ivBack.setColorFilter(color);
        // bgColorRes must be a color resource id such as R.color.white, not a color value, because
        // it is resolved through ContextCompat.getColor.
        topBar.setBackgroundColor(ContextCompat.getColor(this, bgColorRes));
    }

    /** 是否显示返回键，点击返回键关闭当前页面 */
    public void setTitleBack(boolean visible) {
        if (visible) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            ivBack.setVisibility(View.GONE);
            // Hiding also clears the listener, so a later call with true installs a fresh one.
            ivBack.setOnClickListener(null);
        }
    }

    /**
     * 设置标题和右边的文字按钮
     *
     * @param title       标题文字（黑色）
     * @param rightText   右边按钮文字
     * @param colorString 右边按钮文字颜色，如 "#16D9B6"
     * @param bgColorRes  标题栏背景色的颜色资源
     * @param listener    右边按钮的点击事件
     */
    public void setSubtitle(String title, String rightText, String colorString, int bgColorRes,
                            View.OnClickListener listener) {
        // The title color is fixed to black here; only the right-hand text takes colorString.
        setTitle(title, "#000000", bgColorRes);
        tvRight.setText(rightText);
        tvRight.setTextColor(Color.parseColor(colorString));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    /** 右边第一个图片按钮 */
    public void setToolBarMenuOne(String menuText, int iconRes, OnClickRightListener listener) {
        setMenu(ivRightOne, menuText, iconRes, listener);
    }

    /** 右边第二个图片按钮 */
    public void setToolBarMenuTwo(String menuText, int iconRes, OnClickRightListener listener) {
        setMenu(ivRightTwo, menuText, iconRes, listener);
    }

    private void setMenu(ImageView imageView, String menuText, int iconRes, final OnClickRightListener listener) {
        imageView.setImageResource(iconRes);
        // menuText is never displayed; it only becomes the content description read by
        // accessibility services.
        imageView.setContentDescription(menuText);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is accepted and checked at click time, so the icon still shows
                // but does nothing.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /**
     * 图片上传（base64，type：2 营业执照，3 店铺logo，5 身份证），服务器返回的 fileName 交给 onImageUploaded(which, fileName)；
     * 失败时提示重新选择，登录失效时回到登录页
     */
    protected void upLoadImage(String path, int type, final int which) {
        // The try covers building the request, including encodeBase64File, so a failure there
        // shows the same toast as a network error; the reply itself arrives later in the callback.
        try {
            // The token is read from SharedPreferences on every upload, so a token saved after
            // login is used without reopening the screen.
            OkGo.<String>post(Contant.UPLOAD_PICTURES_BS64)
                    .params("a_token", (String) SharedPreferencesUtils.getParam(this, "TOKEN", ""))
                    .params("fileName", path)
                    .params("base64Data", encodeBase64File(path))
                    .params("type", type)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // which is passed through untouched so the subclass knows which
                            // picture the fileName belongs to.
                            setImgDate(response.body(), which);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.show(TopBarBaseActivity.this, "图片上传失败，请重新选择");
                        }
                    });
        } catch (Exception e) {
            ToastUtils.show(this, "图片上传失败，请重新选择");
            e.printStackTrace();
        }
    }

    private void setImgDate(String result, int which) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // msg is read before the switch, so a reply without msg lands in the JSONException
            // branch even when code is 0.
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            // Only codes 0, 1, -1 and 500 are handled; any other code is ignored. For example,
            // code 500 shows msg, opens LoginActivity and closes this screen.
            switch (code) {
                case 0:
                    onImageUploaded(which, (String) jsonObject.get("fileName"));
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case -1:
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            ToastUtils.show(this, "图片上传失败，请重新选择");
            e.printStackTrace();
        }
    }

    /** 选图页返回的各张图片路径：有压缩图用压缩图，否则用原图 */
    protected List<String> pickedPaths(Intent data) {
        // Produces one path per selected media item, in the order PictureSelector returns them; a
        // null compress path falls back to the original path.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            paths.add(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
        }
        return paths;
    }

    /** upLoadImage 成功后调用，子类按 which 存下服务器文件名 */
    protected void onImageUploaded(int which, String fileName) {
    }

    /** 右边图片按钮的点击回调 */
    public interface OnClickRightListener {
        /**
         * Invoked by setMenu's click handler with no arguments.
         */
        void onClick();
    }
}
