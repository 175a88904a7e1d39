/*
 * Shows one health (body-composition) report and lets the user share it as an image. Arguments are
 * read in initVariable and pushed into an activity-scoped HealthReportViewModel. The observers
 * registered in initViewModelCallback then turn its LiveData into the title, the ad panel, the
 * share panel and previous/next callbacks to the host activity. Network loading happens in
 * lazyLoad, and only after setLogDetailId has supplied a non-empty id. Without one, the report
 * comes from the UserHealthRecords argument or from setHealthLog. For sharing, the toolbar, the
 * scrolled content and the bottom share panel are captured and stacked into one bitmap.
 */
package com.ixdelix.app.activity.healthReport

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.app.databinding.FragmentHealthReportBinding
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.orEmptyList
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthLogDetailRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.format.ShareBitmapHelper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.widget.FunctionTextView
import com.dratavan.android.loading.DotLoadingDrawable
import com.hyphenate.easeui.R

class HealthReportFragment : MBaseFragment<FragmentHealthReportBinding>(), IShareView {
    /**
     * Keyed by a fixed string on the host activity, so every fragment in the same activity that
     * asks for this key gets the same instance. The activity!! means the first access must happen
     * while the fragment is attached.
     */
    private val reportViewModel: HealthReportViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HealthReportViewModel", HealthReportViewModel::class.java)
    }

    /**
     * Filled only from ARG_HEALTH_LOGS; stays null for fragments built with newInstance, which
     * never put that key.
     */
    private var healthLogs: UserHealthRecords? = null
    var isDealer = false

    var isShare: Boolean = false

    var isWeight: Boolean = false


    //分享相关
    private fun hideShare(isBodivis: Boolean) {
        activity!!
                .findViewById<FunctionTextView>(R.id.tv_function)?.isVisible = !isBodivis
    }

    /**
     * Called from initView and again from lazyLoad whenever a log id is set, so the listener is
     * re-bound to this fragment.
     */
    private fun initRightTopFunctionBtn() {
        activity!!
                .findViewById<FunctionTextView>(R.id.tv_function)?.setOnClickListener {
                    reportViewModel.share(this)
                }
    }

    private fun setQrCode() {
        val url: String

        binding.contentLayout.findViewById<View>(R.id.mDiv_pink_line)
                .setBackgroundColor(Color.parseColor("#27AA7B"))

        // Picks the QR link by viewer: a visitor report gets the visitor link; if the logged-in id
        // differs from the report owner's id (for example, logged in as 7 viewing owner 12) it
        // gets the coach link; otherwise it gets the home link.
        url = if (reportViewModel.userInfo.value?.isVisitor == true) {
            AppLocalData.linkOfVisitor
        } else if (UserConfigProvider.getInstance().userInfo.id != reportViewModel.userInfo.value?.id) {
            AppLocalData.linkOfCoach
        } else {
            AppLocalData.linkOfHome
        }

        // The bitmap arrives asynchronously and is applied only when non-null, so a failed load
        // leaves the QR image unchanged.
        ShareBitmapHelper.loadShareBitmap(context!!, url, {
            if (it != null) {
                //设置二维码
                binding.contentLayout.findViewById<ImageView>(R.id.iv_qrcode)?.setImageBitmap(it)
            }
        })
    }

    /**
     * Stacks in order toolbar, full scroll content, then the bottom share panel; if any of the
     * three captures is null, the whole result is null.
     */
    override fun getShareBitmap(): Bitmap? {
        val bmpToolbar = BitmapUtils.captureView(myActivity?.toolBar, false)
        val bmpContentLayout = BitmapUtils.captureScrollView(binding.scrollView, R.drawable.common_viewpager_page_margin_right_color_gray_bg, false)

        val bmpBottomDivider = BitmapUtils.captureView(binding.clBottomShare, false)
        return if (bmpToolbar != null && bmpContentLayout != null && bmpBottomDivider != null)
            BitmapUtils.stackBitmaps(bmpToolbar, bmpContentLayout, bmpBottomDivider) else null
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // Every missing boolean below falls back to false; ARG_IS_SHARE feeds both the view
        // model's finish flag and the local isShare.
        healthLogs = arguments?.getSerializable(ARG_HEALTH_LOGS) as UserHealthRecords?

        reportViewModel.isVisistor = arguments?.getBoolean(ARG_IS_VISITOR).getBooleanOrDefault(false)
        reportViewModel.logHistoryFragmentIndex = arguments?.getInt(ARG_LOG_HISTORY_INDEX).getIntOrDefault()
        // May be null here; initView then substitutes the logged-in user.
        reportViewModel.userInfo.value = arguments?.getSerializable(ARG_USER_INFO) as HealthReportUserBean?
        reportViewModel.isShareFinishActivity = arguments?.getBoolean(ARG_IS_SHARE).getBooleanOrDefault(false)
        isShare = arguments?.getBoolean(ARG_IS_SHARE).getBooleanOrDefault(false)
        isDealer = arguments?.getBoolean(ARG_IS_DEALER).getBooleanOrDefault(false)
        isWeight = arguments?.getBoolean(ARG_IS_WEIGHT).getBooleanOrDefault(false)
    }

    /**
     * setQrCode runs last so that userInfo has already been defaulted before the link is chosen.
     */
    override fun initView() {
        super.initView()
        binding.stateLayout.setLayoutRes(R.layout.common_layout_empty_view)

        val lUserInfo = UserConfigProvider.getInstance().userInfo
        // The logged-in user's gender "m" maps to 1; any other value, including null, maps to 0.
        if (reportViewModel.userInfo.value == null)
            reportViewModel.userInfo.value =
                    HealthReportUserBean(
                            if ("m" == lUserInfo.gender) 1 else 0,
                            lUserInfo.nickname,
                            lUserInfo.id,
                            lUserInfo.image_url
                    )

        // Seeds the report only when the passed list has a first element; setting healthLog
        // triggers its observer, which computes the evaluation.
        healthLogs?.healthLog?.let {
            if (it.firstOrNull() != null) {
                reportViewModel.healthLog.value =
                        if (healthLogs != null && healthLogs?.healthLog != null) healthLogs?.healthLog?.firstOrNull() else null
                reportViewModel.bestWeight.value = healthLogs?.healthData?.optimal_weight.orDefault()
            }
        }


        healthLogs?.shareInfo?.let {
            reportViewModel.shareBottomBean.value = it
        }
        initRightTopFunctionBtn()

        // In share mode the share is started straight away during initView, before any network
        // load.
        if (reportViewModel.isShareFinishActivity){
            reportViewModel.share(this)
        }

        binding.consultCoach.setOnClickListener {
            showLoading()

            // Loading is shown before the request and hidden in its completion callback.
            ConsultRequest.getInstance().consultLegacy("110") { hideLoading() }
        }

        setQrCode()
    }

    private fun setBottomShareData() {

    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Rebuilds the evaluation from the log details, sets the warning text and the created
        // time, and toggles the share button by isBodivis. Setting evaluationResultStateBean fires
        // both of its observers registered below.
        reportViewModel.healthLog.observe(this, Observer {
            if (it != null) {
                reportViewModel.evaluationResultStateBean.value = HealthReportAnalyzeResultBean.matchiEvaluation(it.details.orEmptyList())
                reportViewModel.evaluationResultStateBean.value?.weightLevelStateText?.level.getIntOrDefault()
                reportViewModel.setReportWarningStr(it.isBodivis)
                reportViewModel.created.value = it.created
                hideShare(it.isBodivis)
            }
        })

        // Both host callbacks fire only when this fragment has a non-empty logDetailId. The
        // index-based one passes this fragment's pager index with the previous and next log ids;
        // the other receives the id and the whole response.
        reportViewModel.healthLogDetailRes.observe(this, Observer {
            val activity: AppCompatActivity? = activity as? AppCompatActivity

            //设置前一报告id和后一报告id
            if (it != null && it.HealthLog != null && activity is IHealthReportPreNextViewByIndex) {
                if (!logDetailId.isNullOrEmpty())
                    activity.callBackPreAndNextLogId(reportViewModel.logHistoryFragmentIndex, it.HealthLog?.last_log?.id, it.HealthLog?.next_log?.id)
            }
            if (activity is IHealthReportPreNextView) {
                if (!logDetailId.isNullOrEmpty()) {
                    val id = logDetailId
                    if (id != null && it != null)
                        activity.loadDone(id, it)
                }
            }
        })

        // The close marker is "Ad" plus the user id, so user 42 who closed the ad is stored as
        // "Ad42". The panel then stays hidden for that user whatever the bean says.
        reportViewModel.isShowAdBean.observe(this, Observer { adsBean ->
            if (AppLocalData.userIsCloseAd == "Ad" + UserConfigProvider.getInstance().userId) {
                binding.adManualEntryContainer.visibility = View.GONE
            } else {
                if (adsBean?.show!!) {
                    binding.adManualEntryContainer.visibility = View.VISIBLE
                } else {
                    binding.adManualEntryContainer.visibility = View.GONE
                }
            }
            // Strikes through the original price; the flag is OR-ed in, so repeated emissions keep
            // it set.
            binding.adManualEntryContainer.findViewById<TextView>(R.id.original_price_tv).paint.let { it.flags = it.flags or TextPaint.STRIKE_THRU_TEXT_FLAG }
            binding.adManualEntryContainer.findViewById<TextView>(R.id.ad_title_tv).text = adsBean?.title
            binding.adManualEntryContainer.findViewById<TextView>(R.id.ad_text_tv).text = adsBean?.text
            binding.adManualEntryContainer.findViewById<TextView>(R.id.discount_price_tv).text = "￥" + adsBean?.currentPrice
            binding.adManualEntryContainer.findViewById<TextView>(R.id.original_price_tv).text = "原价" + adsBean?.originalPrice
            val imageView = binding.adManualEntryContainer.findViewById<ImageView>(R.id.iv)
            com.bumptech.glide.Glide.with(imageView).load(adsBean?.imgUrl).apply(
                    RequestOptions()
                            .placeholder(R.drawable.shape_color_stroke_c9cace_radius_4_solid_transaction_bg)
                            .error(R.drawable.shape_color_stroke_c9cace_radius_4_solid_transaction_bg)
                            .centerCrop()
            ).into(imageView)
            // Closing hides the panel and stores the marker checked above, so the ad stays hidden
            // on later loads for this user.
            binding.adManualEntryContainer.findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener {
                binding.adManualEntryContainer.visibility = View.GONE
                AppLocalData.userIsCloseAd = "Ad" + UserConfigProvider.getInstance().userId
            }
            // Both the buy button and the whole panel open the same click URL full screen.
            binding.adManualEntryContainer.findViewById<TextView>(R.id.tv_go_on_buy_2).setOnClickListener {
                FullScreenWebActivity.start(context!!, adsBean?.clickUrl)
            }
            binding.adManualEntryContainer.setOnClickListener {
                FullScreenWebActivity.start(context!!, adsBean?.clickUrl)
            }
        })

        // Any non-null emission opens the manual-description screen in a titled container
        // activity.
        reportViewModel.clickManualDesc.observe(this, Observer { it ->
            if (it != null) {
                LBaseActivity.intentTo(activity, HealthReportManualDescFragment::class.java, IxdelixCupertinoTitleActivity::class.java)
            }
        })

        // The title follows the physique text, and loading is cleared only once an evaluation
        // exists.
        reportViewModel.evaluationResultStateBean.observe(this, Observer {
            if (it != null) {
                setTitle(it.physiqueStr?.value.orDefault())
                reportViewModel.isLoading.value = false
            }
        })
        // A second observer on the same LiveData, supplied by the view model itself.
        reportViewModel.evaluationResultStateBean.observe(this, reportViewModel.evaluationSexObserver)
        // The error view with retry is shown only when netError reports isExp; retry re-runs
        // getHealthData with the current id.
        reportViewModel.isError.observe(this, Observer { err ->
            err?.netError { msg, isExp ->
                if (isExp) {
                    binding.stateLayout.showError("网络异常，请稍候重试", "重试", View.OnClickListener { getHealthData() }, 0)
                }
            }
        })

        // Fills the title and scan-hint texts of the bottom share panel that getShareBitmap
        // captures.
        reportViewModel.shareBottomBean.observe(this, Observer {
            ShareBitmapHelper.setShareTexts(it, binding.clBottomShare!!.findViewById(R.id.tv_title_msg), binding.clBottomShare!!.findViewById(R.id.tv_scan_qrcode))
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Ads are requested only for a normal view, never in share or dealer mode.
        if (!isShare && !isDealer) {
            reportViewModel.getAds()
        }
        //去网络加载数据
        if (!logDetailId.isNullOrEmpty()) {
            // The fetch happens only on the first lazy load, so switching back to this page does
            // not reload; the share button is re-bound every time.
            if (mFirstLazyLoad) {
                getHealthData()
            }
            initRightTopFunctionBtn()
        } else if (!isShare) {
            // Without a log id, the consult button appears only outside share mode, when the
            // repository flag allows it and the report owner is not a visitor.
            if (HealthRecordsRepository.getHealthRecords().isShowConsultBtn && reportViewModel.userInfo.value?.isVisitor != true)
                binding.consultCoach.visibility = View.VISIBLE
        }
        reportViewModel.flipTipDialog(this)
    }

    /**
     * Dealer mode uses the dealer endpoint with the log id alone; otherwise the owner's id is sent
     * too. A null id becomes the orDefault value.
     */
    fun getHealthData() {
        if (isDealer) {
            reportViewModel.getDealerHealthDataDetail(logDetailId.orDefault())
        } else {
            reportViewModel.getHealthDataDetail(logDetailId.orDefault(), reportViewModel.userInfo.value?.id.orDefault())
        }
    }

    /**
     * While loading the title is blanked; when done, content is shown and the scroll view reset to
     * the top.
     */
    override fun loadingStatusChange(isLoading: Boolean) {
        if (isLoading) {
            setTitle("")
            binding.stateLayout.showLoading("", DotLoadingDrawable().apply { resetColor() })
        } else {
            binding.stateLayout.showContent()
            scrollToTop()
        }
    }

    /**
     * Before a screenshot the warning text is rebuilt with false and the back icon removed;
     * afterwards it is rebuilt with true and the icon restored. The share button follows isBodivis
     * in both cases.
     */
    override fun prepareToScreenshot(prepare: Boolean) {
        if (prepare) {
            reportViewModel.setReportWarningStr(reportViewModel.healthLog.value?.isBodivis.getBooleanOrDefault(), false)
            myActivity?.toolBar?.navigationIcon = null
            hideShare(reportViewModel.healthLog.value?.isBodivis.getBooleanOrDefault())
        } else {
            reportViewModel.setReportWarningStr(reportViewModel.healthLog.value?.isBodivis.getBooleanOrDefault(), true)
            myActivity?.toolBar?.setNavigationIcon(myActivity?.backIconRes.getIntOrDefault())
            hideShare(reportViewModel.healthLog.value?.isBodivis.getBooleanOrDefault())
        }
    }

    fun scrollToTop() {
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * healthLog is set before healthLogDetailRes, so the evaluation is rebuilt before the host
     * receives the previous/next ids and loadDone.
     */
    fun setHealthLog(healthLogDetailRes: HealthLogDetailRes?) {
        reportViewModel.healthLog.value = healthLogDetailRes?.HealthLog
        reportViewModel.bestWeight.value = healthLogDetailRes?.HealthLog?.bestWeight.orDefault()
        reportViewModel.healthLogDetailRes.value = healthLogDetailRes
        reportViewModel.shareBottomBean.value = healthLogDetailRes?.shareInfo
        scrollToTop()
    }

    /**
     * After inflation, copies this fragment's arguments to the child fragment in
     * fl_bodivis_content, if one is there.
     */
    override fun setLayoutResId(inflater: LayoutInflater?, layoutResId: Int, container: ViewGroup?): View {
        val view = super.setLayoutResId(inflater, layoutResId, container)
        childFragmentManager.findFragmentById(R.id.fl_bodivis_content)?.arguments = arguments
        return view
    }

    /**
     * Starts empty, so lazyLoad does no network load until setLogDetailId supplies an id. Null or
     * empty ids are ignored, so once set it cannot be cleared.
     */
    private var logDetailId: String? = ""
    fun setLogDetailId(logId: String?) {
        if (!logId.isNullOrEmpty())
            logDetailId = logId
    }

    companion object {
        /**
         * Hosts this fragment in HealthReportActivity; the history index and dealer flag are not
         * among the packed arguments.
         */
        fun getIntent(activity: Activity, healthLog: UserHealthRecords, isVisitor: Boolean, healthReportUserBean: HealthReportUserBean?, isShare: Boolean, isWeight: Boolean) =
                LBaseActivity.createIntent(activity, HealthReportFragment::class.java, HealthReportActivity::class.java, mapOf(ARG_HEALTH_LOGS to healthLog, ARG_IS_VISITOR to isVisitor, ARG_USER_INFO to healthReportUserBean, ARG_IS_SHARE to isShare, ARG_IS_WEIGHT to isWeight))

        /**
         * A requestCode of 0 means a plain start with no result expected.
         */
        fun intentTo(activity: Activity, healthLog: UserHealthRecords, healthReportUserBean: HealthReportUserBean? = null, isShare: Boolean = false, isVisitor: Boolean = false, requestCode: Int = 0, isWeight: Boolean = false) {
            val intent = getIntent(activity, healthLog, isVisitor, healthReportUserBean, isShare, isWeight)
            if (requestCode != 0) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }

        /**
         * Always starts without a result; the fragment must be attached because of activity!!.
         */
        fun intentTo(fragment: Fragment, healthLog: UserHealthRecords, healthReportUserBean: HealthReportUserBean? = null, isShare: Boolean = false, isVisitor: Boolean = false, isWeight: Boolean = false) {
            fragment.activity!!.let {
                fragment.startActivity(getIntent(it, healthLog, isVisitor, healthReportUserBean, isShare, isWeight))
            }
        }

        const val ARG_HEALTH_LOGS = "ARG_HEALTH_LOGS"
        const val ARG_IS_VISITOR = "ARG_IS_VISITOR"
        const val ARG_LOG_HISTORY_INDEX = "ARG_LOG_HISTORY_INDEX"
        const val ARG_USER_INFO = "ARG_USER_INFO"//属于谁的体侧报告
        const val ARG_IS_SHARE = "ARG_IS_SHARE"
        const val ARG_IS_DEALER = "ARG_IS_DEALER"
        const val ARG_IS_WEIGHT = "ARG_IS_WEIGHT"

        /**
         * Pager variant that carries only the index; the owner defaults to the logged-in user in
         * initView.
         */
        fun newInstance(logHistoryFragmentIndex: Int) = HealthReportFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LOG_HISTORY_INDEX, logHistoryFragmentIndex)
            }
        }

        /**
         * Carries no records, so the report comes from lazyLoad once a log id is set, or from
         * setHealthLog.
         */
        fun newInstance(healthReportUserBean: HealthReportUserBean? = null, isDealer: Boolean = false) = HealthReportFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_USER_INFO, healthReportUserBean)
                putBoolean(ARG_IS_DEALER, isDealer)
            }
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return reportViewModel
    }

    /**
     * Giving the binding the view model and this lifecycle owner lets layout expressions observe
     * its LiveData.
     */
    override fun setUpBinding(dataBinding: FragmentHealthReportBinding?) {
        super.setUpBinding(dataBinding)
        dataBinding?.viewModel = reportViewModel
        dataBinding?.lifecycleOwner = this
    }

    override fun getLayoutResId() = R.layout.fragment_health_report

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
