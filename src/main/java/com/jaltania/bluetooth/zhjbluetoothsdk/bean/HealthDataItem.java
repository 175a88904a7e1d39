/*
 * Pairs a long date with an int count through plain getters and setters. Both start at zero, and
 * no unit or range is enforced.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthDataItem {
    private long date;
    private int count;

    public long getDate() {
        return date;
    }

    public int getCount(){
        return count;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setReservedC(int reservedC) {

    }

    public void setReservedA(int reservedA) {

    }

    public void setReservedB(int reservedB) {

    }

    public void setReservedE(int reservedE) {

    }
}
