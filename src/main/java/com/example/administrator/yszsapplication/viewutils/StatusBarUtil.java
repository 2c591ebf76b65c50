/*
 * Switches an activity's status bar to a white background with dark icons, on API 23 and above
 * only, and reports whether it did so.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 白色状态栏、深色图标和文字（Android 6.0 起系统才支持），返回是否设置成功
     */
    public static boolean StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent flag is cleared and the
        // bar-background flag is set, so both lines must come before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        // The new flag is OR-ed in, so UI flags already set on the decor view are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
