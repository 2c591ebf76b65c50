/*
 * Holds one organization entry together with an uppercase sort key derived from its name. Both
 * constructors pass the name to CharacterParser.getSelling, then uppercase and trim the result.
 * Any key that is not made only of letters A to Z gets a "#" prefix. getItem_en returns that key.
 * The first constructor sets only the key, leaving orgName, id and iconUrl null and item_type at
 * 0.
 */
package com.example.administrator.yszsapplication.Bean;

import com.example.administrator.yszsapplication.parser.CharacterParser;

import java.io.Serializable;

public class OrgBean implements Serializable {

    private String item_en;
    public String organizationId;
    public String orgName;
    public String id;
    public String iconUrl;
    public int item_type;
    public static final int TYPE_CHARACTER = 0;
    public static final int TYPE_DATA = 1;

    public OrgBean(String xin) {
//      通过汉字转换成拼音
        CharacterParser parser = CharacterParser.getInstance();
        String pinyin = parser.getSelling(xin);
//      对拼音转化成大写的进行
        item_en = pinyin.toUpperCase().trim();
        String sortString = item_en;
        // The whole string must match, so a converted name such as "AB C" becomes "#AB C" because
        // of the space. An empty result also becomes "#", since "+" needs at least one letter.
        if (!sortString.matches("[A-Z]+")) {
            sortString = "#" + sortString;
        }
        item_en = sortString.toUpperCase();
    }

    public OrgBean(String xin, String id, String iconUrl,int itemType) {
        CharacterParser parser = CharacterParser.getInstance();
        String pinyin = parser.getSelling(xin);
        orgName = xin;
        this.id = id;
        this.iconUrl = iconUrl;
        this.item_type = itemType;
        item_en = pinyin.toUpperCase().trim();
        String sortString = item_en;
        if (!sortString.matches("[A-Z]+")) {
            sortString = "#" + sortString;
        }
        item_en = sortString.toUpperCase();
    }

    public String getItem_en() {
        return item_en;
    }

    public void setItem_en(String item_en) {
        this.item_en = item_en;
    }
}
