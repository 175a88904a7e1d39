/*
 * Runnable posted through App.runOnMainThread that passes the member record found by
 * GroupMemberLoader to that loader's callback through onSuccess. The record is non-null when this
 * is created.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;

class GroupMemberDelivery implements Runnable
{
    final GroupMemberLoader owner;
    final GroupContactsInfoData contact;
    
    GroupMemberDelivery(GroupMemberLoader owner, GroupContactsInfoData contact)
    {
        super();
        this.owner = owner;
        this.contact = contact;
    }
    
    @Override
    public void run()
    {
        owner.callback.onSuccess(contact);
    }
}
