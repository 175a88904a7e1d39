/*
 * Maps a paged list of a customer's health logs: an error text, a success flag, and a
 * HealthLogsBean holding the page's logs with running fat and weight totals and paging counts.
 * Every class here implements Serializable and holds only strings, primitives, an ArrayList and
 * other such classes, so the whole tree can be written with Java serialization.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerRecordBean implements Serializable{


    /**
     * healthLogs : {"logs":[{"logId":"5","weight":70.8,"date_time":"2016-11-30 17:40","weight_reduce":"INT","fatpercent":"9.0","fat_reduce":"0.8","is_read":true},{"logId":"4","weight":70.8,"date_time":"2016-11-30 17:05","weight_reduce":"INT","fatpercent":"9.8","fat_reduce":"0.0","is_read":false},{"logId":"3","weight":71.6,"date_time":"2016-11-30 17:02","weight_reduce":"INT","fatpercent":"9.8","fat_reduce":"0.3","is_read":true},{"logId":"2","weight":70.3,"date_time":"2016-11-30 14:57","weight_reduce":"INT","fatpercent":"9.5","fat_reduce":"0.9","is_read":false},{"logId":"1","weight":71.2,"date_time":"2016-11-30 14:54","weight_reduce":"INT","fatpercent":"10.4","fat_reduce":"0.7","is_read":true}],"total_fatreduce":"19.5","total_weightreduce":"22.7","pageNo":"1","total":"43","totalPage":"5"}
     * success : true
     */

    @SerializedName("error-message")
    public String errormessage;

    public HealthLogsBean healthLogs;
    public boolean success;

    /**
     * Prints success, errormessage and healthLogs, whose own toString expands the page and its
     * logs.
     */
    @Override
    public String toString() {
        return "CustomerRecordBean{" +
                "success=" + success +
                ", errormessage='" + errormessage + '\'' +
                ", healthLogs=" + healthLogs +
                '}';
    }

    public static class HealthLogsBean implements Serializable{
        /**
         * logs : [{"logId":"5","weight":70.8,"date_time":"2016-11-30 17:40","weight_reduce":"INT","fatpercent":"9.0","fat_reduce":"0.8","is_read":true},{"logId":"4","weight":70.8,"date_time":"2016-11-30 17:05","weight_reduce":"INT","fatpercent":"9.8","fat_reduce":"0.0","is_read":false},{"logId":"3","weight":71.6,"date_time":"2016-11-30 17:02","weight_reduce":"INT","fatpercent":"9.8","fat_reduce":"0.3","is_read":true},{"logId":"2","weight":70.3,"date_time":"2016-11-30 14:57","weight_reduce":"INT","fatpercent":"9.5","fat_reduce":"0.9","is_read":false},{"logId":"1","weight":71.2,"date_time":"2016-11-30 14:54","weight_reduce":"INT","fatpercent":"10.4","fat_reduce":"0.7","is_read":true}]
         * total_fatreduce : 19.5
         * total_weightreduce : 22.7
         * pageNo : 1
         * total : 43
         * totalPage : 5
         */
        public String total_fatreduce;
        public String total_weightreduce;
        /**
         * pageNo, total and totalPage are ints although the sample sends them quoted; Gson reads a
         * quoted "43" into an int as 43.
         */
        public int pageNo;
        public int total;
        public int totalPage;
        public ArrayList<LogsBean> logs;

        @Override
        public String toString() {
            return "HealthLogsBean{" +
                    "total_fatreduce=" + total_fatreduce +
                    ", total_weightreduce=" + total_weightreduce +
                    ", pageNo=" + pageNo +
                    ", total=" + total +
                    ", totalPage=" + totalPage +
                    ", logs=" + logs +
                    '}';
        }

        /**
         * One weigh-in entry. is_read and isBodivis are booleans that default to false when their
         * keys are absent.
         */
        public static class LogsBean implements Serializable{
            /**
             * logId : 5
             * weight : 70.8
             * date_time : 2016-11-30 17:40
             * weight_reduce : INT
             * fatpercent : 9.0
             * fat_reduce : 0.8
             * is_read : true
             */

            public String logId;
            /**
             * weight is a String although the sample sends 70.8 as a number; Gson stores its text
             * "70.8", so any comparison needs a parse.
             */
            public String weight;
            public String date_time;
            public String fatpercent;
            /**
             * Kept as text just as sent, so a numeric parse can fail on non-numeric text such as
             * the sample's value and must allow for that.
             */
            public String weight_reduce;
            public String fat_reduce;
            public boolean is_read;

            public boolean isBodivis;

            /**
             * Prints every log field except isBodivis.
             */
            @Override
            public String toString() {
                return "LogsBean{" +
                        "logId='" + logId + '\'' +
                        ", date_time='" + date_time + '\'' +
                        ", weight=" + weight +
                        ", fatpercent='" + fatpercent + '\'' +
                        ", weight_reduce=" + weight_reduce +
                        ", fat_reduce=" + fat_reduce +
                        ", is_read=" + is_read +
                        '}';
            }
        }
    }
}
