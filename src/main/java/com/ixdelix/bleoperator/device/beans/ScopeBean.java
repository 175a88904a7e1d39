/*
 * Describes one band: a desc text with minLimit and maxLimit bounds. The bounds default to 0 and
 * desc to null, and nothing checks that minLimit ≤ maxLimit.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;

public class ScopeBean implements Serializable {
    private String desc;
    private float maxLimit;
    private float minLimit;

    public String getDesc() {
        return this.desc;
    }

    public float getMaxLimit() {
        return this.maxLimit;
    }

    public float getMinLimit() {
        return this.minLimit;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMaxLimit(float maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setMinLimit(float minLimit) {
        this.minLimit = minLimit;
    }
}
