/*
 * Gson target for an organization list. Each element of data becomes an OrgBean, and a missing
 * data key leaves the list null.
 */
package com.example.administrator.yszsapplication.model;

import com.example.administrator.yszsapplication.Bean.OrgBean;

import java.util.List;

/**
 * 机构列表（org/getListByBrand、org/getListByStreetCode 等），由 Gson 解析：
 * {"code":0,"msg":"...","data":[{"orgName":"...","id":"...","iconUrl":"...","organizationId":"..."}]}
 */
public class JsonModel9 {

    public int code;
    public String msg;
    public List<OrgBean> data;
}
