/*
 * Gson target for the detail of one inspection record. Public fields are matched to JSON keys by
 * name; keys that are absent leave null, or 0 for ints. The nested class groups the checking,
 * rectification and confirmation data, and image lists arrive as single comma-separated strings
 * for the page to split.
 */
package com.example.administrator.yszsapplication.model;

/**
 * 一条检查记录的详情（按记录 id 查询），由 Gson 解析：
 * {"code":0,"msg":"...","data":{"nCodeName":"a,b","checkImages":"x.jpg,y.jpg",...}}
 * 图片和检查项都是逗号分隔的文本。
 */
public class JsonModel1 {

    public int code;
    public String msg;
    /**
     * Null when the response has no data object, for example on an error code.
     */
    public CheckItemInfo data;

    /**
     * 检查、整改和确认三个阶段的信息。
     */
    public static class CheckItemInfo {
        /** 检查项名称，逗号分隔 */
        public String nCodeName;
        /** 检查时的图片，逗号分隔 */
        public String checkImages;
        /** 整改后的图片，逗号分隔 */
        public String changedImages;
        /** 确认时的图片，逗号分隔 */
        public String confirmImages;

        /** 检查人、检查单位、检查时间 */
        public String addUserName;
        public String inspectOrgName;
        public String checkTime;
        /** 整改意见和整改期限 */
        public String changeRemark;
        public String changeTime;

        /** 整改人、整改完成时间、整改说明 */
        public String changedUserName;
        public String changedTime;
        public String changedNote;

        /** 确认意见、确认人、确认时间 */
        public String changeDesc;
        public String confirmUserName;
        public String confirmTime;

        /** 被检查方整改状态，为 0 时详情页不显示整改部分 */
        public int inspectedChangeStatus;
    }
}
