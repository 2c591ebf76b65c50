/*
 * Backs a ViewPager with one centred black TextView per string in the list, and the same string
 * serves as the page title. instantiateItem builds the view, adds it and returns it as the page
 * key; isViewFromObject matches by identity, and destroyItem removes the view. getItemPosition
 * lets notifyDataSetChanged move or drop pages by looking up each page's text in the current list.
 */
package com.example.administrator.yszsapplication.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //ViewPager 会把instantiateItem()方法的返回值做为第二个参数传递给方法 isViewFromObject
        TextView view = new TextView(container.getContext());
        view.setText(mDataList.get(position));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        // setTextSize(float) takes scaled pixels, so this is 24sp.
        view.setTextSize(24);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: if the list changes from [A, B, C] to [C, A], page "A" reports 1, and page "B"
        // is not found, so it returns POSITION_NONE and the pager destroys it. With duplicate
        // strings, every page with that text reports the first index.
        String object1 = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(object1);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
