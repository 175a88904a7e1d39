/*
 * Shows a vertical list of store items fetched from the server for the filter given in the
 * fragment arguments, and handles taps on each item. The list request rebuilds the adapter on
 * every success, and the page wrapper switches between loading, content and error states, with
 * retry reloading the list. A button tap takes one of three actions, chosen by the response-wide
 * buttonType: open the detail page, start a consultation or share to WeChat. Each action also logs
 * an analytics event labelled by launchFrom. Consultation first checks whether the user is a minor
 * and then, when enabled, checks the remaining consult quota.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.adapter.StoreAdapter
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.app.widget.dialog.ReplaceCoachUpperLimitDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeFragment
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Collocation
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CoachConsultCountBean
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONObject

class StoreFragment : BaseLifeFragment() {

    /**
     * Created on first need by a minor user and reused on later taps, so repeated taps never stack
     * a second copy.
     */
    private var mUnderAgeMessageDialog: CancelDialog? = null
    /**
     * Replaced by a new instance on each successful list response, so click listeners are attached
     * again every time.
     */
    private var storeAdapter: StoreAdapter? = null

    /**
     * Empty string when the argument key is absent, but null when the fragment has no arguments
     * bundle at all.
     */
    private val filterName: String? by lazy {
        arguments?.getString(FILTER_NAME, "")
    }

    private val filterType: Int? by lazy {
        arguments?.getInt(FILTER_TYPE, 0)
    }

    /**
     * Only 0 and 1 produce an analytics event in the button handler; any other value logs nothing.
     */
    private val launchFrom: Int? by lazy {
        arguments?.getInt(LAUNCH_FROM, 0)
    }

    /**
     * Minors only get the notice dialog. Other users see loading, which ends in the consultLegacy
     * callback or in requestConsultCount, whose branches each hide it directly or hand hideLoading
     * to consultLegacy.
     */
    @SuppressLint("CheckResult")
    private fun consulting() {
        if (UserConfigProvider.getInstanceOrCreate().isMinorUser) {
            if (mUnderAgeMessageDialog == null) {
                mUnderAgeMessageDialog = CancelDialog(context!!)
            }
            // Returns early while the dialog is visible, so show is not called twice.
            mUnderAgeMessageDialog?.run {
                if (isShowing) {
                    return
                }
            }
            mUnderAgeMessageDialog?.show()
        } else {
            showLoading()
            // When consultStat is 1, the quota is checked before consulting; any other value goes
            // straight to consultLegacy.
            if (ConsultRequest.getInstance().consultStat == 1) {
                requestConsultCount()
            } else {
                ConsultRequest.getInstance().consultLegacy("40") {
                    hideLoading()
                }
            }
        }
    }

    /**
     * The total limit is checked before the daily one. For example, numOfLeftAll 0 with
     * numOfLeftToday 3 shows the total-limit dialog, and numOfLeftAll 5 with numOfLeftToday 0
     * shows the daily one.
     */
    @SuppressLint("CheckResult")
    private fun requestConsultCount() {
        IxdelixApi.NetApi.Factory.getApi()
                .getConsultCount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code == 1) {
                        val consultCountBean: CoachConsultCountBean = response.data
                        // Uses <= 0 rather than == 0, so a negative count from the server also
                        // counts as exhausted.
                        if (consultCountBean.numOfLeftAll <= 0) {
                            hideLoading()
                            showReplaceCoachUpperLimitAllDialog()
                        } else if (consultCountBean.numOfLeftToday <= 0) {
                            hideLoading()
                            showReplaceCoachUpperLimitTodayDialog()
                        } else {
                            ConsultRequest.getInstance().consultLegacy("40") {
                                hideLoading()
                            }
                        }
                    } else {
                        ToastUtils.show(response.alertMsg)
                        hideLoading()
                    }
                }, {
                    ConsultRequest.getInstance().consultLegacy("40") {
                        hideLoading()
                    }
                }, NoOpAction)
    }

    /**
     * The first load and retry pass true to show the full-page loading state, while
     * pull-to-refresh passes false because the refresh header already shows progress.
     */
    @SuppressLint("CheckResult")
    private fun requestStoreData(showLoadingState: Boolean) {
        if (showLoadingState) {
            pageWrapper.showLoading()
        }
        val jsonObject = JSONObject()
        // "抗衰" is requested under the "糖吧" filter name
        jsonObject.put("filterName", if (filterName == "抗衰") "糖吧" else filterName)
        jsonObject.put("filterType", filterType)

        // The filter goes as a JSON request body; filterType is 0 when the argument is missing, or
        // null when there is no arguments bundle.
        val params = RetrofitClient.toRequestBody(jsonObject.toString())
        IxdelixApi.NetApi.Factory.getApi()
                .getStoreList(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    hideLoading()
                    if (response.code == 1) {
                        pageWrapper.showContent()
                        val bean = response.data
                        storeAdapter = StoreAdapter(bean)

                        storeAdapter?.run {

                            setOnBtnClickListener {
                                // The action comes from the response-level buttonType, not from
                                // the tapped item, so every item's button acts alike; the item
                                // (it) only supplies the URL or the share data.
                                when (response.data.buttonType) {
                                    0 ->  {
                                        FullScreenWebActivity.start(this@StoreFragment.context!!, it.detailUrl)
                                        if (launchFrom == 0) {
                                            MobclickBean.onEvent("首页", "BL_shopping_buy")
                                        } else if (launchFrom == 1) {
                                            MobclickBean.onEvent("我的", "BL_shopping_buy")
                                        }
                                    }
                                    1 -> {
                                        consulting()
                                        if (launchFrom == 0) {
                                            MobclickBean.onEvent("首页", "BL_shopping_advisory")
                                        } else if (launchFrom == 1) {
                                            MobclickBean.onEvent("我的", "BL_shopping_advisory")
                                        }
                                    }
                                    2 -> {
                                        share(it)
                                        if (launchFrom == 0) {
                                            MobclickBean.onEvent("首页", "BL_shopping_sharing")
                                        } else if (launchFrom == 1) {
                                            MobclickBean.onEvent("我的", "BL_shopping_sharing")
                                        }
                                    }
                                }
                            }

                            setOnItemClickListener {
                                FullScreenWebActivity.start(this@StoreFragment.context!!, it.detailUrl)
                            }
                        }

                        // The layout manager and adapter are set again on each successful load,
                        // replacing the previous list.
                        requireView().findViewById<RecyclerView>(R.id.store_rv).apply {
                            layoutManager = LinearLayoutManager(this@StoreFragment.context!!, LinearLayoutManager.VERTICAL, false)
                        }.setAdapter(storeAdapter)

                        // The empty state is shown when the new adapter holds no items and hidden
                        // otherwise, so a refresh that returns items clears an earlier empty
                        // message.
                        if (storeAdapter!!.getItemCount() == 0) {
                            requireView().findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.my_order_msg_iv).setImageResource(R.drawable.itempage_icon_nodata)
                            requireView().findViewById<TextView>(R.id.my_order_msg_tv).text = "暂无商品信息"
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.GONE
                        }
                    } else {
                        // A non-1 code shows the server's alert text and the error page, whose
                        // retry goes back through pageWrapper's onRetry.
                        showToast(response.alertMsg)
                        pageWrapper.showError()
                    }
                }, {
                    hideLoading()
                    pageWrapper.showError()
                })
    }

    @SuppressLint("CheckResult")
    private fun share(collocation: Collocation) {
        collocation.shareLinkUrl?.let { url ->
            CommonUtils.loadBitmapFromUrl(collocation.imgUrl, context!!) { bitmap: Bitmap ->
                val shareUtils = WeChatShare.getInstance(context!!)
                val webpageContent = shareUtils.newWebpageContent("悦享健康减脂方案", collocation.title, url,
                        com.hyphenate.easeui.R.drawable.umeng_push_notification_default_large_icon, bitmap)
                shareUtils.share(webpageContent, 0)
            }
        }
    }

    /**
     * Builds a new dialog on each call and fills both text lines from string resources before
     * showing it.
     */
    private fun showReplaceCoachUpperLimitAllDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(context!!)
        val msg1 = dialog.msgText
        val msg2 = dialog.msg2Text
        msg1.text = context!!.resources.getString(R.string.tips_title_replace_coach_upper_limit_all)
        msg2.text = context!!.resources.getString(R.string.tips_tip_replace_coach_upper_limit_all)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Same layout as the total-limit dialog, but with fixed text for the daily limit.
     */
    private fun showReplaceCoachUpperLimitTodayDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(context!!)
        val msg1 = dialog.msgText
        val msg2 = dialog.msg2Text
        msg1.text = "今日切换管理师次数已达上限\n结束咨询后将无法接入\n任何管理师"
        msg2.text = "如仍需切换管理师，请明日再试"
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Lazy, so it must first be read after the view exists; requestStoreData is the first to use
     * it, from initView.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.newBuilder(requireView().findViewById<RelativeLayout>(R.id.data_container))
                .apply { onRetry { requestStoreData(true) } }
                .build()
    }

    /**
     * Every path that hides loading also stops the pull-to-refresh animation, so the header cannot
     * stay spinning after a request ends.
     */
    override fun hideLoading() {
        super.hideLoading()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
    }

    /**
     * Load-more and refresh both reload the whole list without the full-page loading state;
     * load-more is turned off in initView.
     */
    override fun initEvent() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnLoadMoreListener {
            requestStoreData(false)
            // Hides any earlier empty message while the new request is running; the response
            // decides whether it shows again.
            requireView().findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.GONE
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnRefreshListener {
            requestStoreData(false)
            requireView().findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.GONE
        }
    }

    override fun initView() {
        // The first load shows the full-page loading state, and the empty container starts hidden
        // until a response says otherwise.
        requestStoreData(true)
        requireView().findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.GONE
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_container).setEnableLoadMore(false)
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_store
    }

    override fun onResume() {
        super.onResume()
        // Stops a refresh animation that may still be running when the fragment comes back to the
        // foreground.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Argument keys read lazily by filterName, filterType and launchFrom.
     */
    companion object {
        const val FILTER_NAME = "FILTER_NAME"
        const val FILTER_TYPE = "FILTER_TYPE"
        const val LAUNCH_FROM = "LAUNCH_FROM"
    }
}
