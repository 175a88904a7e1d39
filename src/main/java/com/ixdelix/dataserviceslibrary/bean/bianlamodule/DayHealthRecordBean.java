/*
 * Maps one day's weigh-ins: the date, a success flag, a total text, and a list of entries, each
 * with weight, fat percentage, fat weight, log id, time, log number and a dirty marker. Both
 * classes implement Serializable and contain only strings, booleans and an ArrayList of the
 * serializable entry type, so a record can be passed whole through Java serialization.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;
import java.util.ArrayList;

public class DayHealthRecordBean implements Serializable {


    /**
     * log_date : 2015-3-22
     * success : true
     * DayLogs : [{"fatPercent":"21.2","log_no":2,"fatWeight":"9.6","logId":"44","time":"08:34","weight":76.5},{"fatPercent":"26.6","log_no":1,"fatWeight":"5.7","logId":"35","time":"07:31","weight":77.1}]
     * log_total : 0.3
     */

    private String log_date;
    private boolean success;
    private ArrayList<DayLogsBean> DayLogs;
    private String log_total;

    /**
     * Omits log_total, so it never appears in the printed form.
     */
    @Override
    public String toString() {
        return "DayHealthRecordBean{" +
                "log_date='" + log_date + '\'' +
                ", success=" + success +
                ", DayLogs=" + DayLogs +
                '}';
    }

    public ArrayList<DayLogsBean> getDayLogs() {
        return DayLogs;
    }

    public String getLog_date() {
        return log_date;
    }

    public String getLog_total() {
        return log_total;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDayLogs(ArrayList<DayLogsBean> DayLogs) {
        this.DayLogs = DayLogs;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public void setLog_total(String log_total) {
        this.log_total = log_total;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DayLogsBean implements Serializable {
        /**
         * fatPercent : 21.2
         * log_no : 2
         * fatWeight : 9.6
         * logId : 44
         * time : 08:34
         * weight : 76.5
         */

        private String fatPercent;
        /**
         * log_no is text even where the sample sends a number, so sorting on it needs a numeric
         * parse; as text, "10" sorts before "2".
         */
        private String log_no;
        private String fatWeight;
        private String logId;
        private String time;
        private String weight;

        /**
         * Held as a String, not a boolean, so any check compares its text. getIsDirty returns it
         * unchanged, including null when it was never set.
         */
        private String isDirty;

        /**
         * Public, unlike the other fields, with no getter or setter, and false unless set.
         */
        public boolean isBodivis;


        public String getFatPercent() {
            return fatPercent;
        }

        public String getFatWeight() {
            return fatWeight;
        }

        public String getIsDirty() {
            return isDirty;
        }

        public String getLogId() {
            return logId;
        }

        public String getLog_no() {
            return log_no;
        }

        public String getTime() {
            return time;
        }

        public String getWeight() {
            return weight;
        }

        public void setFatPercent(String fatPercent) {
            this.fatPercent = fatPercent;
        }

        public void setFatWeight(String fatWeight) {
            this.fatWeight = fatWeight;
        }

        public void setIsDirty(String isDirty) {
            this.isDirty = isDirty;
        }

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public void setLog_no(String log_no) {
            this.log_no = log_no;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Omits log_no, isDirty and isBodivis.
         */
        @Override
        public String toString() {
            return "DayLogsBean{" +
                    "fatPercent='" + fatPercent + '\'' +
                    ", fatWeight='" + fatWeight + '\'' +
                    ", logId='" + logId + '\'' +
                    ", time='" + time + '\'' +
                    ", weight='" + weight + '\'' +
                    '}';
        }
    }
}
