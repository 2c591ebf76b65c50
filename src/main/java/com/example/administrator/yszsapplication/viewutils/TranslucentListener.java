package com.example.administrator.yszsapplication.viewutils;

/**
 * 滚动透明度回调：MyScrollView 滚动时把 0~1 的透明度交给实现者（用来渐变标题栏/搜索栏）。
 */
public interface TranslucentListener {

    /**
     * @param alpha 0 表示完全透明（在顶部），1 表示完全不透明（已滚过渐变区）
     */
    void onTranlucent(float alpha);
}
