/*
 * Shows the first account-closing screen: the confirm button opens CancelAccountReasonActivity,
 * and the back button finishes the screen. On creation it asks the server for the close-account
 * status. A PageWrapper around the scroll container switches between loading, content, the
 * inflated audit layout and an error view. Its retry action repeats the same status request.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AccountStatusBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CancelAccountConfirmActivity : BaseLifeActivity() {
    /**
     * Built on first use, which happens in loadCloseAccountStatus. setContentView must run before
     * then, or view_container would not be found.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.with(findViewById<NestedScrollView>(R.id.view_container)).apply {
            setRetryAction {
                loadCloseAccountStatus()
            }
            setCustomView(layoutInflater.inflate(R.layout.activity_cancel_account_audit, null))
        }.build()
    }

    @SuppressLint("CheckResult")
    fun loadCloseAccountStatus() {
        pageWrapper.showLoading()
        // The request is bound to the activity lifecycle and runs on the io scheduler. Results
        // come back on the main thread, where the page state is switched; any error shows the
        // error view, whose retry calls this method again.
        IxdelixApi.NetApi.Factory.getApi()
            .loadCloseAccountStatus()
            .compose(bindToLifecycle())
            .compose(BaseEntityTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BaseEntity<AccountStatusBean>> { baseEntity ->
                if (baseEntity.data.auditState == 0) {
                    // An auditState of 0 shows the normal page content. Any other value, such as
                    // 1, shows the audit layout instead.
                    pageWrapper.showContent()
                } else {
                    pageWrapper.showCustom()
                }

            },
                Consumer<Throwable> { pageWrapper.showError() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because initView's status request triggers the lazy
        // pageWrapper, which looks up views in this layout.
        setContentView(R.layout.activity_cancel_account_confirm)
        CommonUtils.setLightMode(this, R.color.white, 0)
        initView()
    }

    fun initView() {
        findViewById<Button>(R.id.confirm_btn).run {
            setOnClickListener {
                startActivity(Intent(this@CancelAccountConfirmActivity, CancelAccountReasonActivity::class.java))
            }
        }
        findViewById<ImageButton>(R.id.btn_back).run {
            setOnClickListener { finish() }
        }
        loadCloseAccountStatus()
    }
}
