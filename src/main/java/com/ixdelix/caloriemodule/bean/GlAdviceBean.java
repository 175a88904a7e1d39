/*
 * Per-meal GL advice as strings, held by CalorieRecordDetailBean.glAdvice.
 */
package com.ixdelix.caloriemodule.bean;

public class GlAdviceBean {

    public String breakfastGL;
    public String dinnerGL;
    public String lunchGL;
}
