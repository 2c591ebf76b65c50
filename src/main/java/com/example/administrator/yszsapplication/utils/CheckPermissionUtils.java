/*
 * Finds which of the camera and storage permissions the app still lacks. The result keeps the
 * order of PERMISSIONS, so it can be passed straight to a runtime permission request.
 */
package com.example.administrator.yszsapplication.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查扫码、拍照、选图要用的权限
 */
public class CheckPermissionUtils {

    /**
     * Camera for scanning and taking photos; read and write storage for picking and saving images.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** 返回还没有授予的权限，都有了返回空数组 */
    public static String[] checkPermission(Context context) {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty array, never null, when everything is granted, so callers can test length == 0.
        return denied.toArray(new String[0]);
    }
}
