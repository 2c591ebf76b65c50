/*
 * Holds one purchase record: goods, batch, supplier, weights in purchase and base units, buyer
 * contact, and production and prepackaging flags. Every field is public and has a matching getter
 * and setter that neither converts nor validates. It implements Serializable but declares no
 * serialVersionUID. Adding, removing or renaming a field therefore changes the computed id and
 * breaks reading any previously serialized instance.
 */
package com.example.administrator.yszsapplication.Bean;

import java.io.Serializable;

public class PurchaseListBean implements Serializable {

    public String id;
    public String goodsName;
    public String supplierName;
    public String addTime;
    // 采购单批次号
    public String goodsBatchNum;
    /**
     * Quantities such as the weights and lossRate are kept as text and are never parsed here.
     * Callers that do arithmetic must convert them and handle null or non-numeric values.
     */
    public String imageUrl;
    //采购总重量
    public String sellerWeight;
    //采购单件重 或生产数量
    public String sellerWeightBasic;
    public String goodsSpecName;
    public String goodsStockId;
    // 基准单位名称
    public String goodsUnitName;
    // 采购单位名称
    public String basicUnit;
    //批次号
    public String baseBatchNum;
    public String goodsId;
    /**
     * isProduction and isPrepackaging are ints, not booleans, so any value is accepted. When unset
     * they read as 0.
     */
    public int isProduction;
    public int goodsSpec;
    public String lossRate;
    /**
     * Unlike sellerWeight and buyerWeight, the surplus amounts are ints. Fractional values cannot
     * be held, and unset values read as 0 rather than null.
     */
    public int surplusWeight;
    public int surplusWeightBasic;
    public String buyerWeight;
    public int isPrepackaging;

    public String buyerName;
    public String buyerTel;
    /**
     * The spelling with three "s" is used by the getter and setter too. Renaming the field changes
     * its serialized form, and any code that looks up fields by name must change with it.
     */
    public String buyerAddresss;

    /**
     * Both baseBatchNum and goodsBatchNum hold a batch number as separate fields. Setting one does
     * not update the other.
     */
    public String getBaseBatchNum() {
        return baseBatchNum;
    }

    public void setBaseBatchNum(String baseBatchNum) {
        this.baseBatchNum = baseBatchNum;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public String getBuyerAddresss() {
        return buyerAddresss;
    }

    public void setBuyerAddresss(String buyerAddresss) {
        this.buyerAddresss = buyerAddresss;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSellerWeight() {
        return sellerWeight;
    }

    public void setSellerWeight(String sellerWeight) {
        this.sellerWeight = sellerWeight;
    }

    public String getSellerWeightBasic() {
        return sellerWeightBasic;
    }

    public void setSellerWeightBasic(String sellerWeightBasic) {
        this.sellerWeightBasic = sellerWeightBasic;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    public String getGoodsStockId() {
        return goodsStockId;
    }

    public void setGoodsStockId(String goodsStockId) {
        this.goodsStockId = goodsStockId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getIsProduction() {
        return isProduction;
    }

    public void setIsProduction(int isProduction) {
        this.isProduction = isProduction;
    }

    public int getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(int goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getLossRate() {
        return lossRate;
    }

    public void setLossRate(String lossRate) {
        this.lossRate = lossRate;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public int getSurplusWeight() {
        return surplusWeight;
    }

    public void setSurplusWeight(int surplusWeight) {
        this.surplusWeight = surplusWeight;
    }

    public int getSurplusWeightBasic() {
        return surplusWeightBasic;
    }

    public void setSurplusWeightBasic(int surplusWeightBasic) {
        this.surplusWeightBasic = surplusWeightBasic;
    }

    public String getBuyerWeight() {
        return buyerWeight;
    }

    public void setBuyerWeight(String buyerWeight) {
        this.buyerWeight = buyerWeight;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getIsPrepackaging() {
        return isPrepackaging;
    }

    public void setIsPrepackaging(int isPrepackaging) {
        this.isPrepackaging = isPrepackaging;
    }

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public void setGoodsUnitName(String goodsUnitName) {
        this.goodsUnitName = goodsUnitName;
    }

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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getGoodsBatchNum() {
        return goodsBatchNum;
    }

    public void setGoodsBatchNum(String goodsBatchNum) {
        this.goodsBatchNum = goodsBatchNum;
    }
}
