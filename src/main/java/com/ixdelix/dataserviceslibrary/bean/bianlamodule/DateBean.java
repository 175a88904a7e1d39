/*
 * Maps a month of log dates: the month string, a success flag, and a list of per-day entries, each
 * with a date and a fat change. Fields are private and reached only through plain accessors. The
 * list field keeps the capitalised name MonthLogs, the same spelling as its key in the sample
 * response.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.util.ArrayList;

public class DateBean {


    /**
     * log_date : yyyy-MM
     * success : true
     * MonthLogs : [{"date":"2015-3-11","fat_reduced":"-1.2"},{"date":"2015-3-22","fat_reduced":"-1.0"}]
     */

    private String log_date;
    private boolean success;
    private ArrayList<MonthLogsBean> MonthLogs;

    public String getLog_date() {
        return log_date;
    }

    public ArrayList<MonthLogsBean> getMonthLogs() {
        return MonthLogs;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public void setMonthLogs(ArrayList<MonthLogsBean> MonthLogs) {
        this.MonthLogs = MonthLogs;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Prints all three fields, expanding each day entry through its own toString.
     */
    @Override
    public String toString() {
        return "DateBean{" +
                "log_date='" + log_date + '\'' +
                ", success=" + success +
                ", MonthLogs=" + MonthLogs +
                '}';
    }

    public static class MonthLogsBean {
        /**
         * date : 2015-3-11
         * fat_reduced : -1.2
         */

        private String date;
        private int fat_reduced;

        public String getDate() {
            return date;
        }

        public int getFat_reduced() {
            return fat_reduced;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFat_reduced(int fat_reduced) {
            this.fat_reduced = fat_reduced;
        }

        /**
         * Quotes fat_reduced in the output even though it is an int, e.g. fat_reduced='0'.
         */
        @Override
        public String toString() {
            return "MonthLogsBean{" +
                    "date='" + date + '\'' +
                    ", fat_reduced='" + fat_reduced + '\'' +
                    '}';
        }
    }
}
