/*
 * Holds one device reading: three DeviceResBean sets, keyed by frequency name, plus a float
 * weight, and can flatten the three sets into a single 33-value int array.
 */
package com.ixdelix.bleoperator.device.beans;

import android.util.Log;

import java.io.Serializable;

public class Bl8OriginBean implements Serializable {
    private DeviceResBean hz250;
    private DeviceResBean hz5;
    private DeviceResBean hz50;
    private float weight;

    public DeviceResBean getHz250() {
        return hz250;
    }

    public DeviceResBean getHz5() {
        return hz5;
    }

    public DeviceResBean getHz50() {
        return hz50;
    }

    /**
     * Copies hz5, then hz50, then hz250 into slots 0-10, 11-21 and 22-32, taking 11 values from
     * each. getArray always returns exactly 11, so the copy length matches. Any unset (null) set
     * throws NullPointerException here.
     */
    public int[] getResArray() {
        int[] all = new int[33];
        DeviceResBean[] beans = new DeviceResBean[]{hz5, hz50, hz250};
        for (int i = 0; i < beans.length; i++) {
            System.arraycopy(beans[i].getArray(), 0, all, 11 * i, 11);
        }
        // Builds a string with a leading space before each value, which is logged at error level
        // on every call.
        String text = "";
        for (int i : all) {
            text = text + " " + i;
        }
        Log.e("电阻数组", text);
        return all;
    }

    public float getWeight() {
        return weight;
    }

    public void setHz250(DeviceResBean hz250) {
        this.hz250 = hz250;
    }

    public void setHz5(DeviceResBean hz5) {
        this.hz5 = hz5;
    }

    public void setHz50(DeviceResBean hz50) {
        this.hz50 = hz50;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
