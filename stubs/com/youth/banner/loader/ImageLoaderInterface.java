/* Stand-in for the Banner library (com.youth.banner): written from the app's calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the image views of a Banner and loads a picture (url, resource id, ...) into one. */
public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, ImageView imageView);

    ImageView createImageView(Context context);
}
