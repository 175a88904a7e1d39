/*
 * Customer-guide screen that fills a shared, activity-scoped view model from its arguments, loads
 * the customer's details from the network, and renders one of two layouts depending on remindType.
 * loadData posts the response into guideInfo, and the guideInfo observer then builds the UI. For
 * remindType 1 it builds data-bound anti-aging cards into bottomContainer; for remindType 2 it
 * embeds a routed daily-data fragment. Request failures, including a response that reports no
 * success, reach CoroutineErrorHandler, which switches the page wrapper to its error state.
 */
package com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.api.CoachApiHolder
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingCardBinding
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingListBinding
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingNoTestBinding
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerGuideBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.LogUtils
import com.dratavan.android.lib.extension.UrlUtils
import com.dratavan.android.lib.extension.orDefault

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@Route(path = "/coach/customer/newGuide")
class NewCustomerGuideFragment : MBaseFragment<CoachFragmentCustomerGuideBinding>() {

    /**
     * Built on first use, so it needs the fragment's view to exist; the retry action re-runs
     * loadData(true).
     */
    private val pageWrapperLazy: PageWrapper by lazy {
        PageWrapper.with(requireView().findViewById<LinearLayout>(R.id.all_container)).apply {
            loadingLayout(R.layout.common_page_default_loading_transparent)
            retry { loadData(true) }
        }.build()
    }

    /**
     * Scoped to the activity under a fixed key, so anything in the same activity that asks with
     * that key gets this same instance and its guideInfo and userInfo.
     */
    private val vmLazy by lazy {
        ViewModelProviders.of(activity!!).get(
            "CustomerUserInfoDetailViewModel",
            CustomerUserInfoDetailViewModel::class.java
        )
    }
    private var dateStr: String?=null
    private val addedGuideViews = mutableListOf<View>()

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        arguments?.apply {
            // The view model's current remindType is the fallback, so a missing argument keeps its
            // existing value.
            vmLazy.remindType = getInt("CustomerUserTag", vmLazy.remindType)
        }
        (arguments?.getParcelable("UserInfo") as? TangbaUserInfo)?.apply {
            vmLazy.userInfo.value = this
        }
        arguments?.apply {
            getString("DATE_STR")?.let { dateStr = it }
        }
    }

    override fun initView() {
        super.initView()
        if (vmLazy.remindType == 2) {
            requireView().findViewById<FrameLayout>(R.id.fl_container).setBackgroundColor(Color.WHITE)
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // guideInfo lives in the activity-scoped model, so a value posted before this observer
        // registered is delivered once the fragment becomes active.
        vmLazy.guideInfo.observe(this, Observer {
            if (vmLazy.remindType == 1) {
                // Views added by an earlier emission are removed first, so repeated guideInfo
                // updates replace the cards instead of stacking them.
                addedGuideViews.forEach { view -> binding.bottomContainer.removeView(view) }
                addedGuideViews.clear()
                // Without a created value for the last test, the no-test layout is shown;
                // otherwise the result card is shown. Either one goes at index 0, above the
                // existing children.
                if (it?.serverInfo?.lastTangBaInfo?.created.isNullOrEmpty()) {
                    DataBindingUtil.inflate<CoachCustomerGuideAntiagingNoTestBinding>(layoutInflater, R.layout.coach_customer_guide_antiaging_no_test, binding.bottomContainer, false)?.apply {
                        binding.bottomContainer.addView(root, 0)
                        addedGuideViews.add(root)
                        viewModel = vmLazy
                    }
                } else {
                    DataBindingUtil.inflate<CoachCustomerGuideAntiagingCardBinding>(layoutInflater, R.layout.coach_customer_guide_antiaging_card, binding.bottomContainer, false)?.apply {
                        binding.bottomContainer.addView(root, 0)
                        addedGuideViews.add(root)
                        viewModel = vmLazy
                    }
                }
                // The list goes at the end of bottomContainer, after any children already there.
                DataBindingUtil.inflate<CoachCustomerGuideAntiagingListBinding>(layoutInflater, R.layout.coach_customer_guide_antiaging_list, binding.bottomContainer, false)?.apply {
                    binding.bottomContainer.addView(root)
                    addedGuideViews.add(root)
                    viewModel = vmLazy
                }
            } else if (vmLazy.remindType == 2) {
                // The daily-data fragment is replaced inside fl_content on each emission;
                // rightContainer is cleared first.
                binding.rightContainer.removeAllViews()
                val dailyDataFragment = BRouters.DailyDataFragment.navigation(bundle = bundleOf
                    (
                    "REQUEST_USER_ID" to vmLazy.userInfo.value?.userId.orDefault(0),
                            "ACCESS_CHANNEL" to true,
                            "USER_BEAN" to vmLazy.userInfo.value,
                    "ARG_DATE" to dateStr,
                    "USER_WEIGHT" to UrlUtils.withDefault(vmLazy.guideInfo.value?.guidance?.healthLogObj?.weight, "0")
                )) as Fragment
                childFragmentManager.beginTransaction().replace(R.id.fl_content, dailyDataFragment).commit()
            }
        })
    }

    /**
     * Registered under CoroutineExceptionHandler's key, so coroutines launched with it send
     * uncaught exceptions here rather than to the default handler.
     */
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>, private val fragment: NewCustomerGuideFragment)
        : AbstractCoroutineContextElement(key),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            fragment.pageWrapperLazy.showError()
            LogUtils.logError(exception)
        }
    }

    override fun getLayoutResId(): Int = R.layout.coach_fragment_customer_guide

    override fun setUpBinding(binding: CoachFragmentCustomerGuideBinding?) {
        super.setUpBinding(binding)
        binding?.userInfoViewModel = vmLazy
        // The guide is enabled only for remindType 1 and only when the user config's
        // isDealerTypeZero is true.
        binding?.guideEnabled = vmLazy.remindType == 1 && UserConfigProvider.getInstance().isDealerTypeZero
    }

    override fun loadData(firstLoad: Boolean) {
        super.loadData(firstLoad)
        pageWrapperLazy.showLoading()
        val param =
            hashMapOf(
                "managed_userId" to vmLazy.userInfo.value?.userId.orDefault().toString(),
                "page" to 1.toString(),
                "tag_ld" to 2.toString()
            )
        // The error handler covers both request exceptions and the IxdelixNetException thrown
        // below, so either one ends in showError.
        launch(CoroutineErrorHandler(CoroutineExceptionHandler, this)) {
            CoachApiHolder.netApi.getUserDetails(param).await().apply {
                if (!isSuccess) {
                    // Turns a response that arrived but reports no success into an exception, so
                    // it reaches the same error path as a network failure.
                    throw IxdelixNetException(3, errormessage)
                }
                pageWrapperLazy.showContent()
                // postValue delivers to the guideInfo observer, which rebuilds the views for the
                // current remindType.
                vmLazy.guideInfo.postValue(this)
            }
        }
    }
}
