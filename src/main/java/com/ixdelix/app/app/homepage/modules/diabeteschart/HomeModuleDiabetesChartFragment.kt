/*
 * Shows the user's coach and doctor on the diabetes home page, with chat and doctor-page actions.
 * loadData fetches both in a coroutine and binds the result only on success. A failure is
 * swallowed and the earlier value stays shown. The layout reaches the three public methods through
 * the fragment variable set in setUpBinding.
 */
package com.ixdelix.app.app.homepage.modules.diabeteschart

import com.hyphenate.chat.EMMessage
import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesChartBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import kotlinx.coroutines.launch

/**
 * 糖尿病首页：我的管理师、医生和服务群，一键联系
 */
class HomeModuleDiabetesChartFragment : MBaseFragment<FragmentHomeModuleDiabetesChartBinding>(), IHomeModule {

    override fun getLayoutResId() = R.layout.fragment_home_module_diabetes_chart

    override fun setUpBinding(binding: FragmentHomeModuleDiabetesChartBinding?) {
        super.setUpBinding(binding)
        binding?.fragment = this
    }

    override fun loadData(refresh: Boolean) {
        launch {
            // Any throw, from the request or from checkData, lands in runCatching and skips
            // onSuccess, so the binding is not touched.
            runCatching { MicroApi.microNetApi.loadDealerAndDoctor().checkData() }
                .onSuccess { binding.coachAndDoctor = it }
        }
    }

    fun startGroupChat(groupId: String?) {
        ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.GroupChat, groupId)
    }

    fun startPrivateChat(imId: String?) {
        ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, imId)
    }

    fun openDoctorPage(userId: Int) {
        // The doctor id is passed as the doctor_id parameter, e.g. userId 7 gives doctor_id to 7.
        H5Urls.doctorPage.goToFullScreenWeb("doctor_id" to userId)
    }
}
