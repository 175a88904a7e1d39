/*
 * Adds sValue, sMin, sMax, sUnit and sHit to HoldBaseBean, all as Strings, so numeric comparisons
 * need parsing first.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.evaluation;

public class HoldBean extends HoldBaseBean {

    private static final long serialVersionUID = 113112222L;

    /**
     * 具体值
     */
    public String sValue;

    public String sMin;

    public String sMax;

    public String sUnit;

    public String sHit;
}
