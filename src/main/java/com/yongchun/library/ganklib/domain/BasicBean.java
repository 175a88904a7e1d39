/*
 * Generic response envelope of status code, message and payload; isSuccess holds only when code
 * equals CODE_SUCCESS.
 */
package com.yongchun.library.ganklib.domain;

import java.io.Serializable;

/**
 * 接口返回的公共结构：code 为 1 表示成功，alertMsg 为提示语，data 为数据
 */
public class BasicBean<T> implements Serializable {
    public static final int CODE_SUCCESS = 1;

    private int code;
    private String alertMsg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getAlertMsg() {
        // Never returns null, so callers can display it directly.
        return alertMsg == null ? "" : alertMsg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
