/*
 * Starts the network requests behind a weight-record list and passes their results on.
 * refreshWeightList fetches the user's health records but only broadcasts a WEIGHT_LIST event over
 * EventBus, and it drops any error. loadHealthLogList fetches one month's health log, stores it in
 * healthLogLiveData and then calls the handler lambdas. syncWeightRecords shows a loading dialog
 * on the view's activity, fetches a page URL, hands it to the provider and closes the dialog on
 * every outcome.
 */
package com.ixdelix.app.app.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordHeadBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.ViewExtension

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class WeightRecordListViewModel {

    val weightLogHandler = {_: HealthLogListBean ->}
    val healthLogLiveData = MutableLiveData<HealthLogListBean>()
    /**
     * The default does nothing; a caller assigns it to learn whether loadHealthLogList ended in
     * success (true) or error (false).
     */
    var hideLoadingHandler = { _: Boolean -> }

    val headBean = WeightRecordHeadBean()

    fun refreshWeightList() {
        // WeightListEventConsumer ignores the record contents and only posts an event, and
        // IgnoreErrorConsumer swallows failures, so listeners receive nothing when the request
        // fails.
        val disposable = IxdelixApi.getHealthRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WeightListEventConsumer, IgnoreErrorConsumer)
        if (disposable.isDisposed) {

        }
    }

    fun loadHealthLogList(select_month: Int, fragment: LBaseFragment) {
        // The fragment's lifecycle transformer is composed first, so the fragment's lifecycle can
        // end the stream before a result reaches the LiveData or the handlers.
        val disposable = IxdelixApi.NetApi.Factory.getApi().getHealthLogList(select_month)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ healthLogListBean ->
                    healthLogLiveData.value = healthLogListBean
                    // The LiveData is set before the handler runs, so observers and the handler
                    // receive the same bean; loading is hidden only after both.
                    weightLogHandler(healthLogListBean)
                    hideLoadingHandler(true)
                }) { hideLoadingHandler(false) }
        if (disposable.isDisposed) {

        }
    }



    fun syncWeightRecords(v: View) {
        // The activity is looked up from the view; if none is found, no dialog is shown and each
        // dismiss below is skipped as well.
        ViewExtension.getActivity(v)?.let {
            LoadingDialogUtils.show(it, "")
        }
        val disposable = RepositoryFactory.webRepository.getScalesHelpTipsPageUrl()
                .observeSafely()
                .subscribe({
                    ViewExtension.getActivity(v)?.let {
                        LoadingDialogUtils.dismiss(it)
                    }
                    // If the provider is null, the URL is fetched and then discarded.
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(it)
                }, {
                    ViewExtension.getActivity(v)?.let {
                        LoadingDialogUtils.dismiss(it)
                    }
                    // On error the web repository's cache is cleared after the dialog closes.
                    RepositoryFactory.webRepository.clearCache()
                }) {
                    ViewExtension.getActivity(v)?.let {
                        LoadingDialogUtils.dismiss(it)
                    }
                }
        if (disposable.isDisposed) {

        }
    }

    private object WeightListEventConsumer : Consumer<UserHealthRecords> {
        override fun accept(userHealthRecords: UserHealthRecords) {
            EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_LIST))
        }

    }

    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {}
    }

}
