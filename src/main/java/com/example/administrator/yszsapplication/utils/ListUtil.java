/*
 * Sorts brand or org beans in place by their pinyin key and rebuilds the list with one letter
 * header before each group. Both sort methods follow the same steps: drop existing headers, sort
 * the rest with compareKeys, and clear the caller's list. They then walk the sorted items and add
 * a header whenever groupOf changes. Because the list is cleared and refilled, it must be mutable,
 * and the caller's own list object ends up holding the result.
 */
package com.example.administrator.yszsapplication.utils;

import com.example.administrator.yszsapplication.Bean.BrandBean;
import com.example.administrator.yszsapplication.Bean.OrgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 品牌、机构列表的排序：按拼音排序键（item_en）排序，并在每组前插入一个字母头部条目。
 * 头部条目的 item_type 为 TYPE_CHARACTER，名称（codeName / orgName）就是字母，
 * 列表页以此按字母定位。不以字母开头的键归入 "#" 组，排在最后。
 * 再次排序同一个列表时，先去掉原有的头部条目，所以不会重复插入。
 */
public class ListUtil {

    private static final String OTHER = "#";

    /**
     * 排序键的分组字母："A" 到 "Z"，其他（含空键）为 "#"。
     */
    static String groupOf(String key) {
        // Null and empty keys fall into the "#" group, as do keys starting with a digit or a
        // Chinese character. "beijing" gives "B".
        if (key == null || key.length() == 0) {
            return OTHER;
        }
        char c = Character.toUpperCase(key.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        return OTHER;
    }

    /**
     * 先按分组（"#" 在最后），同组内按整个键比较。
     */
    static int compareKeys(String a, String b) {
        String ga = groupOf(a);
        String gb = groupOf(b);
        if (!ga.equals(gb)) {
            // "#" is placed after every letter group, even though '#' sorts before 'A' in plain
            // string order.
            if (OTHER.equals(ga)) {
                return 1;
            }
            if (OTHER.equals(gb)) {
                return -1;
            }
            return ga.compareTo(gb);
        }
        // Inside a group the full keys are compared case-sensitively, so "Anhui" comes before
        // "apple" because 'A' is below 'a'. Null counts as an empty key.
        return (a == null ? "" : a).compareTo(b == null ? "" : b);
    }

    /**
     * 品牌列表排序，并插入字母头部（codeName 为字母）。
     */
    public static void sortList(List<BrandBean> list) {
        List<BrandBean> items = new ArrayList<>();
        for (BrandBean bean : list) {
            // Headers from an earlier sort are left out, so sorting twice does not duplicate them.
            // A null element would throw a NullPointerException here.
            if (bean.item_type != BrandBean.TYPE_CHARACTER) {
                items.add(bean);
            }
        }
        // Collections.sort is stable, so beans with equal keys keep their previous order.
        Collections.sort(items, new Comparator<BrandBean>() {
            @Override
            public int compare(BrandBean o1, BrandBean o2) {
                return compareKeys(o1.getItem_en(), o2.getItem_en());
            }
        });
        // Example: keys "beijing", "Anhui" and "123" are rebuilt as header A, Anhui, header B,
        // beijing, header #, 123.
        list.clear();
        String current = null;
        for (BrandBean bean : items) {
            String group = groupOf(bean.getItem_en());
            // current starts as null, so the first item always gets a header. An empty list stays
            // empty, with no headers.
            if (!group.equals(current)) {
                current = group;
                BrandBean header = new BrandBean(group);
                header.codeName = group;
                header.item_type = BrandBean.TYPE_CHARACTER;
                header.setItem_en(group);
                list.add(header);
            }
            list.add(bean);
        }
    }

    /**
     * 机构列表排序，并插入字母头部（orgName 为字母）。
     */
    public static void sortOrgList(List<OrgBean> list) {
        List<OrgBean> items = new ArrayList<>();
        for (OrgBean bean : list) {
            // Filters headers the same way sortList does, using OrgBean.TYPE_CHARACTER.
            if (bean.item_type != OrgBean.TYPE_CHARACTER) {
                items.add(bean);
            }
        }
        Collections.sort(items, new Comparator<OrgBean>() {
            @Override
            public int compare(OrgBean o1, OrgBean o2) {
                return compareKeys(o1.getItem_en(), o2.getItem_en());
            }
        });
        list.clear();
        String current = null;
        for (OrgBean bean : items) {
            String group = groupOf(bean.getItem_en());
            if (!group.equals(current)) {
                current = group;
                OrgBean header = new OrgBean(group);
                // The org header shows its letter through orgName instead of codeName.
                header.orgName = group;
                header.item_type = OrgBean.TYPE_CHARACTER;
                header.setItem_en(group);
                list.add(header);
            }
            list.add(bean);
        }
    }
}
