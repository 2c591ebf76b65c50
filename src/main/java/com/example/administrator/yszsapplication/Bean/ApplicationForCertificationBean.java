/*
 * Holds a list of request rows, each pairing a shop name and a supplier id with a nullable accept
 * flag.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 索证申请列表（goods/app/shopSupplier/reqSupList 等），由 Gson 解析：
 * {"code":0,"msg":"...","data":[{"shopName":"...","supplierId":"...","isAccept":null}]}
 */
public class ApplicationForCertificationBean {

    /**
     * Null until setData runs, which is different from an empty list: only the null one throws
     * when iterated.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条索证申请。isAccept 为 null 表示等待处理，0 表示同意，其他值表示拒绝。
     */
    public static class DataBean {

        private String shopName;
        private String supplierId;
        /**
         * Declared as a boxed Integer rather than int, so null stays distinct from 0; unboxing a
         * null, for example by comparing it with an int using == or by passing it where an int is
         * expected, throws NullPointerException, so test for null first.
         */
        private Integer isAccept;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public Integer getIsAccept() {
            return isAccept;
        }

        public void setIsAccept(Integer isAccept) {
            this.isAccept = isAccept;
        }
    }
}
