/*
 * Serializable record of a shop's profile: location names and codes, credit code, contact, legal
 * person, document image urls and review state. All fields are public strings with no accessors or
 * checks.
 */
package com.example.administrator.yszsapplication.Bean;

import java.io.Serializable;

public class ShopInfoBean implements Serializable {

    public String id;
    public String orgName;
    public String logoUrl;
    public String provinceCode;
    public String province;
    public String cityCode;
    public String city;
    public String areaCode;
    public String area;
    public String address;
    public String creditCode;
    public String linkMan;
    public String linkTel;
    public String businessUrl;
    public String idcardUrl;
    public String idcardFirstUrl;
    public String idcardSecondUrl;
    public String legalPerson;
    public String legalCard;
    /**
     * checkState is a String here, whereas ReleanceBean stores it as an int, so comparisons must
     * match the right type.
     */
    public String checkState;
    public String checkDesc;
    public String addUserName;
}
