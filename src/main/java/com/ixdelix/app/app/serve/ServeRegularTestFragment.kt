/*
 * Shows four image tiles on a home-page module, and each tap logs an analytics event before
 * acting. The first tile fetches an evaluation URL and hands it to the provider; the others open
 * screens directly. initViewModelCallback wires all tiles through requireView(), so it must run
 * after the layout from getLayoutResId has been inflated. The network request runs on the io
 * scheduler and its result is handled on the main thread, with a loading dialog covering the wait.
 * The attach, detach, guide and destroy overrides only delegate to the base class.
 */
package com.ixdelix.app.app.serve

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.ixdelix.app.R
import com.ixdelix.app.activity.MedicalExamDetailActivity
import com.ixdelix.app.activity.MedicalReportActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.dratavan.android.dialog.utils.LoadingDialogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ServeRegularTestFragment : BLBaseFragment(), IHomeModule {

    override fun getLayoutResId(): Int = R.layout.common_fragment_serve_regular_test

    override fun attachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super.attachParent(parent, fragmentManager)
    }

    override fun showGuide() {
        super.showGuide()
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super.detachParent(parent, fragmentManager)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        //血糖体脂测评
        requireView().findViewById<ImageView>(R.id.iv_serve_regular_item_1).setOnClickListener {
            MobclickBean.onEvent("ISP400_assessment")
            LoadingDialogUtils.showLoading(activity)
            // The loading dialog shown just above is dismissed in all three terminal callbacks
            // (success, error and completion), so it closes however the stream ends.
            RepositoryFactory.webRepository
                .getHealthEvaluationUrl(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LoadingDialogUtils.dismissLoading(activity)
                    // The fetched value is passed to setCurrentChat; when ixdelixProvider is null
                    // the safe call skips it and nothing opens, although the dialog is still
                    // dismissed.
                    ProviderManager.ixdelixProvider?.setCurrentChat(it)
                }, {
                    LoadingDialogUtils.dismissLoading(activity)
                    // On failure the user gets a toast asking them to retry later, and no
                    // navigation happens.
                    ToastUtils.show("获取评测链接失败，请稍后重试")
                }, {
                    LoadingDialogUtils.dismissLoading(activity)
                })
                .isDisposed
        }
        // 预约体检
        requireView().findViewById<ImageView>(R.id.iv_serve_regular_item_2)
            .setOnClickListener(AppointmentClickListener)
        // 上传体检报告
        requireView().findViewById<ImageView>(R.id.iv_serve_regular_item_3).setOnClickListener {
            MobclickBean.onEvent("ISP400_medical_examination_report")
            // 判断本地是否有数据
            if (AppLocalData.isPostReport) {
                activity!!.startActivity(Intent(activity, MedicalReportActivity::class.java))
            } else {
                activity!!.startActivity(Intent(activity, MedicalExamDetailActivity::class.java).apply {
                    putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_ADD)
                })
            }
        }
        //上传腰围腹围
        requireView().findViewById<ImageView>(R.id.iv_serve_regular_item_4).setOnClickListener {
            MobclickBean.onEvent("ISP400_waist_and_abdomen_circumference")
            activity!!.startActivity(Intent(activity, CircumferenceMangerActivity::class.java).apply {
                // user_id is sent as an empty string, not as a real id.
                putExtra("user_id", "")
            })
        }
    }

    /**
     * A stateless singleton, so one instance serves every bind; it logs the event and then
     * navigates through BRouters.
     */
    private object AppointmentClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            MobclickBean.onEvent("ISP400_appointment_physical_examination")
            BRouters.SugarLoadCalculatorActivity.navigation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
