/*
 * Links the current shop to an organisation. The user picks a brand through one activity, then an
 * organisation through one of two other activities, chosen by whether a brand has been picked.
 * onActivityResult stores each pick's display text in a view and its code in a field. The save
 * request then sends the stored orgId together with the token and shop id read from preferences.
 * Pickers must return before saving, because orgId is only set from their results.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

public class ReleanceManageLocationActivity extends TopBarBaseActivity implements View.OnClickListener {
    /**
     * Request code for the brand picker; its result fills brand and brand_codeNumber.
     */
    private final int RELEANCE_BRAND_LOC = 999;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.select_brand)
    TextView selectBrand;
    @BindView(R.id.org)
    TextView org;
    @BindView(R.id.select_org)
    TextView selectOrg;
    @BindView(R.id.relevance)
    Button relevance;
    /**
     * Request code shared by both organisation pickers; their result fills org and orgId.
     */
    private final int RESULT_LOC = 777;
    private String str_brand;
    private String token;
    /**
     * Organisation id sent with the save request; null until an organisation picker has returned.
     */
    private String orgId;
    /**
     * Read from the "id" preference and sent as shopId.
     */
    private String shopId;
    private String brand_codeNumber;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("关联经营场所", "#000000", R.color.white);
        setTitleBack(true);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        selectBrand.setOnClickListener(this);
        selectOrg.setOnClickListener(this);
        relevance.setOnClickListener(this);
    }


    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        shopId = (String) SharedPreferencesUtils.getParam(this, "id", "");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_brand:
                Intent intent = new Intent(this, SelectPlaceBrandActivity.class);
                startActivityForResult(intent, RELEANCE_BRAND_LOC);
                break;
            case R.id.select_org:
                str_brand = brand.getText().toString().trim();
                // With no brand chosen (empty, or still equal to the literal label),
                // ManageLocationActivity opens with no extras. Once a brand is chosen,
                // OrgListActivity gets its name and code: brand "A" with code "01" sends codeName
                // "A" and codeNumber "01". Both pickers use RESULT_LOC, so either reply lands in
                // the same branches of onActivityResult.
                if ("".equals(str_brand)|"经营场所品牌".equals(str_brand)) {
                    Intent in = new Intent(this, ManageLocationActivity.class);
                    startActivityForResult(in, RESULT_LOC);
                } else {
                    Intent it = new Intent(this, OrgListActivity.class);
                    it.putExtra("tag", "tag");
                    it.putExtra("codeName", str_brand);
                    it.putExtra("codeNumber", brand_codeNumber);
                    startActivityForResult(it, RESULT_LOC);
                }
                break;
            case R.id.relevance:
                String str_place = brand.getText().toString().trim();
                String place = org.getText().toString().trim();

                // Both the brand and org views must hold something other than empty or the given
                // literal before the save request is sent.
                if ("".equals(str_place)|"品牌".equals(str_place)) {
                    ToastUtils.show(this, "请先选择品牌");
                    return;
                } else if ("".equals(place)|"机构".equals(place)) {
                    ToastUtils.show(this, "请先选择机构");
                    return;
                } else {
                    relevanceManageLocation();
                }
                break;
        }
    }


    private void relevanceManageLocation() {
        // The orgId sent comes from the picker result, not from the org text shown on screen.
        OkGo.<String>get("https://api.example//web/saveParentOrg")
                .params("a_token", token)
                .params("shopId", shopId)
                .params("orgId", orgId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String msg = (String) object.get("msg");
                            Integer code = (Integer) object.get("code");
                            // Codes 0 and 1 show msg and close the screen; 2 and 500 show msg and
                            // stay. Other codes, and bodies that are not JSON, give no feedback.
                            switch (code) {
                                case 500:
                                    ToastUtils.show(ReleanceManageLocationActivity.this, msg);
                                    break;
                                case 1:
                                    Toast.makeText(ReleanceManageLocationActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    finish();
                                    break;
                                case 0:
                                    Toast.makeText(ReleanceManageLocationActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    finish();
                                    break;
                                case 2:
                                    Toast.makeText(ReleanceManageLocationActivity.this, msg, Toast.LENGTH_SHORT).show();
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
        // Brand picker replies are accepted with RESULT_OK or with 111; both read the same extras.
        if (resultCode == RESULT_OK && requestCode == RELEANCE_BRAND_LOC) {
            String result = data.getStringExtra("result");
            brand_codeNumber = data.getStringExtra("codeNumber");
            brand.setText(result);

        }

        if (resultCode == 111 && requestCode == RELEANCE_BRAND_LOC) {
            String result = data.getStringExtra("result");
            brand_codeNumber = data.getStringExtra("codeNumber");
            brand.setText(result);

        }
        // Organisation picker replies are accepted with result code 888 or 666, and either way
        // codeNumber becomes orgId.
        if (requestCode == RESULT_LOC & resultCode == 888) {
            String result = data.getStringExtra("result");
            orgId = data.getStringExtra("codeNumber");
            org.setText(result);
        }

        if (requestCode == RESULT_LOC & resultCode == 666) {
            String result = data.getStringExtra("result");
            orgId = data.getStringExtra("codeNumber");
            org.setText(result);
        }

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_releance_manage_location;
    }
}
