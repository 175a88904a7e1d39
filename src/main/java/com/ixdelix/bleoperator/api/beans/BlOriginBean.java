/*
 * Holds one raw reading as a mutable pair of a float weight and an int resistance, set together by
 * the constructor and readable or replaceable one at a time.
 */
package com.ixdelix.bleoperator.api.beans;

/**
 * 原始数据
 */

public class BlOriginBean {

    private float weight;
    private int resistance;

    public BlOriginBean(float weight, int resistance) {
        this.weight = weight;
        this.resistance = resistance;
    }

    public int getResistance() {
        return resistance;
    }

    public float getWeight() {
        return weight;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

}
