/*
 * Holds one brand entry and computes a sort key, item_en, at construction. The code name is passed
 * through CharacterParser.getSelling, upper-cased and trimmed, and a # is put in front unless the
 * result is made only of the letters A–Z. TYPE_CHARACTER and TYPE_DATA are the two named values
 * for item_type.
 */
package com.example.administrator.yszsapplication.Bean;

import com.example.administrator.yszsapplication.parser.CharacterParser;

import java.io.Serializable;

/**
 * 品牌实体类
 */

public class BrandBean implements Serializable {
    /**
     * codeName : 小米手机
     * codeNumber : 3457678
     * id : _SLfEh3sP
     * iconUrl :
     * organizationId : _SLcwC9eL
     * item_type : 1
     */

    public static final int TYPE_CHARACTER = 0;
    public static final int TYPE_DATA = 1;

    public String codeName;
    public String codeNumber;
    public String id;
    public String iconUrl;
    public String organizationId;
    public int item_type;
    private String item_en;

    /**
     * Stores only item_en. codeName, id and the other strings stay null, and item_type stays 0,
     * which equals TYPE_CHARACTER.
     */
    public BrandBean(String codeName) {
        CharacterParser characterParser = CharacterParser.getInstance();
        // 不是纯字母时加 # 前缀
        String sortString = characterParser.getSelling(codeName).toUpperCase().trim();
        String sortStringHead = sortString;
        // matches requires the whole string to be one or more capitals. So ABC stays ABC, A1
        // becomes #A1, and an empty result becomes #.
        if (!sortStringHead.matches("[A-Z]+")) {
            sortStringHead = "#" + sortStringHead;
        }
        item_en = sortStringHead;
    }

    /**
     * Sets every field except organizationId, which stays null.
     */
    public BrandBean(String codeName, String id, String iconUrl, int item_type, String codeNumber) {
        CharacterParser characterParser = CharacterParser.getInstance();
        this.codeName = codeName;
        this.id = id;
        this.iconUrl = iconUrl;
        this.item_type = item_type;
        this.codeNumber = codeNumber;
        // 不是纯字母时加 # 前缀
        String sortString = characterParser.getSelling(codeName).toUpperCase().trim();
        String sortStringHead = sortString;
        if (!sortStringHead.matches("[A-Z]+")) {
            sortStringHead = "#" + sortStringHead;
        }
        item_en = sortStringHead;
    }

    public String getItem_en() {
        return item_en;
    }

    public void setItem_en(String item_en) {
        this.item_en = item_en;
    }
}
