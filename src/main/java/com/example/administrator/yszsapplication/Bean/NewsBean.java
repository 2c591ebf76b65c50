/*
 * Holds one row of the message list. The server values are kept as strings, and the two booleans
 * are screen-only flags that a list can flip to check rows or show checkboxes.
 */
package com.example.administrator.yszsapplication.Bean;

/**
 * 消息列表一行。id、title、sendTime、isRead、content 来自服务器；
 * ischecks（是否勾选）和 isdisplay（是否显示勾选框）只是界面状态，初始为 false。
 */
public class NewsBean {

    private String id;
    private String title;
    private String sendTime;
    /**
     * Kept as text exactly as received, so compare it as a string rather than as a number or
     * boolean.
     */
    private String isRead;
    private String content;
    /**
     * Primitive boolean fields start false, so a newly parsed row is unchecked and has its
     * checkbox hidden until a setter changes it.
     */
    private boolean ischecks;
    private boolean isdisplay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIschecks() {
        return ischecks;
    }

    public void setIschecks(boolean ischecks) {
        this.ischecks = ischecks;
    }

    public boolean isIsdisplay() {
        return isdisplay;
    }

    public void setIsdisplay(boolean isdisplay) {
        this.isdisplay = isdisplay;
    }
}
