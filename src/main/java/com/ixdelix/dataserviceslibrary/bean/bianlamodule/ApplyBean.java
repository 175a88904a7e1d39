/*
 * Adds an invite id to what BaseBean carries.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class ApplyBean extends BaseBean {


    /**
     * inviteId : 1
     */

    public int inviteId;
}
