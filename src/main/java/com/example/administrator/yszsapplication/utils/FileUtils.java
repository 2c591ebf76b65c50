/*
 * Returns the byte length of a regular file, and 0 for null, missing files or directories.
 */
package com.example.administrator.yszsapplication.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /** 文件大小（字节），文件不存在返回 0 */
    public static long getFileSize1(File file) {
        if (file == null || !file.isFile()) {
            return 0;
        }
        return file.length();
    }
}
