/*
 * A ViewPager whose swipe paging is off by default. The scrollable flag gates both touch hooks,
 * and setCurrentItem still changes pages either way.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手指左右滑动的 ViewPager。默认不能滑动，只能通过 setCurrentItem 切换页面
 * （首页底部 Tab、RadioGroup 切换时使用）；setScrollable(true) 可以打开滑动。
 */
public class ControlScrollViewPager extends ViewPager {

    private boolean scrollable = false;

    public ControlScrollViewPager(Context context) {
        super(context);
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the pager is not scrollable, super is skipped and false is returned. The pager then
        // neither takes touches from its pages nor drags on its own.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
