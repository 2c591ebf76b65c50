/*
 * Gson target for a brand code list. Each element of data becomes a BrandBean, and a missing data
 * key leaves the list null.
 */
package com.example.administrator.yszsapplication.model;

import com.example.administrator.yszsapplication.Bean.BrandBean;

import java.util.List;

/**
 * 品牌代码列表（setting/code/applist?dataType=orgbrand 等），由 Gson 解析：
 * {"code":0,"msg":"...","data":[{"codeName":"...","codeNumber":"...","id":"...","iconUrl":"..."}]}
 */
public class JsonModel8 {

    public int code;
    public String msg;
    public List<BrandBean> data;
}
