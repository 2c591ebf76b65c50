/* Stand-in for the Banner library (com.youth.banner): written from the app's calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Base for the app's loaders: plain ImageViews; subclasses do the loading in displayImage. */
public abstract class ImageLoader implements ImageLoaderInterface {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
