/*
 * Health record of one person: gender, birth date, height, weight, original weight, BMI, a
 * reference weight and a Weight_rangeBean range. Every measure is stored as a string. The bean
 * therefore does no arithmetic or unit handling, and callers parse the numbers themselves. Values
 * pass through plain getters and setters, and toString builds a one-line summary.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

/**
 * 健康档案
 */
public class HealthDataBean implements Serializable {

    /**
     * Pins the serialized form; changing it makes records serialized earlier unreadable.
     */
    private static final long serialVersionUID = 129L;

    /**
     * gender : 性别
     * birthdate : 出生日期
     * height : 身高
     * weight : 体重
     * bmi : BMI指数
     * optimal_weight : 参考体重
     * weight_range : 参考正常体重范围
     */

    private String gender;
    private String birthdate;
    private String height;
    private String weight;
    /**
     * Not listed in the field notes above; it is a separate string from weight.
     */
    private String original_weight;
    private String bmi;
    private String optimal_weight;
    /**
     * A nested range object, so serializing this bean succeeds only if Weight_rangeBean is
     * serializable too.
     */
    private Weight_rangeBean weight_range;


    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getOriginal_weight() {
        return original_weight;
    }

    public void setOriginal_weight(String original_weight) {
        this.original_weight = original_weight;
    }

    public String getOptimal_weight() {
        return optimal_weight;
    }

    public void setOptimal_weight(String optimal_weight) {
        this.optimal_weight = optimal_weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Weight_rangeBean getWeight_range() {
        return weight_range;
    }

    public void setWeight_range(Weight_rangeBean weight_range) {
        this.weight_range = weight_range;
    }

    @Override
    public String toString() {
        // Plain string concatenation, so a null field shows as the text null and weight_range
        // appears through its own toString.
        return "HealthDataBean [gender=" + gender + ", birthdate=" + birthdate
                + ", height=" + height + ", weight=" + weight + ", bmi=" + bmi
                + ", optimal_weight=" + optimal_weight + ", weight_range="
                + weight_range + "]";
    }

}
