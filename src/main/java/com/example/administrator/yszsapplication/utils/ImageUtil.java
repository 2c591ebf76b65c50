/*
 * Turns an image Uri from a picker into a file-system path, or returns null when none can be
 * found. getImageAbsolutePath first checks for a document Uri and picks a case by its authority,
 * then checks the scheme. Cases that need a lookup pass a content Uri to getDataColumn, which
 * reads the path column of the first matching row.
 */
package com.example.administrator.yszsapplication.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 从相册选图返回的 Uri 取图片的绝对路径，取不到返回 null。
     * 支持 file://、content://media/... 和 4.4 以后的文档 Uri。
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        // Document Uris are handled only inside this block. An unrecognised authority returns null
        // at its end instead of falling through to the content-scheme lookup below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, imageUri)) {
            String authority = imageUri.getAuthority();
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // 外部存储 "primary:DCIM/a.jpg"
                String[] split = docId.split(":");
                // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the external
                // storage root plus "/DCIM/a.jpg". Other volume ids fall through to null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // 下载目录 "raw:/storage/..." 或数字 id
                if (docId.startsWith("raw:")) {
                    // "raw:/storage/emulated/0/Download/a.jpg" already holds the path, so the
                    // four-character prefix is cut off.
                    return docId.substring(4);
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // 媒体库 "image:123"
                String[] split = docId.split(":");
                Uri contentUri;
                // The type before the colon picks the media table. Any type other than video or
                // audio, including "image", uses the image table.
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                String selection = MediaStore.MediaColumns._ID + "=?";
                // For "image:123" the row is matched by _id = "123". An id without a colon uses
                // the whole id as the match value.
                String[] selectionArgs = new String[]{split.length > 1 ? split[1] : split[0]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
            return null;
        }
        if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            // 谷歌相册
            if ("com.google.android.apps.photos.content".equals(imageUri.getAuthority())) {
                // For this provider the last path segment is returned as the path, without any
                // query.
                return imageUri.getLastPathSegment();
            }
            // Other content Uris are queried directly with no filter, and the first row is used.
            return getDataColumn(context, imageUri, null, null);
        }
        if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }

    /** 查询媒体库的 _data 列（文件路径） */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only the path column is requested. A null cursor or an empty result leaves the
            // method to return null.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            // Any query failure, such as getColumnIndexOrThrow not finding the column, is printed
            // and turned into a null result.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
