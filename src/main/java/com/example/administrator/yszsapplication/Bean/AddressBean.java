/*
 * Models a list of regions, each holding a text code, a numeric level and a name, all reached
 * through the single data list.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 地址数据（assets/address.json），由 Gson 解析：
 * {"data":[{"code":"110000","level":0,"names":"北京市"}, ...]}
 * level：-1 国家，0 省，1 市，2 区县。
 */
public class AddressBean {

    /**
     * Stays null until setData runs, so a caller should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个地区：code 为地区代码（文本），level 为层级，names 为名称。
     */
    public static class DataBean {

        /**
         * The code is kept as text, so comparisons must use equals rather than numeric comparison
         * or ==.
         */
        private String code;
        /**
         * A primitive int, so a region whose level was never set reads 0, the same as one set to
         * 0; the value cannot show that it is missing.
         */
        private int level;
        private String names;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }
    }
}
