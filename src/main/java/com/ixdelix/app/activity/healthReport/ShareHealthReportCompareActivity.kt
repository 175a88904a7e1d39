/*
 * Builds a shareable screen that compares two health-analysis results for one user side by side.
 * The extras written by intentTo are read back in initVariable into one HealthReportUserBean, and
 * that same instance is given to the screen view model and to both child view models. The first
 * load requests mode "0". The select dialog can request mode "2" directly, or open a log picker
 * whose result comes back through onActivityResult as a mode "1" request with two ids. Each child
 * view model's evaluation result rebuilds its own compare container, and getShareBitmap merges
 * captures of the content and of the bottom QR strip. userInfo is lateinit, so it must be assigned
 * in initVariable before initView, loadData or getShareBitmap read it.
 */
package com.ixdelix.app.activity.healthReport

import com.ixdelix.app.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.ixdelix.app.activity.healthLogData.HealthLogDataFragment
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.app.bean.HealthReportItemBean
import com.ixdelix.app.databinding.ActivityShareHealthReportCompareBinding
import com.ixdelix.app.databinding.ItemShareHealthReportDataBinding
import com.ixdelix.app.widget.dialog.ShareSelectDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.inflateDataBinding
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.format.ShareBitmapHelper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import com.dratavan.android.dialog.utils.dismiss
import com.dratavan.android.dialog.utils.showLoading

/**
 * 两个分析对比的分享
 */
class ShareHealthReportCompareActivity : MBaseActivity<ActivityShareHealthReportCompareBinding>(), IShareView {

    companion object {
        /**
         * Checked together with RESULT_CODE in onActivityResult; only when both match does the
         * two-id comparison request run.
         */
        val REQUEST_CODE = 1

        val RESULT_CODE = 2

        val TYPE = "type"
        val TYPE_SHARE = 1

        /**
         * 分析的用户信息
         */
        fun intentTo(activity: Activity, userId: String?, userName: String?, image_url: String?, gender: Int) {
            // Starts the screen with startActivity, not for a result; initVariable reads each
            // extra back under the same key, with gender falling back to 0 when absent.
            val intent = Intent(activity, ShareHealthReportCompareActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("user_name", userName)
            intent.putExtra("", image_url)
            intent.putExtra("user_gender", gender)
            activity.startActivity(intent)
        }
    }

    private var selectDialog: ShareSelectDialog? = null
    /**
     * Set in initView by comparing the report user's id with the signed-in user id.
     */
    private var isOwn: Boolean = true
    private val viewModel = ShareHealthReportCompareViewModel()
    lateinit var userInfo: HealthReportUserBean
    /**
     * Cleared on every setUpListItems call, so it holds only the items of the result delivered
     * most recently, from either child view model.
     */
    var itemBeanList = ArrayList<HealthReportItemBean>()

    override fun getViewModel(): BaseViewModel? = viewModel

    /**
     * The content capture is labelled with the report user's id, or with the signed-in user id
     * when that id is null.
     */
    override fun getShareBitmap(): Bitmap? = BitmapUtils.mergeBitmaps(
            BitmapUtils.captureViewWithText(binding.contentLayout, userInfo.id.orDefault(UserConfigProvider.getInstance().userId), false),
            BitmapUtils.captureView(binding.llShareBottom, false), 1, "")

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        val userId = intent.getStringExtra("user_id")
        val userName = intent.getStringExtra("user_name")
        val imageUrl = intent.getStringExtra("")
        val gender = intent.getIntExtra("user_gender", 0)
        // Missing extras become defaults through orDefault, so the bean is always built.
        userInfo = HealthReportUserBean(gender, userName.orDefault(), userId.orDefault(), imageUrl.orDefault())
        viewModel.userInfo.value = userInfo
        viewModel.healthViewModel1.userInfo.value = userInfo
        viewModel.healthViewModel2.userInfo.value = userInfo
    }

