/*
 * Validates the phone number and password typed into the login form, posts them to the login
 * endpoint with OkGo, and on a success code stores the returned profile in shared preferences
 * before opening PersonMainActivity. The login button is disabled while a request is pending, and
 * either OkGo callback enables it again. setDate turns the JSON reply into stored settings or a
 * toast. showAnmi is a separate path: it shows a dialog with a frame animation, and mHandler's two
 * delayed messages first reveal a text and then close the dialog and move to the main screen.
 * onClick sends the two text links to the registration and forgotten-password screens.
 */
package com.example.administrator.yszsapplication.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.PersonMainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.PassUitls;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreate, unlike the other views, which initView looks up with
     * findViewById.
     */
    @BindView(R.id.bt_login)
    Button btLogin;



    private String token;
    private TextView tv_user_registration, tv_forget_the_password;
    private EditText ed_login_phone, ed_login_pwd;
    private String phone, pwd;
    /**
     * Message codes for mHandler; showAnmi posts both, and SHOW_TEXT is delayed less, so it is
     * handled first.
     */
    private static final int ANIM_STOP = 1;
    private static final int SHOW_TEXT = 0;
    private CheckBox cb_pwd_display;
    private ImageView imageView;//执行动画
    private AnimationDrawable animationDrawable;//加载完毕动画
    private Dialog dialog;
    private TextView tv_sucesses;
    /**
     * Delays in milliseconds: the text appears after 1000 ms and the dialog closes after 2000 ms,
     * leaving the text visible for about one second.
     */
    private static final long SPLASH_ANIM_STOP = 2000;
    private static final long SPLASH_DELAY_MILLIS = 1000;

    @Override
    protected int getConentView() {
        return R.layout.activity_login;
    }

    /**
     * Uses dialog, tv_sucesses and animationDrawable, which only showAnmi assigns, so these
     * messages must only come from showAnmi.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_TEXT:
                    tv_sucesses.setVisibility(View.VISIBLE);
                    animationDrawable.stop();
                    break;
                case ANIM_STOP:
                    // 停止动画
                    dialog.dismiss();
                    // Finishing after starting the main screen takes the login screen off the back
                    // stack.
                    startActivity(new Intent(LoginActivity.this, PersonMainActivity.class));
                    LoginActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("登录", "#000000", R.color.white);
        setTitleBack(false);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        tv_user_registration.setOnClickListener(this);
        tv_forget_the_password.setOnClickListener(this);
        // Checked shows the password as plain text; unchecked masks it again.
        cb_pwd_display.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ed_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ed_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    private void initView() {

        // Defaults to an empty string when no token has been stored.
        token = (String) SharedPreferencesUtils.getParam(LoginActivity.this, "TOKEN", "");
        tv_user_registration = (TextView) findViewById(R.id.tv_user_registration);
        tv_forget_the_password = (TextView) findViewById(R.id.tv_forget_the_password);
        ed_login_phone = (EditText) findViewById(R.id.ed_login_phone);
        ed_login_pwd = (EditText) findViewById(R.id.ed_login_pwd);
        cb_pwd_display = (CheckBox) findViewById(R.id.cb_pwd_display);
    }

    private void initDate() {
    }

    /**
     * getDrawable(int) on Context, used to swap the button background, needs API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void login(View view) { //login
        // Both inputs are trimmed, so input made only of spaces is treated as empty and hits the
        // matching toast below.
        phone = ed_login_phone.getText().toString().trim();
        pwd = ed_login_pwd.getText().toString().trim();
        if ("".equals(phone)) {
            ToastUtils.show(this, "请输入手机号！");
            return;
        }
        // The checks run in order and stop at the first failure, so only one toast shows per tap.
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.show(this, "请输入正确的手机号！");
            return;
        }
        if ("".equals(pwd)) {
            ToastUtils.show(this, "请输入密码！");
            return;
        }
        // A true result rejects the password with the special-character toast.
        if (PassUitls.compileExChar(pwd)) {
            ToastUtils.show(this, "密码不能包含特殊字符！");
            return;
        }
        // Accepts lengths 6 to 20 inclusive: 5 and 21 are rejected, 6 and 20 pass. The
        // non-short-circuit | gives the same result here because both sides have no side effects.
        if ((pwd.length() < 6) | (pwd.length() > 20)) {
            ToastUtils.show(this, "密码长度6 - 20位！");
            return;
        }

        // Disabling the button and giving it the other background blocks repeat taps until one of
        // the callbacks below runs.
        btLogin.setEnabled(false);
        btLogin.setBackground(getDrawable(R.drawable.btn_shape_fen));

        // Phone and password go as form parameters named username and password.
        OkGo.<String>post("https://api.example/webLogin")
                .params("username", phone)
                .params("password", pwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setDate may already have called finish by the time the button is
                        // re-enabled.
                        setDate(response.body());
                        btLogin.setEnabled(true);
                        btLogin.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves stored state alone; it only restores the button
                        // and shows a network toast.
                        super.onError(response);
                        btLogin.setEnabled(true);
                        btLogin.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        Toast.makeText(LoginActivity.this, "请检查网络是否连接正常", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Reads msg and code with get, so a missing key throws JSONException, which is caught below.
     * Code 0 stores the user data and opens the main screen. Codes -1, 1 and 500 toast the
     * server's msg, and any other code does nothing.
     */
    public void setDate(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    // The login flag is written before data is read, so it stays set even if
                    // getJSONObject below throws.
                    SharedPreferencesUtils.setParam(LoginActivity.this, "LOGINSTATE", true);

                    JSONObject obj = jsonObject.getJSONObject("data");
                    // optString and optInt return an empty string or 0 for a missing key, so
                    // absent profile fields are stored as empty or zero instead of aborting.
                    String token = obj.optString("token");
                    int authenstatus = obj.optInt("authenStatus");
                    String telephone = obj.optString("telephone");
                    String loginname = obj.optString("loginName");
                    String id = obj.optString("id");
                    String truename = obj.optString("trueName");
                    int usersex = obj.optInt("userSex");

                    String province = obj.optString("province");
                    String provincecode = obj.optString("provinceCode");

                    String city = obj.optString("city");
                    String citycode = obj.optString("cityCode");

                    String area = obj.optString("area");
                    String areacode = obj.optString("areaCode");

                    String address = obj.optString("address");

                    String nickName = obj.optString("nickName");
                    String userlogo = obj.optString("userLogo");

                    // Key case is mixed (telephone and truename are lowercase), so readers must
                    // use exactly these keys.
                    SharedPreferencesUtils.setParam(LoginActivity.this, "TOKEN", token);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "AUTHENSTATUS", authenstatus);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "LOGINNAME", loginname);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "USER_ID", id);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "telephone", telephone);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "truename", truename);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "NICKNAME", nickName);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "USERSEX", usersex);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "USERLOGO", userlogo);


                    SharedPreferencesUtils.setParam(LoginActivity.this, "PROVINCE", province);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "PROVINCECODE", provincecode);

                    SharedPreferencesUtils.setParam(LoginActivity.this, "CITY", city);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "CITYCODE", citycode);


                    SharedPreferencesUtils.setParam(LoginActivity.this, "AREA", area);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "AREACODE", areacode);
                    SharedPreferencesUtils.setParam(LoginActivity.this, "ADDRESS", address);

                    // This path goes straight to the main screen without the showAnmi dialog.
                    startActivity(new Intent(LoginActivity.this, PersonMainActivity.class));
                    finish();
                    break;
                case -1:
                    ToastUtils.show(LoginActivity.this, msg);
                    break;
                case 1:
                    ToastUtils.show(LoginActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(LoginActivity.this, msg);
                    break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Only the two text links are registered with this listener; other ids fall through.
        switch (v.getId()) {
            case R.id.tv_user_registration:
                startActivity(new Intent(this, RegiestActivity.class));
                break;
            case R.id.tv_forget_the_password:
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
        }
    }

    /**
     * Builds a centred dialog whose width is set to the display width. It starts the
     * regiest_animlist frame animation and schedules the two handler messages. The cast to
     * AnimationDrawable holds only while that drawable is an animation list.
     */
    public void showAnmi() {
        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.view_anm, null);
        imageView = (ImageView) view.findViewById(R.id.animation_iv);
        tv_sucesses = (TextView) view.findViewById(R.id.regiest_sucess);
        dialog = new Dialog(LoginActivity.this, R.style.TransDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Display mDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = mDisplay.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.show();


        imageView.setImageResource(R.drawable.regiest_animlist);
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        // SHOW_TEXT stops the animation and shows the text at 1000 ms, then ANIM_STOP at 2000 ms
        // closes the dialog and opens the main screen.
        mHandler.sendEmptyMessageDelayed(SHOW_TEXT, SPLASH_DELAY_MILLIS);
        mHandler.sendEmptyMessageDelayed(ANIM_STOP, SPLASH_ANIM_STOP);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // btLogin stays null until this bind runs.
        ButterKnife.bind(this);
    }
}
