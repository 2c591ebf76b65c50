/*
 * First step of adding a commodity: two radio groups choose whether the item is self-produced or
 * purchased and whether it is prepackaged. Both groups report to one onCheckedChanged, which keeps
 * three int fields current. commodityNextStep reads those fields, opens the form screen for the
 * chosen source with all three values as intent extras, and finishes this screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

public class CommodityAdditionActivity extends TopBarBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_commodity_source_y)
    RadioButton rbCommoditySourceY;
    @BindView(R.id.rb_commodity_source_n)
    RadioButton rbCommoditySourceN;
    @BindView(R.id.rg_commodity_source)
    RadioGroup rgCommoditySource;
    @BindView(R.id.rb_pre_packaging_y)
    RadioButton rbPrePackagingY;
    @BindView(R.id.rb_pre_packaging_n)
    RadioButton rbPrePackagingN;
    @BindView(R.id.rg_pre_packaging)
    RadioGroup rgPrePackaging;
    /**
     * Starts at 1 and changes only when a source radio button fires; its value decides which
     * screen commodityNextStep opens.
     */
    int isProduction = 1;//商品是否为自产1自产0外购
    /**
     * Set together with isProduction: 1 when self-produced, 2 when purchased; it is forwarded
     * unchanged as the dataFrom extra.
     */
    int dataFrom = 1;
    /**
     * Starts at 1 and is forwarded as the isPrepackaging extra; the prepackaging buttons switch it
     * between 1 and 0.
     */
    int isPrepackaging = 1;//是预包装商品1是，0不是

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("商品添加", "#000000", R.color.white);
        setTitleBack(true);

        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        rgCommoditySource.setOnCheckedChangeListener(this);
        rgPrePackaging.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching on checkedId alone serves both groups because the four button ids are
        // distinct, so the group argument is not needed.
        switch (checkedId) {
            case R.id.rb_commodity_source_y:
                isProduction = 1;
                dataFrom = 1;
                break;
            case R.id.rb_commodity_source_n:
                // Example: choosing the purchased button gives isProduction 0 and dataFrom 2,
                // which routes the next step to SupplierCommodityActivity.
                dataFrom = 2;
                isProduction = 0;
                break;
            case R.id.rb_pre_packaging_y:
                isPrepackaging = 1;
                break;
            case R.id.rb_pre_packaging_n:
                isPrepackaging = 0;
                break;
            default:
                break;
        }

    }

    public void commodityNextStep(View view) {
        // Only 1 and 0 lead anywhere; the radio handler assigns nothing else, so one of the two
        // branches always runs.
        if (isProduction == 1) {
            Intent intent = new Intent(this, ProductionCommodityActivity.class);
            intent.putExtra("isProduction", isProduction);
            intent.putExtra("dataFrom", dataFrom);
            intent.putExtra("isPrepackaging", isPrepackaging);
            startActivity(intent);
            // Finishing removes this chooser, so backing out of the form does not return to it.
            finish();
        } else if (isProduction == 0) {
            Intent intent = new Intent(this, SupplierCommodityActivity.class);
            intent.putExtra("isProduction", isProduction);
            intent.putExtra("dataFrom", dataFrom);
            intent.putExtra("isPrepackaging", isPrepackaging);
            startActivity(intent);
            finish();
        }
    }



    private void initDate() {

    }

    private void initView() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_commodity_addition;
    }

}
