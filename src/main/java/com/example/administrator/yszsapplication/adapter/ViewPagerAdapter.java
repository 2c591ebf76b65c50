/*
 * Serves a caller-supplied fragment list to a ViewPager, one page per element, in list order.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面就是 setList 传入的 Fragment 列表，按列表顺序显示。
 * 标题由各页面自己的指示器（MagicIndicator / RadioGroup）负责，这里不提供。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 设置页面列表并刷新 ViewPager。列表按原样保存，null 当作空列表。
     */
    public void setList(List<Fragment> list) {
        mList = list == null ? new ArrayList<Fragment>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions whose fragment the FragmentManager
        // does not already hold, so fragments created earlier stay at their positions.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
