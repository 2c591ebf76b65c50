/*
 * Resets a password by phone verification. getAuthCode asks the SMS endpoint for a code and stores
 * the randomCode it returns, and the submit button then calls checkNull, which compares the typed
 * code against that stored value, checks the phone format and that both password entries match.
 * checkNull also fills the phone, code and password fields that chanagePass reads, so it must run
 * first. chanagePass disables the submit button while its request is pending and enables it again
 * in both callbacks.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.view.CountDownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_forget_phone)//手机号
            EditText edForgetPhone;
    @BindView(R.id.bt_forget_auth_code)//获取验证码
            CountDownButton btForgetAuthCode;
    @BindView(R.id.ed_forget_authcode)//验证码
            EditText edForgetAuthcode;
    @BindView(R.id.ed_forget_pass)//密码
            EditText edForgetPass;

    @BindView(R.id.ed_forget_pass_age)//密码再次
            EditText edForgetPassAge;

    @BindView(R.id.tv_forget_pass)//提交
            Button tvForgetPass;
    /**
     * Token from preferences, sent as a_token on both requests.
     */
    private String token;
    private String phone;
    /**
     * Code from the SMS reply's randomCode; it stays null until a request succeeds.
     */
    private String authcode;
    /**
     * Code typed by the user, compared with authcode in checkNull.
     */
    private String edAuthCode;
    private String pass;
    private String passAge;

    @Override
    protected int getConentView() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("找回密码","#000000",R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
    }

    private void initListenIn() {
        btForgetAuthCode.setOnClickListener(this);
        tvForgetPass.setOnClickListener(this);
    }

    /**
     * Needs API 21 because chanagePass calls Context.getDrawable(int), which was added in
     * Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_forget_auth_code://获取验证码
                phone = edForgetPhone.getEditableText().toString().trim();
                // The empty check comes first, so an empty field gets its own message before the
                // format check.
                if ("".equals(phone)) {
                    ToastUtils.show(this, "请输入的手机号");
                    return;
                }
                if (!StringUtils.isPhone(phone)) {
                    ToastUtils.show(this, "请输入正确的手机号");
                    return;
                }
                //获取验证码
                getAuthCode(phone);
                break;
            case R.id.tv_forget_pass://提交
                if (checkNull()) {
                    chanagePass();
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void chanagePass() {
        // Disabling the button blocks repeated submits while the request is pending; onSuccess and
        // onError both enable it again and restore the blue background.
        tvForgetPass.setEnabled(false);
        tvForgetPass.setBackground(getDrawable(R.drawable.btn_shape_fen));
        OkGo.<String>post("https://api.example/webResetPwd")
                .tag(this)
                .params("a_token", token)
                .params("loginName", phone)
                .params("pwd", pass)
                .params("code", edAuthCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        tvForgetPass.setEnabled(true);
                        tvForgetPass.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            // Only code 0 counts as success and closes the screen; every other
                            // code shows the failure toast.
                            Integer code = (Integer) jo.getInt("code");
                            switch (code) {
                                case 0:
                                    ToastUtils.show(ForgetPassActivity.this, "密码修改成功！");
                                    finish();
                                    break;
                                default:
                                    ToastUtils.show(ForgetPassActivity.this, "密码修改失败！");
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        tvForgetPass.setEnabled(true);
                        tvForgetPass.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        ToastUtils.show(ForgetPassActivity.this, "密码修改失败！请重试");
                        super.onError(response);
                    }
                });
    }

    //检查提交的数据是否符合
    private boolean checkNull() {
        // Returns false without a toast when the phone or either password field is empty.
        phone = edForgetPhone.getEditableText().toString().trim();
        edAuthCode = edForgetAuthcode.getEditableText().toString().trim();
        pass = edForgetPass.getEditableText().toString().trim();
        passAge = edForgetPassAge.getEditableText().toString().trim();
        if ("".equals(phone)) {
            return false;
        }
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.show(this, "请输入正确的手机号");
            return false;
        }
        // If no code was ever received, authcode is null, equals returns false, and the user is
        // told the code is wrong.
        if (!edAuthCode.equals(authcode)) {
            ToastUtils.show(this, "请输入正确的验证码");
            return false;
        }
        if (edAuthCode.equals("")) {
            return false;
        }
        // The non-short-circuit | is true when either field is empty, so the passwords are
        // compared only when both are filled; e.g. "abc" against "abd" gives the mismatch toast.
        if (!("".equals(pass) | "".equals(passAge))) {
            if (!pass.equals(passAge)) {
                ToastUtils.show(this, "两次密码不一致...");
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //获取验证码
    private void getAuthCode(String phone) {
        // start() is called before the request is sent, so it also runs when the request then
        // fails.
        btForgetAuthCode.start();
        OkGo.<String>get("https://api.example/sms/rePassWord")
                .tag(this)
                .params("a_token", token)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject(response.body());
                            // A reply without randomCode throws JSONException, which is printed,
                            // and authcode keeps its previous value.
                            authcode = (String) jo.get("randomCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.show(ForgetPassActivity.this, "验证码获取失败....");
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initDate() {

    }
}
