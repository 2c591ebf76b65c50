/*
 * Holds one batch row: goods and batch identifiers, unit and spec labels, volume and weight
 * counts, and a checked flag. Most fields are public and also have getters and setters, so callers
 * can reach the same value either way. ischecks and priceUnit are private and reachable only
 * through their accessors. All counts are plain ints that default to 0, and unlike AddSalesBean
 * the class is not Serializable.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 销售规划页面选择批次实体
 */
public class BatchSelectionBean {
    /**
     * goodsId : 成员变量
     * goodsName : 商品A
     * goodsBatchNum : 87846875
     * goodsSpecName : 斤/箱
     * id : _Sanc6eT2
     * salesVolume : 1000
     */
    private boolean ischecks;
    public String goodsId;
    public String goodsName;
    public String goodsBatchNum;
    public String goodsSpecName;
    public String id;
    public String addTime;
    /**
     * salesVolume is an int whose setter does no bound check, so negative or zero values pass
     * through unchanged.
     */
    public int salesVolume;
    public String baseBatchNum;
    public String goodsUnitName;
    public String basicUnit;
    public int goodsSpec;
    /**
     * surplusWeight and surplusWeightBasic are separate ints that no method here derives from each
     * other or from goodsSpec. A caller that changes one must update the other itself.
     */
    public int surplusWeight;
    public int surplusWeightBasic;
    /**
     * Private, unlike most of its neighbours, so it is read and written only through getPriceUnit
     * and setPriceUnit.
     */
    private String priceUnit;
    /**
     * Public but also exposed through accessors. Inside this class it has no link to salesVolume
     * or to the surplus weights.
     */
    public int sellerWeightBasic;

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getSellerWeightBasic() {
        return sellerWeightBasic;
    }

    public void setSellerWeightBasic(int sellerWeightBasic) {
        this.sellerWeightBasic = sellerWeightBasic;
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

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public boolean isIschecks() {
        return ischecks;
    }

    public void setIschecks(boolean ischecks) {
        this.ischecks = ischecks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public void setGoodsUnitName(String goodsUnitName) {
        this.goodsUnitName = goodsUnitName;
    }

    public String getBasicUnit() {
        return basicUnit;
    }

    public void setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
    }

    public int getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(int goodsSpec) {
        this.goodsSpec = goodsSpec;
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

    public String getGoodsBatchNum() {
        return goodsBatchNum;
    }

    public void setGoodsBatchNum(String goodsBatchNum) {
        this.goodsBatchNum = goodsBatchNum;
    }


}
