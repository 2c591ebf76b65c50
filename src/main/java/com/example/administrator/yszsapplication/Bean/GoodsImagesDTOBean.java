/*
 * Holds one image record in public fields with matching accessors, using the same field names as
 * GoodsImagesDTO except that isValidity is an int. Within CommodityBean.DataBean the simple name
 * GoodsImagesDTOBean refers to that class's own nested type, so the two are distinct types that
 * cannot be assigned to each other.
 */
package com.example.administrator.yszsapplication.Bean;

public class GoodsImagesDTOBean {
    /**
     * validityTime : 2024-12-31
     * imgCode : IDEN_PER_BACK
     * isValidity : 1
     * imagesId : i44kqghr
     * goodsId : 6f1cd67adcba11eca678fa163ed28f61
     * imageType : Z1
     */

    public String imageUrl;
    public String validityTime;
    public String imgCode;
    /**
     * An int, so it reads 0 when never set and cannot be told from an explicit 0.
     */
    public int isValidity;
    public String imagesId;
    public String goodsId;
    public String imageType;

    public String getImagesId() {
        return imagesId;
    }

    public void setImagesId(String imagesId) {
        this.imagesId = imagesId;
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

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public int getIsValidity() {
        return isValidity;
    }

    public void setIsValidity(int isValidity) {
        this.isValidity = isValidity;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }
}
