/*
 * Shows a list of commodities loaded from the network for the logged-in user and, if given, a chat
 * partner, and hands the chosen one back to the caller. onCreate sets up the screen and initView
 * starts the request, keeping its Disposable so onDestroy can cancel it. When the response has
 * code 1, the RecyclerView is filled. Tapping an item opens its detail URL in a full-screen web
 * page. The send action instead returns the item as the "bean" extra with RESULT_OK and closes the
 * screen.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.adapter.CommodityAdapter
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CommodityListBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.getColorCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CommodityActivity : BaseLifeActivity() {

    /**
     * Read from the launching intent on first access; -1 means the extra was absent and no partner
     * id is sent.
     */
    private val toChatUserId by lazy { intent.getIntExtra("toChatUserId",-1) }

    /**
     * Set once in initView and disposed in onDestroy.
     */
    private var commodityDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commodity)
        setLightMode(this)
        StatusBarUtils.tintStatusBar(this, this.getColorCompat(com.just.agentweb.R.color.white),0f)
        initView()
        initEvent()
    }

    override fun onDestroy() {
        // Disposing first stops a late response from running its callbacks, which look up views,
        // after the activity is gone.
        commodityDisposable?.dispose()
        super.onDestroy()
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            finish()
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        val userId = UserConfigProvider.getInstance().userId
        showLoading()
        // Stays empty when there is no partner; for example, toChatUserId 42 becomes "42".
        var userToId = "";
        if (toChatUserId != -1) {
            userToId = toChatUserId.toString();
        }
        val netApi = IxdelixApi.NetApi.Factory.getApi()
        // The request runs on the io scheduler and results are observed on the main thread,
        // because both callbacks touch views and show toasts.
        commodityDisposable = netApi.getCommodityList(userId.parseIntOrZero(),userToId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    // Any other code only hides the loading indicator, leaving the list empty
                    // without a message.
                    if (it.code == 1) {
                        val mLayoutManager = LinearLayoutManager(this)
                        findViewById<RecyclerView>(R.id.commodity_rv).layoutManager = mLayoutManager
                        val mAdapter = CommodityAdapter(it.data.collocationList,this)
                        findViewById<RecyclerView>(R.id.commodity_rv).adapter = mAdapter
                        mAdapter.setOnItemClickListener(object : CommodityAdapter.OnItemClickListener{
                            override fun onItemClick(bean: CommodityListBean.CollocationListBean?) {
                                FullScreenWebActivity.start(this@CommodityActivity,bean?.detailUrl)
                            }

                            override fun onItemSendClick(bean: CommodityListBean.CollocationListBean?) {
                                //把返回数据存入Intent
                                val bundle = Bundle()
                                bundle.putSerializable("bean",bean)
                                // The launching intent is reused as the result intent, so the
                                // caller gets back its original extras plus the selected bean.
                                this@CommodityActivity.intent.putExtras(bundle)
                                //设置返回数据
                                this@CommodityActivity.setResult(Activity.RESULT_OK, this@CommodityActivity.intent)
                                finish()
                            }
                        })

                    }
                }, {
                    // The error path also hides loading before showing a failure toast.
                    hideLoading()
                    ToastUtils.show("获取商品列表失败，请稍后再试或检查网络！")
                })
    }

}
