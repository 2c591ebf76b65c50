/*
 * Shows the 查验入库 screen as five swipeable pages with matching tabs. The first page is a
 * ManagementWarehousingFragment, and the other four are WarehousingStatusFragment instances, each
 * built with its own pair of numbers. The tabs are titled from CHANNELS in the same order, and
 * ViewPagerHelper keeps them in step with the pager. A toolbar button opens
 * WarehousingManagementActivity.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ViewPagerAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.fragment.ManagementWarehousingFragment;
import com.example.administrator.yszsapplication.fragment.WarehousingStatusFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 管理入库
 */
public class ManagementWarehousingActivity extends TopBarBaseActivity {

    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;

    /**
     * Tab titles; tab i selects page i, so this order must match the order in which fragments are
     * added in initView.
     */
    private static final String[] CHANNELS = new String[]{"全部", "待提交", "待审核", "审核不通过", "审核通过"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the title and back button first, then builds the pages and tabs, then adds the
        // toolbar action.
        ButterKnife.bind(this);

        setTitle("查验入库", "#000000", R.color.white);
        setTitleBack(true);

        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        // The toolbar icon only opens the management screen; it passes no data.
        setToolBarMenuTwo("Button", R.mipmap.iv_management_warehousing, new OnClickRightListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(ManagementWarehousingActivity.this, WarehousingManagementActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {

        // Both views must exist in the layout returned by getConentView, or these lookups give
        // null.
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);

        // The adapter is attached before its list is filled; the fragments reach it through
        // setList.
        final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        List<Fragment> fagmentlist = new ArrayList<>();
        fagmentlist.add(new ManagementWarehousingFragment());
        fagmentlist.add(new WarehousingStatusFragment(0, 10));//待提交 0
        fagmentlist.add(new WarehousingStatusFragment(1, 10));//待审核 1
        fagmentlist.add(new WarehousingStatusFragment(1, 30));//审核不通过 30
        fagmentlist.add(new WarehousingStatusFragment(1, 20));//审核通过 20
        pagerAdapter.setList(fagmentlist);
        initMagicIndicator3();
        // A limit of 4 pages on each side of the current one keeps all five pages alive, so
        // switching tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator adds 50 pixels of padding before the first tab and after the last.
        commonNavigator.setLeftPadding(50);
        commonNavigator.setRightPadding(50);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from mDataList, the five CHANNELS titles.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                // Unselected tabs are grey and the selected tab is #16D9B6, the same color as the
                // underline indicator.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#16D9B6"));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(7);

                indicator.setColors(Color.parseColor("#16D9B6"));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping also moves
        // the highlighted tab.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initDate() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_management_warehousing;
    }
}
