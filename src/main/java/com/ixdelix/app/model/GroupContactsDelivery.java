/*
 * Runnable posted through App.runOnMainThread that passes the non-empty contacts list from
 * GroupContactsLoader to that loader's callback through onSuccess.
 */
package com.ixdelix.app.model;

import java.util.List;

class GroupContactsDelivery implements Runnable
{
    final GroupContactsLoader owner;
    final List contacts;
    
    GroupContactsDelivery(GroupContactsLoader owner, List contacts)
    {
        super();
        this.owner = owner;
        this.contacts = contacts;
    }
    
    @Override
    public void run()
    {
        owner.callback.onSuccess(contacts);
    }
}
