/*
 * Lists the user's orders page by page and routes each order action by its click type. loadOrders
 * is the only loader: page 1 replaces the list and later pages append. Closing an order, a refund
 * request and an OK result for request code 35 all reload from page 1. Deleting removes the row in
 * place, and the other click types open web pages.
 */
package com.ixdelix.app.app.shop.orderlist

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.databinding.ActivityMyOrderViewBinding
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.CloseOrderCauseDialog
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyOrderBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

/**
 * 我的订单：分页列出订单，按订单状态关闭、删除、付款、查看物流、评测、退款和评价
 */
class MyOrderViewActivity : MBaseActivity<ActivityMyOrderViewBinding>() {

    private val viewModel: MyOrderListVm by viewModels()
    private val adapter = MyOrderAdapter()
    /**
     * The last page that loaded successfully. It starts at 1 and is written only in the success
     * branch of loadOrders, so a failed load-more leaves it unchanged and the next attempt asks
     * for the same page.
     */
    private var pageNo = 1

    override fun getLayoutResId(): Int = R.layout.activity_my_order_view

    override fun initView() {
        super.initView()
        findViewById<android.view.View>(R.id.tittle_bar_left_image).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_my_order)
        list.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(list)
        adapter.setClickListener { _, item, type, position -> onOrderClick(item, type, position) }
        // Any child click opens the evaluation for the order at that position, whichever child
        // view was tapped.
        adapter.setOnItemChildClickListener { _, _, position -> viewModel.navigateToOrderEvaluate(this, adapter.data[position].numberCode) }
        // Asks for the page after the last one shown. For example, after pages 1 and 2 have
        // loaded, this requests page 3.
        adapter.setOnLoadMoreListener({ loadOrders(pageNo + 1) }, list)
        loadOrders(1)
    }

    private fun loadOrders(page: Int) {
        IxdelixApi.NetApi.Factory.getApi().getMyOrder(page, PAGE_SIZE).observeSafely().subscribe({
            val orders = it.data?.orderArr.orEmpty()
            pageNo = page
            // Page 1 replaces the data, which also covers every reload after an action. A missing
            // order array becomes an empty list, so a reload with no data empties the screen.
            if (page == 1) adapter.setNewData(orders.toMutableList()) else adapter.addData(orders)
            // Load-more ends once this page reaches the reported total. For example, page 2 of
            // totalPage 3 completes and allows another load, while page 3 ends it. A missing total
            // counts as 0, so any page then ends it.
            if (page >= it.data?.totalPage ?: 0) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        }, {
            adapter.loadMoreFail()
            "订单加载失败，请稍后重试".showToast()
        }).isDisposed
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 35 && resultCode == Activity.RESULT_OK) loadOrders(1) // a review kept: the order no longer asks for one
    }

    private fun onOrderClick(item: MyOrderBean.OrderArrBean, type: MyOrderAdapter.ClickType, position: Int) {
        when (type) {
            MyOrderAdapter.ClickType.CLOSE_ORDER -> CloseOrderCauseDialog(this, item).apply {
                setOnConfirmListener { loadOrders(1) }
            }.show()
            // The row at the clicked position is removed only when the response code is 1. Any
            // other code shows the server's alert text and leaves the list as it was.
            MyOrderAdapter.ClickType.DELETE_ORDER -> IxdelixApi.NetApi.Factory.getApi().delMyOrder(item.numberCode).observeSafely()
                    .subscribe({ if (it.code == 1) adapter.remove(position) else it.alertMsg.showToast() }, { "删除失败请稍后重试".showToast() }).isDisposed
            MyOrderAdapter.ClickType.HEALTH_TEST_FAIL_AGAIN -> IxdelixApi.NetApi.Factory.getApi().drawbackPay(item.numberCode).observeSafely()
                    .subscribe({ loadOrders(1) }, { "退款申请失败，请稍后重试".showToast() }).isDisposed
            // Both health-test types resolve the order's page URL through the web repository and
            // open it full screen, with a toast if the lookup fails.
            MyOrderAdapter.ClickType.GO_HEALTH_TEST, MyOrderAdapter.ClickType.HEALTH_TEST_FAIL ->
                RepositoryFactory.getWebRepository().getUrlByNameOptional(item.numberCode, false).observeSafely()
                        .subscribe({ FullScreenWebActivity.start(this, it) }, { "页面打开失败".showToast() }).isDisposed
            MyOrderAdapter.ClickType.CHECK_LOGISTICS -> FullScreenWebActivity.start(this,
                    WebUrls.logisticsUrl(item.numberCode, item.shippingName, item.logisticsNo, item.collocationId))
            else -> FullScreenWebActivity.start(this,
                    WebUrls.shoppingOrderUrl(item.numberCode, item.shippingName, item.logisticsNo, item.collocationId))
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
