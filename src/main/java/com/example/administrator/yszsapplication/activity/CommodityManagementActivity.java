/*
 * Shows commodities split by review state on four swipeable pages under a tab strip, with a
 * top-bar action that opens CommodityAdditionActivity to add one. init sets the top bar, then
 * initView creates one AwaitingTrialFragment per page, each with its own three arguments, hands
 * them to the pager adapter and builds the tabs. Tabs and pager are linked both ways: tapping tab
 * i selects page i, and ViewPagerHelper moves the highlight when the user swipes.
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
import com.example.administrator.yszsapplication.fragment.AwaitingTrialFragment;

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

/**商品管理
 */
public class CommodityManagementActivity extends TopBarBaseActivity {

    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * Four titles for four pages; a title's index is the page it selects, so this array and the
     * fragment list in initView must keep the same order and length.
     */
    private String[] CHANNELS = new String[]{"待 提 交", "待 审 核", "审核不通过", "审核通过"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The second text is the right-hand action in the top bar; its listener opens the add
        // screen and, without finish, leaves this one on the back stack.
        setSubtitle("商品管理", "添加商品", "#16D9B6", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CommodityManagementActivity.this, CommodityAdditionActivity.class));
            }
        });
        setTitleBack(true);

        initView();
        initDate();
        initListenIn();
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        //初始化fragment 设置适配器
        List<Fragment> list=new ArrayList<>();
        // List position is the page index: page 0 gets arguments 1, 0, 10 and page 3 gets 4, 1,
        // 20.
        list.add(new AwaitingTrialFragment(1,0,10));
        list.add(new AwaitingTrialFragment(2,1,10));
        list.add(new AwaitingTrialFragment(3,1,30));
        list.add(new AwaitingTrialFragment(4,1,20));
        adapter.setList(list);
        initMagicIndicator3();
        // With four pages, a limit of 3 keeps every other page within the retained range from any
        // position; from page 0 the pager keeps pages 1 to 3.
        mViewPager.setOffscreenPageLimit(3);
    }
    private void initDate() {

    }
    private void initMagicIndicator3() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the grey normal colour and the
                // green selected colour as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#16D9B6"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter captured by the listener; a tap moves the
                        // pager to the page with the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
        // Forwards the pager's scroll and selection events to the indicator, so a swipe also moves
        // the underline.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    private void initListenIn() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_commodity_management;
    }

}
