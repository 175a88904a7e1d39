/*
 * Holds data for two recorded snapshots, each with a creation time, a flag text and a list of
 * HealthLogDetailBean entries, alongside weight loss, fat loss, day count, best weight, a success
 * flag and an error message. Getters and setters pass values through unchanged, and nothing here
 * computes the loss figures from the two lists.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SharePic1Bean {

    /**
     * weightloss : 2
     * errormessage : 提示信息
     * days : 2
     * fatloss : 3
     * bestWeight : 60.5
     */

    private String weightloss;
    /**
     * Gson maps the JSON key error-message onto errormessage through this annotation, because a
     * Java name cannot contain a hyphen.
     */
    @SerializedName("error-message")
    private String errormessage;

    /**
     * Text flags, one per snapshot, matched with the _first and _second time and detail fields
     * below.
     */
    private String first_is_bodivis;
    private String second_is_bodivis;
    /**
     * weightloss, days and fatloss are strings, so using them as numbers needs parsing and a null
     * check.
     */
    private String days;
    private String fatloss;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean success;
    /**
     * A float, unlike the string loss fields, so it reads 0.0 when never set.
     */
    private float bestWeight;
    private String created_first;
    private String created_second;
    /**
     * Both detail lists stay null until set, and their setters store the given list reference
     * without copying it.
     */
    private List<HealthLogDetailBean> details_first;
    private List<HealthLogDetailBean> details_second;

    public String getWeightloss() {
        return weightloss;
    }

    public String getFirst_is_bodivis() {
        return first_is_bodivis;
    }

    public void setFirst_is_bodivis(String first_is_bodivis) {
        this.first_is_bodivis = first_is_bodivis;
    }

    public String getSecond_is_bodivis() {
        return second_is_bodivis;
    }

    public void setSecond_is_bodivis(String second_is_bodivis) {
        this.second_is_bodivis = second_is_bodivis;
    }

    public void setWeightloss(String weightloss) {
        this.weightloss = weightloss;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getFatloss() {
        return fatloss;
    }

    public void setFatloss(String fatloss) {
        this.fatloss = fatloss;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public float getBestWeight() {
        return bestWeight;
    }

    public void setBestWeight(float bestWeight) {
        this.bestWeight = bestWeight;
    }

    public String getCreated_first() {
        return created_first;
    }

    public void setCreated_first(String created_first) {
        this.created_first = created_first;
    }

    public String getCreated_second() {
        return created_second;
    }

    public void setCreated_second(String created_second) {
        this.created_second = created_second;
    }

    public List<HealthLogDetailBean> getDetails_first() {
        return details_first;
    }

    public void setDetails_first(List<HealthLogDetailBean> details_first) {
        this.details_first = details_first;
    }

    public List<HealthLogDetailBean> getDetails_second() {
        return details_second;
    }

    public void setDetails_second(List<HealthLogDetailBean> details_second) {
        this.details_second = details_second;
    }

}
