/*
 * Shows two commodity-certificate lists as swipeable pages and keeps a two-button radio group in
 * step with them. init binds the views, sets the top bar, then runs initView, initDate and
 * initListenIn in that order, though only initListenIn does any work. It builds the two fragments,
 * maps each radio button to a page index (first button to 0, second to 1) and installs the page
 * adapter. The page-change listener works the other way, checking the button that matches the page
 * the user swiped to, so either control can lead and the other follows.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.HomeAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.fragment.CommodityCertificateFragment;
import com.example.administrator.yszsapplication.fragment.ReceivedCommodityCertificateFragment;

import java.util.ArrayList;

/**
 * 商品凭证
 */
public class CommodityCertificateActivity extends TopBarBaseActivity {
    @BindView(R.id.rb_awaiting_trial)
    RadioButton rbAwaitingTrial;
    @BindView(R.id.rb_on_sale)
    RadioButton rbOnSale;
    @BindView(R.id.rg_commodity)
    RadioGroup rgCommodity;
    @BindView(R.id.vp_mian_viewpager)
    ViewPager vpMianViewpager;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before initListenIn, which uses rgCommodity and vpMianViewpager; until binding
        // those fields are null.
        ButterKnife.bind(this);
        setTitle("商品索证", "#000000", R.color.white);
        setTitleBack(true);

        initView();
        initDate();
        initListenIn();
    }

    private void initView() {

    }

    private void initDate() {

    }

    private void initListenIn() {
        // List order fixes the page indices: the first fragment is page 0 and answers
        // rb_awaiting_trial, and the second is page 1 and answers rb_on_sale.
        ArrayList<Fragment> list=new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        list.add(new CommodityCertificateFragment());
        list.add(new ReceivedCommodityCertificateFragment());
        rgCommodity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_awaiting_trial:
                        vpMianViewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_on_sale:
                        vpMianViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        HomeAdapter adapter=new HomeAdapter(fm,list,2);
        vpMianViewpager.setAdapter(adapter);
        vpMianViewpager.addOnPageChangeListener(addonpagechangelistener);
    }

    ViewPager.OnPageChangeListener addonpagechangelistener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Tapping a radio button moves the pager; this goes back from a swipe to the matching
            // button, so swiping to page 1 checks rbOnSale.
            if (position == 0) {    //position 为 0
                rbAwaitingTrial.setChecked(true);
                vpMianViewpager.setCurrentItem(0);
            } else if (position == 1) { //因为上面的 Adapter 设置了 2 个 item，所以position 为 1
                rbOnSale.setChecked(true);
                vpMianViewpager.setCurrentItem(1);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    @Override
    protected int getConentView() {
        return R.layout.activity_commodity_certificate;
    }
}
