/*
 * Holds one organization row as three strings, id, orgName and orgLevel, with plain getters and
 * setters.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 所属市场（机构）一行：id、机构名称和机构级别，由 JSONObject 逐项填入。
 */
public class MarketBean {

    private String id;
    private String orgName;
    /**
     * The orgLevel field is a String here, while ChoiceShopBean.RowsBean keeps orgLevel as an int,
     * so comparing the two needs a conversion such as Integer.parseInt, which throws on "" or
     * non-digits.
     */
    private String orgLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }
}
