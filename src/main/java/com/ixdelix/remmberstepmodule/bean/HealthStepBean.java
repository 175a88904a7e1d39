/*
 * Holds a step-health summary: a continuity day count, a rank string and two period summaries, one
 * for a month and one for a week. Both period classes have the same shape, an average, a sum, a
 * start and an end date plus the daily LogsBean entries. They are still separate static types, so
 * one cannot be passed where the other is expected. Every value except the log lists is a String,
 * and each setter stores exactly what it is given.
 */
package com.ixdelix.remmberstepmodule.bean;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

public class HealthStepBean extends BaseBean {

    private String continuityDays;
    private MonthInfoBean monthInfo;
    private WeekInfoBean weekInfo;

    public String getContinuityDays() {
        return continuityDays;
    }

    public MonthInfoBean getMonthInfo() {
        return monthInfo;
    }

    public WeekInfoBean getWeekInfo() {
        return weekInfo;
    }

    public void setContinuityDays(String continuityDays) {
        this.continuityDays = continuityDays;
    }

    public void setMonthInfo(MonthInfoBean monthInfo) {
        this.monthInfo = monthInfo;
    }

    public void setWeekInfo(WeekInfoBean weekInfo) {
        this.weekInfo = weekInfo;
    }

    /**
     * Month period summary; nothing here computes the average and sum strings from the logs list.
     */
    public static class MonthInfoBean {
        private String avgStepNumber;
        private String date_end;
        private String date_from;
        private List<LogsBean> logs;
        private String sumStepNumber;


        public String getAvgStepNumber() {
            return avgStepNumber;
        }

        public String getDate_end() {
            return date_end;
        }

        public String getDate_from() {
            return date_from;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in the bean; it is
         * null until setLogs is called.
         */
        public List<LogsBean> getLogs() {
            return logs;
        }

        public String getSumStepNumber() {
            return sumStepNumber;
        }

        public void setAvgStepNumber(String avgStepNumber) {
            this.avgStepNumber = avgStepNumber;
        }

        public void setDate_end(String date_end) {
            this.date_end = date_end;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public void setSumStepNumber(String sumStepNumber) {
            this.sumStepNumber = sumStepNumber;
        }
    }

    /**
     * Week period summary with the same fields and accessors as MonthInfoBean.
     */
    public static class WeekInfoBean {
        private String avgStepNumber;
        private String date_end;
        private String date_from;
        private List<LogsBean> logs;
        private String sumStepNumber;

        public String getAvgStepNumber() {
            return avgStepNumber;
        }

        public String getDate_end() {
            return date_end;
        }

        public String getDate_from() {
            return date_from;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        public String getSumStepNumber() {
            return sumStepNumber;
        }

        public void setAvgStepNumber(String avgStepNumber) {
            this.avgStepNumber = avgStepNumber;
        }

        public void setDate_end(String date_end) {
            this.date_end = date_end;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public void setSumStepNumber(String sumStepNumber) {
            this.sumStepNumber = sumStepNumber;
        }
    }

    /**
     * Public field that callers read and write directly, with no getter or setter, unlike the
     * other members.
     */
    public String myRank;
}
