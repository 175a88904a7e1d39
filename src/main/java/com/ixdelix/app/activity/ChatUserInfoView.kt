/*
 * Declares what the chat user info screen shows and does when its presenter drives it: fill the
 * coach number, remark, source, basic profile, weight and help figures; show or hide optional
 * sections; open screens, including for result, and close; and show the dialogs for replacing a
 * coach and its all-time and daily limits. It extends `BaseView`.
 */
package com.ixdelix.app.activity

import android.content.Intent
import com.ixdelix.commonlibrary.base.BaseView

interface ChatUserInfoView : BaseView {

    fun fillCoachNum(coachNum: String)

    fun go2ActivityForResult(intent: Intent, requestCode: Int)

    fun fillRemark(remark: String?)

    fun setSource(source: String?)

    fun isShowFillRemarkView(isShow: Boolean)

    fun isShowFillCoachView(isShow: Boolean)

    fun isShowFinishConsulting(isShow: Boolean)

    fun isShowGoCoachHome(isShow: Boolean)

    fun finish()

    fun toUserEvaluatingResult(evaluatingId: String)

    fun showUserHasNotSubmitEvaluatingResultDialog()

    fun setBasicData(remark: String?, nickname: String?, avatar: String?, gender: Int?, birthday: String?, height: String?, hasNotSubmitEvaluatingResult: Boolean?,isFollowed: Boolean)
    fun setBasicWeight(isUseCurrentWeight: Boolean, weightStart: String?, weightCurrent: String?, weightTarget: String?, weightChange: String?)

    fun setBasicHelp(isAssistant: Boolean, countUser: Int?, compositeRate: Float?, score: String?)
    fun showReplaceCoachDialog()
    fun showReplaceCoachUpperLimitAllDialog()
    fun showReplaceCoachUpperLimitTodayDialog()
}
