/*
 * Adds, multiplies and formats doubles through BigDecimal so results keep the decimal digits that
 * were written and do not gain binary rounding noise.
 */
package com.example.administrator.yszsapplication.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的金额运算：double 直接加减乘会有误差，先转成 BigDecimal 再算
 */
public class Arith {

    /** 加法 */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 is computed as exactly 0.1
        // and 0.2 and returns 0.3, not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /** 乘法 */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /** 保留两位小数（四舍五入）显示，如 10 -> "10.00"，2.345 -> "2.35" */
    public static String doubletToString(double num) {
        // Rounding the decimal string gives 2.345 -> 2.35; a BigDecimal built directly from the
        // double would hold 2.34499... and round down.
        return new BigDecimal(Double.toString(num)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
