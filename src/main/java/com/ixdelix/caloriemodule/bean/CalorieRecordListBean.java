/*
 * Lists daily diet records, each with intake, step count, meal count, upper and lower advice
 * bounds, and a nested calorie advice.
 */
package com.ixdelix.caloriemodule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 饮食热量记录
 */
public class CalorieRecordListBean {

    public List<MasterListBean> masterList;

    public static class MasterListBean implements Serializable {

        /*master_id*/
        public int masterId;

        /*
         * 热量建议
         */
        public float adviceUpperCal;
        public float adviceLowerCalorie;

        /*步数*/
        public int stepNum;
        /**
         * Boxed, so it is null when absent, unlike the primitive float fields, which default to 0.
         */
        public Float advice_calorie;

        /*日期*/
        public String date;

        /*实际热量*/
        public float calorieIntake;
        /*是否记录*/
        public int mealCount;

        /*
         * 对饮食记录的建议*/
        public CalorieAdviceBean calorieAdvice;

        /**
         * Non-static inner class. Meal values here are strings while the total and the bounds are
         * floats, so meal values need parsing before arithmetic.
         */
        public class CalorieAdviceBean implements Serializable {
            /**
             * 热量建议上限
             */
            public float adviceUpperCal;
            /**
             * 热量建议下限
             */
            public float adviceLowerCalorie;
            /*
             * 总和
             * */
            public float totalCal;

            public String breakfastCal;
            public String lunchCal;
            public String dinnerCal;

            public int calorie_state;
        }
    }
}
