/*
 * Shows a customer's detail page for a coach. It has a header with a share button, an info area
 * that opens the edit screen, a remark prompt and a child page chosen by the customer tag. The
 * view model is shared at activity scope under a fixed key. initVariable fills it from the
 * CustomerUserInfo and CustomerUserTag arguments, and the layout binding, the toolbar, initView
 * and onEvent then read it. onEvent handles CustomerRemarkNotificationBean on the main thread and
 * updates the nickname text, the remark prompt and hasRemark together.
 */
package com.ixdelix.coachmodule.ui.view.manage.customerdetail.container

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerUserInfoDetailBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.systembar.SystemBarHelper
import com.dratavan.android.lib.widget.IxdelixTitleLayout
import kotlinx.android.synthetic.main.coach_fragment_customer_user_info_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/coach/customer/detail")
class CustomerUserDetailFragment : MBaseFragment<CoachFragmentCustomerUserInfoDetailBinding>() {

    /**
     * Viewmodel
     */
    private val vm: CustomerUserInfoDetailViewModel by lazy {
        ViewModelProviders.of(requireActivity())["CustomerUserInfoDetailViewModel", CustomerUserInfoDetailViewModel::class.java]
    }

    companion object {
        var userIdKey = "user_id"
    }

    override fun customHeaderType() = LBaseFragment.CustomHeader.FLOAT

    override fun initToolbar() {
        super.initToolbar()

        (customHeader as? IxdelixTitleLayout)?.run {
            setup(rightImgRes = R.drawable.common_share_black)
            rightImageView.setOnClickListener {
                // The !! throws if userInfo holds no value when the share icon is tapped.
                // Otherwise the id, avatar URL, name and gender are sent to the share screen.
                vm.userInfo.value!!.run {
                    BRouters.CustomerUserShareActivity.navigation(
                            bundle = bundleOf("user_id" to userId,
                                    "user_nick_pic_url" to headImageUrl,
                                    "user_name" to name,
                                    "user_gender" to gender))
                }
            }
            adapterCustomHeaderSystemBar(false)
            (customHeader as? IxdelixTitleLayout)?.adapterTitle(false)
        }
    }

    override fun setUpBinding(binding: CoachFragmentCustomerUserInfoDetailBinding?) {
        super.setUpBinding(binding)
        binding?.run {
            userInfoViewModel = vm
        }
    }

    override fun getLayoutResId(): Int = R.layout.coach_fragment_customer_user_info_detail

    override fun getHeaderTitle(): String {
        return "用户详情"
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        vm.userInfo.value = arguments?.getParcelable("CustomerUserInfo")
        // The current remindType is handed to orDefault as the fallback value.
        vm.remindType = arguments?.getInt("CustomerUserTag").orDefault(vm.remindType)
    }

    override fun initView() {
        super.initView()
        binding.infoContainer.setOnClickListener {
            BRouters.CustomerUserDetailInfoEditActivity.navigation(activity, bundle = bundleOf(Companion.userIdKey to vm.userInfo.value?.userId.orDefault()))
        }

        SystemBarHelper.adaptStatusBar(activity, binding.infoContainer)

        // The child page receives an empty bundle, so no user data reaches it through its
        // arguments.
        val bundle = bundleOf()

        // 根据用户标签选择子页面
        val fragment = when (vm.remindType) {
            1 -> BRouters.NewCustomerGuideFragment.navigation(bundle = bundle)
            2 -> BRouters.CustomerDiabetesDetailTabFragment.navigation(bundle = bundle)
            else -> BRouters.CustomerDetailTabFragment.navigation(bundle = bundle)
        } as Fragment

        // commitNow runs the transaction before initView continues, so the child is attached
        // before the remark views below are set up.
        childFragmentManager.beginTransaction().add(R.id.fl_content, fragment).commitNow()

        vm.userInfo.value?.run {
            // This only turns the prompt on when no remark exists. Without user info, or with an
            // existing remark, the layout keeps the visibility it already had.
            if (!hasRemark) remark_layout.visibility = View.VISIBLE
        }

        // Opens the submit screen with type 200 for a remark and the user's id. A tap does nothing
        // when userInfo is empty.
        remark_layout.setOnClickListener {
            vm.userInfo.value?.run {
                val extras = Bundle()
                extras.putInt("type", 200) //200 备注消息
                extras.putInt("userId", userId) //用户
                BRouters.CommonActivitySubmitMessageActivity.navigation(null, -1, null, extras)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cn: CustomerRemarkNotificationBean) {
        // A null or empty remark counts as cleared. The nickname falls back to the user id text,
        // which is null without user info, and the prompt is shown again.
        if (!cn.remark.isNullOrEmpty()) {
            tv_nick_name.text = cn.remark
            remark_layout.visibility = View.GONE
            vm.userInfo.value?.hasRemark = true
        } else {
            tv_nick_name.text = vm.userInfo.value?.userId?.toString()
            remark_layout.visibility = View.VISIBLE
            vm.userInfo.value?.hasRemark = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
