/*
 * Receives the group-ban response and hands it to the caller's ResultCallback through
 * App.runOnMainThread. Failure goes through GroupBanFailDelivery and success through
 * GroupBanResultDelivery. The model argument is accepted but not stored.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.net.GsonCallback;

class GroupBanCallback extends GsonCallback<BaseBean> {
    final ResultCallback callback;

    GroupBanCallback(GroupChatModel model, Class clazz, ResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFail(String error) {
        App.runOnMainThread(new GroupBanFailDelivery(this));
    }

    @Override
    public void onOK(BaseBean resultBean) {
        App.runOnMainThread(new GroupBanResultDelivery(this, resultBean));
    }
}
