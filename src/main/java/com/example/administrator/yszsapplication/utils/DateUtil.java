/*
 * Date helpers built on SimpleDateFormat with the yyyy-MM-dd and yyyy-MM-dd HH:mm:ss patterns.
 * toDate accepts epoch numbers or date text and feeds the display methods, which fall back to the
 * raw text when parsing fails. strToDate reads only the leading date part. differentDays and
 * getTimeDifference do the arithmetic in milliseconds after normalizing their inputs.
 */
package com.example.administrator.yszsapplication.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。日期格式 yyyy-MM-dd，时间格式 yyyy-MM-dd HH:mm:ss。
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 今天的日期 yyyy-MM-dd */
    public static String getLocalTime() {
        // A new formatter is made on every call, because SimpleDateFormat is not thread-safe and
        // must not be shared across threads.
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /** 现在的时间 yyyy-MM-dd HH:mm:ss */
    public static String getLocalTime1() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 服务器返回的时间只显示日期部分：
     * "2018-11-05 12:30:00" -> "2018-11-05"，毫秒数 "1541397492000" -> "2018-11-05"，null -> ""
     */
    public static String StirngTime(String time) {
        // Parsed values are formatted again, so an epoch value such as "1541397492000" becomes a
        // date string.
        Date date = toDate(time);
        if (date != null) {
            return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
        }
        // The server may send the literal text "null", which is treated like a missing value.
        if (time == null || "null".equals(time)) {
            return "";
        }
        // Unparseable text longer than ten characters is cut to its first ten, which is the length
        // of a yyyy-MM-dd date.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /** 同 StirngTime，显示成 "2018年11月05日" */
    public static String StirngTime1(String time) {
        Date date = toDate(time);
        if (date == null) {
            // Unlike StirngTime, text that cannot be parsed is returned whole.
            return time == null || "null".equals(time) ? "" : time;
        }
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd"（后面可以带时间）转成 Date，转不了返回 null */
    public static Date strToDate(String strDate) {
        if (strDate == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(DATE, Locale.CHINA);
        // Parsing with a ParsePosition returns null on failure instead of throwing, and ignores
        // anything after the date, so "2018-11-05 12:30:00" gives midnight of 2018-11-05.
        return formatter.parse(strDate.trim(), new ParsePosition(0));
    }

    /** Date 转成 yyyy-MM-dd HH:mm:ss，null 返回空字符串 */
    public static String dateToStrLong(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    /**
     * 日期是否已经过去（不晚于今天）：今天及以前返回 true，明天及以后返回 false
     */
    public static boolean isPastDate(String str) {
        Date date = strToDate(str);
        if (date == null) {
            return false;
        }
        // The parsed date is at midnight, so today's date is already before the current moment and
        // returns true.
        return date.before(new Date());
    }

    /**
     * 从 date1 到 date2 相差的天数（按日历日算，date2 在前为负数）；有一个为 null 时返回 0
     */
    public static int differentDays(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return 0;
        }
        long start = startOfDay(date1);
        long end = startOfDay(date2);
        // Both ends are moved to midnight first, so 23:00 on one day to 01:00 the next counts as
        // 1. Rounding absorbs days that are 23 or 25 hours long at daylight-saving changes.
        return (int) Math.round((end - start) / (24d * 60 * 60 * 1000));
    }

    /**
     * 两个时间（yyyy-MM-dd HH:mm:ss）相差多久：
     * 一天以上 "X天Y小时"，一天以内 "Y小时Z分钟"
     */
    public static String getTimeDifference(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
        Date start = format.parse(startTime, new ParsePosition(0));
        Date end = format.parse(endTime, new ParsePosition(0));
        if (start == null || end == null) {
            return "";
        }
        // Whole minutes are floored, and an end before the start gives 0 instead of a negative
        // value. For example, 1500 minutes gives "1天1小时" and 90 minutes gives "0小时30分钟".
        long minutes = Math.max(0, (end.getTime() - start.getTime()) / (60 * 1000));
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        return hours + "小时" + mins + "分钟";
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** 毫秒数或 yyyy-MM-dd... 格式的字符串转成 Date，转不了返回 null */
    private static Date toDate(String time) {
        if (time == null) {
            return null;
        }
        String t = time.trim();
        // Ten digits are read as epoch seconds and scaled to milliseconds; 11 to 13 digits are
        // read as milliseconds, so "1541397492" and "1541397492000" give the same Date.
        if (t.matches("\\d{10,13}")) {
            long millis = Long.parseLong(t);
            if (t.length() == 10) {
                millis *= 1000;
            }
            return new Date(millis);
        }
        return strToDate(t);
    }
}
