/*
 * Detail screen for one order-taking entry, passed in as a Parcelable extra by the companion
 * startActivity. It is the view half of an MVP pair. init reads the entry, initData hands it to
 * ConsultDetailPresenter, and the presenter calls back setBaseInfo, setBasicWeight, setRemark,
 * setSource and the button methods to fill the layout. The single btn_rob button is restyled as
 * grab-order, enter-conversation or delete, or hidden. Its click always goes to the presenter's
 * handleOrderAction. The health-test dialog limits questionnaire sends through a timestamp stored
 * in AppLocalData, so the limit is shared with anything else that reads that value.
 */
package com.ixdelix.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.presenter.ConsultDetailPresenter
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.setStatusBarLightMode
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.ExtendImageView
import com.ixdelix.commonlibrary.widget.dialog.DialogHelper
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide

class ConsultDetailActivity : BaseLifeMVPActivity<ConsultDetailView, ConsultDetailPresenter>(), ConsultDetailView {

    /**
     * Null until init runs; the click handlers pass it to the presenter.
     */
    private var mOrderTakingListBean: OrderTakingListBean? = null

    /**
     * 1000 * 60 * 2 = 120000 ms, the minimum gap between two questionnaire sends.
     */
    private var SEND_TIME_OUT: Long = (1000 * 60 * 2).toLong() //2分钟
    public override fun initLayout(): Int {
        return R.layout.activity_consult_detail
    }

    override fun attachView(): ConsultDetailView {
        return this
    }

    override fun init() {
        // Expects the extra written by startActivity under CONSULT_DATA_KEY; the cast targets a
        // non-null type.
        mOrderTakingListBean = intent.getParcelableExtra<Parcelable>(CONSULT_DATA_KEY) as com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
    }

    override fun initData() {
        mPresenter.bindOrderInfo(mOrderTakingListBean)
    }

    override fun initEvent() {
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { finish() }

        // What the click does depends on the state the presenter chose when it styled the button.
        findViewById<Button>(R.id.btn_rob).setOnClickListener { v -> mPresenter.handleOrderAction(mOrderTakingListBean) }

        //提交备注信息
        findViewById<LinearLayout>(R.id.ll_remark_container).setOnClickListener { v -> mPresenter.startSubmitMessage(mOrderTakingListBean) }

        // The !! requires init to have set the entry; both the order's user id and the logged-in
        // user's id go to the presenter.
        findViewById<LinearLayout>(R.id.ll_user_evaluating_result).setOnClickListener { v -> mPresenter.checkUserHealthTest(mOrderTakingListBean!!.userId, UserConfigProvider.getInstance().userId) }

    }

