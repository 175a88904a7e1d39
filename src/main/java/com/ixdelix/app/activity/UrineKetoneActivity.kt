/*
 * Shows a paged list of urine ketone log records with loading, empty and error states, and lets
 * the user add, view or delete a record. The presenter is built with this activity as its view,
 * and the overridden show and bind methods switch the page state and feed the adapter.
 * bindData2RecyclerView replaces the list when mPage is 1 and appends otherwise. The adapter's
 * load-more callback raises mPage before requesting the next page. EventBus refresh messages reset
 * mPage to 1 and reload, and a confirmed delete calls the server, removes the row locally and
 * checks for an empty list.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.R
import com.ixdelix.app.adapter.UrineKetoneAdapter
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.presenter.UrineKetonePresenter
import com.ixdelix.app.web.WebActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UrineKetoneActivity : BaseActivity(), IUrineKetoneVIew, View.OnClickListener,
    UrineKetoneAdapter.OnLoadMoreListener, UrineKetoneAdapter.OnItemClickListener {
    companion object {

        fun intentTo(activity: Activity) {
            val intent = Intent(activity, UrineKetoneActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Page number of the most recent request, which decides replace or append when the data
     * arrives: after page 1 is shown, loadMore makes it 2 and the page-2 result goes through
     * addMoreData.
     */
    var mPresenter: UrineKetonePresenter? = null
    var mPage = 1
    private var mUrineLogBean: UrineLogBean? = null
    private var mLl_no_urine_ketone_log: View? = null
    private var mLl_have_urine_ketone_log: View? = null
    private var mKetoneAdapter: UrineKetoneAdapter? = null
    private var mRv_urine_log: RecyclerView? = null
    private var mManager: LinearLayoutManager? = null
    /**
     * Reset to false on create and set true only by the add and edit refresh messages, not by a
     * delete refresh.
     */
    private var isSubmit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSubmit = false
        setContentView(R.layout.activity_ketone_urine_log)
        CommonUtils.setLightMode(this, R.color.white, 0)
        // Registered before any loading starts, so refresh messages posted while this screen
        // exists reach onEventMessage; onDestroy unregisters so a destroyed activity stops
        // receiving them.
        EventBus.getDefault().register(this)
        // Order matters: init creates the presenter and layout manager, which initView and
        // initData then dereference with !!.
        init()
        initView()
        initData()
        initEvent()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because the handlers touch views and the adapter; each refresh
     * case sets mPage to 1 first so the reloaded data replaces the list instead of being appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(bean: MessageBean) {
        // Only changes the cached bean when one exists; a null mUrineLogBean makes the read
        // message a no-op.
        if ("read" == bean.msg) {     //更新所有小红点已读状态
            if (mUrineLogBean != null) {
                mUrineLogBean!!.is_read_alert = true
            }
        }
        if ("refresh_add" == bean.msg) {
            mPage = 1
            mPresenter!!.loadPage(mPage)
            isSubmit = true
        }
        if ("refresh_edit" == bean.msg) {
            mPage = 1
            mPresenter!!.loadPage(mPage)
            isSubmit = true
        }
        if ("refresh_del" == bean.msg) {
            mPage = 1
            mPresenter!!.loadPage(mPage)
        }
    }

    private fun init() {
        mPresenter = UrineKetonePresenter(this)
        mManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)//layout样式
        val back = findViewById<View>(R.id.iv_right_btn)
        back.visibility = View.GONE
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        (findViewById<View>(R.id.tv_tittle) as TextView).setText(R.string.ketone_title_toolbar)
    }

    fun initView() {
        mRv_urine_log = findViewById<View>(R.id.rv_urine_log) as RecyclerView
        mRv_urine_log!!.setLayoutManager(mManager)
        mKetoneAdapter = UrineKetoneAdapter(mRv_urine_log!!)
        mKetoneAdapter!!.setOnLoadMoreListener(this)
        mKetoneAdapter!!.setOnItemClickListener(this)
        mRv_urine_log!!.setAdapter(mKetoneAdapter)
        CommonUtils.setDelayClickListener(findViewById<View>(
            R.id.btn_add_urine_ketone_record
        )) {
            startActivity(Intent(this, UrineKetoneAddActivity::class.java))
        }
        CommonUtils.setDelayClickListener(findViewById<View>(
            R.id.btn_add_urine_ketone_record_
        )) {
            startActivity(Intent(this, UrineKetoneAddActivity::class.java))
        }
        mLl_have_urine_ketone_log = findViewById(R.id.ll_have_urine_ketone_log)
        mLl_no_urine_ketone_log = findViewById(R.id.ll_no_urine_ketone_log)
    }

   /**
    * Lazy, so findViewById on the container runs only at the first state change, after
    * setContentView; retry starts over from page 1 so the retried result replaces the list.
    */
   private  val pageWrapper by lazy {
        val builder = PageWrapper.Builder(findViewById(R.id.ll_container))
        builder.setOnRetryListener {
            mPage = 1
            // 重新加载第一页
            mPresenter?.loadPage(mPage)
        }
        builder.build()
    }

    override fun showContentLoading() {
        pageWrapper.showLoading()
    }

    override fun showContent() {
        pageWrapper.showContent()
        mLl_have_urine_ketone_log!!.visibility = View.VISIBLE
        mLl_no_urine_ketone_log!!.visibility = View.GONE
    }

    /**
     * The wrapper stays on content while the two layouts are swapped, so the empty layout with its
     * own add button takes the place of the list.
     */
    override fun showEmpty() {
        pageWrapper.showContent()
        mLl_have_urine_ketone_log!!.visibility = View.GONE
        mLl_no_urine_ketone_log!!.visibility = View.VISIBLE
    }

    override fun showError() {
        pageWrapper.showError()
    }

    //获取尿检日志分页列表数据--绑定数据到RecycleView
    override fun bindData2RecyclerView(bean: UrineLogBean) {
        // Page 1 replaces whatever the adapter held, for example after a refresh message or retry;
        // any later page appends to it.
        if (mPage == 1) {
            mKetoneAdapter?.setData(bean)
        } else {
            mKetoneAdapter?.addMoreData(bean)
        }
    }

    //显示加载更多
    override fun loadMore() {
        // Pre-increment moves mPage before the request, e.g. from 3 to 4, so the arriving data is
        // treated as a further page and appended.
        mPresenter!!.loadPage(++mPage)
    }

    ///查看详情
    override fun onItemClick(view: View, i: Int) {
        // The detail screen gets the clicked item's index i, together with the fixed value false.
        UrineKetoneDetailActivity.intentTo(this, i, false)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back)
            finish()
    }

    //删除，删除后刷新页面
    fun delSelectRecord(id: Int, position: Int) {
        // The request body is a JSON object with one logIds property holding the single id, e.g.
        // {"logIds":12}.
        val logIdJson = JsonObject()
        logIdJson.addProperty("logIds", id)
        showLoading()
        IxdelixApi.NetApi.Factory.getApi().batchDelKetoneLog(RetrofitClient.toRequestBody(logIdJson.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseBean> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(baseBean: BaseBean) {
                    hideLoading()
                    // On success a CHANGE_URINE_KETONE message goes out to other subscribers, and
                    // then the row is removed locally by id and position. A failed result or an
                    // error only shows a toast and keeps the row, and hideLoading runs on every
                    // outcome.
                    if (baseBean.isSuccess) {
                        EventBus.getDefault().post(
                            MessageBean(
                                UrineKetoneAddActivity.CHANGE_URINE_KETONE
                            )
                        )
                        showToast("删除成功")
                        mKetoneAdapter?.deleteDataById(id, position)
                    } else showToast("删除失败请稍后重试！")
                }
                override fun onError(e: Throwable) {
                    hideLoading()
                    showToast("删除失败请稍后重试！")
                }
                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    fun initData() {
        mPage = 1
        mPresenter!!.loadPage(mPage)
    }

    fun initEvent() {
        // A delete request from a row builds a confirmation dialog, and only its positive button
        // leads to delSelectRecord with that row's id and position.
        mKetoneAdapter?.setOnItemDeleteListener { itemId, position ->
            val dialog = CustomNormalDialog(this@UrineKetoneActivity)
            dialog.setContent("删除后数据不可恢复\n是否确定删除？")
            dialog.addNegativeButton("取消"
            ) {}
            dialog.addPositiveButton("确定"
            ) { delSelectRecord(itemId, position) }
        }

        // After the adapter removes an item it passes the remaining list; when its size reaches
        // zero the empty layout is shown without reloading from the server.
        mKetoneAdapter?.setDeleteListener {
            // 展示空页面
            if (it.size == 0) showEmpty()
        }

        // Opens the ketone knowledge page in the web screen with a fixed title.
        findViewById<View>(R.id.tv_ketone_know).setOnClickListener {
            WebActivity.launch(
                this, WebUrls.urinKetoneUrl(), "尿酮小知识", false
            )
        }
    }
}
