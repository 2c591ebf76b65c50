/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib.PictureSelectionModel): the
 * request built by PictureSelector.create(activity).openGallery(mimeType), written from the
 * app's chained calls. What it acts on:
 *   maxSelectNum / selectionMode  how many pictures may be returned (selectionMode(1) = one);
 *   selectionMedia(list)          pictures already chosen: they count towards the maximum and
 *                                 lead the result list;
 *   compress(true)                each result gets a compress path: the picture re-encoded as
 *                                 a JPEG (quality 80, long side at most 1920 px) in
 *                                 <cacheDir>/picture_selector/, or its own path when that is not
 *                                 smaller, when it is at most minimumCompressSize KB, or when it
 *                                 cannot be decoded;
 *   forResult(requestCode)        starts the system picker (see PictureSelector).
 * The options of the library's own gallery screen (theme, imageSpanCount, minSelectNum,
 * previewImage, isCamera, isZoomAnim, synOrAsy, glideOverride) and of its crop screen
 * (enableCrop, freeStyleCropEnabled, circleDimmedLayer, showCropFrame, showCropGrid) are kept but
 * have no effect: the system picker has no such screens, and no cropping is done.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final String TAG = "PictureSelector";
    private static final int MAX_SIDE = 1920;

    private final Activity mActivity;
    private final int mMimeType;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum = 0;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private boolean mCompress;
    private int mMinimumCompressSize;
    private final List<LocalMedia> mSelected = new ArrayList<>();

    // Options of the library's own screens, kept only.
    private int mThemeId;
    private int mImageSpanCount = 4;
    private boolean mPreviewImage = true;
    private boolean mIsCamera = true;
    private boolean mZoomAnim = true;
    private boolean mEnableCrop;
    private boolean mSynOrAsy = true;
    private int mOverrideWidth;
    private int mOverrideHeight;
    private boolean mFreeStyleCrop;
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mThemeId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mImageSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE (1) or PictureConfig.MULTIPLE (2). */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        mPreviewImage = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        mIsCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        mZoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mEnableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        mSynOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        mOverrideWidth = width;
        mOverrideHeight = height;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        mFreeStyleCrop = enabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        mCircleDimmedLayer = circle;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        mShowCropFrame = show;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        mShowCropGrid = show;
        return this;
    }

    /** Pictures already chosen; they lead the result and count towards the maximum. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        mSelected.clear();
        if (selected != null) {
            mSelected.addAll(selected);
        }
        return this;
    }

    /** Pictures of at most this many KB are not re-encoded by compress(true). */
    public PictureSelectionModel minimumCompressSize(int kb) {
        mMinimumCompressSize = kb;
        return this;
    }

    /** Opens the system picker; the result comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        PictureSelector.onRequestStarted(this);
        int remaining = getMaxCount() - mSelected.size();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (remaining > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            try {
                mActivity.startActivityForResult(pick, requestCode);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(mActivity, "没有可用的相册", Toast.LENGTH_SHORT).show();
            }
        }
    }

    int getMimeType() {
        return mMimeType;
    }

    /** Most pictures a result may hold, the already chosen ones included. */
    int getMaxCount() {
        return mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;
    }

    List<LocalMedia> getSelectedMedia() {
        return mSelected;
    }

    boolean isCompress() {
        return mCompress;
    }

    int getMinimumCompressSize() {
        return mMinimumCompressSize;
    }

    /** The compressed copy of the picture at path, or path itself (see the class comment). */
    static String compressImage(Context context, String path, int minimumKb) {
        File src = new File(path);
        if (!src.isFile() || (minimumKb > 0 && src.length() <= minimumKb * 1024L)) {
            return path;
        }
        Bitmap bitmap;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return path;
            }
            int sample = 1;
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            while (longSide / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (RuntimeException | OutOfMemoryError e) {
            Log.w(TAG, "cannot decode " + path, e);
            return path;
        }
        if (bitmap == null) {
            return path;
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            return path;
        }
        File out = new File(dir, "compress_" + System.nanoTime() + ".jpg");
        FileOutputStream os = null;
        boolean written = false;
        try {
            os = new FileOutputStream(out);
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot compress " + path, e);
        } finally {
            PictureSelector.closeQuietly(os);
            bitmap.recycle();
        }
        // Keep the original when the copy is no real JPEG or is not smaller.
        if (!written || !isJpeg(out) || out.length() >= src.length()) {
            out.delete();
            return path;
        }
        return out.getAbsolutePath();
    }

    private static boolean isJpeg(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return in.read() == 0xFF && in.read() == 0xD8;
        } catch (IOException e) {
            return false;
        } finally {
            PictureSelector.closeQuietly(in);
        }
    }
}
