/*
 * Serializable, observable holder of the initial, current and difference values for hipline and
 * waist-abdomen line, plus a date string and a health tip. All are public fields that change
 * without notifying observers.
 */
package com.ixdelix.app.activity.circumference;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 周径详情对象
 */
public class CircumferenceDetailBean extends BaseObservable implements Serializable {

    public float diffWaistAbdomenLine;
    public float diffHipline;
    public float nowWaistAbdomenLine;
    public float nowHipline;
    public float initHipline;
    public float initWaistAbdomenLine;
    public String nowDate;
    public String healthTip;
}