    private fun setQrCode() {
        binding.llShareBottom?.findViewById<View>(R.id.share_bottom_hint)?.visibility = View.GONE
        //查看他人报告时使用教练链接
        val link = if (UserConfigProvider.getInstance().userInfo.id !=
                viewModel.userInfo.value?.id)
            AppLocalData.linkOfCoach
        else
            AppLocalData.linkOfHome
        // The QR bitmap is loaded asynchronously at 400 by 400; a null result leaves the image
        // view unchanged.
        ShareBitmapHelper.loadShareBitmap(this,
                link, { bitmap ->
            if (bitmap != null) binding.llShareBottom?.findViewById<ImageView>(com.hyphenate.easeui.R.id.iv_qrcode)?.setImageBitmap(bitmap)
        }, 400, 400)
    }


    override fun initView() {
        super.initView()
        isOwn = userInfo.id == UserConfigProvider.getInstance().userId
        binding.shareButton.setOnClickListener { //分享
            // Passes this activity as the IShareView to the first child view model.
            viewModel.healthViewModel1.share(this)
        }
        binding.selectButton.setOnClickListener {
            // selectDialog is assigned further down in initView, and a click can only arrive after
            // initView returns, so it is non-null here.
            selectDialog!!.show()
        }
        Glide.with(this)
                .load(if (TextUtils.isEmpty(userInfo.image_url)) "error" else userInfo.image_url)
                .placeholder(if (1 == userInfo.sex) com.hyphenate.easeui.R.drawable.common_default_male else com.hyphenate.easeui.R.drawable.common_default_female)
                .into(binding.avatarImage)
        selectDialog = ShareSelectDialog(this)
        selectDialog?.setClickListener {
            when (it.id) {
                // The first button requests mode "2" with empty ids. The second opens the log
                // picker, whose choice returns through onActivityResult.
                R.id.first_button -> viewModel.getShareHealthReportData(userInfo.id.orDefault(), "2", "", "")
                R.id.second_button -> HealthLogDataFragment.intentTo(this, userInfo)
            }
        }
        // The chooser starts visible, and each toggle click flips it between VISIBLE and GONE.
        binding.choseLayout.visibility = View.VISIBLE
        binding.choseToggle.setOnClickListener {
            binding.choseLayout.visibility = if (binding.choseLayout.visibility == View.VISIBLE)
                View.GONE
            else
                View.VISIBLE
        }
        binding.maskView.setName(userInfo.id.orDefault(UserConfigProvider.getInstance().userId))
        setQrCode()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        //获取分析数据第一个
        viewModel.healthViewModel1.evaluationResultStateBean.observe(this, Observer {
            binding.compareLayout1?.compareContainer?.apply {
                setUpListItems(this, it)
            }
        })
        //获取分析数据第二个
        viewModel.healthViewModel2.evaluationResultStateBean.observe(this, Observer {
            binding.compareLayout2?.compareContainer?.apply {
                setUpListItems(this, it)
            }
        })
        viewModel.healthViewModel1.evaluationResultStateBean.observe(this, viewModel.healthViewModel1.evaluationSexObserver)
        viewModel.healthViewModel2.evaluationResultStateBean.observe(this, viewModel.healthViewModel2.evaluationSexObserver)
        // A message containing the data-json-isnull marker means there is too little data to
        // compare, so the screen toasts and closes. Other errors toast only when netError reports
        // a network failure; the rest are ignored.
        viewModel.isError.observe(this@ShareHealthReportCompareActivity, Observer {
            if (it != null) {
                if (it.message?.contains("data-json-isnull") == true) {
                    showToast("目前数据太少，还不能生成对比图")
                    finish()
                } else {
                    it.netError { _, isNetError ->
                        if (isNetError) {
                            showToast("网络暂时出错,请稍候重试")
                        }
                    }
                }
            }
        })
        // Fills the title and content views of the bottom share strip from the latest bean.
        viewModel.shareBottomBean.observe(this@ShareHealthReportCompareActivity, Observer { shareBottomBean ->
            //分享的数据
            ShareBitmapHelper.setShareTexts(shareBottomBean, binding.llShareBottom!!.findViewById(R.id.share_bottom_title), binding.llShareBottom!!.findViewById(R.id.share_bottom_content))
        })
    }

