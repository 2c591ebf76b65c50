/*
 * Shows rectification records as swipeable tab pages. The pager adapter supplies both the page
 * fragments and their titles. A MagicIndicator navigator built from that same adapter draws one
 * colored title per page plus an underline. Tapping a title moves the ViewPager, and
 * ViewPagerHelper feeds pager scrolling back into the indicator, so the two stay in step either
 * way. All setup happens once in init.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.MyFragmentPagerAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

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
 * 整改记录：无需整改 / 待整改 / 待审核 / 整改完成 四个标签页
 * （OneFragment、TwoFragment、ThreeFragment、FourFragment，由 MyFragmentPagerAdapter 提供）。
 * 各页自己从 SharedPreferences 读取 TOKEN 和门店 id，本页不读 Intent。
 */
public class RecordActivity extends TopBarBaseActivity {

    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * Shared by the ViewPager and the navigator adapter, so the tab count and titles always match
     * the pages.
     */
    private MyFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getConentView() {
        return R.layout.activity_record;
    }

    /**
     * Runs from TopBarBaseActivity.onCreate after activity_record has been inflated into the
     * content frame, so the findViewById calls in initView can find their views.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("整改记录", "#000000", R.color.white);
        setTitleBack(true);
        initView();
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of count - 1 keeps every page alive; with four pages the limit is 3, so
        // switching tabs never destroys and recreates a page.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        // Called after pagerAdapter is assigned, because the navigator's getCount and getTitleView
        // read that field.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the navigator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A color-transition title blends from the grey normal color to the green selected
                // color as the pager scrolls toward this index.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(pagerAdapter.getPageTitle(index));
                titleView.setNormalColor(Color.parseColor("#9e9e9e"));
                titleView.setSelectedColor(Color.parseColor("#16D9B6"));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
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
        // Without this binding, swiping would change pages but leave the underline and title
        // colors on the old tab.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
