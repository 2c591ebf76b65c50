/*
 * Holds one image record in public fields that also have getters and setters, so code may read or
 * write either way and both reach the same value. Every field, isValidity included, is a String.
 * GoodsImagesDTOBean uses the same names but types isValidity as int, so moving a record between
 * the two needs a parse.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 图片实体
 */
public class GoodsImagesDTO {
    /**
     * imageUrl : dsad
     * validityTime : 2022-12-12
     * imagesId : i44afw9u
     * goodsId : 0eb85f0d-8fcd-4ac8-bd96-35043e11632d
     * imageType : 2
     */
    public String imageUrl;
    public String validityTime;
    public String imagesId;
    public String goodsId;
    public String imageType;
    public String imgCode;
    /**
     * A String, so null means unset, and a numeric check has to compare text, for example
     * "1".equals(isValidity).
     */
    public String isValidity;

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagesId() {
        return imagesId;
    }

    public void setImagesId(String imagesId) {
        this.imagesId = imagesId;
    }

    public String getIsValidity() {
        return isValidity;
    }

    public void setIsValidity(String isValidity) {
        this.isValidity = isValidity;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }
}
