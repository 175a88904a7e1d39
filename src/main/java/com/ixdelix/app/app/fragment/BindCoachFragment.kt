/*
 * Shows a screen where the user types a code to bind or change a coach, and can also start a
 * consultation. start() opens the fragment with a type argument, initVariable reads it, and
 * initView uses it to pick the hint text and header image, hiding the consult section for some
 * user identities. Tapping the bind button posts the typed code to the server. Tapping advisory
 * either shows a dialog for minor users or, after an optional check of remaining switch counts,
 * opens a consultation. Loading is shown before each request and hidden on each result path.
 */
package com.ixdelix.app.app.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.app.widget.dialog.ReplaceCoachUpperLimitDialog
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.dratavan.android.lib.extension.orDefault
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CoachConsultCountBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.android.FragmentEvent
import com.dratavan.android.dialog.utils.LoadingDialogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_bind_coach.*

class BindCoachFragment : BLBaseFragment(), View.OnClickListener {

    // Created on first use and then reused, so repeated taps show one dialog instead of stacking
    // new ones.
    private var consultDialog: CancelDialog? = null

    // 0 selects the bind layout and 1 the change layout; any other value matches neither when
    // branch, so the layout keeps its defaults.
    private var coachBindType: Int = 0

    override fun getBackIconRes(): Int {
        return com.hyphenate.easeui.R.drawable.common_tittle_arrow_left
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // If the fragment has no arguments the null result falls back to 0, so the screen opens in
        // bind mode.
        arguments?.getInt("ARG_BIND_COACH_TYPE").orDefault(0).let {
            coachBindType = it
        }
    }

    override fun initView() {
        super.initView()
        advisory.setOnClickListener(this)
        bind_btn.setOnClickListener(this)


        // This check and the next are independent, and either one alone hides the consult section.
        if (UserConfigProvider.getInstance().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH_NO_RECORD) {
            advisory_layout.visibility = View.GONE
        }
        if (UserConfigProvider.getInstance()
                .isVerifiedCoach || UserConfigProvider.getInstance().isCoachSale
        ) {
            advisory_layout.visibility = View.GONE
        }

        // For example, start(activity, 1) gives the change_coach_tip text, a visible tip_hint and
        // the change header image.
        when (coachBindType) {
            0 -> {
                center_hint
                        .text = resources.getString(R.string.bind_coach_welcom)
                tip_hint.visibility = View.GONE
                top_image
                        .setImageResource(R.mipmap.bind_coach_top_bg)
            }
            1 -> {
                center_hint
                        .text = resources.getString(R.string.change_coach_tip)
                tip_hint.visibility = View.VISIBLE
                top_image
                        .setImageResource(R.mipmap.change_coach_top_bg)
            }
        }
    }

    override fun getHeaderTitle(): String {
        return ""
    }

    // The toolbar is found by an id from the easeui resources, not from this fragment's layout.
    override fun getToolBar(): Toolbar? {
        return findViewById(com.hyphenate.easeui.R.id.id_tool_bar) as Toolbar?
    }

    override fun loadData() {
        super.loadData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_bind_coach
    }

    override fun onClick(v: View?) {
        // Compares view references, so only these two views trigger an action and any other view
        // is ignored.
        if (v == bind_btn) {
            postDealerCode()
        } else if (v == advisory) {
            consulting()
        }
    }

    override fun isNavigationBack(): Boolean {
        return true
    }


