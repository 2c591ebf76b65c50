/*
 * Converts text to pinyin with pinyin4j so names can be sorted alphabetically. A single shared
 * instance holds one output format: lowercase, without tone marks, with ü written as v. getSelling
 * walks the text one char at a time, keeps ASCII as it is, and replaces each other char with its
 * first pinyin reading when the library has one.
 */
package com.example.administrator.yszsapplication.parser;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音，用于品牌、机构列表按首字母排序。
 * 例如 "小米手机" 得到 "xiaomishouji"，"ABC小米" 得到 "ABCxiaomi"。
 */
public class CharacterParser {

    /**
     * Created on the first getInstance call; the synchronized getter makes sure only one instance
     * is ever built.
     */
    private static CharacterParser characterParser;

    /**
     * Set once in the constructor and only read afterwards.
     */
    private final HanyuPinyinOutputFormat format;

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü 写作 v，拼音里只有字母
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 返回一段文字的拼音：汉字换成小写无声调的拼音（多音字取第一个读音），
     * ASCII 字符和没有拼音的字符原样保留。null 得到 ""，从不返回 null。
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // ASCII letters, digits and punctuation pass through unchanged, so "ABC小米" keeps its
            // "ABC" prefix.
            if (c < 128) {
                buffer.append(c);
                continue;
            }
            String[] pinyins = null;
            try {
                // Returns every reading of a polyphonic character, and null for characters that
                // have no pinyin.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // Chars without a reading, such as full-width punctuation, are appended unchanged, so
            // the output is never shorter than the input.
            if (pinyins != null && pinyins.length > 0 && pinyins[0] != null) {
                buffer.append(pinyins[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
