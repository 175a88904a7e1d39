/*
 * Outer page of a health log list response. It holds a success flag, error text, paging strings,
 * reduction totals and a click URL. It also holds the HealthLogsBean rows, the goal status, and
 * the current, goal and starting weights.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe: 健康日志外层
 */
public class HealthLogListBean implements Serializable {
    public boolean success;
    /**
     * Gson maps the JSON key error-message here, because a hyphen cannot appear in a Java field
     * name.
     */
    @SerializedName("error-message")
    public String errormessage;
    /**
     * Paging counts arrive as strings and must be parsed by the caller.
     */
    public String pageNo;
    public String total;
    public String totalPage;
    public String total_fatreduce;
    public String total_weightreduce;
    public String clickUrl;

    public ArrayList<HealthLogsBean> healthLogs;

    public int goalWeightStatus;//目标变更状态：1为减脂，2为维持，3为增肌，0为未设置目标

    public String currentWeight;//当前体重
    public String goalWeight;//目标体重
    public String origin_weight;//起始体重

    @Override
    public String toString() {
        // Quotes each string field and prints the rows through ArrayList.toString.
        return "HealthLogListBean{" +
                "success=" + success +
                ", errormessage='" + errormessage + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", total='" + total + '\'' +
                ", totalPage='" + totalPage + '\'' +
                ", healthLogs=" + healthLogs +
                ", total_fatreduce='" + total_fatreduce + '\'' +
                ", total_weightreduce='" + total_weightreduce + '\'' +
                '}';
    }

    /**
     * A static nested row type that is Serializable itself so the list can be written with the
     * outer bean; isBodivis is its only primitive and defaults to false.
     */
    public static class HealthLogsBean implements Serializable {
        public String logId;
        public String log_no;
        public String time;
        public String weight;
        public String fatPercent;
        public String fatWeight;
        public String isDirty;
        public boolean isBodivis;

    }
}
