package com.example.administrator.yszsapplication.model;

import java.util.List;

/**
 * 检查记录分页列表（inspect/webList），由 Gson 解析：
 * {"code":0,"msg":"...","date":{"total":12,"rows":[{...CheckItem...}]}}
 * 注意分页数据的键是 "date"。
 */
public class JsonModel2 {

    public int code;
    public String msg;
    public Check date;

    /**
     * 一页：total 为总条数，rows 为本页的记录。
     */
    public static class Check {
        public int total;
        public List<CheckItem> rows;
    }

    /**
     * 一条检查记录。也会被 Gson 转成 JSON 通过 Intent 传给详情页再解析回来。
     */
    public static class CheckItem {
        public String id;
        /** 检查项名称，逗号分隔 */
        public String codeName;
        public String checkTime;
        public String inspectOrgName;
        public String addUserName;
        public String changeRemark;
        public String changeTime;
        public String changedUserName;
        /** 确认时间，未确认时为 "null" 或空 */
        public String confirmTime;
        /** 整改状态：10 未整改，30 已完成，40 整改不通过 */
        public int changeStatus;
    }
}
