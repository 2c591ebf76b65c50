/*
 * Reads a whole file into memory and returns its contents as a Base64 string for uploading images
 * as text.
 */
package com.example.administrator.yszsapplication.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Base64 编码，用于以 Base64 方式上传图片
 */
public class Base64Utils {

    /** 把文件内容编成 Base64 字符串 */
    public static String encodeBase64File(String path) throws Exception {
        // A missing file makes FileInputStream throw before the try, and the exception propagates
        // to the caller.
        InputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // The stream is closed even when a read fails.
            in.close();
        }
        // Base64.DEFAULT inserts a line break every 76 characters, so the result has newlines in
        // it.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
