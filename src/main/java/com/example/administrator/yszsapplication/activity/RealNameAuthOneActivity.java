/*
 * Reads the entered name and ID number, and when both are non-blank, sends the number and the
 * stored token to the server. setDate parses the reply and decides whether to open
 * RealNameAuthActivity with both values, show a message, or go back to login.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of the flow. It checks the entered ID number with the server and, on code 0, passes
 * the name and number on to RealNameAuthActivity.
 */
public class RealNameAuthOneActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * Holds the code from the last reply; the 0 default is overwritten each time setDate parses a
     * reply.
     */
    private Integer code=0;
    private String token;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_Number)
    EditText edNumber;
    @BindView(R.id.bt_start_vorcher)
    Button btStartVorcher;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before initListenIn, which uses btStartVorcher.
        ButterKnife.bind(this);
        setTitle("实名认证", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
        // Token from shared preferences ("" if none is saved), read once when the screen opens.
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");
    }

    private void initListenIn() {
        btStartVorcher.setOnClickListener(this);

    }

    /**
     * 设置数据
     *
     * @param response
     */
    public void setDate(String response) {


        try {
            JSONObject jsonObject = new JSONObject(response);
            // The casts need "msg" to be a string and "code" an integer. A missing key throws
            // JSONException, which is logged and shown as a toast. Other value types throw ClassCastException.
            String msg = (String) jsonObject.get("msg");
            code = (Integer) jsonObject.get("code");

            // 0 opens the next step; 500 and -1 show msg, open LoginActivity and finish this
            // screen; 1 only shows msg; any other code does nothing.
            switch (code) {
                case 0:

                    // This screen is not finished in this case, so it stays in the back stack
                    // beneath the next step.
                    Intent intent=new Intent(RealNameAuthOneActivity.this,RealNameAuthActivity.class);
                    Bundle bundle=new Bundle();
                    // The text is read again from the fields when the reply arrives, so any edits
                    // made while the request was pending are what get passed on.
                    bundle.putString("name",edName.getText().toString().trim());
                    bundle.putString("number",edNumber.getText().toString().trim());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 500:
                    ToastUtils.show(RealNameAuthOneActivity.this, msg);
                    startActivity(new Intent(RealNameAuthOneActivity.this,LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(RealNameAuthOneActivity.this, msg);
                    break;
                case -1:
                    ToastUtils.show(RealNameAuthOneActivity.this, msg);
                    startActivity(new Intent(RealNameAuthOneActivity.this,LoginActivity.class));
                    finish();
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(RealNameAuthOneActivity.this, "数据解析失败");
        }
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_real_name_auth_one;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_start_vorcher:
                // 获取输入文字
                String name = edName.getEditableText().toString().trim();
                String number = edNumber.getEditableText().toString().trim();
                // Both values are trimmed first, so input of only spaces counts as blank and no
                // request is sent.
                if (StringUtils.isNotBlank(name) && StringUtils.isNotBlank(number)) {
                    // Only userIdcard and the token go to the server; the name is checked only for
                    // being non-blank.
                    OkGo.<String>get("https://api.example/user/exitIdcard?")
                            .params("a_token", token)                 //token
                            .params("userIdcard", edNumber.getText().toString().trim())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // setDate handles the reply first, and the raw body is logged
                                    // afterwards.
                                    setDate(response.body());
                                    Logger.e("返回数据",response.body());
                                }
                            });
                } else {
                    Toast.makeText(this, "姓名,身份证号不能为空", Toast.LENGTH_LONG).show();
                }
                break;


        }
    }


    private void initDate() {

    }


}
