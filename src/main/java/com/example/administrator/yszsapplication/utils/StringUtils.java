/*
 * Small string helpers for validating input, cleaning "null" text for display or submission, and
 * splitting comma-separated image paths. StringListUrl and StringImg both build on StringList, so
 * its removal of empty and "null" items applies to them too.
 */
package com.example.administrator.yszsapplication.utils;

import com.example.administrator.yszsapplication.base.Contant;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具：手机号、身份证校验，空值显示，图片地址拆分
 */
public class StringUtils {

    /** 大陆手机号：1 开头的 11 位数字 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 身份证号：15 位数字，或 17 位数字加一位数字/X */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /** 是否是手机号 */
    public static boolean isPhone(String phone) {
        // Spaces around the number are ignored: " 13800000000 " passes, while a 12-digit number
        // fails.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** 身份证号码简单校验（只看位数和字符） */
    public static boolean cardCodeVerifySimple(String cardCode) {
        // Only length and characters are checked: 15 digits, or 17 digits followed by a digit or
        // an X in either case.
        return cardCode != null && ID_CARD.matcher(cardCode.trim()).matches();
    }

    /** 不为 null，去掉首尾空格后也不为空 */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /** 显示用：null 或 "null" 显示成空字符串 */
    public static String nullString(String str) {
        // The check is made without trimming, so " null" is shown as is.
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }

    /** 提交用：null、"null" 提交空字符串，其余去掉首尾空格 */
    public static String nullStringContent(String str) {
        // The text is trimmed before the check, so " null " also becomes empty.
        if (str == null || "null".equals(str.trim())) {
            return "";
        }
        return str.trim();
    }

    /** 省市区拼起来的地址：去掉里面为空拼进去的 "null" */
    public static String threeNullString(String str) {
        if (str == null) {
            return "";
        }
        // Every occurrence of "null" is removed, so "nullChaoyang" becomes "Chaoyang".
        return str.replace("null", "");
    }

    /** 把逗号分隔的字符串（如图片地址 "a.jpg,b.jpg,"）拆成列表，去掉空项 */
    public static List<String> StringList(String str) {
        List<String> list = new ArrayList<>();
        if (str == null) {
            return list;
        }
        // split drops trailing empty pieces, and the filter removes the rest: "a.jpg,,b.jpg,
        // null," gives [a.jpg, b.jpg].
        for (String s : str.split(",")) {
            String item = s.trim();
            if (item.length() > 0 && !"null".equals(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** 同 StringList，每一项前面加上服务器地址，得到完整的图片网址 */
    public static List<String> StringListUrl(String str) {
        List<String> list = StringList(str);
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            // Items that already start with http or https stay as they are. Others get REQUEST_URL
            // prepended with no separator added, so any slash between them must come from one of
            // the two parts.
            if (!item.startsWith("http://") && !item.startsWith("https://")) {
                list.set(i, Contant.REQUEST_URL + item);
            }
        }
        return list;
    }

    /** 逗号分隔的图片地址里的第一张，没有时返回空字符串 */
    public static String StringImg(String str) {
        List<String> list = StringList(str);
        // Null input, empty input, or input made only of "null" items gives "".
        return list.isEmpty() ? "" : list.get(0);
    }
}
