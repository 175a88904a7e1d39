/*
 * Shared fields sTitle, sAbstract, sAnalysis and the int iType, inherited by HoldBean,
 * HoldFatPercentageBean, HoldGreenBean and ObesityBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.evaluation;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class HoldBaseBean extends BaseBean {
    public String sTitle;
    public String sAbstract;
    public String sAnalysis;

    public int iType;
}
