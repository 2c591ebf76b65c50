/*
 * Holds one supplier row of a shop, filled field by field from a JSONObject. Text fields stay null
 * until set, and the int fields default to 0. Several names match the parameters
 * AddingBusinessActivity posts: shopId, shopName, orgName, papersNumber, linkMan, linkTel1,
 * linkTel2, address, imgUrl, and type.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 门店的供应商一行，由 JSONObject 逐项填入。
 * type：1 企业供应商，2 个人供应商；checkState 为审核状态。
 */
public class ShopSupplierBean {

    /**
     * Each field is set on its own, so a row built from partial JSON keeps null in every text
     * field that was not copied over.
     */
    private String id;
    private String shopId;
    private String shopName;
    private String orgName;
    private String organizationId;
    private String linkMan;
    /**
     * Primary contact number. AddingBusinessActivity requires this one and checks it with
     * StringUtils.isPhone.
     */
    private String linkTel1;
    /**
     * Second contact number. AddingBusinessActivity posts it without validating it, so it may be
     * empty.
     */
    private String linkTel2;
    private String address;
    /**
     * In the add flow this value is posted as comma-joined server file names with the REQUEST_URL
     * prefix removed, such as "a.jpg,".
     */
    private String imgUrl;
    /**
     * In the add flow this is the credit code, accepted only when its trimmed length is 13 to 20
     * characters.
     */
    private String papersNumber;
    private String remark;
    private String addTime;
    private String addUserId;
    /**
     * Primitive ints read 0 when never set, and 0 is neither of the two documented supplier kinds.
     */
    private int type;
    private int checkState;
    /**
     * These four flags are plain ints, so an unset value reads 0 and cannot be told apart from a
     * real 0.
     */
    private int isDel;
    private int isJoin;
    private int isRequest;
    private int isAccept;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkTel1() {
        return linkTel1;
    }

    public void setLinkTel1(String linkTel1) {
        this.linkTel1 = linkTel1;
    }

    public String getLinkTel2() {
        return linkTel2;
    }

    public void setLinkTel2(String linkTel2) {
        this.linkTel2 = linkTel2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPapersNumber() {
        return papersNumber;
    }

    public void setPapersNumber(String papersNumber) {
        this.papersNumber = papersNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getIsRequest() {
        return isRequest;
    }

    public void setIsRequest(int isRequest) {
        this.isRequest = isRequest;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }
}
