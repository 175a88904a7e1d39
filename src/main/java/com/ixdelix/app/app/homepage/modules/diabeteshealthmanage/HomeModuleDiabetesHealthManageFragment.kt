/*
 * A home-page module fragment whose public methods serve as tap handlers for its layout, reached
 * through the data-binding variable set in initView. Each handler sends the user one way: to a
 * full-screen web page, a consult request, the daily data screen, a maintenance toast, or a
 * confirm dialog whose positive button starts a consult request.
 */
package com.ixdelix.app.app.homepage.modules.diabeteshealthmanage

import com.ixdelix.app.R
import com.ixdelix.app.activity.DailyDataFragment
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesHealthManageBinding
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

class HomeModuleDiabetesHealthManageFragment : MBaseFragment<FragmentHomeModuleDiabetesHealthManageBinding>(), IHomeModule {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_module_diabetes_health_manage
    }

    override fun initView() {
        super.initView()
        // Exposing the fragment to the layout lets its binding expressions call the open and show
        // methods below, so this must be set before any tap can reach them.
        binding.fragment = this
    }

    fun openSugarSchemeWeb() {
        // The "close" to 1 pair is passed along as an extra argument to goToFullScreenWeb, unlike
        // the health archive call.
        H5Urls.blhtml_link_mine_sugarscheme.goToFullScreenWeb("close" to 1)
    }

    fun openHealthArchive() {
        H5Urls.healthArchiveWhole.goToFullScreenWeb()
    }

    fun openConsultService() {
        ConsultRequest.getInstance().consultLegacy("300")
    }

    fun openDailyData() {
        // Launches from the app's current activity, not this fragment's host, with ARG_DATE
        // explicitly null and ACCESS_CHANNEL false.
        IxdelixNoTitleActivity.launch(
            App.get().currentActivity,
            DailyDataFragment::class.java,
            hashMapOf<String, Any?>("ARG_DATE" to null, "ACCESS_CHANNEL" to false)
        )
    }

    fun showMaintenanceToast() {
        // The message tells the user that the feature is under maintenance.
        showToast("该功能正在维护")
    }

    fun showNoDoctorDialog() {
        // The dialog is only built and configured here; its positive button sends a consult
        // request with "460", and the negative button has no action.
        CustomNormalDialog(requireActivity()).apply {
            setMessage("您还没有专属医生哦，快去咨询顾问进行了解吧。")
            addPositiveButton("去咨询") {
                ConsultRequest.getInstance().consultLegacy("460")
            }
            addNegativeButton("下次再说", null)
        }
    }

    fun showNoServiceGroupDialog() {
        CustomNormalDialog(requireActivity()).apply {
            setMessage("您还没有专属服务群哦，快去咨询顾问进行了解吧。")
            addPositiveButton("去咨询") {
                ConsultRequest.getInstance().consultLegacy("470")
            }
            addNegativeButton("下次再说", null)
        }
    }
}
