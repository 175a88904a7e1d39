/*
 * Shows a paged list of a user's medication records in a pull-to-refresh RecyclerView, with
 * PharmacyPresenter doing the loading and deleting and calling back through the MedicineRecordView
 * methods. onViewCreated reads the user_id and Type arguments, builds the adapter over the shared
 * records list and asks for page 1. Pull-to-refresh, load-more, unhiding and the refresh event all
 * call presenter.loadRecords with the current page and a size of 10, and showRecords replaces the
 * list on page 1 and appends on later pages. Whether the records are the logged-in user's own
 * decides whether rows open for editing and whether the add button shows.
 */
package com.ixdelix.tangba.activity.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.UserMedicineRecord
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.tangba.R
import com.ixdelix.tangba.activity.AddMedicationRecordActivity
import com.ixdelix.tangba.activity.MedicationRecordActivity
import com.ixdelix.tangba.activity.ProgressDetailActivity
import com.ixdelix.tangba.adapter.PharmacyAdapter
import com.ixdelix.tangba.app.TangbaApplication
import com.ixdelix.tangba.presenter.PharmacyPresenter
import com.ixdelix.tangba.view.MedicineRecordView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.weather.app.widget.listener.OnItemActionListener
import com.yongchun.library.util.event.EventMessage
import com.yongchun.library.core.BaseFragment
import com.yongchun.library.core.InjectEventBus
import com.yongchun.library.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_pharmacy.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用药记录页面
 */
@InjectEventBus
class PharmacyFragment : BaseFragment(), View.OnClickListener, MedicineRecordView {

    /**
     * Created on first use, and it receives this fragment both as the host and as the view that
     * gets results.
     */
    val presenter by lazy {
        PharmacyPresenter(this, this)
    }
    /**
     * Built in initData and used in initEvent, so initData must run first or the non-null
     * assertions there throw.
     */
    private var adapter: PharmacyAdapter? = null
    // 用户ID
    private var userId = 0
    // 用药记录列表
    private var records: ArrayList<UserMedicineRecord>? = null
    // 刷新分页
    private var page = 1
    // 类型
    private var type: Int = 1

