/*
 * Plain holder for a stock record id plus seller shop and user ids. The fields are public, so
 * callers can use them directly or through the accessors.
 */
package com.example.administrator.yszsapplication.Bean;

public class PrintInBean {

    public String stockRecordId;
    public String sellerShopId;
    public String sellerUserId;

    public String getStockRecordId() {
        return stockRecordId;
    }

    public void setStockRecordId(String stockRecordId) {
        this.stockRecordId = stockRecordId;
    }

    public String getSellerShopId() {
        return sellerShopId;
    }

    public void setSellerShopId(String sellerShopId) {
        this.sellerShopId = sellerShopId;
    }

    public String getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(String sellerUserId) {
        this.sellerUserId = sellerUserId;
    }
}
