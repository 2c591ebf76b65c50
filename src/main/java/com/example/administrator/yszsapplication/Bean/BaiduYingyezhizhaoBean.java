/*
 * Holds a recognition result with a log id, a direction, an entry count and a words_result group
 * of eight named entries, each wrapping one words string. Unlike BaiduIdentityCardBean, it keeps
 * every field private behind getters and setters. Nothing is parsed or validated, and the
 * top-level values stay plain Strings.
 */
package com.example.administrator.yszsapplication.Bean;

import java.io.Serializable;

/**
 * 百度识别API营业执照
 */
public class BaiduYingyezhizhaoBean implements Serializable{

    private String log_id;
    private String direction;
    /**
     * Kept as a String, so a caller that wants the count as a number must parse it.
     */
    private String words_result_num;
    private WordResult words_result;

    /**
     * Prints only the three top-level strings, under the label JsonBean, and leaves words_result
     * out. Log output therefore shows none of the recognised entries.
     */
    @Override
    public String toString() {
        return "JsonBean{" +
                "log_id='" + log_id + '\'' +
                ", direction='" + direction + '\'' +
                ", words_result_num='" + words_result_num +
                '}';
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(String words_result_num) {
        this.words_result_num = words_result_num;
    }

    public WordResult getWords_result() {
        return words_result;
    }

    public void setWords_result(WordResult words_result) {
        this.words_result = words_result;
    }


    /**
     * A non-static inner class, so each WordResult is tied to an enclosing BaiduYingyezhizhaoBean
     * and cannot be created with new unless one is available.
     */
    public class WordResult {

        private DatieObject 有效期;
        private DatieObject 单位名称;
        private DatieObject 注册资本;
        private DatieObject 法人;
        private DatieObject 证件编号;
        private DatieObject 成立日期;
        private DatieObject 地址;
        private DatieObject 社会信用代码;

        public DatieObject get社会信用代码() {
            return 社会信用代码;
        }

        public void set社会信用代码(DatieObject 社会信用代码) {
            this.社会信用代码 = 社会信用代码;
        }

        public DatieObject get注册资本() {
            return 注册资本;
        }

        public void set注册资本(DatieObject 注册资本) {
            this.注册资本 = 注册资本;
        }

        public DatieObject get单位名称() {
            return 单位名称;
        }

        public void set单位名称(DatieObject 单位名称) {
            this.单位名称 = 单位名称;
        }

        public DatieObject get法人() {
            return 法人;
        }

        public void set法人(DatieObject 法人) {
            this.法人 = 法人;
        }

        public DatieObject get证件编号() {
            return 证件编号;
        }

        public void set证件编号(DatieObject 证件编号) {
            this.证件编号 = 证件编号;
        }

        public DatieObject get成立日期() {
            return 成立日期;
        }

        public void set成立日期(DatieObject 成立日期) {
            this.成立日期 = 成立日期;
        }

        public DatieObject get地址() {
            return 地址;
        }

        public void set地址(DatieObject 地址) {
            this.地址 = 地址;
        }

        public DatieObject get有效期() {
            return 有效期;
        }

        public void set有效期(DatieObject 有效期) {
            this.有效期 = 有效期;
        }

        /**
         * Nested one level deeper and also non-static, so creating a DatieObject needs a
         * WordResult instance. Its single words field holds the raw text of one entry, with no
         * format applied.
         */
        public class DatieObject {
            /**
             * words : 二五年04月30日
             */

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }
    }
}
