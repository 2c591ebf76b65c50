package com.example.administrator.yszsapplication.Appcition;

import android.app.Application;

import com.example.administrator.yszsapplication.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 应用的 Application（在 AndroidManifest 的 application android:name 中声明）。
 * 启动时把资源 R.array.url 中的轮播图地址放进 images，首页（HomeFragment、PersonIndexFragment）
 * 的 Banner 直接读这个列表。
 */
public class Appcationn extends Application {
    /**
     * 轮播图地址，onCreate 之后可用。
     */
    public static List<String> images = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        images.clear();
        images.addAll(Arrays.asList(getResources().getStringArray(R.array.url)));
    }
}
