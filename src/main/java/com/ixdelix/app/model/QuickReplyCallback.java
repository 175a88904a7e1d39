/*
 * Handles the quick-reply response. On success it replaces the whole local quick-reply table with
 * the server's list, then posts that same list to the caller's callback on the host's handler. On
 * failure it posts the error text there instead. The local write runs on the thread that calls
 * onOK, before the post.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QuickRespBean;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.GsonCallback;

class QuickReplyCallback extends GsonCallback<QuickRespBean> {
    /**
     * The host's handler decides which thread the caller's callback runs on, for both outcomes.
     */
    final QuickReplyHost host;
    final ResultCallback callback;

    QuickReplyCallback( QuickReplyHost host, Class clazz, ResultCallback callback) {
        super(clazz);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onFail(String s) {
        host.handler.post(
                new Runnable() {

                    @Override
                    public void run() {
                        callback.onFailure(s);
                    }
                }
        );
    }

    @Override
    public void onOK(final QuickRespBean quickRespBean) {

        // Save quick reply messages
        DataServiceManager.Companion.getInstance()
                .getSession()
                .getQuickRespDataDao()
                .deleteAll();
        // Deleting all rows first and then inserting in one transaction leaves only the server's
        // current list, so replies dropped on the server do not linger locally.
        DataServiceManager.Companion.getInstance()
                .getSession()
                .getQuickRespDataDao()
                .insertOrReplaceInTx(quickRespBean.quickReplys);
        host.handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(quickRespBean.quickReplys);
                    }
                }
        );

    }
}
