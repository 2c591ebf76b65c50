/*
 * Runs phone-number registration: the user requests an SMS code, fills in a password and its
 * confirmation, ticks the agreement box, and submits. init wires the views in a fixed order.
 * onClick dispatches the code, agreement and submit taps. Two OkGo callbacks route JSON replies by
 * their integer code to a toast, to LoginActivity or to closing the screen. The token read from
 * preferences and the checkbox state kept in Checked are shared by the click handlers and the
 * registration request.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.RegexUtils;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.view.CountDownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegiestActivity extends TopBarBaseActivity implements View.OnClickListener {


    private CountDownButton bt_auchCode;
    private EditText ed_phone, ed_pass, ed_auchCode, ed_passAge;
    private Button tv_regiest;
    /**
     * Saved "TOKEN" preference, read in initView and sent as a_token with the registration
     * request; it is an empty string when nothing is stored.
     */
    private String token;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    /**
     * Mirrors the agreement checkbox through its listener and starts false, so submitting is
     * refused until the box has been ticked and left checked.
     */
    private boolean Checked;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding has to come before initListenIn, because that method registers listeners on
        // checkbox and userAgreement, and both stay null until they are bound here.
        ButterKnife.bind(this);
        setTitle("注册", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();

    }

    private void initListenIn() {
        bt_auchCode.setOnClickListener(this);
        tv_regiest.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        // This listener is the only writer of Checked; the box itself is not read at submit time.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Checked = isChecked;
            }
        });
    }


    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        tv_regiest = (Button) findViewById(R.id.tv_regiest);
        bt_auchCode = (CountDownButton) findViewById(R.id.bt_auth_code);
        ed_phone = (EditText) findViewById(R.id.ed_regiest_phone);
        ed_auchCode = (EditText) findViewById(R.id.ed_regiest_authcode);
        ed_pass = (EditText) findViewById(R.id.ed_regiest_pass);
        ed_passAge = (EditText) findViewById(R.id.ed_regiest_pass_age);
    }

    @Override
    public void onClick(View v) {
        String phone;
        // Each case re-reads and trims the phone field first, so leading or trailing spaces never
        // reach the phone check or the server.
        switch (v.getId()) {
            case R.id.bt_auth_code:
                phone = ed_phone.getEditableText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtils.show(this, "请输入手机号！");
                    return;
                } else if (!StringUtils.isPhone(phone)) {
                    ToastUtils.show(this, "请输入正确的手机号！");
                    return;
                } else {
                    // The countdown starts before the request is sent, so it runs even when the
                    // request later fails.
                    bt_auchCode.start();
                    OkGo.<String>get("https://api.example/sms/regist")
                            .params("phone", phone)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The reply body goes to setDate, which picks the toast or
                                    // navigation from its code.
                                    setDate(response.body());
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    ToastUtils.show(RegiestActivity.this, "验证码获取失败！");
                                    super.onError(response);
                                }
                            });
                }
                break;
            case R.id.user_agreement:
                Intent in = new Intent(this, UserAgreementActivity.class);
                startActivity(in);
                break;
            case R.id.tv_regiest:
                phone = ed_phone.getEditableText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtils.show(this, "请输入手机号！");
                    return;
                } else if (!StringUtils.isPhone(phone)) {
                    ToastUtils.show(this, "请输入正确的手机号！");
                    return;
                } else if (Checked == false) {
                    ToastUtils.show(this, "请先同意用户协议");
                    return;
                } else
                    regiest();

                break;
        }
    }

    private void regiest() {

        String phone = ed_phone.getEditableText().toString().trim();
        String authCode = ed_auchCode.getEditableText().toString().trim();
        String pass = ed_pass.getEditableText().toString().trim();
        String passAge = ed_passAge.getEditableText().toString().trim();
        // The password rule is checked before the phone, so a bad password shows its message even
        // when the phone field is empty.
        if (!RegexUtils.checkPassword1(pass)) {
            ToastUtils.show(this, "密码必须是6-20位的数字和字母组合");
            return;
        }
        if ("".equals(phone)) {
            ToastUtils.show(this, "请输入手机号！");
            return;
        } else if (!StringUtils.isPhone(phone)) {
            ToastUtils.show(this, "请输入正确的手机号！");
            return;
        } else if ("".equals(authCode)) {
            ToastUtils.show(this, "请输入验证码！");
            return;
        } else if ("".equals(passAge)) {
            ToastUtils.show(this, "请输入密码！");
            return;
        } else if (!passAge.equals(pass)) {
            ToastUtils.show(this, "密码不一致，请重新输入！");
            return;
        } else {
            regin(phone, passAge, authCode);
        }
    }

    private void regin(String phone, String pwd, String code) {
        // A progress dialog shows while the request runs; both callbacks dismiss it first, so it
        // never outlives the reply.
        mydialog("正在为您注册账户....");
        // Tagging the request with this activity lets OkGo cancel it by tag.
        OkGo.<String>post("https://api.example/UserRegist")
                .params("a_token", token)
                .tag(this)
                .params("loginName", phone)
                .params("pwd", pwd)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mydialogdissmiss();
                        try {
                            // Expects a JSON object whose msg is a string and whose code is an
                            // integer.
                            JSONObject object = new JSONObject(response.body());
                            String msg = (String) object.get("msg");
                            Integer code = (Integer) object.get("code");
                            // Code 2 only shows the server message. The second switch then handles
                            // 0, 1, 500 and -1. Any other code leaves the screen as it is with no
                            // toast.
                            switch (code) {
                                case 2:
                                    Toast.makeText(RegiestActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            switch (code) {
                                case 0:
                                    ToastUtils.show(RegiestActivity.this, "注册成功！");
                                    finish();
                                    break;
                                case 1:
                                    Toast.makeText(RegiestActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    break;
                                // Codes 500 and -1 both show the message, open LoginActivity and
                                // close this screen.
                                case 500:
                                    Toast.makeText(RegiestActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(RegiestActivity.this, LoginActivity.class));
                                    finish();
                                    break;
                                case -1:
                                    Toast.makeText(RegiestActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(RegiestActivity.this, LoginActivity.class));
                                    finish();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(RegiestActivity.this, "对不起,注册失败！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mydialogdissmiss();
                        ToastUtils.show(RegiestActivity.this, "对不起,注册失败！");
                        super.onError(response);
                    }
                });
    }

    /**
     * Handles the SMS-code reply. 500 shows msg, opens LoginActivity and finishes; 1 and 2 show
     * the server message; 0 shows a fixed sent notice; other codes do nothing. A body that is not
     * a JSON object only prints its stack trace, with no toast.
     */
    public void setDate(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String msg = (String) object.get("msg");
            Integer code = (Integer) object.get("code");
            switch (code) {
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(this, "发送成功，请注意查收短信验证码", Toast.LENGTH_SHORT).show();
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
        // Layout resource this screen hands to its base class.
        return R.layout.activity_regiest;
    }
}
