/*
 * Holds a list of certificate rows, each with an id, a type name, an image address, imgCode, a
 * validity time kept as text and an int checkState.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 供应商证照列表（goods/app/shopSupplier/imgList），由 Gson 解析：
 * {"code":0,"msg":"...","data":[{"id":"...","certificateTypeName":"...","certificateUrl":"...",
 * "imgCode":"...","validityTime":"2020-01-01 00:00:00","checkState":10}]}
 */
public class DocumentManagementBean {

    /**
     * Null until setData runs, so a caller must check it before iterating or reading its size.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个证照。checkState：10 未审核，20 审核通过，30 审核失败，其他为未添加。
     */
    public static class DataBean {

        private String id;
        private String certificateTypeName;
        private String certificateUrl;
        /**
         * The imgCode value is a separate string that is neither derived from nor checked against
         * certificateUrl.
         */
        private String imgCode;
        /**
         * Kept as text in the form shown in the class comment; any expiry comparison or
         * reformatting needs parsing by the caller, and a malformed string is stored without
         * error.
         */
        private String validityTime;
        /**
         * An unset checkState reads 0; under the class comment's mapping, 0 is not 10, 20 or 30,
         * so it falls in the last case, the same as a certificate that was never added.
         */
        private int checkState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCertificateTypeName() {
            return certificateTypeName;
        }

        public void setCertificateTypeName(String certificateTypeName) {
            this.certificateTypeName = certificateTypeName;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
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

        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }
    }
}
