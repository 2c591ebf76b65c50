/*
 * Shows one employee's details, all taken from extras of the launching intent rather than fetched.
 * initView stores the avatar and health-certificate paths in fields and fills the text views, then
 * initListenIn makes both images open PreviewPicturesActivity with the full backend URL. Images
 * load through Picasso with an error placeholder.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.squareup.picasso.Picasso;

public class EmployeeDetailsActivity extends TopBarBaseBackActivity {

    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;
    @BindView(R.id.rl_common_address)
    RelativeLayout rlCommonAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.ll_term_of_validity)
    LinearLayout llTermOfValidity;
    @BindView(R.id.iv_health_certificate)
    ImageView ivHealthCertificate;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Raw health-certificate path from the img_url extra; healthCertificateUrl is this value with
     * every comma removed.
     */
    private String img_url;
    private String user_logo;
    private String healthCertificateUrl;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("员工详情", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        // Both preview intents are built at click time from fields set in initView, so initView
        // must run first, as init does.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeDetailsActivity.this, PreviewPicturesActivity.class);
                intent.putExtra("img", "https://app-backend.example/"+user_logo);
                startActivity(intent);
            }
        });
        ivHealthCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeDetailsActivity.this, PreviewPicturesActivity.class);
                intent.putExtra("img", "https://app-backend.example/"+healthCertificateUrl);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        img_url = intent.getStringExtra("img_url");//健康证
        String nick_name = intent.getStringExtra("nick_name");//昵称
        String tele_phone = intent.getStringExtra("tele_phone");//电话
        String user_email = intent.getStringExtra("user_email");//邮箱
        user_logo = intent.getStringExtra("user_logo");//头像
        String address = intent.getStringExtra("address");//地址
        // A missing sex extra defaults to 3, which matches no case below, so tvSex is left
        // unchanged.
        int user_sex = intent.getIntExtra("user_sex",3);
        String validity_time = intent.getStringExtra("validity_time");//有效时间
        // Commas are stripped before the path is appended to the host, e.g. "img/a.jpg," becomes
        // "img/a.jpg"; the same cleaned path feeds both the displayed image and its preview.
        healthCertificateUrl = img_url.replace(",","");


        Picasso.with(EmployeeDetailsActivity.this).load("https://app-backend.example/" + user_logo).error(R.mipmap.iv_error_head).into(ivHead);
        Picasso.with(EmployeeDetailsActivity.this).load("https://app-backend.example/" + healthCertificateUrl).error(R.mipmap.iv_error_head).into(ivHealthCertificate);
        tvNickName.setText(StringUtils.nullString(nick_name));
        tvPhone.setText(StringUtils.nullString(tele_phone));
        tvMailbox.setText(StringUtils.nullString(user_email));
        tvAddress.setText(StringUtils.threeNullString(address));
        tvTermOfValidity.setText(StringUtils.nullString(validity_time));
        // Values 0, 1 and 2 map to the female, male and undisclosed labels.
        switch (user_sex){
            case 0:
                tvSex.setText("女");
                break;
            case 1:
                tvSex.setText("男");
                break;
            case 2:
                tvSex.setText("保密");
                break;
            default:
                break;
        }
    }

    private void initDate() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_employee_details;
    }
}
