/*
 * Holds a list of goods rows, each a DataBean with twenty String properties and five ints, all
 * filled and read through plain getters and setters. The class only stores values: which origin
 * field applies depends on isImport, and which shelf-life count applies depends on validtimeUnit,
 * and it is left to the caller to make both choices.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 可选商品列表（goods/app/goodsInfo/list），由 Gson 解析：
 * {"code":0,"msg":"...","data":[{...商品...}]}
 */
public class MyChooseBrandBean {

    /**
     * Null until setData runs; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个商品。isImport 为 1 时产地为 country；validtimeUnit 为 day / month / year，
     * 保质期分别读 validDtime / validMtime / validYtime。
     */
    public static class DataBean {

        private String id;
        private String goodsName;
        private String categoryName;
        /**
         * Stored as text with no format check.
         */
        private String producerCard;
        /**
         * The goodsUnit, goodsUnitName and basicUnit fields are three separate strings; nothing
         * here relates basicUnit to the other two.
         */
        private String goodsUnit;
        private String goodsUnitName;
        private String basicUnit;
        /**
         * The goodsSpec, goodsSpecName and goodsSpecCode fields are likewise independent, so
         * changing one leaves the others unchanged.
         */
        private String goodsSpec;
        private String goodsSpecName;
        private String goodsSpecCode;
        /**
         * Kept as text, so numeric use needs parsing, and its unit is stored apart in
         * goodsWeightUnit.
         */
        private String goodsWeight;
        private String goodsWeightUnit;
        private String goodsStoreName;
        /**
         * The goodsLevel value and goodsLevelName are stored separately; neither is derived from
         * the other.
         */
        private String goodsLevel;
        private String goodsLevelName;
        /**
         * All four origin fields are stored regardless of isImport, so the caller picks by that
         * flag: with isImport 1 it shows country even when province is also filled.
         */
        private String country;
        private String province;
        private String city;
        private String area;
        /**
         * Compare this value with equals, not ==, against "day", "month" or "year"; any other
         * value, including null when unset, matches none of them, so the choice needs a fallback.
         */
        private String validtimeUnit;
        /**
         * An unset isImport reads 0, which puts the row on the non-imported side of the origin
         * choice.
         */
        private int isImport;
        /**
         * A plain int with no range check and no meaning given in this class.
         */
        private int isPrepackaging;
        /**
         * Only one of the three counts applies for a given validtimeUnit, but all are kept: with
         * validtimeUnit "month" and validMtime 6, the shelf life read is 6 whatever validDtime and
         * validYtime hold. An unset count reads 0 rather than marking a missing value.
         */
        private int validDtime;
        private int validMtime;
        private int validYtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getProducerCard() {
            return producerCard;
        }

        public void setProducerCard(String producerCard) {
            this.producerCard = producerCard;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
        }

        public void setGoodsUnitName(String goodsUnitName) {
            this.goodsUnitName = goodsUnitName;
        }

        public String getBasicUnit() {
            return basicUnit;
        }

        public void setBasicUnit(String basicUnit) {
            this.basicUnit = basicUnit;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getGoodsSpecName() {
            return goodsSpecName;
        }

        public void setGoodsSpecName(String goodsSpecName) {
            this.goodsSpecName = goodsSpecName;
        }

        public String getGoodsSpecCode() {
            return goodsSpecCode;
        }

        public void setGoodsSpecCode(String goodsSpecCode) {
            this.goodsSpecCode = goodsSpecCode;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public String getGoodsStoreName() {
            return goodsStoreName;
        }

        public void setGoodsStoreName(String goodsStoreName) {
            this.goodsStoreName = goodsStoreName;
        }

        public String getGoodsLevel() {
            return goodsLevel;
        }

        public void setGoodsLevel(String goodsLevel) {
            this.goodsLevel = goodsLevel;
        }

        public String getGoodsLevelName() {
            return goodsLevelName;
        }

        public void setGoodsLevelName(String goodsLevelName) {
            this.goodsLevelName = goodsLevelName;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns null when unset, so write "day".equals(getValidtimeUnit()) with the literal
         * first to avoid a NullPointerException.
         */
        public String getValidtimeUnit() {
            return validtimeUnit;
        }

        public void setValidtimeUnit(String validtimeUnit) {
            this.validtimeUnit = validtimeUnit;
        }

        public int getIsImport() {
            return isImport;
        }

        public void setIsImport(int isImport) {
            this.isImport = isImport;
        }

        public int getIsPrepackaging() {
            return isPrepackaging;
        }

        public void setIsPrepackaging(int isPrepackaging) {
            this.isPrepackaging = isPrepackaging;
        }

        public int getValidDtime() {
            return validDtime;
        }

        public void setValidDtime(int validDtime) {
            this.validDtime = validDtime;
        }

        public int getValidMtime() {
            return validMtime;
        }

        public void setValidMtime(int validMtime) {
            this.validMtime = validMtime;
        }

        public int getValidYtime() {
            return validYtime;
        }

        public void setValidYtime(int validYtime) {
            this.validYtime = validYtime;
        }
    }
}
