/*
 * One health record with its neighbours. The HealthLog carries an id, date, weights, body fat and
 * a list of HealthLogDetailBean entries. It also has last_log and next_log references, each
 * holding an id, a created time and a date.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean;

import java.util.ArrayList;

public class HealthRecordDetailBean {

    public boolean success;

    /**
     * The field has the same name as its type, so inside this class HealthLog means the field in
     * expressions and the type in declarations.
     */
    public HealthLog HealthLog;

    public static class HealthLog {
        public String id;
        public String date;
        public String bestWeight;
        public String bodyFatPercentage;
        public String weight;
        public String created;
        public boolean isBodivis;
        public LastLog last_log;
        public NextLog next_log;
        public ArrayList<HealthLogDetailBean> details;

        public static class NextLog {
            public String id;
            public String created;
            public String date;
        }

        public static class LastLog {
            public String id;
            public String created;
            public String date;
        }

        /**
         * The limits arrive as strings, so any range check must first parse lower_limit and
         * upper_limit.
         */
        public static class DetailsBean {
            public String name;
            public String value;
            public String lower_limit;
            public String status_text;
            public String name_alt;
            public String upper_limit;
        }
    }
}
