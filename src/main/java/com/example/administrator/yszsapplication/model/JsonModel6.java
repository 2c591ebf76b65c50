/*
 * Gson target for the reply to an upload or submit request; fileName stays null when the server
 * omits it.
 */
package com.example.administrator.yszsapplication.model;

/**
 * 上传图片（common/file/appUploadBase64）和提交整改的应答，由 Gson 解析：
 * {"code":0,"msg":"...","fileName":"upload/2019/xx.jpg"}
 */
public class JsonModel6 {

    public int code;
    public String msg;
    /** 上传成功后服务器上的文件路径 */
    public String fileName;
}
