/*
 * Holds one stock row as twelve String properties with plain getters and setters, so any
 * arithmetic or date handling on them is left to the caller.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 库存管理列表一行，由 JSONObject 的 optString 逐项填入。
 * 数量（totalStock、surplusStock、goodsSpec）按服务器原文保存为文本。
 */
public class InventoryManagementBean {

    private String id;
    private String goodsId;
    private String goodsName;
    /**
     * A single String with no splitting or checks, stored exactly as given.
     */
    private String goodsImages;
    private String categoryName;
    /**
     * The totalStock and surplusStock values are text, so arithmetic needs parsing, and an empty
     * or non-numeric value makes Integer.parseInt throw NumberFormatException; compared as
     * strings, "9" sorts after "10".
     */
    private String totalStock;
    private String surplusStock;
    /**
     * Each unit and spec is kept as a value plus a separate name; setting one never updates its
     * partner.
     */
    private String goodsUnit;
    private String goodsUnitName;
    private String goodsSpec;
    private String goodsSpecName;
    /**
     * Kept as text and never parsed here, so sorting by it works only if the server's text sorts
     * in time order.
     */
    private String lastStockTime;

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

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getSurplusStock() {
        return surplusStock;
    }

    public void setSurplusStock(String surplusStock) {
        this.surplusStock = surplusStock;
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

    public String getLastStockTime() {
        return lastStockTime;
    }

    public void setLastStockTime(String lastStockTime) {
        this.lastStockTime = lastStockTime;
    }
}
