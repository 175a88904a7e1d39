/*
 * Carries one computed measure: a float value, its unit and description strings, and a
 * ReferenceBean, all stored and returned exactly as given.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;

public class CalculateRes8ItemBean implements Serializable {
    private String desc;
    private ReferenceBean reference;
    private String unit;
    /**
     * A float field defaults to 0 when never set, so an unset value reads as 0 rather than null.
     */
    private float value;

    public String getDesc() {
        return desc;
    }

    public ReferenceBean getReference() {
        return reference;
    }

    public String getUnit() {
        return unit;
    }

    public float getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setReference(ReferenceBean reference) {
        this.reference = reference;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
