/*
 * Links the current shop to a business place chosen from a list filtered by the stored area. On
 * start it reads address parts, the token and the shop id from preferences, and shows the
 * assembled address. The select button opens the place list with request code 888, and
 * onActivityResult keeps the returned name and code. The link button then sends that code as orgId
 * to the same save endpoint the location screen uses, and closes on codes 0 or 1.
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
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleanceManagePlace extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.select_brand)
    TextView selectBrand;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.relevance)
    Button relevance;

    private String token;
    private String shopId;
    /**
     * Address parts come from preferences. Province, city, area and address are shown, and the
     * area code is passed to the place list.
     */
    private String dp_address;
    private String dp_province;
    private String dp_city;
    private String dp_area;
    private String streetCode;
    private String dp_provinceCode;
    private String dp_cityCode;
    private String dp_areaCode;
    /**
     * Code of the chosen place, set by onActivityResult and sent as orgId; null until a place has
     * been picked.
     */
    private String codeNumber;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("关联经营场所", "#000000", R.color.white);
        setTitleBack(true);
        ButterKnife.bind(this);
        initData();
        initListen();

    }

    private void initListen() {
        selectBrand.setOnClickListener(this);
        relevance.setOnClickListener(this);
    }

    private void initData() {
        dp_province = (String) SharedPreferencesUtils.getParam(this, "dp_province", "");
        dp_provinceCode = (String) SharedPreferencesUtils.getParam(this, "dp_provinceCode", "");
        dp_city = (String) SharedPreferencesUtils.getParam(this, "dp_city", "");
        dp_cityCode = (String) SharedPreferencesUtils.getParam(this, "dp_cityCode", "");
        dp_area = (String) SharedPreferencesUtils.getParam(this, "dp_area", "");
        streetCode = (String) SharedPreferencesUtils.getParam(this, "streetCode", "");
        dp_areaCode = (String) SharedPreferencesUtils.getParam(this, "dp_areaCode", "");
        dp_address = (String) SharedPreferencesUtils.getParam(this, "dp_address", "");

        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        shopId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        initView();
    }

    private void initView() {
        // Joins the parts with no separators: province "P", city "C", area "A" and address "12
        // Road" show "PCA12 Road". Missing preferences read as empty strings.
        adress.setText(dp_province + dp_city + dp_area + dp_address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again once the base onCreate has returned; init also binds.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        String brandName;
        switch (v.getId()) {
            case R.id.select_brand:
                Intent in = new Intent(ReleanceManagePlace.this, ManagePlaceListActivity.class);
                in.putExtra("areaCode", dp_areaCode);
                // The area code goes along as the "areaCode" extra; 888 is the request code that
                // onActivityResult checks.
                startActivityForResult(in, 888);
                break;
            case R.id.relevance:
                brandName = brand.getText().toString().trim();

                // Only the shown name is tested, not codeNumber, so the request sends whatever
                // code the last picker reply carried.
                if ("".equals(brandName)|"经营场所".equals(brandName)) {
                    ToastUtils.show(this, "请先选择经营场所");
                    return;
                } else {
                    releanceManagePlace(codeNumber);
                }
                break;

        }
    }


    private void releanceManagePlace(String code) {
        OkGo.<String>get("https://api.example//web/saveParentOrg")
                .tag(this)
                .params("a_token", token)
                .params("shopId", shopId)
                .params("orgId", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String msg = (String) object.get("msg");
                            Integer resultCode = (Integer) object.get("code");
                            // 0 and 1 show msg and close the screen; any other code shows msg and
                            // stays; a body that is not JSON gives no feedback.
                            switch (resultCode) {
                                case 0:
                                    ToastUtils.show(ReleanceManagePlace.this, msg);
                                    finish();
                                    break;
                                case 1:
                                    ToastUtils.show(ReleanceManagePlace.this, msg);
                                    finish();
                                    break;

                                default:
                                    ToastUtils.show(ReleanceManagePlace.this, msg);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to request 888 with result code 888 or 666 both store codeNumber and show the
        // returned name.
        boolean f = requestCode == 888 & resultCode == 888;
        if (f) {
            String result = data.getStringExtra("result");
            codeNumber = data.getStringExtra("codeNumber");
            brand.setText(result);

        }

        boolean ff = requestCode == 888 & resultCode == 666;
        if (ff) {
            String result = data.getStringExtra("result");
            codeNumber = data.getStringExtra("codeNumber");
            brand.setText(result);
        }
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_releance_manage_place;
    }
}
