package com.ixdelix.dataserviceslibrary.share.sharebianla

import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.TopicListView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.b
import io.reactivex.a0.f

class TopicListPresenter(lifecycleProvider: b<ActivityEvent>) : ActivityPresenter<TopicListView>(lifecycleProvider) {


    /**
     * 初始化数据
     */
    fun loadTopics() {
        view.showLoading()
        ContactApi.NetApi.Factory.instance.loadStepHistory()
                .a(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .b(io.reactivex.f0.a.b())
                .a(io.reactivex.z.c.a.a())
                .a(
                        f { baseEntity ->

                            view.hideLoading()
                            if (baseEntity.code == 1) {
                                view.setData(baseEntity.data?.list)
                            } else {
                                view.showToast(baseEntity.alertMsg)
                            }

                        }, f{ throwable ->
                            view.hideLoading()

                        }
                )
    }


    override fun destroy() {

        this.view = null
    }

    override fun init() {

    }
}
