package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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

public class NewsDetailsActivity extends TopBarBaseActivity {

    private String token;
    @BindView(R.id.tv_news_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_content)
    TextView tvContent;
    private String id;
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("消息提醒", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
        Object obj = SharedPreferencesUtils.getParam(this, "TOKEN", (String) "");
        token = (String) obj;
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        String title=intent.getStringExtra("title");
        String content=intent.getStringExtra("content");
        tvTitle.setText(title);
        tvContent.setText(content);
    }
    private void initDate() {
        // mark the message as read
        OkGo.<String>post("https://api.example/message/sysMessage/isread")
                .params("a_token",token)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }
    public void setDate(String data) {
        String msg;
        int code;
        try {
            JSONObject result = new JSONObject(data);
            msg = (String) result.get("msg");
            code = (int) result.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(NewsDetailsActivity.this, msg);
                    startActivity(new Intent(NewsDetailsActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(NewsDetailsActivity.this, msg);
                    startActivity(new Intent(NewsDetailsActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(NewsDetailsActivity.this, msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initListenIn() {
    }
    @Override
    protected int getConentView() {
        return R.layout.activity_news_details;
    }
}
