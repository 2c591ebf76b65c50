/*
 * Downloads an image over HTTP and decodes it into a Bitmap, turning every failure into an
 * IOException. The input stream and the connection are released in finally blocks on each path.
 */
package com.example.administrator.yszsapplication.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 从网址下载图片。是网络请求，要在子线程里调用。
 */
public class ToImg3 {

    /** 下载失败（地址无效、不是图片）时抛出异常，调用方可以再换一张备用图片 */
    public static Bitmap returnBitMap(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each give up after 10 seconds with a SocketTimeoutException,
        // which is an IOException.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoInput(true);
        try {
            conn.connect();
            int code = conn.getResponseCode();
            // Any status outside 2xx, such as 404, is reported before the body is read.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + ": " + url);
            }
            InputStream is = conn.getInputStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
            // decodeStream returns null for data it cannot decode. That case becomes an exception,
            // so callers never get a null Bitmap.
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return bitmap;
        } finally {
            conn.disconnect();
        }
    }
}
