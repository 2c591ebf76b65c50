/*
 * Holds one warehousing entry: goods name, images, brand, batch, spec, weight, units, buyer
 * address and a submit flag. Most fields are public. categoryName and goodsUnitName are private,
 * so callers must reach those two through their getters and setters. The accessors store and
 * return values unchanged. The class is not Serializable.
 */
package com.example.administrator.yszsapplication.Bean;

public class WarehousingStatusBean {

    public String id;
    /**
     * Private, unlike its neighbours, so direct field access fails to compile. Use getCategoryName
     * or setCategoryName instead.
     */
    private String categoryName;
    public String addTime;
    public String goodsBatchNum;
    public String goodsImages;
    public String goodsName;
    public String buyerWeight;
    //采购单位名称
    public String basicUnit;
    // 基准单位名称
    private String goodsUnitName;
    /**
     * goodsSpec is a String here but an int in PurchaseListBean and SalesRecordBean. A null here
     * corresponds to 0 there, so conversions between them must handle both null and non-numeric
     * text.
     */
    public String goodsSpec;
    public String goodsSpecName;
    public String goodsBrand;
    /**
     * isSubmit is an int flag that reads as 0 when never set. The setter accepts any value without
     * limiting it to a particular set.
     */
    public int isSubmit;
    public String buyerAddresss;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public void setGoodsUnitName(String goodsUnitName) {
        this.goodsUnitName = goodsUnitName;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBuyerWeight() {
        return buyerWeight;
    }

    public void setBuyerWeight(String buyerWeight) {
        this.buyerWeight = buyerWeight;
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

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public String getBuyerAddresss() {
        return buyerAddresss;
    }

    public void setBuyerAddresss(String buyerAddresss) {
        this.buyerAddresss = buyerAddresss;
    }
}
