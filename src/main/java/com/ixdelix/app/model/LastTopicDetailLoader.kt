/*
 * Fetches the latest topic detail and hands it to optional callbacks on the main thread, with the
 * request tied to the given activity lifecycle.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LastTopicDetailBean
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LastTopicDetailLoader {

    fun loadLastTopicDetail(
        lifecycleProvider: LifecycleProvider<ActivityEvent>,
        onSuccess: ((LastTopicDetailBean) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so no callback
        // runs after that.
        IxdelixApi.NetApi.Factory.getApi().getLastTopicDetail().compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Code 1 with null data calls neither callback. Any other code passes the server's
                // alertMsg to onError.
                if (it.code == 1)
                    it.data?.let { data ->
                        onSuccess?.invoke(data)
                    }
                else {
                    onError?.invoke(it.alertMsg)
                }
            }, {
                onError?.invoke("请求失败，请稍后再试")
            }).let {
                it.isDisposed
            }
    }

}
