/*
 * Evaluation bean that adds only sHit to the HoldBaseBean fields.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.evaluation;

public class ObesityBean extends HoldBaseBean {

    private static final long serialVersionUID = 11311111L;

    public String sHit;

}
