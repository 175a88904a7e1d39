/*
 * Shows a paged, pull-to-refresh list of the user's favorites, and hands the result of leaving
 * this screen back to whoever opened it. A ViewModel shared through the host activity drives
 * everything: pull-to-refresh, first load, retry and load-more call into it, and its LiveData
 * flows back through obsData into the adapter and the page-state wrapper. Favorite changes reach
 * the ViewModel from two places, an EventBus event and a web page's activity result. A result
 * carrying RES_RESULT_CODE is passed on to the host activity, which then finishes.
 */
package com.ixdelix.app.app.mine.favorite

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.BR
import com.ixdelix.app.R
import com.ixdelix.app.databinding.MineFragmentMineFavoriteBinding
import com.ixdelix.app.databinding.MineRecyclerMineFavoriteBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindAdapter
import com.ixdelix.commonlibrary.extension.byDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.utils.net.ApiResponse
import com.ixdelix.commonlibrary.utils.net.ApiState
import com.ixdelix.commonlibrary.utils.net.dealListResult
import com.ixdelix.commonlibrary.utils.net.dealWithAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.ktx.initLinear
import com.zrq.divider.Divider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFavoriteFragment : BaseListFragment<MineFragmentMineFavoriteBinding>() {

    /**
     * viewModel
     */
    private val viewModelDelegate: MyFavoriteViewModel by lazy {
        // Scoped to the activity under a fixed key, so other fragments of that activity that ask
        // with the same key and class get this same instance. The lazy delegate means the first
        // access must come after the fragment is attached, or activity!! throws.
        ViewModelProviders.of(activity!!)["MyFavoriteSearchFragment", MyFavoriteViewModel::class.java!!]
    }

    override fun setUpBinding(binding: MineFragmentMineFavoriteBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModelDelegate
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun customHeaderType() = LBaseFragment.CustomHeader.LINEAR

    override fun getLayoutResId(): Int {
        return R.layout.mine_fragment_mine_favorite
    }

    override fun getHeaderTitle(): String {
        return ""
    }


    override fun getViewModel(): MyFavoriteViewModel {
        return viewModelDelegate
    }


    /**
     * 监听收藏变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favoriteChange(bean: MessageBean) {
        if (bean.msg == MessageBean.EVENT_CHANGE_FAVORITE) {
            // When data is not a String, the safe cast passes null to onCollectResult.
            viewModelDelegate.onCollectResult(bean.data as? String)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 适配器
     */
    lateinit var mAdapter: BaseQuickAdapter<FavoriteBean, BindingViewHolder>

    /**
     * 加载提示
     */
    lateinit var pageWrapper: PageWrapper

    /**
     * Initialize recycler
     */
    override fun initRecycler() {
        binding.recycler.initLinear()
        // Each row gets two click targets: the action view calls toggleCollect with true plus the
        // item's collectType and tableId, and the embedded search layout's root calls itemClick
        // with the clicked view and the bean.
        mAdapter = binding.recycler.bindAdapter(R.layout.mine_recycler_mine_favorite) { holder, bean: FavoriteBean ->
            holder.getBinding<MineRecyclerMineFavoriteBinding>()?.apply {
                setVariable(BR.bean, bean)
                actionView.setOnClickListener {
                    viewModelDelegate.toggleCollect(true, bean.collectType, bean.tableId)
                }
                searchInclude.run {
                    root.setOnClickListener {
                        viewModelDelegate.itemClick(it, bean)
                    }
                }
            }
        }
        // Turns off load-more when the first page does not fill the list, so a short list does not
        // trigger a page request on its own.
        mAdapter.disableLoadMoreIfNotFullPage()
        // Load-more calls fetchData(false), while pull-to-refresh and the first load call it with
        // true.
        mAdapter.setOnLoadMoreListener({ viewModelDelegate.fetchData(false) }, binding.recycler)

    }


    /**
     * Reads the lateinit mAdapter and pageWrapper, so initRecycler and initView must have run
     * before the LiveData delivers a value. When data arrives, the operation is applied to the
     * adapter, and the item count then picks the empty or the content view.
     */
    private val obsData =
        Observer { apiBean: ApiResponse<FavoriteBean>? ->
            apiBean?.apply {
                dealListResult(dealData = {
                    apiBean.operation?.apply {
                        dealWithAdapter(mAdapter)
                    }

                    if (mAdapter.itemCount == 0) pageWrapper.showEmpty() else pageWrapper.showContent()
                }, onError = {
                    pageWrapper.showContent()
                }, onRefreshing = {
                    binding.refresh.isRefreshing = it
                }, onEmpty = {
                    pageWrapper.showEmpty()
                }, loadMoreComplete = {
                    if (it) mAdapter.loadMoreEnd(true) else mAdapter.loadMoreComplete()
                })
            }
        }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // Reads the flag that start() puts into the arguments under argFromMessage.
        viewModelDelegate.isShareMode = arguments?.getBoolean(argFromMessage).byDefault()
    }

    override fun initView() {
        super.initView()
        // Wraps the refresh layout so it can switch between loading, empty and content views, and
        // the retry action reruns reloadPage.
        pageWrapper = PageWrapper.withContent(binding.refresh).apply {
            retry {
                reloadPage()
            }
        }.build()
        adapterCustomHeaderSystemBar(true)
        binding.refresh.setOnRefreshListener {
            viewModelDelegate.fetchData(true)
        }
        initRecycler()
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        // A transparent 15 dp divider, which only adds space between rows.
        binding.recycler.addItemDecoration(Divider
            .newBuilder()
            .color(Color.TRANSPARENT)
            .dividerHeight(CommonUtils.dpToPx(15))
            .build())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two checks are independent. A web-page result updates the favorite state, and
        // RES_RESULT_CODE, for any request code, is forwarded with the same data before the
        // activity closes.
        if (resultCode == Activity.RESULT_OK && requestCode == MyFavoriteViewModel.REQ_WEB) {
            viewModelDelegate.onCollectResult(data?.getStringExtra(MyFavoriteViewModel.ARG_RES_CONTENT))
        }
        if (resultCode == MyFavoriteViewModel.RES_RESULT_CODE) {
            activity!!.setResult(MyFavoriteViewModel.RES_RESULT_CODE, data)
            activity!!.finish()
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModelDelegate.apiState.observe(this, Observer { s ->
            if (s == ApiState.loading) {
                // Every state other than loading dismisses the dialog.
                LoadingDialogUtils.showLoading(activity, "")
            } else {
                LoadingDialogUtils.dismissLoading(activity)
            }
            if (s == ApiState.error) showToast("")
        })


        viewModelDelegate.favoriteListLiveData.observe(this, obsData)
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        viewModelDelegate.fetchData(true)
    }


    override fun onResume() {
        super.onResume()
    }

    fun reloadPage() {
        pageWrapper.showLoading()
        // Shows the loading view first, so the wrapper leaves the empty or error view while the
        // refresh runs.
        viewModelDelegate.refreshData(true)
    }


    companion object {
        val argFavoriteBean = "ARG_FAVORITE_BEAN"
        val argFromMessage = "ARG_FROM_MESSAGE"
        val requestCode = 2948
        val resultKey = MyFavoriteViewModel.ARG_RES_CONTENT
        /**
         * Starts the screen from a fragment, using the same code as start(fragment, fromMessage).
         */
        fun startForResult(fragment: Fragment, fromMessage: Boolean) = start(fragment, fromMessage)
        fun start(activity: Activity, fromMessage: Boolean = false) {
            // Opens this fragment inside IxdelixNoTitleActivity for a result under requestCode.
            // The fromMessage flag rides along in the arguments map.
            LBaseActivity.startFragmentForResult<IxdelixNoTitleActivity>(activity, MyFavoriteFragment::class.java, IxdelixNoTitleActivity::class.java, mapOf(argFromMessage to fromMessage), requestCode)
        }

        fun start(fragment: Fragment, fromMessage: Boolean) {
            LBaseActivity.startFragmentForResult<IxdelixNoTitleActivity>(fragment, MyFavoriteFragment::class.java, IxdelixNoTitleActivity::class.java, mapOf(argFromMessage to fromMessage), requestCode)
        }
    }
}
