/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib.config.PictureMimeType),
 * written from the app's calls: ofImage(), the media kind passed to openGallery (the app only
 * picks images). LocalMedia.getMimeType() returns this kind.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
