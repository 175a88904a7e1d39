/*
 * Form where the user writes why they want to switch to another manager. A text watcher enables
 * the next button once any text exists. Clicking it checks for at least 20 characters before
 * posting the reason. On success the screen reloads the web page at activity index 1, finishes the
 * top activity and deletes the contact both in the repository and through the provider. Callbacks
 * arrive on an io thread, so UI work is posted to the main thread. The three subscriptions are
 * disposed on detach.
 */
package com.ixdelix.coachmodule.ui.view.appraise

import android.app.Activity
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.api.CoachApiHolder
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.commonlibrary.setDelayClickListener
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.web.BaseAgentWebActivity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.toast
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.coach_fragment_appreise_reason.*

class AppraiseReasonFragment : BLBaseFragment() {
    private var reasonTextDisposable: Disposable? = null
    private var nextClickDisposable: Disposable? = null
    private var submitDisposable: Disposable? = null

    // Lazy so the arguments are read only after they are attached. If the key is missing, the
    // bundle default "0" is used.
    private val coachId: String by lazy { arguments?.getString("coachId", "0").safe("0") }

    override fun getLayoutResId(): Int {
        return R.layout.coach_fragment_appreise_reason
    }

    override fun initView() {
        super.initView()
        setTitle("切换管理师")
        // RxTextView emits the current text at subscription, so the button starts disabled when
        // the field is empty.
        reasonTextDisposable = RxTextView.textChanges(coach_et_appraise_reason)
                .subscribe(Consumer {
                    val textView = coach_btn_appraise_reason_next
                    textView.isEnabled = it.isNotEmpty()
                })
        nextClickDisposable = coach_btn_appraise_reason_next.setDelayClickListener {
            val contentText = coach_et_appraise_reason
            val reason = contentText.text.toString()
            // The button enables at 1 character but submission needs 20. For example, 19
            // characters only shows the toast, while 20 posts the reason.
            if (reason.length >= 20) {
                submitReason(reason)
            } else {
                "请至少填写20个文字描述原因哦".toast()
            }
        }
    }

    fun submitReason(reason: String) {
        showLoading()
        // There is no observeOn, so both consumers run on the io scheduler thread.
        submitDisposable = CoachApiHolder.netApi.switchServiceDealer(mapOf("userId" to coachId, "reason" to reason))
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {
                    // Only code 1 counts as success. Any other code shows the server's alertMsg.
                    if (it.code == 1) {
                        // The reload is limited to a web activity found at index 1, and a WebView
                        // must be touched on the main thread.
                        val secondActivity: Activity? = App.getInstance().getActivityAt(1)
                        if (secondActivity is BaseAgentWebActivity) {
                            App.runOnMainThread { secondActivity.agentWeb.webCreator.webView.reload() }
                        }
                        App.getInstance().finishTopActivity()
                        // Local contact deletion runs with its errors suppressed by
                        // abortExceptionSubscribe, so it never reaches the error consumer.
                        RepositoryFactory.getContactsRepository().deleteContact(coachId.parseIntOrZero())
                                .abortExceptionSubscribe()
                        App.runOnMainThread {
                            hideLoading()
                            ProviderManager.getIxdelixProvider()?.removeContact(coachId)
                        }

                    } else {
                        App.runOnMainThread {
                            hideLoading()
                            it.alertMsg.toast()
                        }

                    }
                }, Consumer {
                    // Any transport or parsing failure ends here with the generic network-error
                    // toast.
                    App.runOnMainThread {
                        hideLoading()
                        "网络出错，请稍后再试".toast()
                    }
                })

    }

    // Disposing all three subscriptions stops a pending response from calling hideLoading or toast
    // after the fragment is detached.
    override fun onDetach() {
        super.onDetach()
        reasonTextDisposable?.dispose()
        nextClickDisposable?.dispose()
        submitDisposable?.dispose()
    }
}
