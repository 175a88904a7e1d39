/*
 * Runnable posted through App.runOnMainThread that reduces the server's BaseBean to its isSuccess
 * flag. A rejected ban therefore still arrives through onSuccess, as false.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

class GroupBanResultDelivery implements Runnable
{
    final GroupBanCallback owner;
    final BaseBean bean;
    
    GroupBanResultDelivery(GroupBanCallback owner, BaseBean bean)
    {
        super();
        this.owner = owner;
        this.bean = bean;
    }
    
    @Override
    public void run()
    {
        owner.callback.onSuccess(bean.isSuccess());
    }
}
