/*
 * Shows the account settings screen: it loads the saved token, id and telephone from shared
 * preferences, shows the phone number, then posts the token and id to the user-info endpoint and
 * lets setDate fill in the real-name status from the reply. The order in init matters, because
 * initDate reads the fields that initView fills. The status kept in authenStatus sets the label
 * beside the name row and, in onClick, decides whether tapping that row opens RealNameAuthActivity
 * or shows a pending-review dialog. Logging out clears the login flag and closes the task's
 * activities behind a fresh login screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.SwitchButton;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUpActivity extends TopBarBaseActivity implements View.OnClickListener{
    @BindView(R.id.bt_exit_logon)
    Button btExitLogon;
    /**
     * Read from shared preferences in initView; empty strings when nothing was saved, and the
     * user-info request is still sent with them.
     */
    private String token;
    private String id;
    private String telephone;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_set_phone_number)
    TextView tvSetPhoneNumber;
    @BindView(R.id.rl_set_phone_number)
    RelativeLayout rlSetPhoneNumber;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.rl_binding_mailbox)
    RelativeLayout rlBindingMailbox;
    @BindView(R.id.switch_button_hint)
    SwitchButton switchButtonHint;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.rl_version_information)
    RelativeLayout rlVersionInformation;
    @BindView(R.id.rl_cancellation_account)
    RelativeLayout rlCancellationAccount;
    /**
     * Holds the most recently built dialog; the button listeners in showCustomDialog read this
     * field when clicked, so they dismiss whichever dialog was created last.
     */
    AlertDialog dialog;
    /**
     * Real-name status from the last code-0 reply, read by onClick when the name row is tapped; 0
     * until a reply arrives, or when the reply's data has no authenStatus.
     */
    private int authenStatus;

    @Override
    protected int getConentView() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("设置","#000000",R.color.white);
        setTitleBack(true);
        initView();
        // Runs after initView because the request parameters come from the token and id it loads.
        initDate();
        initListenIn();

    }

    /**
     * The name row is not wired here; setDate attaches its listener, and only for statuses that
     * need an action.
     */
    private void initListenIn() {
        btExitLogon.setOnClickListener(this);
        rlCancellationAccount.setOnClickListener(this);
        rlVersionInformation.setOnClickListener( this);
    }

    private void initDate() {
        // Only onSuccess is overridden, so a failed request leaves the name row without a label or
        // a listener.
        OkGo.<String>post("https://api.example/getUserIfoByToken")
                .params("a_token", token)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });

    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this,"id","");
        telephone = (String) SharedPreferencesUtils.getParam(this, "telephone", "");


        tvSetPhoneNumber.setText(StringUtils.nullString(telephone));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_exit_logon:
                // The login screen is started before finishAffinity, so it sits above the
                // activities being finished and survives while this one and those below it in the
                // task close.
                startActivity(new Intent(this,LoginActivity.class));
                SharedPreferencesUtils.setParam(this,"LOGINSTATE",false);
                finishAffinity();
                break;

            //实名认证
            case R.id.rl_name:
                // Statuses 10 and 30 open the verification screen and 40 only shows a dialog,
                // matching the labels from setDate; e.g. 40 passes an empty right label, so just
                // the cancel button appears.
                switch (authenStatus){
                    case 10:
                        startActivity(new Intent(this,RealNameAuthActivity.class));
                        break;
                    case 20:
                        tvName.setText("已实名");
                        break;
                    case 30:
                        startActivity(new Intent(this,RealNameAuthActivity.class));
                        break;
                        case 40:
                        showCustomDialog("实名认证","您的证件正在审核,请等待","取消","");
                        break;
                    default:
                        startActivity(new Intent(this,RealNameAuthActivity.class));
                        break;
                }
                break;
            case R.id.rl_version_information:
                startActivity(new Intent(this,VersionInformationActivity.class));
                break;
            //注销
            case R.id.rl_cancellation_account:
                startActivity(new Intent(this,CancellationAccountActivity.class));

        }
    }

    /**
     * Parses the user-info reply; a missing "msg" or "code" throws JSONException, which is only
     * logged. Code 500 shows msg and returns to login; code 0 reads data.authenStatus with optInt,
     * so a missing value becomes 0 and matches no case; other codes are ignored.
     */
    public void setDate(String body) {
        try
        {
            JSONObject jsonObject1 = new JSONObject(body);
            String msg = (String) jsonObject1.get("msg");
            int code = (int) jsonObject1.get("code");
            switch (code) {
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    JSONObject data = jsonObject1.getJSONObject ("data");
                    String trueName = data.optString("trueName");
                    authenStatus = data.optInt ("authenStatus");
                    // Only 10, 30 and 40 attach the click listener, so for status 20 the row shows
                    // its label but does nothing when tapped.
                    switch (authenStatus) {
                        case 10:
                            tvName.setText("去认证");
                            rlName.setOnClickListener( this);
                            break;

                        case 20:
                            tvName.setText("已实名");
                            break;

                        case 30:
                            tvName.setText("认证失败");
                            rlName.setOnClickListener( this);
                            break;

                        case 40:
                            tvName.setText("审核中");
                            rlName.setOnClickListener( this);
                            break;
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills custom_dialog with the title, message and button labels; an empty label hides its
     * button with GONE. The left button only dismisses; the right one opens RealNameAuthActivity
     * and then dismisses.
     */
    public void  showCustomDialog(String Title, String Content, String left, String rightStr){
        AlertDialog.Builder  builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = view.findViewById(R.id.title);
        title.setText(Title);
        TextView content = view.findViewById(R.id.dialog_edit);
        content.setText(Content);
        Button leftBtn = view.findViewById(R.id.btn_cancel);
        Button rightBtn = view.findViewById(R.id.btn_comfirm);
        leftBtn.setText(left);
        rightBtn.setText(rightStr);
        if ("".equals(left)){
            leftBtn.setVisibility(View.GONE);
        }
        if ("".equals(rightStr)) {
            rightBtn.setVisibility(View.GONE);
        }
        leftBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        rightBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetUpActivity.this,RealNameAuthActivity.class));
                dialog.dismiss();
            }
        });
        // Assigned before show, and the listeners above run only on a later click, so they reach
        // this instance through the field.
        dialog = builder.create();
        dialog.show();
    }
}
