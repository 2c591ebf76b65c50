/*
 * Shows the organization's credentials: a logo, a business-license image, the organization name
 * and a list of further organization images. initView reads the token and id from shared
 * preferences, and every onResume fetches the organization info, so returning to the screen
 * refreshes it. setDate parses the reply: code 0 fills the views, and the other handled codes show
 * a message or send the user to login. Tapping the license image opens a full preview of the last
 * license URL received.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.LicenseManagementBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.LicenseManagementAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseManagementActivity extends TopBarBaseBackActivity {


    private LicenseManagementAdapter adapter;
    private String token,id;
    /**
     * Backing list for the list view; cleared at the start of every setDate so repeated onResume
     * fetches don't stack duplicate entries.
     */
    private List<LicenseManagementBean.DataBean.OrganizationImagesBean> organizationImages = new ArrayList<>();
    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.tv_personal_data)
    TextView tvPersonalData;
    /**
     * businessUrl is set only by a code-0 reply and is read by the license click handler.
     */
    private String businessUrl,shop_log;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.lv_license_management)
    ListViewForScrollView lvLicenseManagement;


    @Override
    protected int getConentView() {
        return R.layout.activity_license_management;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("证件管理", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();

    }

    private void initListenIn() {
        ivBusinessLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Prepends the same host used for the Picasso load, so the preview and the
                // thumbnail show the same file.
                intent.putExtra("img", "https://api.example/" + businessUrl);
                intent.setClass(LicenseManagementActivity.this, PreviewPicturesActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched here instead of in init, so it runs on first display and on every return to the
        // screen; type is fixed at 1.
        OkGo.<String>get("https://api.example/getUserOrganizationInfo")
                .params("a_token",token)
                .params("id",id)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    private void initView() {
        shop_log = (String) SharedPreferencesUtils.getParam(this,"shop_log","");
        // Both fall back to empty strings when nothing was saved; onResume sends them as a_token
        // and id.
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");
        id = (String) SharedPreferencesUtils.getParam(this,"id","");

    }

    public void setDate(String resultData) {
        organizationImages.clear();
        try {
            JSONObject jsonObject = new JSONObject(resultData);
            String msg = (String) jsonObject.get("msg");
            // The cast unboxes the parsed number, so code must come back as a JSON integer.
            int code = (int) jsonObject.get("code");
            switch (code){
                case -1:
                    ToastUtils.show(this,msg);
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                    break;
                case 0:
                    // Gson parses the same body again into the bean for typed access; the
                    // JSONObject above is only used for msg and code.
                    LicenseManagementBean result = new Gson().fromJson(resultData, LicenseManagementBean.class);
                    // If loading fails, Picasso shows the error placeholder instead.
                    Picasso.with(this).load("https://api.example/" + result.getData().getLogoUrl()).error(R.mipmap.iv_error_head).into(ivHead);
                    businessUrl = result.getData().getBusinessUrl();
                    Picasso.with(this).load("https://api.example/" + businessUrl).error(R.mipmap.iv_error_head).into(ivBusinessLicense);
                    tvPersonalData.setText(result.getData().getOrgName());
                    organizationImages.addAll(result.getData().getOrganizationImages());
                    // A new adapter is created on each code-0 reply, over the refilled list.
                    adapter = new LicenseManagementAdapter(this,organizationImages);
                    lvLicenseManagement.setAdapter(adapter);
                    break;
                case 1:
                    ToastUtils.show(this,msg);
                    break;
                // Code 500 is handled like -1: show the message, open the login screen and close
                // this one.
                case 500:
                    ToastUtils.show(this,msg);
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Called from init but has no body; all loading happens in onResume.
     */
    private void initDate() {

    }

}
