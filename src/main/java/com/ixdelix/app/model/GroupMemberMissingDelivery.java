/*
 * Runnable posted through App.runOnMainThread that reports "no user in this group" through
 * onFailure when no member record matched the id and group.
 */
package com.ixdelix.app.model;

class GroupMemberMissingDelivery implements Runnable
{
    final GroupMemberLoader owner;
    
    GroupMemberMissingDelivery(GroupMemberLoader owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.callback.onFailure("no user in this group");
    }
}
