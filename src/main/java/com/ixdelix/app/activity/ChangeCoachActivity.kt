/*
 * Runs the screen for asking to change one's coach by phone number, with three layouts picked by
 * the `status` field: 0 under review, 1 editing and 2 rejected. `initData` asks the presenter for
 * the current request status, and the presenter answers through `setChangePhoneStatus`,
 * `setNothingStatus`, `setSubmitStatus` or `showDialog`. The one bottom button changes meaning
 * with `status`. The presenter reads the trimmed input through the `phone` and `reason`
 * properties.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.presenter.ChangeCoachPresenter
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.ValidatorUtil
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachChangeStatusBean
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.acty_change_coach.*

class ChangeCoachActivity : BaseMVPActivity<IChangeCoachView, ChangeCoachPresenter>(), IChangeCoachView {

    // 0: request under review, 1: editing, 2: request rejected
    private var status = 1


    override fun initLayout() = R.layout.acty_change_coach

    // Read fresh from the field on each access, trimmed, so the presenter always gets the current
    // input rather than a copy.
    override val phone: String get() = et_phone.text.trim().toString()

    override val reason: String get() = et_reason.text.trim().toString()

    override fun initView() {

    }

    override fun init() {
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0)
    }

    override fun initData() {
        mPresenter.getChangeMobileStatus()
    }

    // CheckResult is suppressed because the Disposable returned by `subscribe` is discarded.
    @SuppressLint("CheckResult")
    override fun initEvent() {
        btn_back.setOnClickListener { finish() }

        btn_edit_submit.setOnClickListener {
            // Under review the button only closes the screen, while editing it hands the input to
            // the presenter, and after a rejection it switches back to the editing layout.
            when (status) {
                0 -> finish()
                1 -> mPresenter.checkUserStatue()
                2 -> setNothingStatus()
            }
        }
        // textChanges emits the current text as soon as it is subscribed, so the button starts
        // disabled until the field holds a phone number that `ValidatorUtil` accepts.
        RxTextView.textChanges(et_phone).subscribe {
            btn_edit_submit.isEnabled = ValidatorUtil.isValidPhone(it.toString())
        }
    }

    override fun setChangePhoneStatus(coachChangeStatusBean: CoachChangeStatusBean) {
        // The status is stored before the layout is switched, so the button handler acts on it
        // later; a value other than 0, 1 or 2 is stored but changes no view, and then a click does
        // nothing.
        status = coachChangeStatusBean.status
        when (status) {
            0 -> {
                ll_edit.visibility = android.view.View.GONE
                tv_checking.visibility = android.view.View.VISIBLE
                tv_check_fail.visibility = android.view.View.GONE
                btn_edit_submit.text = "确定"
                // The phone field is hidden in this state, so the button is enabled directly
                // instead of through phone validation.
                btn_edit_submit.isEnabled = true
            }
            1 -> {
                setNothingStatus()
            }
            2 -> {
                ll_edit.visibility = android.view.View.GONE
                tv_checking.visibility = android.view.View.GONE
                tv_check_fail.visibility = android.view.View.VISIBLE
                // The refusal reason from the bean is formatted into the string resource shown to
                // the user.
                tv_check_fail.text = getString(R.string.label_change_jobnumber_status_03, coachChangeStatusBean.refuseReason)
                btn_edit_submit.text = "确定"
                btn_edit_submit.isEnabled = true
            }
        }
    }

    // Leaves `isEnabled` as it is, so the button keeps whatever the last validation or state set.
    override fun setNothingStatus() {
        status = 1
        ll_edit.visibility = android.view.View.VISIBLE
        tv_checking.visibility = android.view.View.GONE
        tv_check_fail.visibility = android.view.View.GONE
        btn_edit_submit.text = "提交"
    }

    // Sets the same layout as status 0 once a request has been sent, but does not touch the
    // button's enabled state.
    override fun setSubmitStatus() {
        status = 0
        ll_edit.visibility = android.view.View.GONE
        tv_checking.visibility = android.view.View.VISIBLE
        tv_check_fail.visibility = android.view.View.GONE
        btn_edit_submit.text = "确定"
    }

    // The negative button does nothing, and the positive one asks the presenter to change the
    // coach; the dialog cannot be cancelled, so the user must pick one.
    override fun showDialog() {
        with(CustomNormalDialog(this)) {
            setTitle("您已参与管理师的有奖邀请的活动，如果切换管理师购买将不再享受奖励，之前的奖励仍可用，请谨慎选择。")
            addNegativeButton("再想想") { }
            addPositiveButton("狠心切换") {
                mPresenter.changeCoachPhone()
            }
            setCancelable(false)
        }
    }

    override fun initPresenter() = ChangeCoachPresenter()

    override fun attachView(): IChangeCoachView = this

}
