/*
 * Shows one user's calorie records as a paged list with pull-to-refresh, load-more paging and
 * single or batch deletion. The presenter fetches pages and calls back into the
 * CalorieRecordListView methods, and those methods pass the rows to CalorieRecordAdapter. Every
 * fetch path sets the shared page counter before calling loadMasterList: refresh and reload use
 * page one, and load-more moves one page ahead. Deletion skips the presenter and calls the network
 * API directly. After a successful delete the fragment updates the list and posts an EventBus
 * message.
 */
package com.ixdelix.caloriemodule.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieRecordAdapter
import com.ixdelix.caloriemodule.bean.CalorieRecordListBean.MasterListBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.presenter.CalorieRecordListPresenter
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.caloriemodule.view.CalorieRecordListView
import com.ixdelix.commonlibrary.base.ViewPagerFragment
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.calorie_fragment_record.*

class CalorieRecordFragment : ViewPagerFragment<CalorieRecordListView, CalorieRecordListPresenter>(), CalorieRecordListView, SwipeRefreshLayout.OnRefreshListener, PushToLoadAdapter.OnLoadMoreListener {

    // Filled only from the "ToUserId" argument that newInstance writes, then handed to both the
    // presenter and the adapter in initData.
    var mUserId: String = ""
        private set

    // The page most recently requested from the presenter; 1 is the first page.
    private var page: Int = 0
    // Created in initData; initEvent and every view callback use it, so initData must run before
    // any of them.
    private lateinit var mCalorieRecordAdapter: CalorieRecordAdapter

    override fun attach(): CalorieRecordListView {
        return this
    }

    override fun setRecords(masterList: List<MasterListBean>) {
        mCalorieRecordAdapter.notifyDataAdded(masterList)

    }

    override fun getLayoutId(): Int {
        return R.layout.calorie_fragment_record
    }

    override fun appendRecords(masterList: List<MasterListBean>) {
        mCalorieRecordAdapter.notifySetData(masterList)


    }

    override fun hideRefresh() {
        calorie_srl_record?.isRefreshing = false
    }

    override fun initData() {
        super.initData()
        var arguments = arguments
        if (arguments != null) {
            // newInstance stores a String under this key, so getString reads it back; the !!
            // throws if a bundle lacks the key.
            mUserId = arguments.getString("ToUserId")!!
        }
        // The adapter is built before the presenter gets the user id and before loadData, so the
        // first page always has an adapter to land in.
        mCalorieRecordAdapter = CalorieRecordAdapter(calorie_recycler_view_record, context!!)
        mPresenter.setUserId(mUserId)
        mCalorieRecordAdapter.setUserId(mUserId)
        loadData()
    }


