/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib.PictureSelector), written from
 * the app's calls: PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())...
 * .forResult(requestCode), and PictureSelector.obtainMultipleResult(data) in onActivityResult.
 *
 * Instead of the library's own gallery screen, forResult starts the system picker
 * (Intent.ACTION_GET_CONTENT, type "image/*", EXTRA_ALLOW_MULTIPLE when more than one picture
 * may still be chosen) with startActivityForResult on the activity. The options of the last
 * request are remembered here, so that obtainMultipleResult can apply them to the result intent:
 * it reads getClipData() and getData(), turns each picked uri into a readable local file (a
 * file:// uri or a plain path is used as it is; a content:// uri is copied into
 * <cacheDir>/picture_selector/), caps the count at the request's maximum, and, when compress(true)
 * was asked, sets the compress path (see PictureSelectionModel). As in the library, the result
 * starts with the pictures passed to selectionMedia(list), followed by the newly picked ones.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    /** The request of the last forResult call; its options apply to obtainMultipleResult. */
    private static PictureSelectionModel sLastRequest;
    private static Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Starts building a request for the given media kind (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    static void onRequestStarted(PictureSelectionModel request) {
        sLastRequest = request;
    }

    /** The pictures chosen in the picker whose result intent is data (empty when none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = sLastRequest;
        List<LocalMedia> result = new ArrayList<>();
        if (request != null) {
            result.addAll(request.getSelectedMedia());
        }
        int max = request != null ? request.getMaxCount() : Integer.MAX_VALUE;
        int mimeType = request != null ? request.getMimeType() : PictureMimeType.ofImage();
        Context context = getContext();

        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null && !uris.contains(uri)) {
                        uris.add(uri);
                    }
                }
            }
            Uri uri = data.getData();
            if (uri != null && !uris.contains(uri)) {
                uris.add(uri);
            }
        }

        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            String path = toLocalPath(context, uri);
            if (path == null) {
                continue;
            }
            result.add(new LocalMedia(path, typeOf(context, uri, path), mimeType));
        }

        if (request != null && request.isCompress() && context != null) {
            for (LocalMedia media : result) {
                if (media.getCompressPath() == null) {
                    media.setCompressPath(PictureSelectionModel.compressImage(context, media.getPath(),
                            request.getMinimumCompressSize()));
                    media.setCompressed(true);
                }
            }
        }
        return result;
    }

    private static Context getContext() {
        if (sAppContext != null) {
            return sAppContext;
        }
        try {
            // No request was started in this process: fall back to the current application.
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    /** A readable local file path for uri, or null when it cannot be read. */
    private static String toLocalPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) && !ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.w(TAG, "cannot read picked uri " + uri);
            return null;
        }
        if (context == null) {
            Log.w(TAG, "no context to read picked uri " + uri);
            return null;
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return null;
        }
        String ext = extensionOf(context, uri);
        File out = new File(dir, "pick_" + System.nanoTime() + "." + ext);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot copy picked uri " + uri, e);
            out.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static String extensionOf(Context context, Uri uri) {
        String type = contentType(context, uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (TextUtils.isEmpty(ext)) {
            String name = uri.getLastPathSegment();
            int dot = name == null ? -1 : name.lastIndexOf('.');
            if (dot >= 0 && dot < name.length() - 1 && name.length() - dot <= 6) {
                ext = name.substring(dot + 1);
            }
        }
        return TextUtils.isEmpty(ext) ? "jpg" : ext;
    }

    private static String typeOf(Context context, Uri uri, String path) {
        String type = null;
        if (context != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = contentType(context, uri);
        }
        if (type == null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0) {
                String ext = path.substring(dot + 1).toLowerCase();
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (type == null && (ext.equals("jpg") || ext.equals("jpeg"))) {
                    type = "image/jpeg";
                } else if (type == null && ext.equals("png")) {
                    type = "image/png";
                }
            }
        }
        return type == null ? "image/jpeg" : type;
    }

    private static String contentType(Context context, Uri uri) {
        try {
            return context.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // No provider answers for this uri: the type is guessed from the name instead.
            return null;
        }
    }

    static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
