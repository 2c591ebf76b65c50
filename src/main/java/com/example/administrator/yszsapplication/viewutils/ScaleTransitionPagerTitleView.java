/*
 * Adds a size change to the color-fading pager title: while a tab scrolls into focus its text
 * grows from mMinScale to full size, and while it scrolls away it shrinks back. Both follow the
 * scroll fraction the indicator passes in, and onSelected and onDeselected snap the title to the
 * two end sizes.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 指示器标题：在颜色渐变的基础上，选中的标题放大到原大小，离开的标题缩小到 minScale。
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The scale is linear, from mMinScale at 0 to 1 at 1. With the default 0.75 and
        // enterPercent 0.5 it is 0.75 + 0.25 * 0.5 = 0.875.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter and reaches mMinScale when leavePercent is 1. With the default 0.75
        // and leavePercent 0.5 it is 1 + (0.75 - 1) * 0.5 = 0.875.
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(mMinScale);
        setScaleY(mMinScale);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
