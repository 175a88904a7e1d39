/*
 * Shows a paged list of mood records fetched from MicroApi: the user's own records, or someone
 * else's in read-only form when a viewer id argument is present. initView wires up
 * pull-to-refresh, load-more, the add button and per-row delete, and loadData triggers the first
 * load. The initial load, refresh and load-more all go through load, which shares pageNo and
 * mAdapter with deleteRecord. Pages hold 20 items. mAdapter is lateinit and set in initView, so
 * load and deleteRecord rely on initView having run first.
 */
package com.ixdelix.app.app.recordmood

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdelix.app.R
import com.ixdelix.app.databinding.RecordMoodListItemBinding
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setupQuickAdapter
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class RecordMoodListFragment : BLBaseFragment() {


    /**
     * Null when no argument was passed or the launcher passed a null viewer, which selects the
     * user's own list.
     */
    private val viewerId:String? by lazy {
        arguments?.getString(KEY_VIEWER)
    }
    
    override fun getLayoutResId(): Int = R.layout.record_mood_list_fragment

    override fun isRegisterEventBus(): Boolean = true

    /**
     * Lazy and built with requireView, so it must first be touched after the view exists. Retry
     * repeats the initial load, including its loading state.
     */
    private val pageWrapper:PageWrapper by lazy {
        PageWrapper.attach(requireView().findViewById<ConstraintLayout>(R.id.cl_container)).onRetry {
            load(false,false)
        }.build()
    }
    // A viewer id means someone else's records are shown read-only
    private fun hasViewer():Boolean{
        return null != viewerId
    }
    override fun initView() {
        super.initView()
        setTitle("情绪记录")
        pageWrapper.showLoading()
        if (hasViewer()){
            // Only the button is hidden. The click listener below is still attached.
            requireView().findViewById<Button>(R.id.btn_add_new).visibility = View.GONE
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).setOnRefreshListener {
            load(true,false)
        }
        requireView().findViewById<Button>(R.id.btn_add_new).setOnClickListener {
           RecordMoodEditFragment.launch(this@RecordMoodListFragment,true)
        }


        // The delete button reads adapterPosition at click time rather than bind time, so the
        // index stays correct after earlier rows are removed. For viewers both swipe directions
        // are disabled, which keeps the delete menu out of reach.
        mAdapter = requireView().findViewById<RecyclerView>(R.id.rv_data_list).setupQuickAdapter(R.layout.record_mood_list_item) {helper: BindingViewHolder, item: MoodRecordListItemBean ->
            helper.getBinding<RecordMoodListItemBinding>().let {
                it?.item = item
                helper.getView<View>(R.id.btn_del).setOnClickListener { _: View ->
                    deleteRecord(item, helper.adapterPosition)
                }
                if (hasViewer()){
                    it?.swipeMenu?.setCanLeftSwipe(false)
                    it?.swipeMenu?.setCanRightSwipe(false)
                }
            }


        }
        requireView().findViewById<RecyclerView>(R.id.rv_data_list).layoutManager = LinearLayoutManager(requireContext())

        // Load-more asks load for the next page (loadMore = true).
        mAdapter.disableLoadMoreIfNotFullPage(requireView().findViewById<RecyclerView>(R.id.rv_data_list))
        mAdapter.setOnLoadMoreListener( {
            load(false,true) },  requireView().findViewById<RecyclerView>(R.id.rv_data_list) )
    }

    override fun loadData() {
        super.loadData()
        load(false,false)
    }

    /**
     * Receives every EventBean, but only addMoodRecord acts. It reloads from page 1 with the
     * loading state.
     */
    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        if(bean.eventOf(BEvents.addMoodRecord)){
            load(false,false)
        }
    }


    /**
     * After the server delete, the row is removed locally and nothing is reloaded, so pageNo is
     * left as it is. An empty list switches to the empty state, whose add action is enabled only
     * for the owner. An exception at any step, even after the server call succeeded, ends in the
     * failure toast.
     */
    private fun deleteRecord(bean: MoodRecordListItemBean,pos:Int) {
        MainScope().launch {
            kotlin.runCatching {
                showLoading()
                MicroApi.getMicroNetApi().delEmotion(bean.id)
                hideLoading()
                showToast("删除成功")
                mAdapter.data.removeAt(pos)
                mAdapter.notifyDataSetChanged()
                if (mAdapter.data.isEmpty()){
                    pageWrapper.showEmpty(!hasViewer()) {
                        RecordMoodEditFragment.launch(this@RecordMoodListFragment,true)
                    }
                }
                BEvents.delMoodRecord.postEvent()
            }.onFailure {
                hideLoading()
                showToast("删除失败")
            }
        }

    }

    
    /**
     * The last page requested, counted from 1.
     */
    private var pageNo = 1
    private lateinit var mAdapter: BaseQuickAdapter<MoodRecordListItemBean,BindingViewHolder>


    // Updating the list happens inside runCatching, so any error there is treated as a failed load
    private fun load(isRefresh:Boolean,loadMore:Boolean) {
        MainScope().launch {
            kotlin.runCatching {
                // Refresh replaces all rows with page 1 and stops the spinner. A short page, for
                // example 7 items, ends load-more.
                if (isRefresh){
                    pageNo = 1
                    val result = MicroApi.getMicroNetApi().loadEmotion(hashMapOf("pageNo" to pageNo,"pageSize" to 20),viewerId)
                    mAdapter.setNewData(result.data)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).isRefreshing = false
                    if (result.data.size < 20){
                        mAdapter.loadMoreEnd(true)
                    }
                }
                else if (loadMore){
                    // Incremented before the request. On failure it is decremented again, so a
                    // retry asks for the same page. For example, 2 becomes 3, the request fails,
                    // and pageNo returns to 2.
                    pageNo+=1
                    val result = MicroApi.getMicroNetApi().loadEmotion(hashMapOf("pageNo" to pageNo,"pageSize" to 20),viewerId)
                    mAdapter.addData(result.data)
                    // A full page of 20 means more may follow. For example, 13 items ends
                    // load-more.
                    if (result.data.size >= 20){
                        mAdapter.loadMoreComplete()
                    }else{
                        mAdapter.loadMoreEnd()
                    }
                }
                else{
                    // Initial or event-driven load. It shows the loading state, then the empty or
                    // content state. Rows are replaced only when the page has items.
                    pageWrapper.showLoading()
                    pageNo = 1
                    val result = MicroApi.getMicroNetApi().loadEmotion(hashMapOf("pageNo" to pageNo,"pageSize" to 20),viewerId)
                    if (result.data.isEmpty()){
                        pageWrapper.showEmpty(!hasViewer()) {
                            RecordMoodEditFragment.launch(this@RecordMoodListFragment,true)
                        }
                    }else{
                        pageWrapper.showContent()
                        mAdapter.setNewData(result.data)
                    }
                    if (result.data.size < 20){
                        mAdapter.loadMoreEnd(true)
                    }
                }

            }.onFailure {
                if (isRefresh){
                    // Uses view? instead of requireView because the view may already be destroyed
                    // when the failure arrives.
                    view?.findViewById<SwipeRefreshLayout>(R.id.srl_container)?.isRefreshing = false
                }
                if (loadMore){
                    pageNo-=1
                    mAdapter.loadMoreFail()
                }
                // Only the initial load switches to the error state. Refresh and load-more
                // failures keep the rows already shown.
                if (!isRefresh && !loadMore){
                    pageWrapper.showError()
                }
            }
        }

    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Both launch variants open the fragment in the title activity and pass the viewer under
     * KEY_VIEWER. A null viewer opens the user's own editable list.
     */
    companion object {
        private const val KEY_VIEWER = "VIEWER"
        @JvmStatic
        fun launch(activity: Activity,viewer:String?) {
                LBaseActivity.start(activity, RecordMoodListFragment::class.java, IxdelixCupertinoTitleActivity::class.java , hashMapOf(KEY_VIEWER to viewer))
        }

        @JvmStatic
        fun launch(fragment: Fragment,viewer:String?) {
                LBaseActivity.start(fragment, RecordMoodListFragment::class.java, IxdelixCupertinoTitleActivity::class.java, hashMapOf(KEY_VIEWER to viewer))
        }
    }
    
}
