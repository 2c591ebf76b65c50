/*
 * A menu screen with four rows, each opening one feature screen. init binds the views, sets the
 * title and back arrow, then registers this activity as the click listener for all four rows.
 * onClick picks the target by the tapped view's id.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

public class MoreFunctionsActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_vehiclemanagement)
    LinearLayout llVehiclemanagement;
    @BindView(R.id.ll_purchaseale)
    LinearLayout llPurchaseale;
    @BindView(R.id.ll_application_for_certification)
    LinearLayout llApplicationForCertification;
    @BindView(R.id.ll_commodity_certificate)
    LinearLayout llCommodityCertificate;

    /**
     * ButterKnife.bind has to come before initListenIn, because the listeners are set on the bound
     * fields, which stay null until binding.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("更多功能", "#000000", R.color.white);
        setTitleBack(true);

        initView();
        initDate();
        initListenIn();
    }

    /**
     * A single listener serves all four rows, so a new row needs both a line here and a case in
     * onClick.
     */
    private void initListenIn() {
        llVehiclemanagement.setOnClickListener(this);
        llPurchaseale.setOnClickListener(this);
        llApplicationForCertification.setOnClickListener(this);
        llCommodityCertificate.setOnClickListener(this);
    }

    private void initDate() {

    }

    private void initView() {

    }

    @Override
    public void onClick(View view) {
        // A tap on any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_vehiclemanagement://车辆管理
                Intent intent = new Intent(this, VehicleManagementActivity.class);
                // Only the vehicle screen gets an extra: "type" set to the string "1".
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_purchaseale://采购销售
                startActivity(new Intent(this, Bill2Activity.class));
                break;
            case R.id.ll_application_for_certification://合格证申请
                startActivity(new Intent(this, ApplicationForCertificationActivity.class));
                break;
            case R.id.ll_commodity_certificate://产品合格证
                startActivity(new Intent(this, CommodityCertificateActivity.class));
                break;
        }
    }

    @Override
    protected int getConentView() {
        // Gives the base class the layout that holds the four row ids.
        return R.layout.activity_more_functions;
    }
}
