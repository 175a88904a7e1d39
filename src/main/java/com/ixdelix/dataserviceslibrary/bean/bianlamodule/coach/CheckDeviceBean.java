/*
 * Response holder that adds one public flag, isMatch, to BaseEntity.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach;

import com.ixdelix.dataserviceslibrary.domain.BaseEntity;

public class CheckDeviceBean extends BaseEntity {
    public boolean isMatch;
}