    override fun initEvent() {
        calorie_srl_record.setOnRefreshListener(this)
        calorie_srl_record.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.b_color_primary))
        calorie_recycler_view_record.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mCalorieRecordAdapter.setRecordDeleteClickListener { data, _ -> mPresenter.deleteRecord(data) }
        mCalorieRecordAdapter.setItemClickListener {
            activity?.run {
                DayCalorieDetailActivity.launch(
                        this,
                        mUserId,
                        it.date,
                        true
                )
            }
        }
        mCalorieRecordAdapter.setOnLoadMoreListener(this)
        calorie_recycler_view_record.setAdapter(mCalorieRecordAdapter)
        btn_add_calorie_record.setOnClickListener {
            activity?.run {
                val date = DateFormatUtils.currentDate()
                DayCalorieDetailActivity.launch(
                        this,
                        mUserId,
                        date,
                        true
                )
            }
        }


        /**
         * 全选按钮
         */
        all_select_tv.setOnClickListener {
            if (mCalorieRecordAdapter.checkIsSelectAll()) {
                mCalorieRecordAdapter.cancelAllSelect()
            } else {
                mCalorieRecordAdapter.selectAll()
            }
        }

        /**
         * 删除按钮
         */
        select_del_tv.setOnClickListener {

            // Flattens the selection into the comma-separated form deleteRecord accepts: if
            // selectId prints as a list such as [12, 34], stripping brackets and spaces gives
            // "12,34". An empty selection gives "", which deleteRecord answers with a toast.
            deleteRecord(
                mCalorieRecordAdapter.selectId.toString().replace("[", "").replace("]", "").replace(" ", ""))

        }
        // Keeps both toolbar buttons in step with the selection count. With 5 loaded rows: a count
        // of 0 greys out "删除" and makes it unclickable, a count of 3 shows "删除(3)" in red, and a
        // count of 5 turns the select-all label to "取消全选".
        mCalorieRecordAdapter.setOnSelectCountListener { count ->
            if (count == 0) {
                select_del_tv.text = "删除"
                select_del_tv.isClickable = false
                select_del_tv.setTextColor(Color.parseColor("#999999"))
            } else {
                select_del_tv.text = "删除($count)"
                select_del_tv.isClickable = true
                select_del_tv.setTextColor(Color.parseColor("#FF4A4A"))
            }


            if (count == 0) {
                all_select_tv.text = "全选"
            } else {
                if (count == mCalorieRecordAdapter.getDataSize()) {
                    all_select_tv.text = "取消全选"
                } else {
                    all_select_tv.text = "全选"
                }
            }

        }
        // Single-row delete asks for confirmation first and passes the row position, so on success
        // only that row is removed instead of reloading the list.
        mCalorieRecordAdapter.setRecordDeleteClickListener { recordBean, position ->
            val dialog = CustomNormalDialog(context!!)
            dialog.setTitle("删除后数据不可恢复\n是否确定删除？")
            dialog.addNegativeButton("取消") { }
            dialog.addPositiveButton("确定") {
                deleteRecord(recordBean.masterId.toString(), position)
            }
        }

    }

    override fun showEmpty() {
        // The adapter is told there is no more data, so the load-more footer stops asking for
        // further pages.
        mCalorieRecordAdapter.notifyNoMoreData()
    }

    override fun updateRecords(todayCalorie: List<MasterListBean>) {
        btn_add_calorie_record.visibility = View.GONE
    }

    override fun loadData() {
        // The spinner is shown by hand here because this path is not started by a swipe.
        showRefreshing()
        page = 1
        mPresenter.loadMasterList(page)
    }

    override fun loadMore() {
        // Advances before the request, so a failed page is skipped on the next scroll.
        page++
        mPresenter.loadMasterList(page)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For an OK result on request 113, reloads from page one and resets the footer, the same
        // as onRefresh.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            page = 1
            mPresenter.loadMasterList(page)
            mCalorieRecordAdapter.resetFootState()
        }
    }

    override fun onRefresh() {
        page = 1
        mPresenter.loadMasterList(page)
        // The footer is reset so load-more works again after an earlier page reported no more
        // data.
        mCalorieRecordAdapter.resetFootState()
    }

    fun showRefreshing() {
        calorie_srl_record.isRefreshing = true
    }

    override fun showError() {
        // This must run before the message is set, because setLoadingMore(false) writes the
        // empty-list text and would overwrite the retry message.
        setLoadingMore(false)
        tv_msg_no_data.text = "数据加载失败，点击重试"
        // Tapping the empty area restarts from page one with the spinner shown.
        ll_no_data.setOnClickListener {
            loadData()

        }
    }

    override fun initPresenter(): CalorieRecordListPresenter {

        return CalorieRecordListPresenter()
    }


    // Switches between the list and the empty placeholder. The select-all and delete buttons are
    // enabled only while the list is visible.
    override fun setLoadingMore(isRequestSuccess: Boolean) {

        if (isRequestSuccess) {
            calorie_recycler_view_record.visibility = View.VISIBLE
            ll_no_data.visibility = View.GONE
            all_select_tv.isEnabled = true
            select_del_tv.isEnabled = true
            all_select_tv.setTextColor(Color.parseColor("#333333"))
        } else {
            ll_no_data.visibility = View.VISIBLE
            calorie_recycler_view_record.visibility = View.GONE
            tv_msg_no_data.text = "还没有饮食记录哦～"
            all_select_tv.isEnabled = false
            select_del_tv.isEnabled = false
            all_select_tv.setTextColor(Color.parseColor("#999999"))
        }

    }

    override fun addRecord(data: MasterListBean) {
        // Passes the record to the adapter's deleteCalorieRecord, then reloads from page one.
        mCalorieRecordAdapter.deleteCalorieRecord(data)
        onRefresh()
    }

    // masterId 可以是以逗号分隔的多个记录 id
    @SuppressLint("CheckResult")
    private fun deleteRecord(masterId: String, position: Int = -1) {
        // Sends {"masterId": ids} as a JSON body. The request runs on the IO scheduler and the
        // result is handled on the main thread. A position of -1, the default, marks a batch
        // delete.
        if (masterId.isNotEmpty()) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("masterId", masterId)
            showLoading()
            CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
                .deleteCalorieMaster(
                    RetrofitClient.toRequestBody(jsonObject.toString())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseBean> { e ->
                    hideLoading()
                    if (e.isSuccess) {
                        showToast("删除成功")
                        // Selection is cleared first, so the count listener resets the toolbar
                        // before the list changes.
                        mCalorieRecordAdapter.cancelAllSelect()
                        // A known position removes just that row. Otherwise the whole list reloads
                        // from page one.
                        if (position >= 0) mCalorieRecordAdapter.removeItem(position) else onRefresh()
                        // This reads the adapter's current rows; in the batch case the reload
                        // started by onRefresh has not yet answered.
                        if (mCalorieRecordAdapter.getDataSize() > 0) {
                            setLoadingMore(true)
                        } else {
                            setLoadingMore(false)
                        }
                        // Broadcasts recordTag so other screens that listen for record changes can
                        // update.
                        EventBus.getDefault().post(MessageBean(CalorieAddFoodRecordActivity.recordTag))
                    } else {
                        showToast("删除失败请稍后重试！")
                    }
                }, Consumer<Throwable> {
                    // A network error ends the same way as a rejected response: loading hidden and
                    // the failure toast shown.
                    hideLoading()
                    showToast("删除失败请稍后重试！")
                })
        } else {
            ToastUtils.show("还未选择条目请先选择条目")
        }

    }

    // Two list modes that toggleManageMode switches between and passes to the adapter.
    enum class ManageState {
        MANAGE, DELETE
    }

    private var manageState = ManageState.MANAGE

    fun toggleManageMode() {
        // Each call flips to the other mode, so two calls bring the adapter back to MANAGE.
        manageState = if (manageState == ManageState.MANAGE) ManageState.DELETE else ManageState.MANAGE
        mCalorieRecordAdapter.notifyManageState(manageState)
    }


    fun placeholder() {


    }

    companion object {

        /**
         * Stores the user id under "ToUserId", the key that initData reads back.
         */
        fun newInstance(userId: String): CalorieRecordFragment {
            val fragment = CalorieRecordFragment()
            val bundle = Bundle()
            bundle.putSerializable("ToUserId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Adds nothing to the base class teardown.
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
