/*
 * Wraps the network calls a fragment uses to start a coach consultation. It runs two requests: one
 * fetches dealer IDs for a caller-supplied callback, and one launches a consultation and reports
 * through listeners stored on this object. Each request is an RxJava chain passed through
 * BaseEntityTransformer and subscribed with small Consumer classes that forward to nullable
 * callbacks. The consumers read the listener fields only when a response arrives, so the fields
 * must be set before the reply, not necessarily before the call.
 */
package com.ixdelix.app.app.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.app.bean.apiResponse.ResDealerIdsBean
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import io.reactivex.functions.Consumer

@SuppressLint("CheckResult")
/**
 * @Description: 搜索助教viewmodel, 用来发起助教咨询
 */
class CoachSearchViewModel(private val view: BLBaseFragment) {

    /**
     * Starts with an empty bean, so data binding never reads a null value before one is set.
     */
    val orderTaking = ObservableField<OrderTakingListBean>(OrderTakingListBean())

    /**
     * Only non-null data is forwarded; a response whose data is null calls neither onSuccess nor
     * onError.
     */
    private class DealerIdsConsumer(val onSuccess: ((ResDealerIdsBean) -> Unit)?) : Consumer<BaseEntity<ResDealerIdsBean>> {
        override fun accept(t: BaseEntity<ResDealerIdsBean>) {
            t.data?.let { onSuccess?.invoke(it) }
        }
    }
    /**
     * Shows the netError text as a toast first, then runs onError if one was given; only the
     * dealer-ID request uses it.
     */
    private class ConsultErrorConsumer(val onError: (() -> Unit)?) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            showToast(t.netError()); onError?.invoke()
        }
    }

    /** 拉取经销商 IDs */
    fun requestDealerIds(onSuccess: ((ResDealerIdsBean) -> Unit)?, onError: (() -> Unit)?) {
        // Unlike launchConsult, this chain is not composed with the fragment's lifecycle, so the
        // subscription lasts until the request ends.
        ApiRepository.fetchDealerIds()
            .compose(BaseEntityTransformer())
            .subscribe(DealerIdsConsumer(onSuccess), ConsultErrorConsumer(onError))
    }
    /**
     * On non-null data it sets the shared ConsultRequest consultStat to 2 before notifying the
     * listener; null data changes nothing.
     */
    private class OrderTakingConsumer(private val viewModel: CoachSearchViewModel) : Consumer<BaseEntity<OrderTakingListBean>> {
        override fun accept(t: BaseEntity<OrderTakingListBean>) {
            if (t.data != null) {
                ConsultRequest.instance.consultStat = 2
                viewModel.orderTakingListener?.invoke(t.data)
            }
        }
    }

    /**
     * A single slot: each call to setOnOrderTakingChanged replaces the previous listener, and null
     * clears it.
     */
    private var orderTakingListener: ((OrderTakingListBean) -> Unit)? = null

    // 接单状态变化回调
    fun setOnOrderTakingChanged(listener: ((OrderTakingListBean) -> Unit)?) {
        orderTakingListener = listener
    }

    fun launchConsult(source: String) {
        // The lifecycle binding is applied before BaseEntityTransformer, so the whole chain ends
        // with the fragment's lifecycle.
        ApiRepository.launchConsult(source)
            .compose(view.bindToLifecycle<BaseEntity<OrderTakingListBean>>())
            .compose(BaseEntityTransformer())
            .subscribe(OrderTakingConsumer(this), LaunchConsultErrorConsumer(this))
    }
    /**
     * Errors go through the callback form of netError: when its flag is true, consultCallback
     * runs; otherwise the message is only logged, with no toast.
     */
    private class LaunchConsultErrorConsumer(private val viewModel: CoachSearchViewModel) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.netError { str, succ ->
                if (succ)
                    viewModel.consultCallback?.invoke()
                else
                    str.logWithHint()
            }
        }
    }

    /**
     * 发起咨询成功加回调
     */
    var consultCallback: (() -> Unit)? = null

}
