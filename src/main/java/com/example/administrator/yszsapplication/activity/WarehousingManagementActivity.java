/*
 * Shows a titled screen with two choices, each of which opens a different warehousing screen and
 * closes this one. ndividualBusiness opens ProductionWarehousingActivity and personal opens
 * SupplierWarehousingActivity. Both take a View parameter, the signature a layout's onClick
 * attribute calls. initView stores the organisation id from the "id" preference, with "" when it
 * is missing.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

public class WarehousingManagementActivity extends TopBarBaseActivity {

    private String id;

    @Override
    protected int getConentView() {
        return R.layout.activity_warehousing_management;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("进货信息", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
    }

    public void ndividualBusiness(View view) {//个体商户

        Intent i = new Intent(this, ProductionWarehousingActivity.class);
        startActivity(i);
        // finish removes this screen, so Back from the opened screen does not return here.
        finish();
    }

    public void personal(View view) {//个人

        Intent i = new Intent(this, SupplierWarehousingActivity.class);
        startActivity(i);
        finish();
    }

    private void initDate() {

    }

    private void initListenIn() {

    }

}
