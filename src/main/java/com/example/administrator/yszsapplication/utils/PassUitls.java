/*
 * Detects whether a string contains any character outside ASCII letters and digits, such as a
 * space, punctuation or a Chinese character.
 */
package com.example.administrator.yszsapplication.utils;

import java.util.regex.Pattern;

/**
 * 密码检查
 */
public class PassUitls {

    /** 字母和数字以外的字符都算特殊字符 */
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9]");

    /** 含有特殊字符（字母、数字以外）返回 true */
    public static boolean compileExChar(String str) {
        // find() stops at the first match. "abc 123" gives true, "abc123" gives false, and null
        // gives false.
        return str != null && SPECIAL.matcher(str).find();
    }
}