    private fun consulting() {
        if (UserConfigProvider.getInstance().isMinorUser()) {
            // The dialog is built once and kept, and a tap while it is showing returns without
            // doing anything.
            if (consultDialog == null) {
                consultDialog = CancelDialog(requireActivity())
            }
            consultDialog?.let {
                if (it.isShowing) {
                    return
                }
                consultDialog?.show()
            }
        } else {
            // From here on, each path hides the loading indicator, either directly or through the
            // callback handed to consultLegacy.
            showLoading()

            // Only state 1 queries the remaining counts before consulting; every other state goes
            // straight to consultLegacy.
            when (ConsultRequest.getInstance().consultStat) {
                // 先检查剩余切换次数
                1 -> {
                    // Bound to the DESTROY event, so the result callbacks stop once the fragment
                    // is destroyed.
                    IxdelixApi.NetApi.Factory.getApi().getConsultCount().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent<BaseEntity<CoachConsultCountBean>>(FragmentEvent.DESTROY)).subscribe(
                                    { t ->
                                        if (t.code == 1) {
                                            val consultCountBean = t.data
                                            // The total limit is checked before the daily limit;
                                            // with numOfLeftAll 0 and numOfLeftToday 3, the
                                            // total-limit dialog is shown. The consultation starts
                                            // only when both values are above 0.
                                            if (consultCountBean.numOfLeftAll <= 0) {
                                                hideLoading()
                                                showReplaceCoachUpperLimitAllDialog()
                                            } else if (consultCountBean.numOfLeftToday <= 0) {
                                                hideLoading()
                                                showReplaceCoachUpperLimitTodayDialog()
                                            } else {
                                                ConsultRequest.getInstance().consultLegacy("60") { hideLoading() }
                                            }
                                        } else {
                                            ToastUtils.showToast(t.alertMsg)
                                            hideLoading()
                                        }
                                    },
                                    { ConsultRequest.getInstance().consultLegacy("60") { hideLoading() } }) { }.isDisposed
                }
                else -> ConsultRequest.getInstance().consultLegacy("60") { hideLoading() }
            }
        }
    }

    /**
     * 上传经销商编码
     */
    private fun postDealerCode() {
        // Empty input shows a message dialog and sends no request, so no loading indicator is
        // shown.
        if (TextUtils.isEmpty(coach_num.text.toString())) {
            LoadingDialogUtils.showMessageDialog(activity, "", DialogInterface.OnDismissListener { })
        } else {
            showLoading()
            // The request body carries the typed code plus three fixed flags.
            val jsonObject = JsonObject()
            jsonObject.addProperty("dealer_code", coach_num.text.toString())
            jsonObject.addProperty("is_recommend_dealer", 0)
            jsonObject.addProperty("share_to_coach", 1)
            jsonObject.addProperty("is_from_scale", true)
            IxdelixApi.NetApi.Factory.getApi().postDealerCode(RetrofitClient.toRequestBody(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The loading indicator is hidden before the result is handled, so it is
                        // gone whichever branch runs next.
                        hideLoading()
                        if (it.isSuccess) {
                            // After a successful bind the IM login runs, and the host activity
                            // closes only when showApplyPop is set; otherwise the screen stays
                            // open.
                            ProviderManager.ixdelixProvider?.loginIM(true)
                            if (it.showApplyPop) {
                                ToastUtils2.showToast("")
                                activity?.finish()
                            }
                        } else {
                            // Maps known server error strings to messages; two of them share the
                            // same string, and any unmatched error shows nothing.
                            when (it?.errormessage) {
                                "coach-number-not-exist" -> ToastUtils.showRes(R.string.coach_num_not_exit)
                                "not-found-user" -> ToastUtils.showRes(R.string.not_found_user)
                                "not-dealer-code" -> ToastUtils.showRes(R.string.not_found_user)
                                "invalid-phone-number" -> ToastUtils.showRes(R.string.invalid_phone_number)

                            }
                        }
                    }, {
                        // A transport or parsing failure hides loading and shows a generic network
                        // message.
                        hideLoading()
                        ToastUtils.showRes(R.string.net_back_off)
                    }).isDisposed
        }
    }


    // Builds a new dialog on each call and fills both text lines from string resources.
    private fun showReplaceCoachUpperLimitAllDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(requireActivity())
        val msgTv = dialog.msgText
        val msg2Tv = dialog.msg2Text
        msgTv.text = requireActivity().resources.getString(R.string.replace_coach_upper_limit_hint)
        msg2Tv.text =
                requireActivity().resources.getString(R.string.replace_coach_upper_2_limit_hint)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    // Same dialog type as the total-limit case, but both lines use inline text instead of
    // resources.
    private fun showReplaceCoachUpperLimitTodayDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(requireActivity())
        val msgTv = dialog.msgText
        val msg2Tv = dialog.msg2Text
        msgTv.text = "今日切换管理师次数已达上限\n结束咨询后将无法接入\n任何管理师"
        msg2Tv.text = "如仍需切换管理师，请明日再试"
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Passes the type under the same key that initVariable reads, and hands the final integer
         * to BLBaseActivity.start unchanged.
         */
        fun start(activity: Activity, bindCoachType: Int) {
            BLBaseActivity.start(
                    activity, BindCoachFragment::class.java, IxdelixCupertinoTitleActivity::class.java,
                    mapOf("ARG_BIND_COACH_TYPE" to bindCoachType),
                    22)
        }
    }
}
