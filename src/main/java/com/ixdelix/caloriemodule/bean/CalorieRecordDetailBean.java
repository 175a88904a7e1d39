/*
 * One day's diet record detail: steps, per-meal GL advice, the master record id, actual intake,
 * calorie advice and the food entries.
 */
package com.ixdelix.caloriemodule.bean;

import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean;

import java.io.Serializable;
import java.util.List;

/*
 * 详细饮食热量 含有 标准 Suggest  实际热量
 * */

public class CalorieRecordDetailBean {
    public int stepNumber;
    public  GlAdviceBean glAdvice;
    /*master_id*/
    public int masterId;
    //实际热量
    public Float calorieIntake;
    /*
     * totalCal  建议
     * */

    public CalorieRecordListBean.MasterListBean.CalorieAdviceBean calorieAdvice;

    /**
     * Non-static inner class, so making one needs an enclosing instance; the calorieAdvice field
     * above is typed with CalorieRecordListBean's advice class instead.
     */
    public  class CalorieAdviceBean implements Serializable {
        public float breakfastCal;
        public float lunchCal;
        /*
         * 总和
         * */
        public float totalCal;
        public float dinnerCal;

    }

    public List<CalorieDetailListBean> calorieDetailList;

}
