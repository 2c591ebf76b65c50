/*
 * Displays the vehicle details screen from the activity_vehicle_details layout. After binding
 * views, it sets a black title on a white bar with a back button, then runs view setup, data
 * loading and listener setup in that order.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

/**
 * 车辆详情
 */
public class VehicleDetailsActivity extends TopBarBaseActivity {


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("车辆详情", "#000000", R.color.white);//设置titlebar
        setTitleBack(true);//设置返回按钮显示
        //控件初始化
        initView();
        //获取数据
        initDate();
        //初始化监听器
        initListenIn();


    }
    private void initDate() {
    }
    private void initListenIn() {

    }
    private void initView() {

    }
    @Override
    protected int getConentView() {
        return R.layout.activity_vehicle_details;
    }
}
