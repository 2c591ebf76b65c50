/*
 * Holds one specification code row, with id, display name, and code number, all copied as strings
 * from a JSONObject.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 商品规格代码（dataType=goodsspec 的列表一行），由 JSONObject 逐项填入。
 */
public class Specifications {

    private String id;
    private String codeName;
    /**
     * Kept as text, so values with leading zeros survive unchanged.
     */
    private String codeNumber;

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
}
