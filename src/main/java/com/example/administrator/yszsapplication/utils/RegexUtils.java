/*
 * Checks that a password is 6 to 20 ASCII letters and digits, with at least one of each.
 */
package com.example.administrator.yszsapplication.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /** 6-20 位，只有数字和字母，且两种都要有 */
    private static final Pattern PASSWORD1 = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");

    /** 密码必须是 6-20 位的数字和字母组合 */
    public static boolean checkPassword1(String password) {
        // The lookaheads in PASSWORD1 reject all-digit and all-letter strings: "123456" and
        // "abcdef" fail, "abc123" passes. Null fails.
        return password != null && PASSWORD1.matcher(password).matches();
    }
}
