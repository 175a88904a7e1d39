/*
 * Shows a paged list of health records for one managed customer, with pull-to-refresh and
 * load-more, and opens a health report when a record is tapped. onCreate reads the customer fields
 * from the intent extras, wires the list to its adapter, requests the first page, and then
 * attaches the refresh, load-more and back handlers. Every request goes through requestData, which
 * reads the shared mPageNo, so each handler sets the page number before calling it. The page-1
 * response also fills the total weight and fat change labels.
 */
package com.ixdelix.app.activity.customerManger

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity
import com.ixdelix.app.adapter.CustomerRecordAdapter
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerRecordBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.google.gson.JsonObject
import com.dratavan.android.lib.extension.UrlUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Route(path = "/ixdelix/app/activity/customerManger/CustomerRecordActivity")
class CustomerRecordActivity : BaseLifeActivity() {
    /**
     * Set from the "user_id" extra. It stays 0 when there are no extras or the key is absent, and
     * -1 makes requestData show the empty state without any network call.
     */
    private var mUser_id = 0
    /**
     * Page sent with each request. It is reset to 1 on refresh and incremented before load-more,
     * and the response handler compares it with 1 to choose between finishing a refresh and
     * finishing a load-more.
     */
    var mPageNo: Int = 1
    private var mUserGender = ""
    private var mUserName: String = ""
    private var mUserPicUrl: String = ""
    private lateinit var mCustomerAdapter: CustomerRecordAdapter
    var mPageSize = 20

    /**
     * Built on first use, which must come after setContentView because it looks up data_container.
     * Its retry action re-requests with isCache true, so the loading view appears only while
     * mPageNo is 1.
     */
    private val pageWrapper by lazy {
        PageWrapper.wrap(findViewById<LinearLayout>(R.id.data_container)).apply { onRetry { requestData(true) } }.build()
    }

    private fun initData() {
        requestData(true)
    }

