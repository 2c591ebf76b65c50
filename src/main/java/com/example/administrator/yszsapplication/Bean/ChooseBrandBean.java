/*
 * Holds a list of brand rows, each with a name, a code and an icon address.
 */
package com.example.administrator.yszsapplication.Bean;

import java.util.List;

/**
 * 品牌列表，由 Gson 解析：
 * {"code":0,"msg":"...","data":[{"codeName":"...","codeNumber":"...","iconUrl":"..."}]}
 */
public class ChooseBrandBean {

    /**
     * Null until setData runs; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个品牌：名称、代码和图标的相对地址。
     */
    public static class DataBean {

        private String codeName;
        private String codeNumber;
        /**
         * Stored as received with no base address added, so a caller that needs a full address
         * must prefix one itself before loading the icon.
         */
        private String iconUrl;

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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
