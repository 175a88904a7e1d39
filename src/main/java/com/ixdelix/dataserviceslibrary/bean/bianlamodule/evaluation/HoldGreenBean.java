/*
 * Adds the same five String fields as HoldBean, in a separate class with its own serialVersionUID.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.evaluation;

public class HoldGreenBean extends HoldBaseBean {

    private static final long serialVersionUID = 11311333L;

    /**
     * 具体值
     */
    public String sValue;

    public String sMin;

    public String sMax;

    public String sUnit;
    public String sHit;
}
