/*
 * Screen with a radio group of place kinds. Checking one opens the matching follow-up screen and
 * finishes this one. Only the group listener drives the flow.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

public class ReleanceShiCActivity extends TopBarBaseActivity implements RadioGroup.OnCheckedChangeListener{


    @BindView(R.id.shiC)
    RadioButton shiC;
    @BindView(R.id.rb_shoping)
    RadioButton rbShoping;
    @BindView(R.id.radioG)
    RadioGroup radioG;


    @Override
    protected int getConentView() {
        return R.layout.activity_releance_shi_c;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("关联经营场所","#000000",R.color.white);
        setTitleBack(true);
        ButterKnife.bind(this);
        initView();
        initLisetener();


    }

    private void initLisetener() {
        // Any check change triggers navigation, because the screen has no confirm button.
        radioG.setOnCheckedChangeListener(this);
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three handled cases fall through the switch with no action.
        switch (checkedId) {
            case R.id.rb_shoping://选中的是商场
                Intent intent=new Intent(ReleanceShiCActivity.this,ReleanceManageLocationActivity.class);
                startActivity(intent);
                // Calling finish after startActivity removes this chooser from the back stack, so
                // going back from the next screen does not return here.
                finish();

                break;
            case R.id.shiC://选中的是市场
                Intent intent2=new Intent(ReleanceShiCActivity.this,ReleanceShiCLocationActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.rb_place://选中的是所在街道的经营场所
                startActivity(new Intent(ReleanceShiCActivity.this,ReleanceManagePlace.class));
                finish();
                break;

                }
    }

    private void initView() {

    }
}
