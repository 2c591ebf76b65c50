/*
 * Supplies the home pager with fragments taken by position from the given list. The page count is
 * the separate number passed in, so it must not exceed the list size, or getItem throws for the
 * extra pages.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

//首页碎片适配器
public class HomeAdapter extends FragmentPagerAdapter {
    private final int lensi;
    private final List<Fragment> mFragmentList;

    public HomeAdapter(FragmentManager fm, List<Fragment> mFragmentList, int lensi) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.lensi = lensi;


    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return lensi;
    }
}
