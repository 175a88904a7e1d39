/*
 * Builds a doctor's home page: a flow layout of four function entries, each opening its own screen
 * or full-screen web page, plus bindings for the shared preload loader and two view models.
 * setUpBinding hands the loader object and both view models to the layout. initView then fills the
 * flow layout from the lazily built function list. Each loadData asks the same loader object the
 * layout reads to refresh its doctor verification data.
 */
package com.ixdelix.app.app.homepage.doctorhome

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.easemob.doctorconversation.DoctorConversationListFragment
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.DoctorHomeViewModel
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel
import com.ixdelix.app.databinding.HomeDoctorFragmentBinding
import com.ixdelix.app.databinding.HomeDoctorFunctionsItemBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

/**
 * 医生（非管理师）的首页：资质认证提示和医生的功能入口
 */
class DoctorHomeFragment : MBaseFragment<HomeDoctorFragmentBinding>() {

    /**
     * Kept in the hosting activity's store under a fixed key, so any fragment of that activity
     * asking with this key and class gets the same instance. The first read must happen while the
     * fragment is attached, or activity!! throws.
     */
    private val doctorHomeViewModel: DoctorHomeViewModel by lazy {
        ViewModelProviders.of(activity!!).get("DoctorHomeViewModel", DoctorHomeViewModel::class.java)
    }

    private val toolbarViewModel: HomeFunctionToolbarViewModel by lazy {
        // Scoped to this fragment, unlike the view model above, so it is created again for each
        // new fragment instance.
        ViewModelProviders.of(this).get(HomeFunctionToolbarViewModel::class.java)
    }

    private val functions by lazy {
        listOf(
            DoctorFunctionBean(R.drawable.mine_yuyue, "预约管理") {
                BRouters.navigationWrapActivity(BRouters.DoctorReservationManageFragment)
            },
            DoctorFunctionBean(R.drawable.mine_doctor, "患者咨询") {
                DoctorConversationListFragment.intentTo(activity!!, false)
            },
            DoctorFunctionBean(R.drawable.mine_zizhirenzheng, "AI工具") {
                H5Urls.blhtml_link_doctor_ai_tools.goToFullScreenWeb()
            },
            DoctorFunctionBean(R.drawable.mine_jiankangdangan, "个人主页") {
                H5Urls.blhtml_link_doctorPersonalHomepage.goToFullScreenWeb()
            }
        )
    }

    override fun getLayoutResId() = R.layout.home_doctor_fragment

    override fun setUpBinding(binding: HomeDoctorFragmentBinding?) {
        super.setUpBinding(binding)
        binding?.preloadDataLoader = PreloadDataLoader
        binding?.doctorHomeViewModel = doctorHomeViewModel
        binding?.toolbarViewModel = toolbarViewModel
    }

    override fun initView() {
        super.initView()
        // Clearing first keeps a repeated initView from adding a second set of the four entries.
        binding.tagFlowLayout.removeAllViews()
        functions.forEach { function ->
            val item = DataBindingUtil.inflate<HomeDoctorFunctionsItemBinding>(
                layoutInflater, R.layout.home_doctor_functions_item, binding.tagFlowLayout, false
            )
            // The item is inflated without attaching it, so its bean and click can be set before
            // addView puts it in the flow layout. The click lambda from the function bean is the
            // item root's listener.
            item.item = function
            item.root.setOnClickListener(function.click)
            binding.tagFlowLayout.addView(item.root)
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        PreloadDataLoader.refreshDoctorVerify()
    }
}
