/*
 * Holds the user ids that were not added to the group, as a string array.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class GroupAddUsersResultBean extends BaseBean {
    public String[] notAddUserIds;
}
