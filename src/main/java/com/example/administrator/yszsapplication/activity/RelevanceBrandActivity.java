/*
 * Links the shop to a brand and one of that brand's organisations. The user first picks a brand in
 * SelectBrandActivity, then an organisation in OrgListActivity, which receives the brand name and
 * code. Each result fills a label and stores its code. Pressing relevance checks both labels and
 * sends token, shop id, brand code and org id to the saveParent endpoint, closing the screen when
 * the server returns code 0. Token and shop id are read from SharedPreferences once, in initView.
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

public class RelevanceBrandActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.select_brand)
    TextView selectBrand;
    @BindView(R.id.select_org)
    TextView selectOrg;
    @BindView(R.id.relevance)
    Button relevance;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.org)
    TextView org;
    /**
     * Request codes for the two pickers. RESULT_BRAND is also accepted as a result code from the
     * brand picker.
     */
    private final int RESULT_BRAND = 111;
    private final int RESULT_ORG = 333;
    /**
     * Last brand label read when the organisation picker was opened.
     */
    private String str_brand;
    private String token;
    private String shopId;
    /**
     * Code of the chosen organisation; with brand_codeNumber below, it stays null until the
     * matching picker returns, and both are sent as request parameters.
     */
    private String orgId;
    private String brand_codeNumber;

    @Override
    protected int getConentView() {
        return R.layout.activity_relevance_brand;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding happens before initListener, which sets listeners on the bound views.
        ButterKnife.bind(this);
        setTitle("关联品牌机构", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initListener();
    }



    private void initListener() {
        selectBrand.setOnClickListener(this);
        selectOrg.setOnClickListener(this);
        relevance.setOnClickListener(this);

    }

    private void initView() {
        token=(String) SharedPreferencesUtils.getParam(this, "TOKEN","");
        shopId=(String) SharedPreferencesUtils.getParam(this, "id","");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_brand:
                Intent intent_brand = new Intent(this, SelectBrandActivity.class);
                startActivityForResult(intent_brand, RESULT_BRAND);

                break;
            case R.id.select_org:
                // The organisation picker needs a brand first. An empty label, or the fixed brand
                // label that counts as not chosen, stops here with a toast.
                str_brand = brand.getText().toString().trim();
                boolean flag = "".equals(str_brand);
                if (flag | "品牌".equals(str_brand)) {
                    ToastUtils.show(this, "请先选择品牌");
                    return;
                }
                Intent intent_org=new Intent(this, OrgListActivity.class);
                // Passes the brand name and code to OrgListActivity as the codeName and codeNumber
                // extras.
                intent_org.putExtra("codeName",str_brand);
                intent_org.putExtra("codeNumber",brand_codeNumber);

                startActivityForResult(intent_org, RESULT_ORG);
                break;
            case R.id.relevance:
                // The checks read the visible labels, not the stored codes. Brand is checked
                // before organisation, so with neither chosen only the brand toast shows.
                String brandValue = brand.getText().toString().trim();
                String orgValue = org.getText().toString().trim();
                boolean isNull1 = "".equals(brandValue);
                boolean isBrand = "品牌".equals(brandValue);
                if (isNull1 | isBrand) {
                    ToastUtils.show(this, "请先选择品牌");
                    return;
                }
                boolean isNull2 = "".equals(orgValue);
                boolean isOrg = "机构".equals(orgValue);
                if (isNull2 | isOrg) {
                    ToastUtils.show(this, "请先选择机构");
                    return;
                }
               relevanceDate();
                break;
            default:
                break;
        }

    }

    /**
     * Only the brand link is sent; relevanceDate just forwards to relevanceBrand.
     */
    private void relevanceDate() {
        relevanceBrand();
    }

    private void relevanceBrand() {
        OkGo.<String>get("https://api.example//web/saveParent")
                .params("a_token", token)
                .params("shopId", shopId)
                .params("brand", brand_codeNumber)
                .params("orgId", orgId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A body that is not JSON, or that lacks msg or code, throws
                            // JSONException and shows the failure toast.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = (String) jsonObject.get("msg");
                            int code = (Integer) jsonObject.get("code");
                            // Code 0 toasts the message and closes the screen, while 500, 1 and 2
                            // toast it and stay open. Any other code shows nothing, so code 3
                            // leaves the screen silent.
                            switch (code) {
                                case 500:
                                    ToastUtils.show(RelevanceBrandActivity.this, msg);
                                    break;
                                case 0:
                                    Toast.makeText(RelevanceBrandActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    finish();
                                    break;
                                case 1:
                                    Toast.makeText(RelevanceBrandActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    break;
                                case 2:
                                    Toast.makeText(RelevanceBrandActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(RelevanceBrandActivity.this, "关联失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The brand picker's result is taken with either RESULT_OK or result code 111, and both
        // blocks store the same data.
        if (resultCode==RESULT_OK&&requestCode==RESULT_BRAND){
            String result = data.getStringExtra("result");
            brand_codeNumber = data.getStringExtra("codeNumber");
            brand.setText(result);
        }
        if (resultCode==RESULT_BRAND&&requestCode==RESULT_BRAND){
            String result = data.getStringExtra("result");
            brand_codeNumber = data.getStringExtra("codeNumber");
            brand.setText(result);
        }
        // An organisation result is taken with result code 666 or 888. Any other code, such as a
        // cancel, leaves org and orgId unchanged.
        if (requestCode==RESULT_ORG&&resultCode==666){
            String result = data.getStringExtra("result");
            orgId = data.getStringExtra("codeNumber");
            org.setText(result);
        }
        if (requestCode==RESULT_ORG&&resultCode==888){
            String result = data.getStringExtra("result");
            orgId = data.getStringExtra("codeNumber");
            org.setText(result);
        }

    }
}
