/*
 * Shows a paged list of doctors in a RecyclerView, fetching pages from the homepage doctor list
 * API inside coroutines on a MainScope. initView builds the adapter and its load-more listener.
 * loadData fills the adapter with the page at pageNo, with a PageWrapper showing loading, content
 * or error and retrying through loadData. loadMoreData asks for the next page and appends it.
 * Tapping a row opens a full-screen web doctor page.
 */
package com.ixdelix.app.app.homepage

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentAllDoctorListItemBinding
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setupBindingAdapter
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesDoctorListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesDoctorListItemBean
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.ktx.oneDivider
import com.dratavan.android.lib.utils.dpToPx
import kotlinx.android.synthetic.main.fragment_all_doctor_list.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 全部医生列表界面
 */
class AllDoctorListFragment : BLBaseFragment() {
    /**
     * Assigned only in initView, yet both loaders use it, so they must not run before initView.
     */
    private lateinit var mAdapter: BaseQuickAdapter<DiabetesDoctorListItemBean, BindingViewHolder>
    /**
     * loadMoreData raises this before its request and lowers it again on failure, so the next
     * attempt asks for the same page.
     */
    private var pageNo = 1
    /**
     * A var so onDestroyView can replace a cancelled scope with a fresh one.
     */
    private var scope = MainScope()

    /**
     * Lazy so rv_doctor_list is read on first use, once the view exists.
     */
    private val pageWrapper by lazy {
        PageWrapper.withView(rv_doctor_list).apply {
            onRetry {
                loadData()
            }
        }.build()
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_all_doctor_list
    }

    private fun loadMoreData() {
        pageNo++
        scope.launch {
            kotlin.runCatching {
                val entity = MicroApi.getMicroNetApi().getHomepageDoctorList(pageNo)
                val bean = entity.data as DiabetesDoctorListBean
                val doctorList = bean.records
                // With pages 3 and current 3 loading ends; with current 2 the adapter may trigger
                // another load.
                if (bean.pages <= bean.current) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                mAdapter.addData(doctorList)
            }.onFailure {
                pageNo--
                mAdapter.loadMoreFail()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        setTitle("全部医生")
        rv_doctor_list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        //分割线
        rv_doctor_list.oneDivider(Color.parseColor("#EEEEEE"), dpToPx(0.5))

        // Runs once per bound row; rows with an empty or null expertArea keep titleText as the
        // binding set it.
        this.rv_doctor_list.setupBindingAdapter(R.layout.fragment_all_doctor_list_item) { helper: BindingViewHolder, item: DiabetesDoctorListItemBean ->
            val binding = helper.getBinding() as FragmentAllDoctorListItemBinding?
            binding?.setItem(item)
            if (!item.expertArea.isNullOrEmpty()) {
                binding?.titleText?.text = ("擅长：" + item.expertArea).tintTextWithOptionalBold(
                    false,
                    "擅长：" to ContextCompat.getColor(requireContext(), com.hyphenate.easeui.R.color.b_color_gray_l_6)
                )
            }
            binding?.root?.setOnClickListener {
                openDoctorPage(item)
            }
            binding?.lifecycleOwner = this@AllDoctorListFragment
            binding?.executePendingBindings()
        }.also {
            mAdapter = it
        }.apply {
            // Fires when rv_doctor_list scrolls to its end, calling loadMoreData.
            setOnLoadMoreListener({
                loadMoreData()
            }, rv_doctor_list)
        }
    }

    override fun loadData() {
        super.loadData()
        scope.launch {
            runCatching {
                // Inside runCatching, so any failure, including the cast below, switches to the
                // error view with retry.
                pageWrapper.showLoading()
                val entity = MicroApi.getMicroNetApi().getHomepageDoctorList(pageNo)
                val bean = entity.data as DiabetesDoctorListBean
                val doctorList = bean.records
                pageWrapper.showContent()
                // Replaces every row, so a retry rebuilds the list rather than appending.
                mAdapter.setNewData(doctorList)
                // A first page under 15 records ends load-more at once, e.g. 10 records means no
                // page 2 request.
                if (doctorList.size < 15) {
                    mAdapter.loadMoreEnd(true)
                }
            }.onFailure {
                pageWrapper.showError()
            }
        }
    }

    private fun openDoctorPage(bean: DiabetesDoctorListItemBean) {
        // Sends the row's userId as doctor_id to the web page.
        H5Urls.doctorPage.goToFullScreenWeb("doctor_id" to bean.userId)
    }

    override fun onDestroyView() {
        // Cancelling stops pending requests from touching the adapter after the view is gone; the
        // new scope lets a recreated view launch again.
        scope.cancel()
        scope = MainScope()
        super.onDestroyView()
    }

    companion object {
        /**
         * Hosts this fragment in IxdelixCupertinoTitleActivity, started from the given fragment.
         */
        fun start(fragment: Fragment) {
            LBaseActivity.startFragmentActivity(
                fragment,
                AllDoctorListFragment::class.java, IxdelixCupertinoTitleActivity::class.java
            )
        }
    }
}
