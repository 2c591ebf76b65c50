/*
 * Shows an agreement screen and lets the user go on to CreatShopActivity only once the checkbox is
 * ticked. The checkbox listener copies its state into checked and recolours the button. The
 * button's click handler reads that flag and either shows a reminder toast or moves on.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.ToastUtils;

public class CreatShopAgreementActivity extends TopBarBaseActivity {


    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_next)
    Button tvNext;
    /**
     * Mirrors the checkbox state and starts false, so a click before any toggle only shows the
     * toast.
     */
    private boolean checked;

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle("食品安全溯源管理协议", "#000000", R.color.white);
        setTitleBack(true);
        // Binding must come before initListener, which dereferences tvNext and checkbox.
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checked) {
                    ToastUtils.show(CreatShopAgreementActivity.this,"请先同意服务协议！");
                } else {
                    startActivity(new Intent(CreatShopAgreementActivity.this, CreatShopActivity.class));
                    // finish removes the agreement screen from the back stack, so going back from
                    // the next screen does not return here.
                    finish();
                }
            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every change, so unticking after ticking blocks the button again.
                checked = isChecked;
                if (isChecked) {
                    tvNext.setTextColor(getResources().getColor(R.color.lan));
                } else {
                    tvNext.setTextColor(getResources().getColor(R.color.woid_g));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_creat_shop_agreement;
    }
}
