/*
 * Wraps one ConsultInfoData as the public consultInfos field, on top of BaseBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.ConsultInfoData;

public class HelpExplainBean extends BaseBean {

    public ConsultInfoData consultInfos;


}
