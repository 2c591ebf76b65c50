/*
 * Shows the app's own versionName in a single text view under a titled top bar with a back button.
 * getVersionName reads the package info of the context's own package. initView catches any
 * exception from that lookup and prints it, so the text view keeps its layout text on failure.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

public class VersionInformationActivity extends TopBarBaseActivity {

    @BindView(R.id.tv_version_information)
    TextView tvVersionInformation;

    @Override
    protected int getConentView() {
        return R.layout.activity_version_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("版本信息", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
            try {
                tvVersionInformation.setText(getVersionName(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Static, so any Context can call it; it returns versionName of the package that context
     * belongs to and passes lookup failures to the caller.
     */
    public static String getVersionName(Context context) throws Exception {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        //获取包信息
        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void initDate() {

    }

    private void initListenIn() {

    }

}
