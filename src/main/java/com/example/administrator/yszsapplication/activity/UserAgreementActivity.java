/*
 * Shows the user registration agreement screen: it sets a black title on a white bar with a back
 * button and uses the activity_user_agreement layout.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Bundle;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

/**
 * 用户注册协议
 */
public class UserAgreementActivity extends TopBarBaseActivity {


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("用户注册协议", "#000000", R.color.white);//设置titlebar
        setTitleBack(true);//设置返回按钮显示
    }
    @Override
    protected int getConentView() {
        return R.layout.activity_user_agreement;
    }
}
