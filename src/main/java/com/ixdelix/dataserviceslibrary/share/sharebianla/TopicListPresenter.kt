/*
 * Loads the active themes list into TopicListView through ContactApi's net API. The request runs
 * on the io scheduler, delivers on the Android main thread and is disposed when the lifecycle
 * reaches DESTROY. Loading is shown before the call and hidden on both success and error, while
 * destroy drops the view reference.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla

import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.TopicListView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class TopicListPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) : ActivityPresenter<TopicListView>(lifecycleProvider) {


    /**
     * 初始化数据
     */
    fun loadTopics() {
        view.showLoading()
        // bindUntilEvent ties disposal to the activity's DESTROY event.
        ContactApi.NetApi.Factory.instance.getActiveThemes()
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { baseEntity ->

                            view.hideLoading()
                            // Only code 1 passes data on, and a null data or list reaches setData
                            // as null rather than as an error; other codes show alertMsg.
                            if (baseEntity.code == 1) {
                                view.setData(baseEntity.data?.list?.toMutableList())
                            } else {
                                view.showToast(baseEntity.alertMsg)
                            }

                        }, Consumer { throwable ->
                            view.hideLoading()
                            // Falls back to toString when the throwable has no message.
                            view.showToast(throwable.message ?: throwable.toString())

                        }
                )
    }


    override fun destroy() {

        // Releases the view reference when the presenter is destroyed.
        this.view = null
    }

    override fun init() {

    }
}
