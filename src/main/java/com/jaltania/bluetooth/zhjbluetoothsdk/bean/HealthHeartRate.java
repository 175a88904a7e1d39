/*
 * Holds a heart-rate summary for one date: silent, average, low and high values, all set through
 * setters. Only date, low and high have getters, so silentHeart and avgHr can be read back only
 * through toString. toString, in turn, leaves out low and high.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthHeartRate {
    private long date;
    private int silentHeart;
    private int avgHr;
    private int heartRateLow;

    public long getDate() {
        return date;
    }

    public int getHeartRateLow() {

        return heartRateLow;
    }

    public void setHeartRateLow(int heartRateLow) {
        this.heartRateLow = heartRateLow;
    }

    public void setHeartRateHigh(int heartRateHigh) {
        this.heartRateHigh = heartRateHigh;
    }

    /**
     * Declared after its accessors. Field placement has no effect on initialization, so it starts
     * at 0 like the other fields.
     */
    private int heartRateHigh;

    public void setSilentHeart(int silentHeart) {
        this.silentHeart = silentHeart;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setReservedB(int reservedB) {

    }

    public void setReservedE(int reservedE) {

    }

    public void setReservedG(int reservedG) {

    }

    public int getHeartRateHigh() {
        return heartRateHigh;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    @Override
    public String toString() {
        return "HealthHeartRate{" +
                ", silentHeart=" + silentHeart +
                ", avgHr=" + avgHr +
                ", date=" + date +
                '}';
    }
}
