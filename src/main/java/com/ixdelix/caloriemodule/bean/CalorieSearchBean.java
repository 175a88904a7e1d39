/*
 * Holds food search log entries: the keyword, the food found, its calorie and unit, and flags for
 * deletion and for whether the search had a result.
 */
package com.ixdelix.caloriemodule.bean;

import java.util.List;

public class CalorieSearchBean {

    public List<FoodSearchLogsBean> foodSearchLogs;

    public static class FoodSearchLogsBean {

        public double calorie;
        public int foodId;
        public String gl;
        public boolean isDelete;
        /**
         * An int flag, unlike the boolean isDelete.
         */
        public int hasResult;
        public String created;
        public int userId;
        public String modified;
        public int id;
        public String gi;
        public String foodName;
        public String keyWord;
        public String unit;
    }
}
