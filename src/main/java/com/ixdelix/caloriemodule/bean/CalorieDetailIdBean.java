/*
 * Wraps a single detail record id in a one-field object.
 */
package com.ixdelix.caloriemodule.bean;

public class CalorieDetailIdBean {

    public int detailId;

}
