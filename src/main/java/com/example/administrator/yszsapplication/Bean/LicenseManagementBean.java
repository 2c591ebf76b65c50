/*
 * Holds one shop's license data in nested form: data carries the shop name, logo and business
 * image addresses plus a list of OrganizationImagesBean, each describing one certificate by type,
 * image, code, validity text, int checkState and checkDesc. Reaching a certificate takes
 * getData().getOrganizationImages(), and each step may be null if never set.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 店铺证照管理，由 Gson 解析：
 * {"code":0,"msg":"...","data":{"orgName":"...","logoUrl":"...","businessUrl":"...",
 * "organizationImages":[{"id":"...","imgType":"...","imgTypeName":"...","imgUrl":"...","imgCode":"...",
 * "validityTime":"...","checkState":20,"checkDesc":"..."}]}}
 */
public class LicenseManagementBean {

    /**
     * Null until setData runs; check it before reading any shop field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 店铺名称、头像、营业执照和证照列表。
     */
    public static class DataBean {

        private String orgName;
        private String logoUrl;
        private String businessUrl;
        /**
         * An empty list and a null list both mean no certificates, but only the null one throws
         * when iterated.
         */
        private List<OrganizationImagesBean> organizationImages;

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

        public String getBusinessUrl() {
            return businessUrl;
        }

        public void setBusinessUrl(String businessUrl) {
            this.businessUrl = businessUrl;
        }

        public List<OrganizationImagesBean> getOrganizationImages() {
            return organizationImages;
        }

        public void setOrganizationImages(List<OrganizationImagesBean> organizationImages) {
            this.organizationImages = organizationImages;
        }

        /**
         * 一个证照。id 为 null 表示尚未添加；checkState：10 待审核，20 审核通过，30 审核不通过。
         */
        public static class OrganizationImagesBean {

            /**
             * A null id marks an item not yet added, so code should test id for null before
             * treating the rest of the row as filled.
             */
            private String id;
            /**
             * The imgType and imgTypeName fields are independent strings; changing one leaves the
             * other as it was.
             */
            private String imgType;
            private String imgTypeName;
            private String imgUrl;
            private String imgCode;
            /**
             * Kept as text with no parsing or format check.
             */
            private String validityTime;
            /**
             * Free text kept beside checkState; nothing here links the two, so it may be null
             * whatever the state is.
             */
            private String checkDesc;
            /**
             * Unset, it reads 0, which matches none of 10, 20 or 30, so a switch on it needs a
             * default case.
             */
            private int checkState;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgType() {
                return imgType;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }

            public String getImgTypeName() {
                return imgTypeName;
            }

            public void setImgTypeName(String imgTypeName) {
                this.imgTypeName = imgTypeName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getImgCode() {
                return imgCode;
            }

            public void setImgCode(String imgCode) {
                this.imgCode = imgCode;
            }

            public String getValidityTime() {
                return validityTime;
            }

            public void setValidityTime(String validityTime) {
                this.validityTime = validityTime;
            }

            public String getCheckDesc() {
                return checkDesc;
            }

            public void setCheckDesc(String checkDesc) {
                this.checkDesc = checkDesc;
            }

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }
        }
    }
}
