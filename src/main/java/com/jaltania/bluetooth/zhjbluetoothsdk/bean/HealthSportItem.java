/*
 * Holds one day's sport record. It stores year, month and day, step count, active time, calories,
 * distance, a long date and an uploaded flag. Only date and stepCount have getters, and clone
 * returns a typed copy.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthSportItem implements Cloneable{

    private long date;
    private boolean uploaded;

    private int year;
    private int month;
    private int day;
    private int stepCount;
    private int activeTime;
    private int calory;
    private int distance;

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Labels the uploaded field isUploaded in the output, so log text differs from the field name.
     */
    @Override
    public String toString() {
        return "HealthSportItem{" +
                "isUploaded=" + uploaded+
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", stepCount=" + stepCount +
                ", activeTime=" + activeTime +
                ", calory=" + calory +
                ", distance=" + distance +
                ", date=" + date +
                '}';
    }

    public long getDate() {
        return date;
    }

    public int getStepCount() {
        return stepCount;
    }

    /**
     * The covariant return type spares callers a cast. Because the class implements Cloneable,
     * super.clone copies all fields and the catch path does not occur in practice.
     */
    @Override
    public HealthSportItem clone() {
        try {
            return (HealthSportItem)super.clone();
        } catch (Exception e){

        }
        return null;
    }

    public void setDate(long date) {
        this.date = date;
    }

}
