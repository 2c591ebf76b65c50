/*
 * Holds one sales record: goods name, images, batch, category, spec, weights in base and purchase
 * units, stock and add times, and buyer contact. Each public field has a plain getter and setter
 * with no conversion. Unlike PurchaseListBean, this class is not Serializable, so instances cannot
 * be written through Java serialization.
 */
package com.example.administrator.yszsapplication.Bean;

public class SalesRecordBean {

    /**
     * stockTime and addTime are both plain strings with no format check. Comparing or sorting them
     * by time requires parsing by the caller.
     */
    public String stockTime;
    public String id;
    public String addTime;
    /**
     * goodsImages and imageUrl are independent strings, and nothing here keeps them in step.
     */
    public String goodsImages;
    public String goodsBatchNum;
    //基准单位名称
    public String goodsUnitName;
    //基准单位采购重量
    public String sellerWeightBasic;
    //商品名称
    public String goodsName;
    //采购单位采购重量
    public String sellerWeight;
    /**
     * Spec, category and buyer fields mirror those in PurchaseListBean and keep its names,
     * including "buyerAddresss". Code that moves values between the two classes can copy these
     * fields one to one.
     */
    public String imageUrl;
    public String goodsId;
    /**
     * goodsSpec is an int here but a String in WarehousingStatusBean. Moving values between those
     * classes needs a conversion, and an unset value reads as 0.
     */
    public int goodsSpec;
    public String goodsSpecName;
    public String basicUnit;
    public String categoryName;
    public String buyerAddresss;
    public String buyerName;
    public String buyerTel;

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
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

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStockTime() {
        return stockTime;
    }

    public void setStockTime(String stockTime) {
        this.stockTime = stockTime;
    }

    public int getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(int goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public void setGoodsUnitName(String goodsUnitName) {
        this.goodsUnitName = goodsUnitName;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
