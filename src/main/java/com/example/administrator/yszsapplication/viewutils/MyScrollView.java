/*
 * Reports an alpha from 0 to 1 on each scroll change. The value grows with the scroll offset over
 * the first third of the screen height.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以报告滚动透明度的 ScrollView：滚动距离在屏幕高度的 1/3 之内按比例得到 0~1 的透明度，
 * 超过后为 1，通过 TranslucentListener 回调出去。
 */
public class MyScrollView extends ScrollView {

    private TranslucentListener translucentListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (translucentListener == null) {
            return;
        }
        // 渐变区的高度：屏幕高度的三分之一
        int range = getResources().getDisplayMetrics().heightPixels / 3;
        // On a 1920 px screen the range is 640, so an offset of 320 gives 0.5 and anything past
        // 640 gives 1. Overscroll below zero is clamped to 0.
        float alpha = range <= 0 ? 1f : (float) t / range;
        if (alpha < 0f) {
            alpha = 0f;
        } else if (alpha > 1f) {
            alpha = 1f;
        }
        // Called on every scroll change, even when the value stays at 1.
        translucentListener.onTranlucent(alpha);
    }
}
