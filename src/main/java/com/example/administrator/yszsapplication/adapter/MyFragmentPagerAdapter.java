/*
 * Supplies a ViewPager with four tabs titled by rectification status: no rectification needed,
 * awaiting rectification, awaiting review and rectification complete. Positions 1 to 3 map to
 * TwoFragment, ThreeFragment and FourFragment, and every other position, 0 included, maps to
 * OneFragment.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.yszsapplication.fragment.FourFragment;
import com.example.administrator.yszsapplication.fragment.OneFragment;
import com.example.administrator.yszsapplication.fragment.ThreeFragment;
import com.example.administrator.yszsapplication.fragment.TwoFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // 标题
    private String[] mTitles = new String[]{"无需整改", "待整改", "待审核", "整改完成"};

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentPagerAdapter calls getItem only for a position
        // it holds no fragment for yet.
        if (position == 1) {
            return new TwoFragment();
        } else if (position == 2) {
            return new ThreeFragment();
        } else if (position == 3) {
            return new FourFragment();
        } else {
            return new OneFragment();
        }

    }

    @Override
    public int getCount() {
        // The title array's length sets the page count, so titles and the getItem branches must
        // change together.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
