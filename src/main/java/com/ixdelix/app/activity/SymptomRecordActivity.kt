/*
 * Shows a paged list of symptom records for either the logged-in user or the user whose id arrives
 * in the "user_id" extra. The shared mPageNo drives paging: refresh and an OK result from the add
 * screen reset it to 1, and load-more increments it. The view model's result lambdas read mPageNo
 * to decide whether to replace or append adapter data, then call checkData to switch between the
 * list and the empty placeholder. Deletion goes through a confirm dialog to
 * viewModel.deleteRecord, and deleteSuccess removes the row and posts a deleteSymptomRecord event.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.adapter.SymptomRecordAdapter
import com.ixdelix.app.databinding.ActivitySymptomRecordBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.SymptomBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_symptom_record.*

@Route(path = "/ixdelix/app/activity/SymptomRecordActivity")
class SymptomRecordActivity : MBaseActivity<ActivitySymptomRecordBinding>(), View.OnClickListener {

    // Built on first access (the showLoading call in initView); reload re-requests whatever page
    // mPageNo currently holds.
    val pageWrapper: PageWrapper by lazy {
        PageWrapper.attach(content_container).apply { onReload { viewModel.requestData(mPageNo, mUserId) } }.build()
    }

    private var mPageNo = 1
    private var mPageSize = 20

    private val mutableList: MutableList<SymptomBean> = ArrayList()

    var mAdapter: SymptomRecordAdapter = SymptomRecordAdapter(mutableList)

    // Reads the adapter's dataList, so it must run after the adapter has been cleared or filled
    // for the result being shown.
    private fun checkData() {
        if (mAdapter.dataList.size > 0) {

            has_data_show_container.visibility = View.VISIBLE

            no_data_container.visibility = View.GONE
        } else {

            has_data_show_container.visibility = View.GONE

            no_data_container.visibility = View.VISIBLE
        }
    }

    val viewModel: SymptomRecordViewModel by lazy {
        ViewModelProviders.of(this).get("SymptomRecordViewModel", SymptomRecordViewModel::class.java)
    }

    // Holds -1 only until initView reads the intent; every request sends this value.
    var mUserId = -1

    companion object {
        fun intentTo(activity: Activity) {
            val intent = Intent(activity, SymptomRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private fun initData() {
        viewModel.requestData(mPageNo, mUserId)
    }

    override fun initView() {
        super.initView()
        CommonUtils.setLightMode(this)

        no_data_container.visibility = View.GONE
        // Without the extra, falls back to the logged-in user's id converted to Int. Later checks
        // compare "$mUserId" with that string, so id 42 matches "42" but not "042".
        mUserId = intent.getIntExtra("user_id", CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId))
        binding.symptomRecordRv.adapter = mAdapter
        // Only the logged-in user's own records can be swiped for deletion
        mAdapter.setCanRightSwipe("$mUserId" == UserConfigProvider.getInstance().userId)

        // Viewing another user's records hides the add entry point, matching the disabled
        // swipe-to-delete above.
        if ("$mUserId" != UserConfigProvider.getInstance().userId) {
            record_waist_tv.visibility = View.GONE
        }

        binding.symptomRecordRv.layoutManager = LinearLayoutManager(this)
        pageWrapper.showLoading()
        initData()
        mAdapter.setOnContainerClickListener {}
        // The row's id goes to deleteRecord only after the positive button is pressed; cancelling
        // does nothing.
        mAdapter.setOnDelListener { id, index ->
            val dialog = CustomNormalDialog(this@SymptomRecordActivity)
            dialog.setTitle("删除后数据不可恢复\n是否确定删除？")
            dialog.addNegativeButton("取消") {}
            dialog.addPositiveButton("确定") {
                viewModel.deleteRecord(id, index)
            }

        }
        no_data_button.setOnClickListener(this)
        record_waist_tv.setOnClickListener(this)
        btn_back.setOnClickListener(this)
        refresh_container.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Going back to page 1 makes requestSuccess clear the adapter instead of
                // appending.
                mPageNo = 1
                viewModel.requestData(mPageNo, mUserId)
            }
        })
        refresh_container.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Incremented before the request, so the callbacks see the page that was just
                // asked for.
                ++mPageNo
                viewModel.requestData(mPageNo, mUserId)
            }
        })
        // Whatever deleteSuccess receives is passed straight to removeItem.
        viewModel.deleteSuccess = {
            showToast("删除记录成功")
            BEvents.deleteSymptomRecord.postEvent()
            mAdapter.removeItem(it)
        }
        viewModel.deleteError = {
            showToast(it)
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Always disables further load-more; only on page 1 is the existing list wiped. For
        // another user's records the placeholder text changes and its add button is hidden.
        viewModel.requestNoData = {
            pageWrapper.showContent()
            refresh_container.setNoMoreData(true)
            if (mPageNo == 1) {
                mAdapter.clearData()
                mAdapter.notifyDataSetChanged()
                refresh_container.finishRefresh()
            }
            if ("$mUserId" != UserConfigProvider.getInstance().userId) {
                no_data_button.visibility = View.GONE
                no_data_text_tv.text = "该学员暂时没有记录"
            }
            checkData()
        }
        viewModel.requestSuccess = {
            pageWrapper.showContent()
            if (it.isNotEmpty()) {
                // Page 1 replaces the list and ends the pull-to-refresh; later pages append and
                // end the load-more spinner.
                if (mPageNo == 1) {
                    mAdapter.clearData()
                    refresh_container.finishRefresh()
                } else {
                    refresh_container.finishLoadMore()
                }
                mAdapter.addAllData(it)
            } else {
                // An empty page after page 1 keeps the rows already shown and stops further
                // loading. With no rows at all the adapter is cleared and redrawn.
                if (mAdapter.itemCount <= 0) {
                    mAdapter.clearData()
                    mAdapter.notifyDataSetChanged()
                }
                if (mPageNo == 1) refresh_container.finishRefresh() else refresh_container.finishLoadMoreWithNoMoreData()
            }
            checkData()
        }
        viewModel.requestError = {
            pageWrapper.showError()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads page 1, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            mPageNo = 1
            viewModel.requestData(mPageNo, mUserId)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.no_data_button, R.id.record_waist_tv -> {
                val intent = Intent(this, AddSymptomRecordActivity::class.java)
                // The request code is not checked in onActivityResult.
                startActivityForResult(intent, 10086)
            }
            // The back button's id comes from the easeui module's R class, not this app's.
            com.hyphenate.easeui.R.id.btn_back -> {
                finish()
            }
        }
    }

    override fun setUpBinding(binding: ActivitySymptomRecordBinding?) {
        super.setUpBinding(binding)
        // The layout is bound to the same view model and adapter instances that this activity
        // uses.
        binding?.setViewModel(viewModel)
        binding?.setAdapter(mAdapter)
        binding?.setLifecycleOwner(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_symptom_record
}
