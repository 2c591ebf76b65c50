package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.NoNeedChanageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.model.JsonModel2;
import com.google.gson.Gson;

public class NoNeedChanageActivity extends TopBarBaseActivity {
    @BindView(R.id.no_need_check_person)
    TextView noNeedCheckPerson;
    @BindView(R.id.no_need_check_org)
    TextView noNeedCheckOrg;
    @BindView(R.id.no_need_check_time)
    TextView noNeedCheckTime;
    @BindView(R.id.no_need_recy)
    RecyclerView noNeedRecy;


    @Override
    protected int getConentView() {
        return R.layout.activity_no_need_chanage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("无需整改", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
        Intent intent=getIntent();
        String checkItem=intent.getStringExtra("checkItem");
        JsonModel2.CheckItem check=new Gson().fromJson(checkItem, JsonModel2.CheckItem.class);
        String s[]=check.codeName.split(",");
        noNeedCheckPerson.setText(check.addUserName);
        noNeedCheckOrg.setText(check.inspectOrgName);
        noNeedCheckTime.setText(check.checkTime);
        NoNeedChanageAdapter noNeedChanageAdapter=new NoNeedChanageAdapter(this,s);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        noNeedRecy.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(1);
        noNeedRecy.setAdapter(noNeedChanageAdapter);
        noNeedRecy.setItemAnimator(new DefaultItemAnimator());
    }

    private void initDate() {
    }

    private void initListenIn() {
    }
}
