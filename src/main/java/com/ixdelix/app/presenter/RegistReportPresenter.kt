/*
 * Fetches a health-proposal value with RxJava on the io scheduler and observes it on the main
 * thread. On success it hands the value to the provider as the current chat and logs an analytics
 * event. On failure it builds a retry dialog whose positive button calls requestReport again with
 * the same context. destroy nulls the view and disposes the last subscription.
 */
package com.ixdelix.app.presenter

import android.content.Context
import com.ixdelix.app.activity.RegistReportView
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class RegistReportPresenter : BasePresenter<RegistReportView>() {

    private var disposable: Disposable? = null

    fun requestReport(context: Context) {
        view.showLoading()
        // Each call overwrites disposable, so destroy disposes only the most recent request.
        disposable = RepositoryFactory.webRepository.getHealthProposalUrl()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { trackingNumber ->
                    view.hideLoading()
                    // The provider may be absent. In that case the value is dropped, but the event
                    // is still recorded.
                    ProviderManager.getIxdelixProvider()?.setCurrentChat(trackingNumber)
                    MobclickBean.recordEvent("report394_success_check_suggestion")
                }, Consumer<Throwable> {
                    view.hideLoading()
                    showErrorDialog(context)
                }, Action {
                    view.hideLoading()
                })
    }

    override fun init() {

    }

    private fun showErrorDialog(context: Context){
        CustomNormalDialog(context).apply {
            setTitle("网络加载失败，请重试")
            addNegativeButton {}
            addPositiveButton("重新加载") { requestReport(context) }
        }
    }

    override fun destroy() {
        view = null
        disposable?.dispose()
    }
}
