/*
 * Loads a user list from getDealerUserList, shows it or an empty panel, and lets the user filter
 * it by exact user ID. onCreate wires the back and search listeners before the first load, and
 * onRestart reloads and clears the search box. initData drives a lazily built pageWrapper through
 * loading, content and error states. On a non-empty result it stores the list in mData and builds
 * a fresh adapter over it. The search watcher then swaps the adapter's data between searchList and
 * mData.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.adapter.NewCustomerAuditAdapter
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerAuditBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserInfo
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NewCustomerAuditActivity : BaseLifeActivity() {

    /**
     * Replaced by a new instance on every successful non-empty load. It is null before that, so
     * the search calls on it do nothing.
     */
    private var newCustomerAuditAdapter: NewCustomerAuditAdapter? = null
    /**
     * The same list object is handed to the adapter. It stays null until a load returns data, and
     * the watcher only filters while it is non-null.
     */
    var mData: MutableList<UserInfo>? = null
    /**
     * A single reused list of search hits that is cleared and refilled rather than recreated.
     */
    var searchList: MutableList<UserInfo> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_customer_audit)
        CommonUtils.setLightMode(this)
        initView()

        initEvent()

        initData()
    }

    /**
     * Reloads each time the screen returns to the front. Setting the text to empty fires the
     * search watcher, which puts the full list back in the adapter.
     */
    override fun onRestart() {
        super.onRestart()
        initData()

        findViewById<EditText>(R.id.search_et).text = Editable.Factory.getInstance().newEditable("")
    }

    private fun initView() {
    }

    @SuppressLint("CheckResult")
    private fun initData() {
        pageWrapper.showLoading()
        val apiService = IxdelixApi.NetApi.Factory.getApi()
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so the
        // callbacks never touch views after that. The request runs on the io scheduler and the
        // handlers run on the main thread.
        apiService.getDealerUserList()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<CustomerAuditBean> {
                hideLoading()
                // Only code 1 counts as success. Any other code shows the error state and a toast
                // with the server's alertMsg.
                if (it.code == 1) {
                    pageWrapper.showContent()
                    if (!it.data.isEmpty()) {
                        findViewById<LinearLayout>(R.id.have_st).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.no_students).visibility = View.GONE

                        // The cast keeps the same list object, so mData and the new adapter start
                        // from one shared list.
                        mData = it.data as MutableList<UserInfo>

                        newCustomerAuditAdapter = NewCustomerAuditAdapter(it.data as MutableList<UserInfo>)

                        // Button taps and row taps both open verification with that entry's userId
                        // and logId.
                        newCustomerAuditAdapter?.setOnBtnClickListener { userInfo ->
                            StudentsVerifyFragment.intentTo(this, userInfo.userId, userInfo.logId)
                        }

                        newCustomerAuditAdapter?.setOnItemClickListener { userInfo ->
                            StudentsVerifyFragment.intentTo(this, userInfo.userId, userInfo.logId)
                        }

                        // Each load rebuilds the adapter and the layout manager instead of
                        // updating the old adapter.
                        findViewById<RecyclerView>(R.id.audit_list).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.audit_list).adapter=newCustomerAuditAdapter
                    } else {
                        findViewById<LinearLayout>(R.id.have_st).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.no_students).visibility = View.VISIBLE
                    }
                } else {
                    pageWrapper.showError()
                    showToast(it.alertMsg)
                }
            }, Consumer<Throwable> {
                // Any stream error leads to the same error state as a bad code, with a fixed toast
                // instead of a server message.
                hideLoading()
                pageWrapper.showError()
                ToastUtils.showToast("获取列表失败，请稍后再试或检查网络！")
            })
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<EditText>(R.id.search_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //搜索文本变化前
            }

            override fun afterTextChanged(s: Editable) {//搜索文本改变后
                // This runs after onTextChanged, so an emptied box ends with the full mData list
                // rather than the empty search result.
                if (s.length == 0) {
                    newCustomerAuditAdapter?.setData(mData!!)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {//搜索文本改变时
                if (mData != null) {
                    // Matching is exact against the userId string, and only the first hit is kept.
                    // Example with IDs 7 and 10 and input "10": index 0 misses and clears
                    // searchList, then index 1 matches, is added and shown alone, and the loop
                    // returns. Input "1" matches neither ID, so the adapter gets an empty list.
                    for (i in 0 until mData!!.size) {
                        if (s.toString() == (mData!![i].userId.toString())) {
                            searchList.add(mData!![i])
                            newCustomerAuditAdapter?.setData(searchList)
                            return
                        } else {
                            searchList.clear()
                        }

                    }
                    newCustomerAuditAdapter?.setData(searchList)
                }

            }
        })

    }

    /**
     * Built on first use in initData around data_container. Its retry action runs initData again,
     * which repeats the whole load.
     */
    private val pageWrapper: PageWrapper by lazy {
        val pageWrapperBuild = PageWrapper.newBuilder(findViewById<LinearLayout>(R.id.data_container))
        pageWrapperBuild.setRetryListener { initData() }
        pageWrapperBuild.build()
    }

}
