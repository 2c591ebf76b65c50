/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib.entity.LocalMedia): one picked
 * file, written from the app's calls (getPath, getCompressPath). getPath is a readable local file
 * path; getCompressPath is set when the request asked for compress(true) (a smaller JPEG in the
 * cache dir, or the original path when compressing did not make it smaller). No cropping is
 * done, so getCutPath stays null and isCut false. The other members describe the file for the
 * app's image grid adapters.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;
    private String pictureType;
    private int mimeType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType, int mimeType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    /** The file's MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    /** The media kind, PictureMimeType.ofImage(). */
    public int getMimeType() {
        return mimeType;
    }
}