    /**
     * Only inflates the layout; the views are set up in onViewCreated once the synthetic view
     * references exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pharmacy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    fun initView() {
        pharmacy_rv.setHasFixedSize(true)
        pharmacy_rv.setItemAnimator(DefaultItemAnimator())
        pharmacy_rv.setLayoutManager(LinearLayoutManager(activity))
        id_empty_view.setVisibility(View.GONE)
        activity_list_refresh.setEnableRefresh(true)//是否启用下拉刷新功能
        activity_list_refresh.setEnableAutoLoadMore(true)//是否启用上拉加载功能
    }

    @SuppressLint("RestrictedApi")
    fun initData() {
        records = ArrayList()
        if (UserConfigProvider.getInstance().userId == "" + userId || userId == 0) {
            //自己的档案
            if (records!!.size > 0)
                if (this@PharmacyFragment.type == 1)
                    fab.setVisibility(View.VISIBLE)
        } else {
            fab.setVisibility(View.GONE)
        }

        if (arguments != null) {
            userId = arguments!!.getInt("user_id")
            type = arguments!!.getInt("Type")
        }

        // The records list is shared with the adapter, so later clear, addAll and removeAt calls
        // on it change what is shown, followed by a notify call. The third argument is the
        // own-records test: for example, a logged-in id of "42" matches userId 42 because "" + 42
        // gives "42", and a userId of 0 also counts as the user's own.
        adapter = PharmacyAdapter(activity!!, records,
                UserConfigProvider.getInstance().userId == "" + userId || userId == 0, type)
        pharmacy_rv.setAdapter(adapter)
        // The user's own empty list shows id_empty_view, and another user's empty list shows
        // customer_no_da_show.
        if (UserConfigProvider.getInstance().userId == "" + userId || userId == 0)
            pharmacy_rv.setEmptyView(id_empty_view)
        else
            pharmacy_rv.setEmptyView(customer_no_da_show)

        // The loading view stays until showRecords or showRecordCount hides it.
        pharmacy_rv.setLoadingView(id_loading_view!!, TangbaApplication.initDratavanLib())//设置加载中View
        presenter.loadRecords(userId, page, 10)
        adapter!!.setFeedbackCallback {
            if (activity != null) {
                activity!!.startActivity(Intent(activity, ProgressDetailActivity::class.java))
            }
        }
    }

    fun initEvent() {
        medication_record_btn_add.setOnClickListener(this)
        fab.setOnClickListener(this)
        // Tapping a row opens an edit screen with enter_type 3 only for the user's own records;
        // for another user's records a tap does nothing.
        adapter!!.setItemListener(object : OnItemActionListener {
            override fun onItemClick(view: View, position: Int) {
                if (UserConfigProvider.getInstance().userId == "" + userId || userId == 0) {
                    //自己的档案
                    val intent = Intent(activity, AddMedicationRecordActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("medicine_record_object",
                            records!![position])
                    bundle.putInt("enter_type", 3)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            override fun onItemDelete(position: Int) {
                // A negative position is ignored, and the row is removed only later, when the
                // presenter calls showRecordCount with the record id.
                if (position >= 0)
                    presenter.deleteRecord(2, records!![position].component2(), position)
            }

        })

        activity_list_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Asks for the next page of 10, which showRecords then appends to the list.
                page++
                presenter.loadRecords(userId, page, 10)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Goes back to page 1 and clears the no-more-data flag so that load-more works
                // again after the list is replaced.
                page = 1
                activity_list_refresh.setNoMoreData(false)
                presenter.loadRecords(userId, page, 10)
            }
        })
    }

    override fun setProgress(i: Int) {

    }

    override fun onError(msg: String) {
        ToastUtils.show(msg)
    }

    /**
     * Reloads page 1 each time the fragment is shown again, so that changes made on other screens
     * appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            page = 1
            presenter.loadRecords(userId, page, 10)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun showRecords(records: List<UserMedicineRecord>, result: Boolean) {
        if (result) {
            // Page 1 replaces the list, while later pages append. An empty later page marks the
            // end of the data, so load-more stops until a refresh.
            if (page == 1) {
                this.records!!.clear()

            } else {
                if (records.isEmpty()) {
                    activity_list_refresh.finishLoadMoreWithNoMoreData()
                } else {
                    activity_list_refresh.finishLoadMore()
                }
            }
            this.records!!.addAll(records)
            // A non-empty list shows the add button only for the user's own records and only when
            // type is not 2. An empty list hides the button and turns load-more off; when type is
            // 2 it also hides the inline add button and shows a message that no medication plan
            // has been set.
            if (this.records!!.size > 0) {
                if (UserConfigProvider.getInstance().userId == "" + userId || userId == 0) {
                    if (this@PharmacyFragment.type != 2)
                        fab.setVisibility(View.VISIBLE)
                } else {
                    fab.setVisibility(View.GONE)
                }
                activity_list_refresh.setEnableLoadMoreWhenContentNotFull(true)
                activity_list_refresh.setEnableLoadMore(true)
            } else {
                if (type == 2) {
                    medication_record_btn_add.setVisibility(View.GONE)
                    content_message_tv.setText("医生还没有为您制定用药方案")
                }
                fab.setVisibility(View.GONE)
                activity_list_refresh.setEnableLoadMoreWhenContentNotFull(false)
                activity_list_refresh.setEnableLoadMore(false)
            }
            adapter!!.notifyDataSetChanged()
            activity_list_refresh.finishRefresh()
            activity_list_refresh.finishLoadMore()
        } else {
            activity_list_refresh.finishRefresh()
            activity_list_refresh.finishLoadMore()
        }
        // Runs on both success and failure, so the loading view is always hidden once a response
        // arrives.
        pharmacy_rv.setLoadingViewVisable(id_loading_view, false)
    }

    override fun showRecordEmpty() {
        // Assumes the host activity is a MedicationRecordActivity and switches it to tab 1.
        var medicationRecordActivity: MedicationRecordActivity? = activity as MedicationRecordActivity?
        medicationRecordActivity!!.showTab(1)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The inline button and the floating button both open the add screen with no record
            // and enter_type 1.
            R.id.medication_record_btn_add, R.id.fab -> {
                val intent = Intent(activity, AddMedicationRecordActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("medicine_record_object", null)
                bundle.putInt("enter_type", 1)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Releases the list and lets the presenter clean up when the views are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pharmacy_rv.release()
        presenter.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    fun onEvent(eventMessage: EventMessage<*>) {
        // 刷新用药记录
        if (eventMessage.code == 1118489) {
            // Reloads page 1, scrolls back to the top and clears the no-more-data flag, in the
            // same way as a manual refresh.
            page = 1
            presenter.loadRecords(userId, page, 10)
            pharmacy_rv.scrollToPosition(0)
            activity_list_refresh.setNoMoreData(false)

            if (UserConfigProvider.getInstance().userId == "" + userId || userId == 0) {
                if (this@PharmacyFragment.type != 2)
                    fab.setVisibility(View.VISIBLE)
            } else {
                fab.setVisibility(View.GONE)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun showRecordCount(id: Int) {
        // The event is posted before the position check, so it is sent even when the id is no
        // longer in the list.
        val position = findPositionById(id)
        BEvents.deleteMedicationRecord.postEvent(null)
        if (position < 0) return
        records!!.removeAt(position)
        adapter!!.notifyItemRemoved(position)
        // Rebinds the rows after the removed one so that their positions stay current. For
        // example, with 5 records, removing position 2 leaves 4, which gives
        // notifyItemRangeChanged(2, 2). Removing the last row skips this step.
        if (position != records!!.size) {
            adapter!!.notifyItemRangeChanged(position, records!!.size - position)
        }
        // When the last record is gone, it shows the loading view and reloads page 1, so the empty
        // state comes from a new response.
        if (records!!.size == 0) {
            fab.setVisibility(View.GONE)
            page = 1
            pharmacy_rv.setLoadingViewVisable(id_loading_view, true)
            presenter.loadRecords(userId, page, 10)
        }
    }

    /**
     * A linear scan by id that returns the first match, or -1 when nothing matches or the list has
     * not been created.
     */
    private fun findPositionById(id: Int): Int {
        if (records != null) {
            for (i in 0 until records!!.size) {
                if (records!![i].id == id) {
                    return i
                }
            }
            return -1
        }
        return -1
    }

    companion object {

    }
}
