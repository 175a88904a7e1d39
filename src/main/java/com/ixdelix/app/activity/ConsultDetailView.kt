/*
 * Declares the display callbacks a consult detail screen implements on top of BaseView: profile
 * fields, source, remark, weight and BMI text, evaluation navigation and its dialog, action-button
 * states and closing.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView

interface ConsultDetailView : BaseView {

    fun setBaseInfo(
        avatar: String?,
        name: String,
        phone: String?,
        gender: Int,
        birthday: String?,
        address: String,
        isVip: Boolean,
        isNew: Boolean
    )


    fun setSource(source: String?)

    fun setRemark(isShow: Boolean, remark: String?)

    fun toUserEvaluatingResult(s: String)
    fun shoConsultTest(bool: Boolean)

    /**
     * Weight, target and BMI all arrive as preformatted strings, with the unit passed separately.
     */
    fun setBasicWeight(strWeight: String, targetWeight: String, bmiText: String, unit: String)


    fun showDeleteBtm()
    fun showConsultBtn()
    fun showRobBtn()
    fun notShowBtn()

    fun finish()
    fun showUserHasNotSubmitEvaluatingResultDialog()
}
