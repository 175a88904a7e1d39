/*
 * Plain response holder with a success flag, numeric code and alert message.
 */
package com.ixdelix.dataserviceslibrary.domain;

/**
 * 解析code提示的信息的基类
 */
public class BaseCodeBean {
    public boolean success;
    public int code;
    public String alertMsg;

}
