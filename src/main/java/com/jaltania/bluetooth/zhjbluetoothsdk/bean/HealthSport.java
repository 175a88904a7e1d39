/*
 * Holds one day's sport totals (steps, calories and distance) keyed by a long date. Setters store
 * values unchanged, with no validation. Getters exist for date, steps and calories.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthSport {

    /**
     * Set independently of the totals, so a caller must fill it for a record to be placed on the
     * right day.
     */
    private long date;
    private int totalStepCount;

    private int totalCalory;
    private int totalDistance;
    private int timeSpace;


    public long getDate() {
        return date;
    }

    public int getTotalCalory() {
        return totalCalory;
    }

    public int getTotalStepCount() {
        return totalStepCount;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalStepCount(int totalStepCount) {
        this.totalStepCount = totalStepCount;
    }


    /**
     * Prints the totals but not date, so records from different days with equal totals log
     * identically.
     */
    @Override
    public String toString() {
        return "HealthSport{" +
                ", totalStepCount=" + totalStepCount +
                ", totalCalory=" + totalCalory +
                ", totalDistance=" + totalDistance +
                ", timeSpace=" + timeSpace +
                '}';
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setTotalCalory(int totalCalory) {
        this.totalCalory = totalCalory;
    }

    public void setReservedF(int reservedF) {

    }

    public void setReservedB(int reservedB) {

    }

    public void setReservedA(int reservedA) {

    }
}
