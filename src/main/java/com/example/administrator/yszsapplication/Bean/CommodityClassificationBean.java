/*
 * Mutable holder for one code-list row: each field is private with a plain getter and setter, with
 * no checks or conversion, so a getter returns exactly what its setter last stored.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 商品分类代码（setting/code/applist 的分类列表一行）。
 * 由 JSONObject 逐项填入；"全部" 行只有 codeName 和 id。
 */
public class CommodityClassificationBean {

    private String id;
    private String codeName;
    /**
     * String fields that are never set read back as null from their getters.
     */
    private String codeNumber;
    private String remark;
    private String addUserId;
    private String addUserName;
    /**
     * Being a primitive int, an unset isDel reads back as 0, not null.
     */
    private int isDel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public String getAddUserName() {
        return addUserName;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }
}
