/*
 * Lets the user choose a province, city and area and then an organisation there, passing the
 * choice back to the caller. select_adress opens AddlistActivity, whose result code 2 carries
 * codes and names; the names are shown in pca. The button then opens ShiCListActivity with the
 * area code; whether an organisation is picked in its list (888) or its search (666), the name and
 * codeNumber go back to this screen's caller as 888 and this screen finishes. Both child screens
 * use request code 1 and are told apart by result code.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.ToastUtils;

/**
 * 实体市场的经营位置
 */

public class ShiCLocationActivity extends TopBarBaseActivity implements View.OnClickListener{


    @BindView(R.id.pca)
    TextView pca;
    @BindView(R.id.select_adress)
    TextView selectAdress;
    @BindView(R.id.btn_select_adress)
    Button btnSelectAdress;

    /**
     * Set from the AddlistActivity result; the names make up the pca text and areaCode is sent on
     * to ShiCListActivity.
     */
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String areaCode;
    private String area;

    @Override
    protected int getConentView() {
        return R.layout.activity_shi_clocation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("经营场所位置","#000000",R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListener();
    }

    private void initListener() {
        selectAdress.setOnClickListener(this);
        btnSelectAdress.setOnClickListener( this);
    }

    private void initDate() {
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_adress:
                startActivityForResult(new Intent(this,AddlistActivity.class),1);
                break;
            case R.id.btn_select_adress:
                String pcaTextView = pca.getText().toString();
                // An empty pca text means no area has been picked yet, so the list is not opened
                // without a street code.
                if ("".equals(pcaTextView)) {
                    ToastUtils.show(this, "请先选择地区");
                } else {
                    Intent intent1 = new Intent(this, ShiCListActivity.class);
                    intent1.putExtra("areaCode",areaCode);
                    startActivityForResult(intent1,1);

                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            // The extra keys must match those AddlistActivity puts in its result; e.g. province
            // "A", city "B" and area "C" display as "A   B   C", three spaces apart.
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            pca.setText(province+"   "+city+"   "+area);

        }
        // 888 and 666 are handled the same way and both are relayed as 888, so this screen's
        // caller sees one code for a list pick and a search pick.
        if (requestCode == 1 && resultCode == 888) {
            String result = data.getStringExtra("result");
            String codeNumber = data.getStringExtra("codeNumber");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("codeNumber", codeNumber);
            setResult(888, intent);
            finish();
        }
        if (requestCode == 1 && resultCode == 666) {
            String result2 = data.getStringExtra("result");
            String codeNumber2 = data.getStringExtra("codeNumber");
            Intent intent2 = new Intent();
            intent2.putExtra("result", result2);
            intent2.putExtra("codeNumber", codeNumber2);
            setResult(888, intent2);
            finish();

        }
    }
}
