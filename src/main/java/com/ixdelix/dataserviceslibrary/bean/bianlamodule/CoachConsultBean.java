/*
 * Adds apply and consult totals and a list of ConsultInfoData to BaseBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.ConsultInfoData;

import java.util.List;

public class CoachConsultBean extends BaseBean {

    /**
     * Totals are stored apart from consultInfos, so they need not equal its size.
     */
    public int sumOfApplyNumber;
    public int sumOfConsultNumber;
    public List<ConsultInfoData> consultInfos;
}
