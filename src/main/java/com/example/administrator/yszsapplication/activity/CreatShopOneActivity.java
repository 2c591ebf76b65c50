/*
 * Lets the user pick one of two radio options, records the choice in the static level, and opens
 * CreatShopTwoActivity only after a choice. The group listener sets codmitStats, stores 8 or 9 in
 * level and restyles the submit text. The click listener checks codmitStats before navigating and
 * finishing.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

public class CreatShopOneActivity extends TopBarBaseActivity {
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.creatshop_conmit)
    TextView creatshopConmit;
    @BindView(R.id.personal_group)
    RadioGroup personalGroup;

    /**
     * Stays false until the group reports a change, so taps on the submit text do nothing before
     * then.
     */
    private boolean codmitStats = false;
    /**
     * Static, so the value outlives this activity and can be read from other classes after finish.
     * It keeps its last value if the screen is opened again and the group reports no new choice.
     */
    public static int level;
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("创建经营主体", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initListenIn();
    }


    private void initListenIn() {
        personalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Set before the switch, so any change enables submit, even one whose id matches
                // neither case, which leaves level unchanged.
                codmitStats = true;
                switch (checkedId) {

                    case R.id.rb_yes:
                        level=8;
                        creatshopConmit.setBackgroundColor(getResources().getColor(R.color.lan));
                        creatshopConmit.setTextColor(getResources().getColor(R.color.white)
                        );
                        break;
                    case R.id.rb_no:
                        level=9;
                        creatshopConmit.setBackgroundColor(getResources().getColor(R.color.lan));
                        creatshopConmit.setTextColor(getResources().getColor(R.color.white)
                        );
                        break;
                }
            }
        });
        creatshopConmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (codmitStats) {
                    startActivity(new Intent(CreatShopOneActivity.this,CreatShopTwoActivity.class));
                    finish();
                }
            }
        });
    }

    private void initView() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_creat_shop_one;
    }
}
