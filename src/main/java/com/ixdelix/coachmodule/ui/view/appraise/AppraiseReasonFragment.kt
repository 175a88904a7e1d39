package com.ixdelix.coachmodule.ui.view.appraise

import android.app.Activity
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.api.CoachApiHolder
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils.parseToInt
import com.ixdelix.commonlibrary.CommonUtils.setDelayClickListener
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.web.BaseAgentWebActivity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.emitOrError
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.lib.a.a
import io.reactivex.a0.f
import io.reactivex.disposables.b
import kotlinx.android.synthetic.main.coach_fragment_appreise_reason.*

class AppraiseReasonFragment : BLBaseFragment() {
    private var reasonTextDisposable: b? = null
    private var nextClickDisposable: b? = null
    private var submitDisposable: b? = null

    private val coachId: String by lazy { arguments?.getString("coachId", "0").a("0") }

    override fun getLayoutResId(): Int {
        return R.layout.coach_fragment_appreise_reason
    }

    override fun initView() {
        super.initView()
        setTitle("切换管理师")
        reasonTextDisposable = l.d.a.c.b.b(coach_et_appraise_reason)
                .d(f {
                    val textView = coach_btn_appraise_reason_next
                    textView.isEnabled = it.isNotEmpty()
                })
        nextClickDisposable = coach_btn_appraise_reason_next.setDelayClickListener {
            val contentText = coach_et_appraise_reason
            val reason = contentText.text.toString()
            if (reason.length >= 20) {
                submitReason(reason)
            } else {
                "请至少填写20个文字描述原因哦".a()
            }
        }
    }

    fun submitReason(reason: String) {
        showLoading()
        submitDisposable = CoachApiHolder.netApi.switchServiceDealer(mapOf("userId" to coachId, "reason" to reason))
                .b(io.reactivex.f0.a.b())
                .a(f {
                    if (it.code == 1) {
                        val secondActivity: Activity? = App.getInstance().getActivityAt(1)
                        if (secondActivity is BaseAgentWebActivity) {
                            RepositoryFactory.getWebRepository().fetchWebParam()
                                    .observeSafely()
                                    .emitOrError {
                                        secondActivity.onWebParamReady(it)
                                    }
                        }
                        App.getInstance().finishTopActivity()
                        RepositoryFactory.getContactsRepository().updateContact(coachId.parseToInt())
                                .abortExceptionSubscribe()
                        App.runOnMainThread {
                            hideLoading()
                            ProviderManager.getIxdelixProvider()?.removeContact(coachId)
                        }

                    } else {
                        App.runOnMainThread {
                            hideLoading()
                            it.alertMsg.a()
                        }

                    }
                }, f {
                    App.runOnMainThread {
                        hideLoading()
                        "网络出错，请稍后再试".a()
                    }
                })

    }

    override fun onDetach() {
        super.onDetach()
        reasonTextDisposable?.dispose()
        nextClickDisposable?.dispose()
        submitDisposable?.dispose()
    }
}
