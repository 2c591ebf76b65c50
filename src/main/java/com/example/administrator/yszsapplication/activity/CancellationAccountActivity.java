/*
 * Closes the user's account after a password check and a confirmation dialog. commodityNextStep
 * stores the trimmed password and opens the dialog, and its confirm button posts the token and
 * password. setDate handles the reply and dismisses the shared dialog field for codes 0, 1, -1 and
 * 500. On code 0 it clears the stored login state and token, opens LoginActivity and ends every
 * activity in the task with finishAffinity.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CancellationAccountActivity extends TopBarBaseActivity {
    /**
     * Filled in by ButterKnife.bind in init.
     */
    @BindView(R.id.ed_password)
    EditText edPassword;
    private String token;
    /**
     * Kept in a field because the confirm button's callback sends it later.
     */
    private  String password;
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("注销账号","#000000",R.color.white);
        setTitleBack(true);
       initView();
        initDate();
        initListenIn();
    }
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");

    }

    private void initListenIn() {

    }
    public void commodityNextStep(View view){
          // Trimming makes input of only spaces count as empty, so no dialog is shown for it.
          password = edPassword.getText().toString().trim();
        if("".equals(password)){
            Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
            return;
        }else{
            showCustomDialog("账号注销确认","您是否注销账号","暂不注销","继续注销");
        }
    }

    public void setDate(String body){
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            Integer code = (Integer) jsonObject.get("code");
            switch (code) {
                case 0:
                    // The login flag and token are cleared before navigating, so later screens see
                    // the user as logged out.
                    SharedPreferencesUtils.setParam(CancellationAccountActivity.this, "LOGINSTATE", false);
                    dialog.dismiss();
                    SharedPreferencesUtils.setParam(CancellationAccountActivity.this,"TOKEN","");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    // finishAffinity closes every activity in the task, not just this one, so back
                    // cannot return into the closed account.
                    finishAffinity();
                    break;

                case 1:
                    ToastUtils.show(this, msg);
                    dialog.dismiss();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    dialog.dismiss();
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    dialog.dismiss();
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    finish();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     * Assigned at the end of showCustomDialog, and the button listeners read it only when clicked,
     * so it is set by then.
     */
    AlertDialog dialog;
    public void showCustomDialog(String title, String textEdit, String cancel, String confirm){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
//       this是上下文，android要求声明上下文、
        View view=View.inflate(this,R.layout.custom_dialog,null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView titles=(TextView)view.findViewById(R.id.title);
        titles.setText(title);

        TextView dialogEdit=(TextView)view.findViewById(R.id.dialog_edit);
        dialogEdit.setText(textEdit);

        Button btnCancel=(Button)view.findViewById(R.id.btn_cancel);
        Button btnConfirm=(Button)view.findViewById(R.id.btn_comfirm);
        btnCancel.setText(cancel);
        btnConfirm.setText(confirm);

        // An empty label hides that button.
        if("".equals(cancel)){
            btnCancel.setVisibility(View.GONE);
        }
        if("".equals(confirm)){
            btnConfirm.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
//            按键的监听事件
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the request runs, and a reply code other than 0, 1,
                // -1 or 500 leaves it open.
                OkGo.<String>post("https://backend.example/user/cancel")
                        .params("a_token",token)
                        .params("password",password)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                setDate(response.body());
                                Log.e("注销账号","注销账号"+response.body());
                            }
                        });



            }
        });


        // The dialog has to be created from the builder before show can be called.
        dialog = builder.create();
//        builder.create()需要创建再显示
        dialog.show();
    }

    private void initDate() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_cancellation_account;
    }
}
