/*
 * Shows a paged list of managed customers for one period key and acts as the view that a
 * CustomerManagerPresenter drives. onCreate reads the period argument; initView opens the
 * "user_tab" preferences, creates the presenter and wires the scroll and retry handlers; loadData
 * then reads the saved period flags and asks the presenter to refresh. The presenter answers
 * through showUsers, setLoadingState, setErrorState, onPageLoaded and showEmpty, which switch
 * among four sibling panels: loading, retry, list container and empty. restorePeriodState uses
 * presenter with !!, so setupRecyclerView must have run before loadData.
 */
package com.ixdelix.coachmodule.ui.view.manage

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.coachmodule.R
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.BaseViewPagerFragment
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean

@Route(path = "/CoachModule/CUSTOMER_MANAGER_FRAGMENT")
class CustomerManagementFragment : BaseViewPagerFragment(), CustomerManagerView {
    /**
     * Period key taken from the "customer_period" argument; it is passed to the presenter and used
     * as the suffix of every preference key, and restorePeriodState throws if it is null while
     * preferences exist.
     */
    private var customerPeriod: String? = null
    private var presenter: CustomerManagerPresenter? = null
    private var preferences: SharedPreferences? = null
    /**
     * Kept as fields so the no-preferences branch of restorePeriodState can reuse the period 4
     * flag from an earlier restore, which is false until one happens.
     */
    private var period1Enabled = false
    private var period4Enabled = false
    private fun setupRecyclerView() {
        // A new presenter is built on each view setup, after onDestroyView has dropped the
        // previous one.
        presenter = CustomerManagerPresenter(this, customerPeriod)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging only checks once scrolling settles; with 20 items, a last visible index
                // of 19 equals itemCount - 1 and triggers sendRequest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // By the time scrolling settles the view may already be gone, so this guards
                    // the requireView calls below.
                    if (view?.findViewById<RecyclerView>(R.id.recycler_view) != null) {

                        //判断是否滑到底部
                        if (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter != null && findLastVisiblePosition(requireView().findViewById(R.id.recycler_view)) != -1 && (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount - 1 == findLastVisiblePosition(
                                requireView().findViewById(R.id.recycler_view)))
                        ) {
                            //加载更多
                            presenter!!.sendRequest()
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns -1 for any layout manager that is not a LinearLayoutManager, which the scroll check
     * treats as never at the bottom.
     */
    fun findLastVisiblePosition(view: RecyclerView): Int {
        val layoutManager = view.layoutManager
        return if (layoutManager is LinearLayoutManager) {
            layoutManager.findLastVisibleItemPosition()
        } else -1
    }

    /**
     * On the first call, installs the layout manager and adapter lazily; later calls reuse the
     * existing adapter.
     */
    override fun showUsers(list: List<CustomerManagerUserListBean.ManagedUsersBean>, needResetList: Boolean) {
        val adapter: CustomerManagementFragmentItemAdapter?
        if (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
            // With no attached activity the adapter stays null, setData is skipped and the next
            // call tries to install it again.
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter =
                activity?.let { CustomerManagementFragmentItemAdapter(it) }
            adapter = requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as CustomerManagementFragmentItemAdapter?
        } else {
            adapter = requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as CustomerManagementFragmentItemAdapter?
        }

        // A reset jumps back to the top before the new list is handed to the adapter.
        if (needResetList) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
        }

        adapter?.setData(list)
    }

    /**
     * State 1 shows only the loading panel and hides the other three.
     */
    override fun setLoadingState(state: Int) {
        when (state) {
            // 加载中
            1 -> {
                if (requireView().findViewById<RelativeLayout>(R.id.download_in).visibility != View.VISIBLE) {
                    requireView().findViewById<RelativeLayout>(R.id.download_in).visibility = View.VISIBLE
                }
                if (requireView().findViewById<RelativeLayout>(R.id.download_re).visibility != View.GONE) {
                    requireView().findViewById<RelativeLayout>(R.id.download_re).visibility = View.GONE
                }
                if (requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility != View.GONE) {
                    requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility = View.GONE
                }
                if (requireView().findViewById<LinearLayout>(R.id.download_no).visibility != View.GONE) {
                    requireView().findViewById<LinearLayout>(R.id.download_no).visibility = View.GONE
                }
            }
            else -> {
                var adapter: CustomerManagementFragmentItemAdapter? = null
                if (view?.findViewById<RecyclerView>(R.id.recycler_view) != null && requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter != null) {
                    adapter = requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as CustomerManagementFragmentItemAdapter?
                }
                // The condition reduces to state == 3 with an adapter present, and that branch
                // changes no panel visibility; every other state leaves the panels as they are.
                if (adapter != null && state != 2 && state == 3) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).canScrollVertically(-1)
                }
            }
        }
    }

