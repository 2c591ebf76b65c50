/*
 * Image loader for the youth Banner carousel. Each slide's path object goes straight to Glide, so
 * any type Glide's load accepts, such as a URL string or a resource id, works.
 */
package com.example.administrator.yszsapplication.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Glide 加载网址、资源 id 等
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
