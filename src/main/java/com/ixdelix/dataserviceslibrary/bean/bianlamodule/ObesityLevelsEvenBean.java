/*
 * Wraps a single obesity-level text in one field with a getter and setter; it stays null until
 * set.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class ObesityLevelsEvenBean {

    /**
     * obesitylevels : 肥胖
     */

    private String obesitylevels;

    public String getObesitylevels() {
        return obesitylevels;
    }

    public void setObesitylevels(String obesitylevels) {
        this.obesitylevels = obesitylevels;
    }
}
