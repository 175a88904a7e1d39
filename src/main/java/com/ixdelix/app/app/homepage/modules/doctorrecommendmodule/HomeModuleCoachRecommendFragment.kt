/*
 * Shows the coach recommendation card and acts on the dealerInfo in the activity-scoped view model
 * that HomeModuleCoachAndDoctorRecommendFragment fills. It fetches no data of its own. Until that
 * fragment has posted a response, the button does nothing. A pending application leads to a
 * reminder dialog; otherwise the button opens a chat with the dealer.
 */
package com.ixdelix.app.app.homepage.modules.doctorrecommendmodule

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.ixdelix.app.R
import com.ixdelix.app.databinding.HomeDoctorModuleCoachRecommendBinding
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.lib.extension.clickWithTrigger
import com.dratavan.android.lib.extension.stringOrDefault
import com.hyphenate.chat.EMMessage

class HomeModuleCoachRecommendFragment : MBaseFragment<HomeDoctorModuleCoachRecommendBinding>(), IHomeModule {
    override fun getLayoutResId(): Int = R.layout.home_doctor_module_coach_recommend

    /**
     * Uses the same key and class as the doctor fragment, so it reads that fragment's posted
     * response.
     */
    private val vm by lazy {
        ViewModelProviders.of(activity!!).get("DoctorModuleRecommendFragment", DoctorModuleRecommendViewModel::class.java)
    }

    override fun attachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.attachParent(parent, fragmentManager)
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fragmentManager)
    }

    override fun initView() {
        super.initView()

        // click helper from the dratavan library, called with its default interval
        binding.iconImage.clickWithTrigger {
            ConsultRequest.getInstance().consultLegacy("300")
        }

        binding.button.setOnClickListener {
            // Reads the current value once without observing it. A null value or missing
            // dealerInfo makes the tap do nothing.
            vm.recommendData.value?.dealerInfo?.let {
                // unTreated true builds the waiting-for-approval reminder; otherwise the code
                // opens a chat with the dealer.
                if (it.unTreated) {
                    CustomNormalDialog(activity!!).apply {
                        setTitle("提醒")
                        setMessage("管理师还没有通过您的申请\n请耐心等待")
                        addPositiveButton("我知道了") {

                        }
                    }

                } else {
                    // chat target from the dratavan library helper, given the IM id and the prefixed user id
                    ProviderManager.getIxdelixProvider()?.goChatActivity(
                        EMMessage.ChatType.Chat, stringOrDefault(it.imId.toString(), "ixdelix_" + it.userId)
                    )
                }
            }
        }

    }

    /**
     * Only defers to the base class; this card's data arrives through the shared view model.
     */
    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
    }

    /**
     * The layout reads the shared view model through its viewModel variable. A null binding is
     * skipped.
     */
    override fun setUpBinding(binding: HomeDoctorModuleCoachRecommendBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = vm
    }
}
