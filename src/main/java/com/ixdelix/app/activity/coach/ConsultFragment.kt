/*
 * Shows a paged, pull-to-refresh list of consultation orders and hands loading, grabbing and
 * deleting to ConsultOrderPresenter, which reports back through the IConsult methods. A refresh
 * resets the page to 1 and re-enables load-more, while each load-more asks for the next page. The
 * presenter then fills the adapter, switches between the list and the placeholder, and stops the
 * header or footer indicator. A broadcast receiver registered in initData triggers an
 * auto-refresh, and onDestroy unregisters it with the same class and action keys. Calling
 * autoRefresh fires the listener set in initEvent, so that listener has to be in place before a
 * refresh can load anything.
 */
package com.ixdelix.app.activity.coach

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.R
import com.ixdelix.app.activity.ConsultDetailActivity
import com.ixdelix.app.adapter.ConsultAdapter
import com.ixdelix.app.presenter.ConsultOrderPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.hyphenate.chat.EMMessage
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_consult.*

class ConsultFragment : BaseLifeMVPFragment<IConsult, ConsultOrderPresenter>(), IConsult {

    // Created in initEvent. It is nullable, so the adapter calls below do nothing until then.
    private var mRecyclerViewAdapter: ConsultAdapter? = null
    // Passed as the refresh flag of every page-1 load. initData and the broadcast set it to true,
    // and the presenter can change it through setIsNet.
    private var isNet = true

    // Page counter: a refresh sets it to 1 and each load-more adds one, so two load-mores after a
    // refresh request page 3.
    private var mPage = 1

    override fun initPresenter(): ConsultOrderPresenter {
        return ConsultOrderPresenter(this)
    }

    override fun attach(): IConsult {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_consult
    }

    // Clears the no-more-data flag because finishLoadMoreWithNoMoreData leaves load-more disabled
    // until it is reset. The null check covers a call when the layout is not inflated.
    private fun loadConsultDataAndResetPage(refresh: Boolean) {
        this.mPage = 1
        mPresenter.loadOrders(mPage, refresh)
        if (smart_refresh != null) {
            smart_refresh.setNoMoreData(false)
        }
    }

    // The page is increased before the request is made and is not rolled back here if that request
    // fails.
    private fun loadMoreConsultData() {
        this.mPage = mPage + 1
        mPresenter.loadMoreOrders(mPage)
    }

    override fun setIsNet(isNet: Boolean) {
        this.isNet = isNet
    }

    override fun addData(orderTakingList: List<OrderTakingListBean>) {
        mRecyclerViewAdapter?.addData(orderTakingList)
    }

    override fun changeDataState(dataState: DataState) {
        when (dataState) {
            // Hides the list, shows the connection-failure text, and makes the placeholder
            // tappable so a tap shows the refresh header and reloads page 1.
            DataState.DATA_ERROR_STATE -> {
                ll_no_data.visibility = View.VISIBLE
                swipe_target.visibility = View.GONE
                tv_msg_no_data.setText(R.string.error_connect_fail)
                ll_no_data.setOnClickListener {
                    smart_refresh.autoRefresh()
                    loadConsultDataAndResetPage(isNet)
                }
            }
            // Empty result: the placeholder replaces the list and shows a fixed message, and no
            // retry handler is set here.
            DataState.NO_DATA_STATE -> {
                ll_no_data.visibility = View.VISIBLE
                swipe_target.visibility = View.GONE
                tv_msg_no_data.text = "还没人向您咨询"
            }
            DataState.HAVE_DATA_STATE -> {
                ll_no_data.visibility = View.GONE
                swipe_target.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    // Only the position is used to drop the row; the order object itself is ignored.
    override fun deleteConsultData(data: OrderTakingListBean, position: Int) {
        mRecyclerViewAdapter?.removeData(position)
    }

    override fun hideLoadMore() {
        smart_refresh.finishLoadMore()
    }

    // Stops the footer and marks the list as finished, so load-more stays off until
    // loadConsultDataAndResetPage clears the flag.
    override fun hideLoadMoreShowNoMoreData() {
        smart_refresh.finishLoadMoreWithNoMoreData()
    }

    override fun hideRefresh() {
        smart_refresh.finishRefresh()
    }
    override fun initData() {
        // The receiver is keyed by this class and action, and onDestroy unregisters it with the
        // same pair.
        BroadcastManager.registerReceiver(ConsultFragment::class.java, context,
                "BROADCAST_ACTION_REFRESH_CONSULT_LIST", object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                isNet = true
                // Uses a safe call because the broadcast can arrive when no view is bound.
                smart_refresh?.autoRefresh()
            }
        })
        isNet = true
        // Starts the header animation, which fires onRefresh and so loads page 1.
        smart_refresh.autoRefresh()
    }

    override fun initEvent() {
        mRecyclerViewAdapter = ConsultAdapter()
        smart_refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadConsultDataAndResetPage(isNet)
            }
        })
        smart_refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                loadMoreConsultData()
            }
        })
        // Grabbing logs an analytics event and asks the provider to log in to IM before the
        // presenter grabs the order.
        mRecyclerViewAdapter?.setOnBtnRobOrderClickListener { data ->
            MobclickBean.logEvent("Immediately_grab_single")
            ProviderManager.getIxdelixProvider()?.loginIM()
            mPresenter.grabOrder(data)
        }
        // If the order has an IM id, the chat opens directly. Otherwise the contact is fetched by
        // user id on the io scheduler, and on the main thread the chat opens with its username. A
        // toast is shown if the username is empty or the request fails.
        mRecyclerViewAdapter?.setOnBtnGotoChatClickListener { data ->
            if(data.imId.isNullOrEmpty())
            {
                // No IM id on the order yet: look the contact up by user id first
                ContactApi.loadContactByIxdelixId(data.userId).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ user ->
                    if (user.username.isNullOrEmpty()) {
                        showToast("数据获取失败")
                    } else {
                        ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, user.username)
                    }
                }, {
                    showToast("数据获取失败")
                })

            }
            else {
                ProviderManager.getIxdelixProvider()?.loginIM()
                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, data.imId)
            }
        }
        mRecyclerViewAdapter?.setOnItemClickListener { order ->
            val applicationInstance = App.getInstance()
            // Launched from the application's current activity rather than from this fragment.
            ConsultDetailActivity.startActivity(applicationInstance.currentActivity, order)
        }
        // Removal happens in the presenter, which is expected to call back deleteConsultData with
        // the same position.
        mRecyclerViewAdapter?.setOnBtnDeleteClickListener { data, position ->
            ProviderManager.getIxdelixProvider()?.loginIM()
            mPresenter.deleteConsult(data, position)
        }
        swipe_target.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        swipe_target.adapter = mRecyclerViewAdapter
    }

    override fun setData(orderTakingList: List<OrderTakingListBean>) {
        mRecyclerViewAdapter?.setData(orderTakingList)
    }

    override fun onDestroy() {
        BroadcastManager.unregisterReceiver(ConsultFragment::class.java, context,
                "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
