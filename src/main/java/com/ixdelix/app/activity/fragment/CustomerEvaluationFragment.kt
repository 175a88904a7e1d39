/*
 * Shows one customer's evaluation inside a view pager and lets the viewer send that customer a
 * reminder to take a test. A presenter built in initView loads the data and drives this view
 * through the ICustomerEvaluationFragment callbacks: the state panels, the health and metabolism
 * rows, or a WebView when the result is a page URL. An EventBus message arms a one-shot WebView
 * reload that runs on the next visible resume. The remind buttons call the server to check whether
 * a reminder is allowed now, then send an IM message or show how long to wait. The presenter
 * exists from initView until onDestroyView, and ButterKnife views stay bound until onDetach.
 */
package com.ixdelix.app.activity.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.app.js.JS2Android
import com.ixdelix.app.presenter.CustomerEvaluationPresenter
import com.ixdelix.commonlibrary.base.lifecycle.BaseViewPagerFragment
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.NestedScrollWebView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CanNoticeStatusBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerEvaluationBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.just.agentweb.NestedScrollAgentWebView
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户评估
 */
@Route(path = "/ixdelix/customer/evaluation")
class CustomerEvaluationFragment : BaseViewPagerFragment(), ICustomerEvaluationFragment {


    companion object {

        /**
         * EventBus message text that tells this fragment to reload its WebView the next time it is
         * resumed while visible.
         */
        const val REFRESH_WEB = "refresh_web"

        /**
         * The id is stored under "user_id", the key initView reads, so the fragment must be built
         * here to know its customer.
         */
        fun getInstance(userId: Int): CustomerEvaluationFragment {
            val fragment = CustomerEvaluationFragment()
            val bundle = Bundle()
            bundle.putInt("user_id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Defaults to 0 when the fragment has no arguments; it is passed to the presenter, the remind
     * request and the self-check.
     */
    private var mUserId: Int = 0

    internal var time: Long = 0
    internal var lastTime: Long = 0
    @BindView(R.id.health_test_container_root)
    lateinit var health_test_container_root: LinearLayout

    @BindView(R.id.metabolize_container_root)
    lateinit var metabolize_container_root: LinearLayout
    @BindView(R.id.ll_health_test_container)
    lateinit var mLlHealthTestContainer: LinearLayout

    @BindView(R.id.ll_metabolize_container)
    lateinit var mLlMetabolizeContainer: LinearLayout

    @BindView(R.id.ll_loading_data)
    lateinit var mLlLoadingData: LinearLayout

    @BindView(R.id.ll_have_data)
    lateinit var mLlHaveData: LinearLayout

    @BindView(R.id.ll_nodata)
    lateinit var mLlNodata: LinearLayout

    @BindView(R.id.ll_net_error)
    lateinit var mLlNetError: LinearLayout

    @BindView(R.id.tv_rerequest)
    lateinit var mTvRerequest: TextView

    @BindView(R.id.has_old_data_evaluating_remind_students_btn)
    lateinit var mHas_old_data_evaluating_remind_students_btn: Button


    @BindView(R.id.has_old_data_evaluating_remind_students_container)
    lateinit var mHas_old_data_evaluating_remind_students_container: LinearLayout

    @BindView(R.id.no_evaluating_remind_students_btn)
    lateinit var mNo_evaluating_remind_students_btn: Button


    @BindView(R.id.new_data_web_view_container)
    lateinit var mNew_data_web_view_container: NestedScrollWebView

    @BindView(R.id.old_data_container)
    lateinit var mOld_data_container: NestedScrollView
    @BindView(R.id.web_view_container_ll)
    lateinit var mWeb_view_container_ll: LinearLayout

    private var mPresenter: CustomerEvaluationPresenter? = null
    private var vm: CustomerUserInfoDetailViewModel? = null

    /**
     * Set by onHandleEvent and cleared by onResume, so one refresh event causes at most one
     * reload.
     */
    private var isRefreshWeb = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_evaluation
    }

    internal var unbinder: Unbinder? = null


    override fun initView() {
        val bundle = arguments
        bundle?.let {
            mUserId = it.getInt("user_id")
        }
        // The ViewModel is scoped to the host activity under an explicit key, so other fragments
        // of that activity get the same instance; its remindType decides which reminder message is
        // sent.
        vm = ViewModelProviders.of(activity!!).get("CustomerUserInfoDetailViewModel", CustomerUserInfoDetailViewModel::class.java)

        unbinder = ButterKnife.bind(this, mRootView)
        // The presenter needs the user id, so it is created after the arguments are read; loadData
        // and the click handler assume this already ran.
        mPresenter = CustomerEvaluationPresenter(this, mUserId)

    }

    override fun initEvent() {
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The guard stops a second registration when the view is recreated while this instance
        // stays alive, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun loadData() {
        mPresenter!!.loadEvaluation()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, mPresenter is null, so loadData or the retry click would throw if they ran
        // before initView created a new one.
        mPresenter!!.detach()
        mPresenter = null
    }

    override fun onDetach() {
        super.onDetach()
        unbinder?.unbind()
    }


    /**
     * Inside a view pager, page visibility changes come through this hint rather than the
     * lifecycle, so they are forwarded to onResume and onPause for the reload check to run when
     * the page is shown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed()) {
            onResume()
        } else if (!isVisibleToUser) {
            onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the page is visible and a refresh event arrived, then clears the flag
        // so later resumes don't reload again.
        if (userVisibleHint && isRefreshWeb) {
            mNew_data_web_view_container.let {
                it.reload()
                isRefreshWeb = false
            }
        }
    }

    /**
     * Delivered on the main thread; any message other than REFRESH_WEB is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(bean: MessageBean) {

        when (bean.msg) {
            REFRESH_WEB -> {
                isRefreshWeb = true
            }
        }
    }


    private var mAgentWeb: NestedScrollAgentWebView? = null

    override fun showHealthTest() {
        // Showing either test section also shows the remind container; showNoData is the method
        // that hides it.
        health_test_container_root.visibility = View.VISIBLE
        mHas_old_data_evaluating_remind_students_container.visibility = View.VISIBLE
    }

    override fun hideHealthTest() {
        health_test_container_root.visibility = View.GONE
    }

    override fun fillHealthTestContainer(bean: CustomerEvaluationBean.TestResultBean) {

        // One row is inflated per result entry and appended; rows already in the container are not
        // removed.
        for (i in 0 until bean.result_list.size) {
            val result_details = bean.result_list[i].result_details

            // Inflating with a null parent drops the layout's own root parameters, so full-width,
            // wrap-height parameters are set after the row is added.
            val view = LayoutInflater.from(context).inflate(R.layout.ui_healthy_test, null)

            val tvSymptomsTitle = view.findViewById<TextView>(R.id.tv_symptoms_title)
            val tvSymptomsContent = view.findViewById<TextView>(R.id.tv_symptoms_content)

            val tvCauseTitle = view.findViewById<TextView>(R.id.tv_cause_title)
            val tvCauseContent = view.findViewById<TextView>(R.id.tv_cause_content)

            val tvPotentialTitle = view.findViewById<TextView>(R.id.tv_potential_title)
            val tvPotentialContent = view.findViewById<TextView>(R.id.tv_potential_content)

            tvSymptomsTitle.text = result_details.symptoms_title
            tvSymptomsContent.text = result_details.symptoms_content


            tvCauseTitle.text = result_details.cause_title
            tvCauseContent.text = result_details.cause_content

            tvPotentialTitle.text = result_details.potential_title
            tvPotentialContent.text = result_details.potential_content

            // 设置 LayoutParams
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )

            mLlHealthTestContainer.addView(view)
            view.layoutParams = params
        }
    }

    override fun showMetabolizeTest() {
        metabolize_container_root.visibility = View.VISIBLE
        mHas_old_data_evaluating_remind_students_container.visibility = View.VISIBLE
    }

    override fun hideMetabolizeTest() {
        metabolize_container_root.visibility = View.GONE
    }

    override fun fillMetabolizeContainer(bean: CustomerEvaluationBean.TestResultBean) {

        // Same pattern as the health rows: one title and content row per detail entry, appended to
        // what is already there.
        for (i in 0 until bean.details.size) {
            val bean1 = bean.details[i]

            val view = LayoutInflater.from(context).inflate(R.layout.ui_metabolize_test, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_tittle)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)

            tvTitle.text = bean1.title
            tvContent.text = bean1.content

            // 设置 LayoutParams
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mLlMetabolizeContainer.addView(view)
            view.layoutParams = params
        }
    }


    override fun showHaveNewData(hasNewData: Boolean, url: String) {
        // The native result view is hidden and the web container shown; the hasNewData argument is
        // not read.
        mOld_data_container.visibility = View.GONE
        mWeb_view_container_ll.visibility = View.VISIBLE
        activity!!.apply {
            // Page scripts can reach JS2Android under the name "Native", built with the host
            // activity and this WebView.
            mNew_data_web_view_container.addJavascriptInterface(JS2Android(this, mNew_data_web_view_container, mNew_data_web_view_container), "Native")
        }
        mNew_data_web_view_container.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // This plain client is replaced a few lines below by the one that checks hosts, so the
        // check covers navigations after the first load.
        mNew_data_web_view_container.webViewClient = WebViewClient()
        mNew_data_web_view_container.loadUrl(url)
        // The host of the first URL decides which later links stay inside the WebView.
        val pageHost = Uri.parse(url).host
        mNew_data_web_view_container.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
            ): Boolean {
                // Links on the same host load here; any other host, or every link when the first
                // URL had no host, goes to an ACTION_VIEW intent. For example, with page host
                // a.com, a link to b.com opens outside.
                if (pageHost != null && Uri.parse(url).host == pageHost) {
                    view.loadUrl(url)
                } else {
                    // runCatching ignores any exception from startActivity, such as when no app
                    // handles the URL.
                    runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                // Returning true means the WebView never handles the navigation itself; both
                // branches above take over.
                return true
            }
        }
        mNew_data_web_view_container.webChromeClient = object : WebChromeClient() {

            // The bar is looked up in the fragment view on each update, and the safe calls skip it
            // once that view is gone.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden; any lower value shows it and sets its progress.
                if (100 == newProgress) {
                    this@CustomerEvaluationFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)
                            ?.visibility =
                            View.GONE//加载完成
                } else {
                    this@CustomerEvaluationFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)
                            ?.visibility =
                            View.VISIBLE//开始加载
                    this@CustomerEvaluationFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.progress =
                            newProgress
                }
            }
        }
    }


    /**
     * Each of the four state methods shows exactly one of loading, data, no data or network error;
     * no data also hides the remind container.
     */
    override fun showNoData() {
        mLlLoadingData.visibility = View.GONE
        mLlHaveData.visibility = View.GONE
        mLlNodata.visibility = View.VISIBLE
        mLlNetError.visibility = View.GONE
        mHas_old_data_evaluating_remind_students_container.visibility = View.GONE
    }

    override fun showHaveData() {
        mLlLoadingData.visibility = View.GONE
        mLlHaveData.visibility = View.VISIBLE
        mLlNodata.visibility = View.GONE
        mLlNetError.visibility = View.GONE
    }

    override fun showLoading() {
        mLlLoadingData.visibility = View.VISIBLE
        mLlHaveData.visibility = View.GONE
        mLlNodata.visibility = View.GONE
        mLlNetError.visibility = View.GONE
    }

    override fun hideLoading() {
    }

    override fun hideNoData() {
    }

    override fun showError() {
        mLlLoadingData.visibility = View.GONE
        mLlHaveData.visibility = View.GONE
        mLlNodata.visibility = View.GONE
        mLlNetError.visibility = View.VISIBLE
    }

    override fun hideError() {
    }


    @OnClick(R.id.ll_net_error, R.id.has_old_data_evaluating_remind_students_btn, R.id.no_evaluating_remind_students_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ll_net_error -> {
                // Tapping the network error panel retries the same load as loadData.
                mPresenter!!.loadEvaluation()
            }
            R.id.no_evaluating_remind_students_btn, R.id.has_old_data_evaluating_remind_students_btn -> {

                 // The request asks whether this customer may be reminded now; bindUntilEvent
                 // disposes the subscription when the fragment is destroyed, so these callbacks do
                 // not run after that.
                 IxdelixApi.NetApi.Factory.getApi().getCanNoticeStudent(mUserId, 3)
                         .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent<BaseEntity<CanNoticeStatusBean>>(FragmentEvent.DESTROY))
                        .subscribe(object : Observer<BaseEntity<CanNoticeStatusBean>> {
                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onNext(bean: BaseEntity<CanNoticeStatusBean>) {
                                // Code 1 is success; any other code shows the server's alertMsg.
                                if (bean.code == 1) {
                                    if (bean.data?.noticeStatus == true) {
                                        val mUserConfigProvider = UserConfigProvider.getInstance()

                                        // The logged-in user id is a string, so the customer id is
                                        // converted to compare; a match shows a toast saying the
                                        // user can't remind themself.
                                        if (mUserConfigProvider.userId == mUserId.toString()) {

                                            ToastUtils.showToast("不能提醒自己")

                                        } else {
                                            // remindType 2 sends the diabetes step-one test
                                            // message; any other value sends the fat-loss test
                                            // message.
                                            if (vm!!.remindType == 2) {
                                                // The chat id from the loaded evaluation is used
                                                // when present, otherwise one is built from the user
                                                // id; group info is looked up for that id and may be
                                                // null.
                                                val  imId = mPresenter?.evaluationBean?.chatId?:ContactUtils.buildImId(mUserId)
                                                var groupChatInfoData = GroupChatInfoData.getByChatId(imId)
                                                EaseMobIMSendHelper.sendDiabetesStepOneTest(imId, groupChatInfoData?.getSendGroupBean())
                                            } else {
                                                val  imId = mPresenter?.evaluationBean?.chatId?:ContactUtils.buildImId(mUserId)
                                               var groupChatInfoData= GroupChatInfoData.getByChatId(imId)
                                                EaseMobIMSendHelper.sendFatLossTest(imId,groupChatInfoData?.getSendGroupBean() )
                                            }

                                            ToastUtils.showToast("提醒成功")
                                        }
                                    } else {
                                        // The server returns the time elapsed since the last
                                        // reminder, and this gives what is left of a two-minute
                                        // window. For example, 45000 ms elapsed leaves 75000 ms,
                                        // which is at least 60000, so the formatted text is kept
                                        // as it is.
                                        var timeLag: Long = 1000 * 60 * 2 - bean.data!!.timeLag
                                        var timestring = DateUtils2.formatMinuteSecond(timeLag)
                                        if (timeLag >= 1000 * 60) {

                                        } else if (timeLag >= 1000 * 10) {
                                            // Between 10 and 60 seconds left, the "0分" text is
                                            // removed from the formatted string; for example
                                            // 100000 ms elapsed leaves 20000.
                                            timestring = timestring.replace("0分", "")
                                        } else {
                                            // Under 10 seconds left, "0分0" is removed instead; for
                                            // example 115000 ms elapsed leaves 5000.
                                            timestring = timestring.replace("0分0", "")
                                        }
                                        ToastUtils.showToast("提醒太频繁，请${timestring}后再试吧")
                                    }
                                } else {
                                    ToastUtils.showToast(bean.alertMsg)
                                }

                            }

                            override fun onError(e: Throwable) {

                                // Any request failure shows one generic network error toast.
                                ToastUtils.showToast("网络请求失败")
                            }

                            override fun onComplete() {

                            }
                        })
            }
            else -> {
            }
        }
    }


}
