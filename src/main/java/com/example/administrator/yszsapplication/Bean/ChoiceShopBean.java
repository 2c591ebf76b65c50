/*
 * Wraps a shop list in two levels, data and then rows, so reaching the shops takes
 * getData().getRows(), and either step returns null if it was never set. Each RowsBean holds one
 * shop's name, two image addresses, region names with their codes, an address and two int values,
 * with no logic between them.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 我的店铺列表（myshopList），由 Gson 解析：
 * {"code":0,"msg":"...","data":{"rows":[{...店铺...}]}}
 */
public class ChoiceShopBean {

    /**
     * Null until setData runs; guard it before calling getRows on the result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 分页数据，rows 为店铺。
     */
    public static class DataBean {

        /**
         * An empty list and a null list both mean no shops, but only the null one throws when
         * iterated.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * 一个店铺。checkState：10 审核中，20 审核通过，30 审核不通过。
         */
        public static class RowsBean {

            private String id;
            private String orgName;
            /**
             * The logoUrl and qrcodeUrl values are stored as given; the class adds no base address
             * and does no checking.
             */
            private String logoUrl;
            private String qrcodeUrl;
            /**
             * Each region name has a matching code field that is set separately, so changing one
             * leaves the other stale; streetCode has no matching street-name field in this class.
             */
            private String province;
            private String provinceCode;
            private String city;
            private String cityCode;
            private String area;
            private String areaCode;
            private String streetCode;
            /**
             * The address is independent of the region fields above and is not rebuilt when they
             * change.
             */
            private String address;
            /**
             * An unset checkState reads 0, which is none of the three values listed in the class
             * comment, so code that switches on it needs a default branch.
             */
            private int checkState;
            /**
             * A plain int with no range check; it reads 0 if never set.
             */
            private int orgLevel;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getQrcodeUrl() {
                return qrcodeUrl;
            }

            public void setQrcodeUrl(String qrcodeUrl) {
                this.qrcodeUrl = qrcodeUrl;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getStreetCode() {
                return streetCode;
            }

            public void setStreetCode(String streetCode) {
                this.streetCode = streetCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }

            public int getOrgLevel() {
                return orgLevel;
            }

            public void setOrgLevel(int orgLevel) {
                this.orgLevel = orgLevel;
            }
        }
    }
}
