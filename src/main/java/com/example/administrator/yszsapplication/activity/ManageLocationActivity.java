/*
 * Screen for choosing a business location in two steps. Tapping the address text opens
 * AddlistActivity (request 1); its result fills the province, city and area fields and the pca
 * label. The button opens OrgListActivity (request 3) with the chosen area code. Whatever that
 * screen returns with result code 888 or 666 is passed back to this screen's caller as result code
 * 666 with result and codeNumber, and this screen then finishes.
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

//经营位置
public class ManageLocationActivity extends TopBarBaseActivity implements View.OnClickListener {


    /**
     * Set only by a request-1 result; until then areaCode is null and goes to OrgListActivity as a
     * null extra.
     */
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String areaCode;
    private String area;
    @BindView(R.id.select_adress)
    TextView selectAdress;
    @BindView(R.id.pca)
    TextView pca;
    @BindView(R.id.btn_select_adress)
    Button btnSelectAdress;


    @Override
    protected int getConentView() {
        return R.layout.activity_manage_location;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binds selectAdress, pca and btnSelectAdress, so it must run before initListener uses
        // them.
        ButterKnife.bind(this);
        setTitle("经营场所位置", "#000000", com.example.administrator.yszsapplication.R.color.white);
        setTitleBack(true);
        initView();
        initListener();
    }

    private void initView() {
    }

    private void initListener() {

        selectAdress.setOnClickListener(this);
        btnSelectAdress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_adress:
                startActivityForResult(new Intent(this, AddlistActivity.class), 1);
                break;
            case R.id.btn_select_adress:
                Intent intent = new Intent(this, OrgListActivity.class);
                intent.putExtra("areaCode", areaCode);
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra keys, including rovinceCode and rovinceNames, must match what the picker puts
        // in its result intent.
        if (requestCode == 1 && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            // Shows the pick as names separated by three spaces, for example a province, city and
            // area joined in that order.
            pca.setText(province + "   " + city + "   " + area);
        }
        // Result codes 888 and 666 are handled the same way: both pass result and codeNumber on to
        // this screen's caller as 666.
        if (requestCode == 3 && resultCode == 888) {
            String result = data.getStringExtra("result");
            String codeNumber = data.getStringExtra("codeNumber");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("codeNumber", codeNumber);
            setResult(666, intent);
            finish();
        }
        if (requestCode == 3 && resultCode == 666) {
            String result = data.getStringExtra("result");
            String codeNumber = data.getStringExtra("codeNumber");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("codeNumber", codeNumber);
            setResult(666, intent);
            finish();
        }
    }
}
