/*
 * Holds one goods row as twelve String properties, each read and written only through its own
 * getter and setter pair, with no logic linking any two of them.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 添加销售时可选择的商品（AddMerchandiseActivity 的商品列表一行）。
 * 由 JSONObject 的 optString 逐项填入，缺少的键得到 ""。
 */
public class AddMerchandiseBean {

    /**
     * This id is kept apart from goodsId and nothing in the class ties the two together, so a
     * caller must not assume they hold the same value.
     */
    private String id;
    private String goodsId;
    private String goodsName;
    private String categoryName;
    private String goodsBrand;
    /**
     * Each place level is stored twice, as a name here and as a code in the field that follows;
     * setting one never updates the other, so a caller must keep province, city and area in step
     * with their codes.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    /**
     * The address is its own string and is not built from province, city or area, so changing
     * those fields leaves it unchanged.
     */
    private String address;

    /**
     * Returns null if setId was never called, because a String field starts as null.
     */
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
