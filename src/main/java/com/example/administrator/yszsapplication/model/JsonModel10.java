/*
 * Gson target for a shop's relation list. Each array element becomes a ReleanceBean, and data is
 * null when the key is missing.
 */
package com.example.administrator.yszsapplication.model;

import com.example.administrator.yszsapplication.Bean.ReleanceBean;

import java.util.List;

/**
 * 店铺的关联关系列表（首页），由 Gson 解析：
 * {"code":0,"msg":"...","data":[{"id":"...","codeName":"...","codeNumber":"...","relationType":1,
 * "orgName":"...","checkState":20}]}
 */
public class JsonModel10 {

    public int code;
    public String msg;
    /**
     * Element fields are mapped by ReleanceBean's own field names.
     */
    public List<ReleanceBean> data;
}
