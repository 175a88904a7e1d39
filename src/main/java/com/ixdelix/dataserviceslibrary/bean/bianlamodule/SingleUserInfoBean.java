/*
 * Wraps, on top of BaseBean, a single GroupMemberBean in the public imInfo field, with nothing
 * else added.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.bean.user.contacts.GroupMemberBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class SingleUserInfoBean extends BaseBean{
    public GroupMemberBean imInfo;
}