    /**
     * Only state 1 is handled; it shows the retry panel alone and hides the other three.
     */
    override fun setErrorState(state: Int) {
        // 加载失败，显示重试
        if (state == 1) {
            if (requireView().findViewById<RelativeLayout>(R.id.download_re).visibility != View.VISIBLE) {
                requireView().findViewById<RelativeLayout>(R.id.download_re).visibility = View.VISIBLE
            }
            if (requireView().findViewById<RelativeLayout>(R.id.download_in).visibility != View.GONE) {
                requireView().findViewById<RelativeLayout>(R.id.download_in).visibility = View.GONE
            }
            if (requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility != View.GONE) {
                requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility = View.GONE
            }
            if (requireView().findViewById<LinearLayout>(R.id.download_no).visibility != View.GONE) {
                requireView().findViewById<LinearLayout>(R.id.download_no).visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.coach_fragment_management_customer
    }

    override fun initEvent() {
        // Retry reuses the same request as paging; the safe call makes it a no-op after the
        // presenter is dropped.
        requireView().findViewById<RelativeLayout>(R.id.download_re).setOnClickListener { presenter?.sendRequest() }
    }

    override fun initView() {
        /**
         * 获取名为"user_tab"的配置文件，私有模式
         */
        preferences =
            App.getApplicationInstance().getSharedPreferences("user_tab", Context.MODE_PRIVATE)
        // The presenter is created here, before loadData needs it.
        setupRecyclerView()
        initEvent()
    }

    /**
     * Shows the list container alone once a page has arrived.
     */
    override fun onPageLoaded() {
        if (requireView().findViewById<RelativeLayout>(R.id.download_in).visibility != View.GONE) {
            requireView().findViewById<RelativeLayout>(R.id.download_in).visibility = View.GONE
        }
        if (requireView().findViewById<RelativeLayout>(R.id.download_re).visibility != View.GONE) {
            requireView().findViewById<RelativeLayout>(R.id.download_re).visibility = View.GONE
        }
        if (requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility != View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility = View.VISIBLE
        }
        if (requireView().findViewById<LinearLayout>(R.id.download_no).visibility != View.GONE) {
            requireView().findViewById<LinearLayout>(R.id.download_no).visibility = View.GONE
        }
    }

    override fun loadData() {
        restorePeriodState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are set by newInstance.
        if (arguments != null) {
            customerPeriod = arguments!!.getString("customer_period")
            // Logs the received period key through the error channel.
            LogUtils.error(customerPeriod)
        }
    }

    /**
     * Detaches the presenter, then drops it and the preferences; the next initView rebuilds both.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter!!.detach()
        presenter = null
        preferences = null
    }

    /**
     * Shows the empty panel alone when there is no data.
     */
    override fun showEmpty() {
        if (requireView().findViewById<RelativeLayout>(R.id.download_in).visibility != View.GONE) {
            requireView().findViewById<RelativeLayout>(R.id.download_in).visibility = View.GONE
        }
        if (requireView().findViewById<RelativeLayout>(R.id.download_re).visibility != View.GONE) {
            requireView().findViewById<RelativeLayout>(R.id.download_re).visibility = View.GONE
        }
        if (requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility != View.GONE) {
            requireView().findViewById<LinearLayout>(R.id.recycler_view_container).visibility = View.GONE
        }
        if (requireView().findViewById<LinearLayout>(R.id.download_no).visibility != View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.download_no).visibility = View.VISIBLE
        }
    }

    //取出保存的tab和类型tab，更新界面
    fun restorePeriodState() {
        // Key layout for period "A": "customer_periodA" holds the selected period (default 4) and
        // "customer_periodA1" to "customer_periodA4" hold one flag per period.
        if (preferences != null) {
            val mPeriod = preferences!!.getInt("customer_period" + customerPeriod!!, 4)
            period1Enabled = preferences!!.getBoolean("customer_period" + customerPeriod + "1", false)
            var period2Enabled = preferences!!.getBoolean("customer_period" + customerPeriod + "2", false)
            val period3Enabled = preferences!!.getBoolean("customer_period" + customerPeriod + "3", false)
            period4Enabled = preferences!!.getBoolean("customer_period" + customerPeriod + "4", false)
            // Chooses the flag that belongs to the selected period and sends it to the presenter;
            // for example, a stored period 3 with "customer_periodA3" true gives refresh(3, true).
            when (mPeriod) {
                1 -> {
                    period2Enabled = period1Enabled
                }
                // Period 2 keeps its own flag as read above.
                2 -> {
                }
                3 -> {
                    period2Enabled = period3Enabled
                }
                4 -> {
                    period2Enabled = period4Enabled
                }
                else -> {
                    period2Enabled = period4Enabled
                }
            }
            presenter!!.refresh(mPeriod, period2Enabled)
        } else {
            // Without preferences, refreshes period 4 with the last known period 4 flag.
            presenter!!.refresh(4, period4Enabled)
        }
    }

    /**
     * Both hooks are empty; the presenter switches panels through setLoadingState and the other
     * state methods instead.
     */
    override fun hideLoading() {}
    override fun showLoading() {}

    companion object {
        /**
         * Stores the period under the same "customer_period" key that onCreate reads.
         */
        fun newInstance(period: String): Fragment {
            val fragment = CustomerManagementFragment()
            val args = Bundle()
            args.putString("customer_period", period)
            fragment.arguments = args
            return fragment
        }
    }
}
