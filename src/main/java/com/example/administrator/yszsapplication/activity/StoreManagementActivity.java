/*
 * Displays the user's organization details from the server and offers a toolbar button to edit
 * them. init reads the token and id from SharedPreferences first, because the request in initDate
 * sends both along with type 1. setDate then fills the logo, name, credit code, legal person,
 * address, contact fields and one text row per business-scope entry, or sends the user to the
 * login screen on codes 500 and -1. The right toolbar button opens the modification screen and
 * finishes this one.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreManagementActivity extends TopBarBaseBackActivity {

    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.tv_personal_data)
    TextView tvPersonalData;
    @BindView(R.id.tv_credit_code)
    TextView tvCreditCode;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_link_tel)
    TextView tvLinkTel;
    @BindView(R.id.ll_business_scope)
    LinearLayout llBusiness_scope;

    private String token;
    private String id;

    @Override
    protected int getConentView() {
        return R.layout.activity_store_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("店铺管理", "#FFFFFF", R.color.lan);
        setTitleBack(true);

        // initView must come first, since initDate sends the token and id that it reads.
        initView();

        initDate();

        initListenIn();

    }

    private void initListenIn() {
        // finish removes this screen, so going back from the edit screen does not return here.
        setToolBarMenuTwo("Button", R.mipmap.iv_modify, new OnClickRightListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(StoreManagementActivity.this, ModifyStoreInformationActivity.class));
                finish();
            }
        });
    }

    private void initDate() {
        OkGo.<String>get("https://api.example/getUserOrganizationInfo")//
                .params("a_token", token)//
                .params("id", id)//
                .params("type", 1)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });

    }

    private void initView() {

        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");

    }

    /**
     * Code 0 fills the views from the data object; code 1 only shows the message; 500 and -1 show
     * it, open the login screen and finish this one; other codes do nothing. Any JSONException,
     * such as a missing data object, is logged and shown as a load-failure toast.
     */
    public void setDate(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String msg = (String) jsonObject.get("msg");
            int status = (int) jsonObject.get("code");
            switch (status) {
                case 0:
                    JSONObject job = jsonObject.getJSONObject("data");
                    // optString gives an empty string for an absent key, but a JSON null comes
                    // back as the text "null", which the business-scope check below depends on.
                    String logoUrl = job.optString("logoUrl");
                    String orgName = job.optString("orgName");
                    String province = job.optString("province");
                    String city = job.optString("city");
                    String area = job.optString("area");
                    String address = job.optString("address");
                    String legalPerson = job.optString("legalPerson");
                    String creditCode = job.optString("creditCode");
                    String linkMan = job.optString("linkMan");
                    String linkTel = job.optString("linkTel");
                    String businessScopeName = job.optString("businessScopeName");
                    String parentOrgName = job.optString("parentOrgName");

                    // A failed logo load shows the default head image.
                    Picasso.with(this).load("https://api.example/" + logoUrl).error(R.mipmap.iv_error_head).into(ivHead);
                    tvPersonalData.setText(StringUtils.nullString(orgName));
                    tvCreditCode.setText(StringUtils.nullString(creditCode));
                    tvLegalPerson.setText(StringUtils.nullString(legalPerson));
                    // The three parts are joined with no separator, so "A", "B" and "C" show as
                    // "ABC".
                    tvAddress.setText(province + city + area);
                    tvDetailedAddress.setText(StringUtils.nullString(address));
                    tvLinkMan.setText(StringUtils.nullString(linkMan));
                    tvLinkTel.setText(StringUtils.nullString(linkTel));

                    // return rather than break ends setDate here, after every other field is
                    // already filled, and leaves the scope list empty.
                    if ("null".equals(businessScopeName)) {
                        return;
                    }
                    // Each entry of the split list becomes its own TextView row.
                    List<String> list = StringUtils.StringList(businessScopeName);
                    for (int i = 0; i < list.size(); i++) {
                        // Rows are appended to whatever the layout already holds, not replacing
                        // it.
                        TextView tv = new TextView(StoreManagementActivity.this);
                        tv.setTextColor(Color.parseColor("#000000"));
                        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                        // Padding is in pixels, 10 left and right and 3 top and bottom; the text
                        // size of 13 is in sp.
                        tv.setPadding(10, 3, 10, 3);
                        tv.setTextSize(13);
                        tv.setText(list.get(i));
                        llBusiness_scope.addView(tv);
                    }

                    break;
                case 500:
                    ToastUtils.show(StoreManagementActivity.this, msg);
                    startActivity(new Intent(StoreManagementActivity.this, LoginActivity.class));
                    finish();
                    break;

                case 1:
                    ToastUtils.show(StoreManagementActivity.this, msg);
                    break;

                case -1:
                    ToastUtils.show(StoreManagementActivity.this, msg);
                    startActivity(new Intent(StoreManagementActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(StoreManagementActivity.this, "数据加载失败");
        }
    }
}