    override fun initPresenter(): ConsultDetailPresenter {
        return ConsultDetailPresenter(this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "个人信息"
        setStatusBarLightMode()
    }

    /**
     * 不显示按钮
     */
    override fun notShowBtn() {
        findViewById<Button>(R.id.btn_rob).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the presenter after the base class has handled it.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * If both flags are true, the student branch wins, because the transferred branch is in an
     * else-if.
     */
    override fun setBaseInfo(nickName: String?, userId: String, sex: String?, age: Int, province: String?, avatarUrl: String, isNutritionized: Boolean, isManagerTranfered: Boolean) {

        findViewById<TextView>(R.id.tv_user_name).text = nickName
        findViewById<ImageView>(R.id.iv_gender).setImageResource(if ("m" == sex) R.drawable.user_male_icon else R.drawable.user_female_icon)
        findViewById<TextView>(R.id.tv_age).text = age.toString() + "岁"
        findViewById<TextView>(R.id.tv_address).text = province
        findViewById<TextView>(R.id.tv_id).text = "ID:" + userId
        // The badge is shown when either flag is set; the text and style below decide which badge
        // it is.
        findViewById<TextView>(R.id.tv_student).visibility = if (isNutritionized || isManagerTranfered) View.VISIBLE else View.GONE
        // The red header is the default, and only the transferred branch replaces it with the
        // white one and darker text colours.
        findViewById<RelativeLayout>(R.id.rl_tittle_layout).setBackgroundResource(R.drawable.circle_red_loading)
        if (isNutritionized) {
            findViewById<TextView>(R.id.tv_student).text = "学员"
            findViewById<TextView>(R.id.tv_student).setBackgroundResource(com.hyphenate.easeui.R.drawable.common_orange_rectangle_radius_selector)
        } else if (isManagerTranfered) {
            findViewById<TextView>(R.id.tv_student).text = "已换管理师"
            findViewById<TextView>(R.id.tv_student).setBackgroundResource(com.hyphenate.easeui.R.drawable.common_gray_rectangle_radius_shape)
            findViewById<RelativeLayout>(R.id.rl_tittle_layout).setBackgroundResource(R.drawable.circle_white_loading)
            findViewById<TextView>(R.id.tv_user_name).setTextColor(Color.parseColor("#323232"))
            findViewById<ImageView>(R.id.iv_gender).setImageResource(if ("m" == sex) R.drawable.circle_blue_m_icon else R.drawable.circle_red_f_icon)
            findViewById<TextView>(R.id.tv_age).setTextColor(Color.parseColor("#666666"))
            findViewById<TextView>(R.id.tv_address).setTextColor(Color.parseColor("#666666"))
            findViewById<TextView>(R.id.tv_id).setTextColor(Color.parseColor("#666666"))
        }
        // The placeholder follows the sex value, while a failed load always falls back to the
        // female default image.
        Glide.with(this)
                .load(avatarUrl)
                .apply(RequestOptions()
                        .error(com.hyphenate.easeui.R.drawable.common_default_female)
                        .placeholder(if ("m" == sex) com.hyphenate.easeui.R.drawable.common_default_male else com.hyphenate.easeui.R.drawable.common_default_female))
                .into(findViewById<ExtendImageView>(R.id.eiv_avatar))

    }

    /**
     * The same unit string labels both the weight and the bast weight; height has no unit view.
     */
    override fun setBasicWeight(height: String, weight: String, bastWeight: String, unit: String) {
        findViewById<TextView>(R.id.tv_weight).text = weight
        findViewById<TextView>(R.id.tv_weight_unit).text = unit

        findViewById<TextView>(R.id.tv_bast_weight).text = bastWeight
        findViewById<TextView>(R.id.tv_bast_weight_unit).text = unit

        findViewById<TextView>(R.id.tv_height).text = height
    }

    override fun setRemark(isSubmitted: Boolean, remark: String?) {
        findViewById<TextView>(R.id.tv_remark).text = remark
        // When the remark is not submitted, its container is hidden, so its click handler cannot
        // fire.
        findViewById<LinearLayout>(R.id.ll_remark_container).visibility = if (isSubmitted) View.VISIBLE else View.GONE
    }

    override fun setSource(sourceFrom: String?) {
        // A null or empty source hides the whole source row.
        if (sourceFrom == null || sourceFrom.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_user_from).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_user_from).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_source_from).text = sourceFrom
        }

    }

    override fun shoConsultTest(isShow: Boolean) {
        findViewById<LinearLayout>(R.id.ll_user_evaluating_result).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun showConsultBtn() {
        // Only the text and background change here; the text colour is left as it was.
        findViewById<Button>(R.id.btn_rob).text = "进入会话"
        findViewById<Button>(R.id.btn_rob).setBackgroundResource(com.hyphenate.easeui.R.drawable.common_green_select_btn)
    }

    override fun showDeleteBtm() {
        findViewById<Button>(R.id.btn_rob).text = "删除"
        findViewById<Button>(R.id.btn_rob).setBackgroundResource(R.drawable.grey_white_shape)
        // Of the three button styles, only the delete style sets a text colour.
        findViewById<Button>(R.id.btn_rob).setTextColor(Color.parseColor("#575757"))
    }

    override fun showRobBtn() {
        findViewById<Button>(R.id.btn_rob).text = "立即抢单"
        findViewById<Button>(R.id.btn_rob).setBackgroundResource(com.hyphenate.easeui.R.drawable.common_orange_rectangle_radius_selector)
    }

    override fun showUserHasNotSubmitEvaluatingResultDialog() {
        // The left action cancels and the right action tries to send the questionnaire.
        val dialog = DialogHelper.showImgWarningDialog(activity, R.drawable.icon_evaluation_warning, SpannableString("用户还未提交健康评测结果\n是否发送健康评测问卷给用户"))
        dialog.setTips("取消", "发送")
        dialog.setIconMode(2)
        dialog.addActions({ dialog1 -> dialog1.dismiss() }, { dialog12 ->
            if (System.currentTimeMillis() - AppLocalData.lastSendHealthTime > SEND_TIME_OUT) {
                // The timestamp is written before the send, so the wait restarts even when no
                // message goes out because the entry or its imId is null.
                AppLocalData.lastSendHealthTime = System.currentTimeMillis()
                mOrderTakingListBean?.let {
                    it.imId?.let {
                        EaseMobIMSendHelper.sendAntiAgingTest(it)
                    }
                }
                showToast("发送成功")
            } else {
                showToast("发送次数太频繁，休息一下")
            }

            // The dialog closes in both branches.
            dialog12.dismiss()
        })
        dialog.setHorizontalButtons()
        dialog.show()
    }


    override fun toUserEvaluatingResult(healthTestUrl: String) {
        val provider = ProviderManager.getIxdelixProvider()
        // With no provider registered, the health-test URL is ignored.
        if (provider != null) {
            provider.setCurrentChat(healthTestUrl)
        }
    }

    companion object {

        /**
         * The same key is used for writing in startActivity and reading in init.
         */
        private val CONSULT_DATA_KEY = "CONSULT_DATA_KEY"

        fun startActivity(context: Context, orderTakingListBean: OrderTakingListBean) {
            val intent = Intent(context, ConsultDetailActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which matches getParcelableExtra
            // in init.
            intent.putExtra(CONSULT_DATA_KEY, orderTakingListBean as Parcelable)
            context.startActivity(intent)
        }
    }

}
