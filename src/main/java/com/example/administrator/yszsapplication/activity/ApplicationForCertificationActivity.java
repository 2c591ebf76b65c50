/*
 * Two-tab screen: a radio group sits above a ViewPager holding two fragments, and the checked
 * button and the visible page are kept in step in both directions. init binds the views and sets
 * the title bar. initListenIn then builds the fragment list, maps each radio id to a page index,
 * installs the pager adapter and attaches the page listener that checks the matching button.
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
import com.example.administrator.yszsapplication.fragment.ApplicationForCertificationFragment;
import com.example.administrator.yszsapplication.fragment.MyApplicationFragment;

import java.util.ArrayList;

/**
 * 申请资质
 */

public class ApplicationForCertificationActivity extends TopBarBaseActivity {
    @BindView(R.id.rb_awaiting_trial)
    RadioButton rbAwaitingTrial;
    @BindView(R.id.rb_on_sale)
    RadioButton rbOnSale;
    @BindView(R.id.rg_commodity)
    RadioGroup rgCommodity;
    @BindView(R.id.vp_mian_viewpager)
    ViewPager vpMianViewpager;

    @Override
    protected int getConentView() {
        return R.layout.activity_application_for_certification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before initListenIn, which dereferences rgCommodity and vpMianViewpager.
        ButterKnife.bind(this);
        setTitle("店铺索证", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();


    }

    private void initListenIn() {



        // Insertion order fixes the page indices: ApplicationForCertificationFragment is page 0
        // and MyApplicationFragment is page 1, matching the indices used by both listeners.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentList.add(new ApplicationForCertificationFragment());

        fragmentList.add(new MyApplicationFragment());
        rgCommodity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_awaiting_trial:
                        vpMianViewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_on_sale:
                        vpMianViewpager.setCurrentItem(1);
                        break;


                }
            }
        });
        // The third argument, 2, equals the number of fragments added above.
        HomeAdapter homeAdapter = new HomeAdapter(supportFragmentManager, fragmentList, 2);
        vpMianViewpager.setAdapter(homeAdapter);
        vpMianViewpager.addOnPageChangeListener(addonpagechangelistener);
    }
    /**
     * Created with the activity, before binding, but it only touches the radio buttons inside
     * callbacks, which can fire only after initListenIn attaches it, after binding.
     */
    ViewPager.OnPageChangeListener addonpagechangelistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors a swipe onto the radio group, e.g. swiping to page 1 checks rbOnSale;
            // positions other than 0 and 1 are ignored.
            if (position == 0) {
                rbAwaitingTrial.setChecked(true);
                vpMianViewpager.setCurrentItem(0);
            } else if (position == 1) {
                rbOnSale.setChecked(true);
                vpMianViewpager.setCurrentItem(1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initDate() {

    }

    private void initView() {

    }
}
