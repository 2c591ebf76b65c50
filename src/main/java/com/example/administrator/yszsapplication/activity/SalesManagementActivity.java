/*
 * Hosts three sales-list tabs: a ViewPager of SalesManagementFragment pages under a MagicIndicator
 * strip whose titles come from CHANNELS. The two are linked, so tapping a title or swiping pages
 * keeps them in step. The title bar's action button opens AddSalesActivity. Tab order and fragment
 * order must match, because the title at index i is shown above the fragment at index i.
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
import com.example.administrator.yszsapplication.fragment.SalesManagementFragment;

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

public class SalesManagementActivity extends TopBarBaseActivity {



    /**
     * Looked up with findViewById in initView rather than through ButterKnife.
     */
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;




    /**
     * CHANNELS is static, so it is initialised when the class loads, before this instance field.
     * The list therefore holds all three titles even though the array is declared below it, and
     * getCount returns 3.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"全部交易", "线下交易", "线上交易"};

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        // Sets the title, the action text and colours. Tapping the action opens AddSalesActivity.
        setSubtitle("销货管理", "添加销货", "#16D9B6", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SalesManagementActivity.this,AddSalesActivity.class));
            }
        });
        setTitleBack(true);

        //初始化数据
        initView();
        //设置监听
        initListenIn();
    }

    private void initView() {

        // Both views must be looked up before the adapter and navigator are attached below.
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);


        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);

        // Fragments are added in tab order, each with its stockType: index 0 "全部交易" gets "3",
        // index 1 "线下交易" gets "0", and index 2 "线上交易" gets "1".
        List<Fragment> list = new ArrayList<>();
        //stockType (3=全部交易  0=线下交易 1=线上交易)
        list.add(new SalesManagementFragment("3"));
        list.add(new SalesManagementFragment("0"));
        list.add(new SalesManagementFragment("1"));
        viewPagerAdapter.setList(list);

        initMagicIndicator3();

    }

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is enabled for this navigator.
        commonNavigator.setAdjustMode(true);


        //自定义导航栏适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //用于设置标题控件
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Titles are grey when unselected and turn the accent green when selected.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#16D9B6"));
                simplePagerTitleView.setTextSize(14);
                //设置导航栏的监听

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to the same index, which the indicator
                        // then follows.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line under the selected tab uses the same green as the selected title text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);//指定模式
                indicator.setLineHeight(7.0f);//线高
                indicator.setColors(Color.parseColor("#16D9B6"));  //颜色

                return indicator;
            }
        });
        // The navigator must be attached before ViewPagerHelper.bind, which makes the strip follow
        // page scrolls and selections.
        magicIndicator.setNavigator(commonNavigator);
        //与ViewPager联动

        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 数据
     */
    private void initDate() {


    }

    /**
     * 设置监听
     */
    private void initListenIn() {


    }


    /**
     * Supplies the layout with view_pager and magic_indicator4 to the base class.
     */
    @Override
    protected int getConentView() {
        return R.layout.activity_sales_management;
    }
}