    override fun loadData() {
        super.loadData()
        //获取分析数据
        viewModel.getShareHealthReportData(userInfo.id.orDefault(), "0")

    }

    /**
     * Rows always appear in this fixed order, and null items are skipped by addItem. The last-row
     * flag is set only for bone weight, so if that item is null, the row before it keeps its
     * divider.
     */
    private fun setUpListItems(container: LinearLayout, it: HealthReportAnalyzeResultBean?) {
        container.removeAllViews()
        itemBeanList.clear()
        addItem(container, it?.weightLevelStateText)
        addItem(container, it?.weightStateText)//体质量 评测
        addItem(container, it?.fatPercentageStateText)//体脂率 评测
        addItem(container, it?.fatWeightStateText)//脂肪重量 评测
        addItem(container, it?.visceralFatPercentageStateText)//内脏脂肪 评测
        addItem(container, it?.proteinWeightStateText)//蛋白质 评测
        addItem(container, it?.waterWeightStateText)//体水分 评测
        addItem(container, it?.fatIndex)//肥胖评测
        addItem(container, it?.muscleWeightStateText)//肌肉 评测
        addItem(container, it?.boneMuscleWeightStateText)//骨骼肌 评测
        addItem(container, it?.boneWeightStateText, true)//骨量 评测

    }



    @SuppressLint("SetTextI18n")
    fun addItem(linear: LinearLayout, item: HealthReportItemBean?, isLast: Boolean = false) {
        if (item != null) {
            // The row is inflated against the container for layout params, then added explicitly
            // by addView.
            val itemBinding = inflateDataBinding<ItemShareHealthReportDataBinding>(R.layout.item_share_health_report_data, layoutInflater, linear)!!
            itemBinding.title.text = item.title
            itemBinding.tValue.text = item.value
            itemBinding.tUnit.text = item.unit
            itemBinding.hit.text = item.hint
            itemBinding.reportItem = item
            // The tag keeps the bean on the row view so it can be looked up from the view later.
            itemBinding.root.tag = item
            linear.addView(itemBinding.root)

            if (!isLast) {
                val split = View(activity)
                // The divider is full width and 1dp high, converted to pixels.
                split.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(1))
                split.setBackgroundResource(R.drawable.evaluation_split_line)
                linear.addView(split)
            }
            itemBeanList.add(item)
        }
    }


    override fun initStatusBar() {
        StatusBarUtils.tintStatusBar(activity, 0f)
    }

    override fun loadingStatusChange(loading: Boolean) {
        if (loading) {
            // Shows or dismisses the shared loading dialog as the view model's loading state
            // changes.
            showLoading("")
        } else {
            dismiss()
        }
    }

    /**
     * Nothing is changed on screen before a capture.
     */
    override fun prepareToScreenshot(prepare: Boolean) {

    }


    override fun getLayoutResId(): Int =
            R.layout.activity_share_health_report_compare

    /**
     * Each compare layout is bound to its own child view model, with this activity as lifecycle
     * owner, so that LiveData-driven bindings update.
     */
    override fun setUpBinding(binding: ActivityShareHealthReportCompareBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        binding?.compareLayout1?.viewModel = viewModel.healthViewModel1
        binding?.compareLayout1?.lifecycleOwner = this
        binding?.compareLayout2?.viewModel = viewModel.healthViewModel2
        binding?.compareLayout2?.lifecycleOwner = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // The first_id and sec_id extras are forwarded as they are, even if either one is
            // null.
            if (data != null) {
                viewModel.getShareHealthReportData(userInfo.id.orDefault(), "1",
                        data.getStringExtra("first_id"),
                        data.getStringExtra("sec_id"))
            }
        }
    }

}