    private fun initEvent() {
        // Load-more advances the page before requesting. It passes false because the gesture shows
        // its own indicator, so the full-page loading view is skipped.
        findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                mPageNo += 1
                requestData(false)
                // Hides the no-data view while the next page is fetched; the response decides
                // whether to show it again.
                findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.GONE

            }
        })
        // Refresh returns to page 1, so the response handler finishes the refresh, fills the
        // totals and passes true to the adapter.
        findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mPageNo = 1
                requestData(false)
                findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.GONE
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }


    private var mState = ""
    private fun initView() {
        // Missing string extras become empty strings through orDefault. With no extras bundle at
        // all, every field keeps its initial value.
        intent.extras?.let {
            mUser_id = (it.getInt("user_id"))
            mUserGender = UrlUtils.orDefault(it.getString("user_gender"), "")
            mUserName = UrlUtils.orDefault(it.getString("user_name"), "")
            mUserPicUrl = UrlUtils.orDefault(it.getString("user_nick_pic_url"), "")
            mState = UrlUtils.orDefault(it.getString("user_state"), "")
        }

        // Created here, before initData runs, because the request callback writes into this
        // lateinit adapter.
        mCustomerAdapter = CustomerRecordAdapter()
        findViewById<RecyclerView>(R.id.record_rv).apply {
            layoutManager = LinearLayoutManager(this@CustomerRecordActivity, LinearLayoutManager.VERTICAL, false)
        }
        findViewById<RecyclerView>(R.id.record_rv).apply {
            adapter = mCustomerAdapter
        }
        mCustomerAdapter.setOnItemClickerListener(object : CustomerRecordAdapter.OnItemClickerListener {
            override fun onItemClicked(view: View?, position: String) {
                // Gender is 1 only when the extra equals the literal compared here; anything else,
                // including an empty string, maps to 2. The string the adapter reports is passed
                // to the report screen together with the customer's id, name and picture.
                val gender = if (mUserGender == "男") 1 else 2
                CustomerHealthReportActivity.intentTo(this@CustomerRecordActivity, position, HealthReportUserBean(gender, mUserName, mUser_id.toString(), mUserPicUrl), true);
            }
        })
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    fun requestData(isCache: Boolean) {
        // Only -1 short-circuits to the empty view; 0, the default when the extra is absent, is
        // still sent to the server.
        if (mUser_id == -1) {
            pageWrapper.showEmpty()
            return
        }
        // isCache only controls the full-page loading view, and only for the first page.
        if (mPageNo == 1 && isCache) pageWrapper.showLoading()

        // The request body carries the managed user id, a fixed tag_ld of "1" and the current
        // page; mPageSize is not sent.
        val jsonObject = JsonObject()
        jsonObject.addProperty("managed_userId", mUser_id)
        jsonObject.addProperty("tag_ld", "1")
        jsonObject.addProperty("page", mPageNo)

        // Composed with bindToLifecycle from the base activity. Network work is subscribed on the
        // io scheduler and results are handled on the main thread, where the views are touched.
        IxdelixApi.NetApi.Factory.getApi().getManagedUserDetail(RetrofitClient.toRequestBody(jsonObject.toString()))
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<CustomerRecordBean> { customerRecordBean ->
                    if (customerRecordBean.success) {
                        pageWrapper.showContent()
                        // The second argument is true only for page 1.
                        mCustomerAdapter.updateData(customerRecordBean, mPageNo == 1)
                        if (mPageNo == 1) {
                            findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
                            // A value containing "-" anywhere is shown in the primary color as
                            // formatted; otherwise it gets a "+" prefix and red. For example,
                            // "-1.2" stays unprefixed, while "0.8" becomes "+" followed by its
                            // formatted form.
                            customerRecordBean.healthLogs.total_weightreduce.let {
                                if (it.contains("-")) {
                                    findViewById<TextView>(R.id.tv_total_loss_weight).setTextColor(resources.getColor(top.dratavan.stethomodule.R.color.b_color_primary))
                                    findViewById<TextView>(R.id.tv_total_loss_weight).text = WeightFormatter.formatWeightString(customerRecordBean.healthLogs.total_weightreduce)
                                } else {
                                    findViewById<TextView>(R.id.tv_total_loss_weight).setTextColor(resources.getColor(com.hyphenate.easeui.R.color.red))
                                    findViewById<TextView>(R.id.tv_total_loss_weight).text = "+" + WeightFormatter.formatWeightString(customerRecordBean.healthLogs.total_weightreduce)
                                }
                            }

                            // The same sign rule as the weight total, applied to the fat total.
                            customerRecordBean.healthLogs.total_fatreduce.let {
                                if (it.contains("-")) {
                                    findViewById<TextView>(R.id.tv_total_loss_fat).setTextColor(resources.getColor(top.dratavan.stethomodule.R.color.b_color_primary))
                                    findViewById<TextView>(R.id.tv_total_loss_fat).text = WeightFormatter.formatWeightString(customerRecordBean.healthLogs.total_fatreduce)
                                } else {
                                    findViewById<TextView>(R.id.tv_total_loss_fat).setTextColor(resources.getColor(com.hyphenate.easeui.R.color.red))
                                    findViewById<TextView>(R.id.tv_total_loss_fat).text = "+" + WeightFormatter.formatWeightString(customerRecordBean.healthLogs.total_fatreduce)
                                }
                            }
                        } else {
                            // A later page with no logs ends load-more in the no-more-data state;
                            // a non-empty one just closes the footer.
                            if (customerRecordBean.healthLogs.logs.size > 0)
                                findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMore()
                            else findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMoreWithNoMoreData()
                        }

                        // The no-data view replaces the list only when this response is empty and
                        // the adapter holds no rows after updateData, so an empty later page keeps
                        // the earlier rows visible.
                        if (customerRecordBean.healthLogs.logs.size <= 0 && mCustomerAdapter.getItemCount() <= 0) {
                            findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.VISIBLE
                            findViewById<ViewGroup>(R.id.refresh_container).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.no_data_show_container).visibility = View.GONE
                            findViewById<ViewGroup>(R.id.refresh_container).visibility = View.VISIBLE
                        }
                    } else {
                        // A response with success false closes whichever gesture is running,
                        // chosen by mPageNo, and switches the wrapper to its empty view.
                        if (mPageNo == 1) findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh() else findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMore()
                        pageWrapper.showEmpty()
                    }
                }, Consumer<Throwable> {
                    // Request or parsing errors also stop the indicator but show the error view,
                    // whose retry calls requestData(true).
                    if (mPageNo == 1)
                        findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh() else findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMore()
                    pageWrapper.showError()
                })
    }

    /**
     * setContentView comes before the init steps because they, and the lazy pageWrapper, look up
     * views. initView runs before initData so the adapter exists when the request returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_record)
        CommonUtils.setLightMode(this)
        initView()
        initData()
        initEvent()
    }
}
