/*
 * Response wrapper pairing a HealthLogBean in HealthLog with a ShareBottomBean; shareInfo starts
 * null, so check it before use.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean;

public class HealthLogDetailRes extends BaseBean {
    public HealthLogBean HealthLog;

    public ShareBottomBean shareInfo = null;
}
