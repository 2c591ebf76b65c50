/*
 * Lets the user set a fixed address, made of a province-city-area choice plus a free-text detail
 * line, and returns both to the caller. initView prefills the fields from the launching intent.
 * Tapping the address row opens AddlistActivity for the region, and onActivityResult stores the
 * region it returns. The toolbar button checks that both a region and a detail line are present,
 * saves the detail under the ADDRESS preference and sends every field back with result code 2.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;

/* *
* 固定住所*/
public class PermanentAddressActivity extends TopBarBaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ed_cdzm)
    EditText edCdzm;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Region fields start from the launching intent and are replaced by AddlistActivity's reply.
     * Levels are set only from that reply and stay 0 until then.
     */
    private String rovinceCode;//省
    private int rovinceLevel;
    private String rovinceNames;
    private String cityCode;//市
    private int cityLevel;
    private String cityNames;
    private String areaCode;//区
    private int areaLevel;
    private String areaNames;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("选择地址", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        setToolBarMenuTwo("Button", R.mipmap.add, new TopBarBaseActivity.OnClickRightListener() {
            @Override
            public void onClick() {
                // The placeholder text 省市区 means no region has been chosen yet, so it blocks
                // saving.
                if ("省市区".equals(tvAddress.getText().toString().trim())) {
                    Toast.makeText(PermanentAddressActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    if ("".equals(edCdzm.getText().toString().trim())) {
                        Toast.makeText(PermanentAddressActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    } else {

                        SharedPreferencesUtils.setParam(PermanentAddressActivity.this, "ADDRESS", edCdzm.getText().toString().trim());
                        // The result reuses the launching intent, so its incoming extras, such as
                        // province and DatailAddress, go back alongside the rovince, city, area
                        // and address keys set here.
                        Intent intent = getIntent();
                        intent.putExtra("rovinceCode", rovinceCode);
                        intent.putExtra("rovinceLevel", rovinceLevel);
                        intent.putExtra("rovinceNames", rovinceNames);
                        intent.putExtra("cityCode", cityCode);
                        intent.putExtra("cityLevel", cityLevel);
                        intent.putExtra("cityNames", cityNames);
                        intent.putExtra("areaCode", areaCode);
                        intent.putExtra("areaNames", areaNames);
                        intent.putExtra("areaLevel", areaLevel);
                        intent.putExtra("address", edCdzm.getText().toString().trim());
                        setResult(2, intent);
                        finish();

                    }
                }


            }
        });
        rlAddress.setOnClickListener(this);
    }


    private void initDate() {

    }

    private void initView() {
        Intent intent = getIntent();
        String detailAddress = intent.getStringExtra("DatailAddress");
        rovinceNames = intent.getStringExtra("province");
        rovinceCode = intent.getStringExtra("provinceCode");
        cityNames = intent.getStringExtra("city");
        cityCode = intent.getStringExtra("cityCode");
        areaNames = intent.getStringExtra("area");
        areaCode = intent.getStringExtra("areaCode");
        // Joins the three names with dashes. When all three come out empty, the result is "--" and
        // the row shows the 省市区 placeholder instead. For example, names A, empty and empty give
        // A--, which is shown as it is.
        String place = StringUtils.nullString(rovinceNames) + "-" + StringUtils.nullString(cityNames) + "-" + StringUtils.nullString(areaNames);
        tvAddress.setText("--".equals(place) ? "省市区" : place);
        edCdzm.setText(detailAddress);

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_permanent_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                Intent intent = new Intent(this, AddlistActivity.class);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with request code 1 and result code 2 is read. Missing level extras default
        // to 0, 1 and 2 for province, city and area. The row text is rebuilt from the three names,
        // which also lets the placeholder check pass on save.
        if (requestCode == 1 && resultCode == 2) {
            rovinceCode = data.getStringExtra("rovinceCode");
            rovinceLevel = data.getIntExtra("rovinceLevel", 0);
            rovinceNames = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            cityLevel = data.getIntExtra("cityLevel", 1);
            cityNames = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            areaLevel = data.getIntExtra("areaLevel", 2);
            areaNames = data.getStringExtra("areaNames");
            tvAddress.setText(rovinceNames + "-" + cityNames + "-" + areaNames);
            Log.e("选择地址", rovinceCode + rovinceLevel + rovinceNames + cityCode + cityLevel + cityNames + areaCode + areaLevel + areaNames);
        }
    }
}
