/*
 * A keyword search screen over the user's favorites. It shows results as a paged list with
 * pull-to-refresh, load-more and loading, empty and error page states. initVariable stores the
 * share-mode flag in the view model. initView calls initRecycler, which must create mAdapter
 * before the adapter is used later in initView. A search action on the keyboard stores the keyword
 * in the view model and requests the first page. initViewModelCallback observes the view model's
 * LiveData and moves results into the adapter and page wrapper, and onActivityResult passes a
 * returned string back to the view model.
 */
package com.ixdelix.app.app.mine.favorite

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.databinding.MineFragmentMineFavoriteSearchBinding
import com.ixdelix.app.databinding.MineRecyclerMineFavoriteSearchBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.setupBindingAdapter
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.utils.net.ApiState
import com.ixdelix.commonlibrary.utils.net.dealWithAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.extension.showKeyboard
import com.dratavan.android.lib.ktx.linear
import com.zrq.divider.Divider

class MyFavoriteSearchFragment : BaseListFragment<MineFragmentMineFavoriteSearchBinding>() {


    /**
     * The view model is built directly on first access. The binding, the item and load-more
     * callbacks and both observers all use this one instance, which holds searchKeyword and
     * isShareMode.
     */
    val viewModel: MyFavoriteViewModel by lazy { MyFavoriteViewModel() }

    /**
     * This is assigned only in initRecycler, so reading it before initView has run throws.
     */
    lateinit var mAdapter: BaseQuickAdapter<FavoriteBean, BindingViewHolder>


    override fun setUpBinding(binding: MineFragmentMineFavoriteSearchBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
    }

    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }


    override fun initRecycler() {
        binding.recycler.linear()
        // Each row binds its FavoriteBean into the row binding. Because the cast is nullable, a
        // holder with a different binding type is skipped without an error.
        mAdapter = setupBindingAdapter(binding.recycler, R.layout.mine_recycler_mine_favorite_search,
                { holder: BindingViewHolder, bean: FavoriteBean ->
                    // 8 为列表项的数据绑定变量 id
                    (holder.binding as MineRecyclerMineFavoriteSearchBinding?)?.setVariable(8, bean)
                })

        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.let {
                viewModel.itemClick(view, it)
            }
        }
        // Load-more calls fetchData(false), while the refresh and search paths pass true.
        mAdapter.setOnLoadMoreListener({ viewModel.fetchData(false) }, binding.recycler)
    }


    /**
     * 页面状态包装，重试时刷新收藏列表
     */
    val pageWrapper: PageWrapper by lazy {
        // The wrapper is lazy, so it is built on its first use, showLoading in initView, when the
        // binding exists. Retrying from the error layout runs refreshFavorites.
        PageWrapper.builder(binding.refresh).run {
            emptyLayout(R.layout.mine_layout_favorite_search_empty)
            onRetry { refreshFavorites() }
            build()
        }
    }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // If arguments is missing, the null result goes through getBooleanOrDefault.
        viewModel.isShareMode = getBooleanOrDefault(arguments?.getBoolean(MyFavoriteFragment.argFromMessage))
    }

    override fun initView() {
        super.initView()

        StatusBarUtils.setStatusBarPadding(activity, binding.container)
        StatusBarUtils.setStatusBarDarkMode(activity)

        pageWrapper.showLoading()
        binding.refresh.setOnRefreshListener {
            viewModel.fetchData(true)
        }

        initRecycler()

        // This manager replaces any layout manager that linear() set in initRecycler, so this one
        // is in effect.
        val manager = LinearLayoutManager(activity)
        binding.recycler.let {
            it.layoutManager = manager

            // A transparent 15 dp divider acts only as spacing between rows.
            val divider = Divider.newBuilder()
            divider.color(Color.TRANSPARENT)
            divider.dividerHeight(CommonUtils.dpToPx(15))
            it.addItemDecoration(divider.build())
        }
        mAdapter.disableLoadMoreIfNotFullPage()


        // The keyboard request is posted to run 100 ms later instead of being made immediately.
        binding.edtSearch.postDelayed({
            binding.edtSearch.showKeyboard()
        }, 100)

        // Only IME_ACTION_SEARCH starts a search. Returning true consumes every editor action,
        // including the ones that are ignored.
        binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The keyword is set before fetchData(true), so the request uses the text that
                    // was just typed.
                    viewModel.searchKeyword = v.text.toString()
                    viewModel.fetchData(true)
                }
            }
            true
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        /**
         * 收藏列表数据监听
         */
        viewModel.favoriteListLiveData.observe(this, Observer { response ->
            response?.run {
                if (state.isSuccess()) {
                    pageWrapper.showContent()
                    response.data?.run {
                        // An empty result shows the empty layout but does not clear the adapter,
                        // so any earlier rows stay in it.
                        if (isEmpty()) {
                            pageWrapper.showEmpty()
                        } else {
                            // If an operation is attached, dealWithAdapter applies it to the
                            // adapter; otherwise setNewData replaces the whole list.
                            response.operation?.run {
                                this.dealWithAdapter(mAdapter)
                            } ?: kotlin.run {
                                mAdapter.setNewData(this)
                            }

                        }
                    }
                    // For ApiState.end, loadMoreEnd(true) is called; every other successful state
                    // just completes the current load-more.
                    if (state == ApiState.end) {
                        mAdapter.loadMoreEnd(true)
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                }
                //判断如果不满，加载更多失败预防
                mAdapter.disableLoadMoreIfNotFullPage()

                // A refreshing state shows the refreshing view; any other state stops the
                // pull-to-refresh spinner.
                if (state.refreshing()) {
                    pageWrapper.showRefreshing()
                } else {
                    binding.refresh.isRefreshing = false
                }

                if (state.isError()) {
                    pageWrapper.showError()
                }
            }
        })

        viewModel.emptyLiveData.observe(this, Observer {
            // Only a true value shows loading; false or null are ignored.
            if (it == true) {
                pageWrapper.showLoading()
            }
        })
    }


    /**
     * 将返回的结果交给 viewModel 处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to REQ_WEB is handled. resultStr is null when the Intent or its
        // extra is missing.
        if (Activity.RESULT_OK == resultCode && requestCode == MyFavoriteViewModel.REQ_WEB) {
            val resultStr = data?.getStringExtra(MyFavoriteViewModel.ARG_RES_CONTENT)
            viewModel.onCollectResult(resultStr)
        }
    }


    /**
     * 刷新收藏列表
     */
    fun refreshFavorites() {
        // A retry goes through refreshData(true) rather than fetchData.
        pageWrapper.showRefreshing()
        viewModel.refreshData(true)
    }


    companion object {
        /**
         * This is the request code that start passes when launching the screen for a result.
         */
        val requestCode = 136

        fun start(activity: Activity, shareMode: Boolean) {
            // The fragment is hosted in IxdelixNoTitleActivity. The share flag is passed under the
            // argFromMessage key, which initVariable reads back.
            LBaseActivity.startFragmentForResult(activity, MyFavoriteSearchFragment::class.java, IxdelixNoTitleActivity::class.java,
                    mapOf(MyFavoriteFragment.argFromMessage to shareMode), requestCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId() = R.layout.mine_fragment_mine_favorite_search

}
