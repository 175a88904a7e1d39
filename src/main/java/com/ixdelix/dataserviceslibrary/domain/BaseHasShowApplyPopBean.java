/*
 * Response holder whose nested data carries one flag telling whether the apply pop-up should show.
 */
package com.ixdelix.dataserviceslibrary.domain;

import java.io.Serializable;

/**
 * 判断是否显示 申请审查的模版
 */
public class BaseHasShowApplyPopBean implements Serializable{
    public boolean success;
    public int code;
    public String alertMsg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public boolean showApplyPop;
        
    }
}
