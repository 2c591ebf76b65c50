/*
 * Holds one employee row as ten String properties and two ints, read and written through getters
 * and setters, except loginName, which is also a public field.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 员工信息（员工管理列表一行），由 JSONObject 逐项填入。
 * address 为省市区拼接后的文本。loginName 也作为公开字段直接读取。
 */
public class EmployeeInformation {

    private String id;
    /**
     * Because this field is public, a direct write bypasses setLoginName; getLoginName reads the
     * same field, so both ways of access see any change.
     */
    public String loginName;
    /**
     * The userLogo and imgUrl fields are separate strings; neither is derived from the other.
     */
    private String userLogo;
    private String nickName;
    private String trueName;
    private String telephone;
    private String imgUrl;
    /**
     * The validity time is kept as text and never parsed or checked here.
     */
    private String validityTime;
    private String userEmail;
    /**
     * The class stores the address as given and does no joining itself, so the region parts must
     * be combined before setAddress is called.
     */
    private String address;
    /**
     * The userSex and isLeader fields are plain ints with no checks; each reads 0 if never set,
     * and the class gives no meaning to any value.
     */
    private int userSex;
    private int isLeader;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(int isLeader) {
        this.isLeader = isLeader;
    }
}
