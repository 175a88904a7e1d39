/*
 * Weight log summary for a week and a month. Each part gives its date bounds, a hasDatas flag and
 * a list of daily rows with weight, an isOnWeight marker, fat percentage and fat weight. Month
 * rows add a showData string.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HealthLogsBean extends BaseBean implements Serializable {

    public WeekInfoBean weekInfo;
    public MonthInfoBean monthInfo;

    /**
     * The week bounds are named date_from and date_end while the month uses fromDate and endDate,
     * so the names differ even though the shapes match.
     */
    public static class WeekInfoBean implements Serializable {
        public String date_from;
        public String date_end;
        public boolean hasDatas;
        public List<WeekLogsBean> logs;

        public static class WeekLogsBean implements Serializable {
            public String date;
            public String weight;
            public String isOnWeight;
            public String fatPercentage;
            public String fatWeight;
        }
    }

    public static class MonthInfoBean implements Serializable {
        public String fromDate;
        public String endDate;
        public boolean hasDatas;
        public List<MonthLogsBean> logs;

        public static class MonthLogsBean implements Serializable {
            public String date;
            public String weight;
            public String isOnWeight;
            public String fatPercentage;
            public String fatWeight;
            public String showData;
        }
    }
}
