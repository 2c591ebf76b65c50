/*
 * Screen that lets the shop link itself to an organisation. It reads the saved token and shop id,
 * then opens ManageLocationActivity so the user can pick one. ButterKnife.bind runs before
 * initListener because the listeners are set on bound fields.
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

public class ReleanceOrgManageLoctionActivity extends TopBarBaseActivity implements View.OnClickListener {
    @BindView(R.id.org)
    TextView org;
    @BindView(R.id.select_org)
    TextView selectOrg;
    @BindView(R.id.relevance)
    Button relevance;
    /**
     * Request code passed to startActivityForResult, so a returning result can be matched to the
     * picker.
     */
    private final int RESULT_LOC=777;
    private String token;
    private String shopId;

    @Override
    protected int getConentView() {
        return R.layout.activity_releance_org_manage_loction;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("关联经营场所","#000000",R.color.white);
        setTitleBack(true);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        selectOrg.setOnClickListener(this);
        relevance.setOnClickListener(this);
    }

    private void initView() {
        // Both values default to the empty string when nothing was saved under the key.
        token=(String) SharedPreferencesUtils.getParam(this, "TOKEN","");
        shopId=(String) SharedPreferencesUtils.getParam(this, "id","");
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_org:
                Intent intent=new Intent(this,ManageLocationActivity.class);
                // The picked entry comes back through onActivityResult with RESULT_LOC as its
                // request code.
                startActivityForResult(intent,RESULT_LOC);

                break;
            case R.id.relevance:

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
