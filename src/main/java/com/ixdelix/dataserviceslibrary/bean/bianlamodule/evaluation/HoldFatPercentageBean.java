/*
 * Adds the same String fields as HoldBean plus sLow, in a separate class with its own
 * serialVersionUID.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.evaluation;

public class HoldFatPercentageBean extends HoldBaseBean {
    private static final long serialVersionUID = 113114444L;
    /**
     * 具体值
     */
    public String sValue;

    public String sLow;

    public String sMin;

    public String sMax;

    public String sUnit;

    public String sHit;
}
