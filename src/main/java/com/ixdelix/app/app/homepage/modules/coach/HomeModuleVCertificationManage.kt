/*
 * Lists service orders as rows inside contentLayout and rebuilds them whenever the activity-scoped
 * HomeVCertificationViewModel publishes data. loadData and a matching EventBus message both call
 * fetchCertification, and the observer then inflates one item binding per order and wires its
 * clicks. Tapping a row opens the consult detail screen. Tapping its button grabs the order
 * through OrderRobPresenter when status is 0; otherwise it opens a chat, first looking up the chat
 * id if the order has none.
 */
package com.ixdelix.app.app.homepage.modules.coach

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.ConsultDetailActivity
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.activity.IVieForOdd
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.app.databinding.HomeModuleItemVCertificationManageBinding
import com.ixdelix.app.databinding.HomeModuleVCertificationManageBinding
import com.ixdelix.app.presenter.OrderRobPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.inflateDataBinding
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeVCertification
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.hyphenate.chat.EMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 *教练在线服务会员
 */
class HomeModuleVCertificationManage : MBaseFragment<HomeModuleVCertificationManageBinding>(), IHomeModule {

    /**
     * Lazy for the same reason as any activity-scoped lookup: activity is only non-null once
     * attached, and the key shares the instance across the activity.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(activity!!).get("HomeVCertificationViewModel", HomeVCertificationViewModel::class.java)
    }
    private val homeModulesViewModelLazy = lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    val homeViewModel by viewModelLazy

    override fun getLayoutResId(): Int {
        return R.layout.home_module_v_certification_manage
    }

    override fun isRegisterEventBus() = true

    override fun setUpBinding(binding: HomeModuleVCertificationManageBinding?) {
        super.setUpBinding(binding)
        binding?.lifecycleOwner = this
        binding?.viewModel = homeViewModel
    }

    override fun attachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.attachParent(parent, fragmentManager)
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fragmentManager)
    }

    override fun initView() {
        super.initView()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Observed with this fragment as owner, so updates stop when it is destroyed. Every value
        // reaches OrderListObserver, null included.
        homeViewModel.certificationLiveData.observe(this, OrderListObserver())
    }

    override fun loadData(isLazy: Boolean) {
        // Passes the negation of isLazy: a lazy load calls fetchCertification(false) and an eager
        // load calls fetchCertification(true).
        homeViewModel.fetchCertification(!isLazy)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: MessageBean) {
        // Only this message constant triggers a refresh; any other MessageBean delivered on the
        // main thread is ignored.
        if (message.msg == MessageBean.EVENT_REFRESH_V_CERTIFICATION_ORDER_LIST) {
            homeViewModel.fetchCertification(false)
        }
    }

    override fun showGuide() {
        super<IHomeModule>.showGuide()
    }

    @SuppressLint("CheckResult")
    private fun openConsultDetail(bean: OrderTakingListBean) {
        // Starts from whichever activity App reports as current, not necessarily this fragment's
        // host.
        val topActivity = App.getInstance().currentActivity
        ConsultDetailActivity.startActivity(topActivity, bean)
    }

    private inner class OrderListObserver : Observer<ResHomeVCertification> {
        override fun onChanged(it: ResHomeVCertification?) {
            // When the response or its list is null, the old rows stay on screen and only
            // showGuide runs; an empty list clears every row and adds none.
            val dataList = it?.orderTakingList
            if (dataList != null) {
                // Cleared first, because each inflation below attaches to contentLayout, and
                // without this the rows would pile up on every emission.
                binding.contentLayout.removeAllViews()
                // Each row is inflated straight into contentLayout; if inflateDataBinding yields
                // null, that order is skipped and the loop goes on.
                dataList.forEachIndexed { index, bean ->
                    val taskBinding = inflateDataBinding<HomeModuleItemVCertificationManageBinding>(
                            R.layout.home_module_item_v_certification_manage,
                            layoutInflater,
                            binding.contentLayout,
                            true) ?: return@forEachIndexed
                    taskBinding.lifecycleOwner = this@HomeModuleVCertificationManage
                    taskBinding.bean = bean
                    // Hides the divider under the last row only. With three orders, indexes 0 and
                    // 1 show it and index 2 hides it.
                    taskBinding.vDivider.visibility = if (index == dataList.size - 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    taskBinding.ivSex.setImageResource(if (bean.sex == "") {
                        R.drawable.home_female_icon
                    } else {
                        R.drawable.home__male_icon
                    })
                    // For any status other than 0, 2, 10, 20 or 30, tvBtn's text is left as the
                    // layout sets it.
                    when (bean.status) {
                        0 -> {
                            taskBinding.tvBtn.text = ""
                        }
                        else ->
                            if ((bean.status == 2
                                            || bean.status == 10
                                            || bean.status == 20
                                            || bean.status == 30)) {
                                taskBinding.tvBtn.text = ""
                            }

                    }
                    // Row and button have separate listeners. A tap on tvBtn goes to receiveOrder;
                    // a tap anywhere else on the row goes to openConsultDetail.
                    taskBinding.root.setOnClickListener {
                        openConsultDetail(bean)
                    }
                    taskBinding.tvBtn.setOnClickListener {
                        receiveOrder(bean)
                    }
                }
            }
            // Runs after every emission, whether or not the rows were rebuilt.
            showGuide()
        }
    }

    @SuppressLint("CheckResult")
    private fun receiveOrder(bean: OrderTakingListBean) {
        // Sent before branching, so it fires for every button tap whatever the status.
        MobclickBean.onEvent("HP394_receive_orders")
        if (bean.status == 0) {
            // Requires the host activity to be HomePage; the cast throws for any other host and
            // when the fragment is detached.
            OrderRobPresenter(activity as HomePage).apply {
                // Ties the presenter back to this screen: loading dialogs on the activity, toasts
                // for messages, and a reload of the list once finish is called.
                attach(object : IVieForOdd {
                    override fun finish() {
                        homeViewModel.fetchCertification(false)
                    }

                    override fun showOrderRobFail() {

                    }

                    override fun hideLoading() {
                        LoadingDialogUtils.dismissLoading(activity)
                    }

                    override fun showLoading() {
                        LoadingDialogUtils.showLoading(activity, "", false)
                    }

                    override fun showToast(msg: String?) {
                        msg?.showToast()
                    }

                })
            }.grabOrder(bean)
        } else {
            // With no imId, the chat id is fetched from ContactApi by userId before chat opens.
            // The loading dialog covers the request and is dismissed on both success and error.
            if (bean.imId.isNullOrEmpty()) {
                LoadingDialogUtils.showLoading(activity, "", false)
                //这里独立调接口
                ContactApi.loadContactBasicUser(bean.userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            LoadingDialogUtils.dismissLoading(activity)
                            if (it.username.isNullOrEmpty()) {
                                "".showToast()  //服务器返回的环信id为空
                            } else {
                                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, it.username)
                            }
                        }, {
                            "".showToast()
                            LoadingDialogUtils.dismissLoading(activity)
                        })
            } else {
                // With an imId already known, loginIM runs before goChatActivity; if the provider
                // is null, both calls are skipped without any message.
                ProviderManager.getIxdelixProvider()?.loginIM()
                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, bean.imId)
            }
        }
    }
}
