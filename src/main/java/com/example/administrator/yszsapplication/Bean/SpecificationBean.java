/*
 * Gson model of the code tables for storage conditions and units. Each unit carries its own nested
 * list of specifications. Field names must equal the JSON keys, because Gson matches them by name.
 * Any key missing from the JSON leaves its list null rather than empty.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 商品存储条件与基本单位（含各单位的规格）的代码表，Gson 形状：
 * {"goodsstore":[{"codeName":"常温"}],"goodsunit":[{"codeName":"箱","goodsspec":[{"codeName":"斤/箱"}]}]}
 */
public class SpecificationBean {

    /**
     * Null, not an empty list, when the response has no "goodsstore" key, so callers must check
     * before iterating.
     */
    private List<GoodsstoreBean> goodsstore;
    /**
     * Null when "goodsunit" is absent. Each element carries its own specification list.
     */
    private List<GoodsunitBean> goodsunit;

    public List<GoodsstoreBean> getGoodsstore() {
        return goodsstore;
    }

    public void setGoodsstore(List<GoodsstoreBean> goodsstore) {
        this.goodsstore = goodsstore;
    }

    public List<GoodsunitBean> getGoodsunit() {
        return goodsunit;
    }

    public void setGoodsunit(List<GoodsunitBean> goodsunit) {
        this.goodsunit = goodsunit;
    }

    /**
     * 一种存储条件。
     */
    public static class GoodsstoreBean {

        private String codeName;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }
    }

    /**
     * 一种基本单位及其规格。
     */
    public static class GoodsunitBean {

        private String codeName;
        /**
         * Specifications belonging to this unit only. It is null when a unit entry has no
         * "goodsspec" array.
         */
        private List<GoodsspecBean> goodsspec;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public List<GoodsspecBean> getGoodsspec() {
            return goodsspec;
        }

        public void setGoodsspec(List<GoodsspecBean> goodsspec) {
            this.goodsspec = goodsspec;
        }
    }

    /**
     * 一种规格。
     */
    public static class GoodsspecBean {

        private String codeName;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }
    }
}
