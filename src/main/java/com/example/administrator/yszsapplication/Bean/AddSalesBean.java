/*
 * Holds one sales line as a mutable value object with no logic of its own: each getter returns its
 * field and each setter overwrites it without checks, so any rule about prices, counts or units is
 * left to the callers. Many of its field names, such as goodsId, goodsBatchNum, baseBatchNum,
 * goodsSpec, priceUnit and ischecks, match those in BatchSelectionBean. It implements Serializable
 * without declaring a serialVersionUID, so the runtime derives one from the class shape, and
 * adding or removing fields changes that identifier.
 */
package com.example.administrator.yszsapplication.Bean;

import java.io.Serializable;

/**
 * 添加销售计划实体
 */
public class AddSalesBean implements Serializable {
    private String addTime;
    private String baseBatchNum;
    private String basicUnit;
    private String goodsBatchNum;
    private String goodsName;
    /**
     * A plain int, so an unset spec reads as 0. The readable label is kept separately in
     * goodsSpecName, and nothing keeps the two in step.
     */
    private int goodsSpec;
    private String goodsSpecName;
    private String goodsUnitName;
    private String id;
    private String goodsId;
    private boolean ischecks;
    /**
     * money and price are boxed Double, so they stay null until set. Unboxing either into a double
     * while it is null throws NullPointerException.
     */
    private Double money;
    private Double price;
    private String priceUnit;
    private int sellerCount;

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getSellerCount() {
        return sellerCount;
    }

    public void setSellerCount(int sellerCount) {
        this.sellerCount = sellerCount;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBaseBatchNum() {
        return baseBatchNum;
    }

    public void setBaseBatchNum(String baseBatchNum) {
        this.baseBatchNum = baseBatchNum;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public String getGoodsBatchNum() {
        return goodsBatchNum;
    }

    public void setGoodsBatchNum(String goodsBatchNum) {
        this.goodsBatchNum = goodsBatchNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(int goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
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

    /**
     * Bean-style boolean getters add the "is" prefix to the field name ischecks, which gives this
     * name. The value starts as false.
     */
    public boolean isIschecks() {
        return ischecks;
    }

    public void setIschecks(boolean ischecks) {
        this.ischecks = ischecks;
    }
}
