/*
 * Base fragment for a pull-to-refresh list driven by a BaseListViewModel. setupBaseViewModel keeps
 * the model only if it is that type. initView then finds the refresh layout and RecyclerView in
 * the shared list layout. Pulling down calls fetchData(true), and reaching the bottom, when
 * isCanLoadMore allows, calls fetchData(false). loadingStatusChange turns the spinner on only for
 * refresh loads and off whenever loading ends. With no list model, getViewModel returns null and
 * every one of these calls does nothing.
 */
package com.ixdelix.commonlibrary.base.base

import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdelix.commonlibrary.R

abstract class BaseListFragment<VB: ViewDataBinding>: MBaseFragment<VB>(), SwipeRefreshLayout.OnRefreshListener {
    private var listViewModel: BaseListViewModel? = null

    /**
     * Both getters and setters are open, so a subclass with its own layout can supply different
     * views instead of the ids looked up below.
     */
    protected open fun getRecyclerView() = recyclerView

    protected open fun getSwipeRefresh() = swipeRefresh

    private var recyclerView: RecyclerView? = null

    private var swipeRefresh: SwipeRefreshLayout? = null

    open fun isCanLoadMore(): Boolean {
        return true
    }

    override fun getLayoutResId() = R.layout.common_fragment_base_list

    override fun getViewModel(): BaseViewModel? {
        return listViewModel
    }

    protected open fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    protected open fun setSwipeRefresh(swipeRefresh: SwipeRefreshLayout?) {
        this.swipeRefresh = swipeRefresh
    }

    protected open fun initRecycler() {
        // If the layout has no view with this id the field stays null, and every later ?. call on
        // it is skipped.
        setRecyclerView(binding.root.findViewById(R.id.recycler))
        if (isCanLoadMore()) {
            getRecyclerView()?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checked only on scroll-state changes, not every scroll offset; repeated
                    // triggers at the bottom are dropped by fetchData while a load is still
                    // running.
                    if (RecyclerViewHelper.isAtBottom(recyclerView, newState)) {
                        onLoadMore()
                    }
                }
            })
        }
    }

    protected open fun initRefresh() {
        setSwipeRefresh(binding.root.findViewById(R.id.refresh))
        getSwipeRefresh()?.setOnRefreshListener(this)
        getSwipeRefresh()?.setColorSchemeColors(
                ContextCompat.getColor(context!!,
                        R.color.b_color_primary))
    }

    @CallSuper
    override fun initView() {
        super.initView()
        initRefresh()
        initRecycler()
    }

    override fun loadingStatusChange(isLoading: Boolean) {
        listViewModel?.also {
            // Starting a load-more leaves the spinner unchanged; any load finishing hides it.
            if (isLoading && it.isRefresh) {
                getSwipeRefresh()?.isRefreshing = true
                return
            } else if (!isLoading) {
                getSwipeRefresh()?.isRefreshing = false
            }
        }
    }

    fun onLoadMore() {
        listViewModel?.fetchData(false)
    }

    override fun onRefresh() {
        listViewModel?.fetchData(true)
    }

    override fun setupBaseViewModel(baseViewModel: ViewModel?) {
        if (baseViewModel is BaseListViewModel) {
            listViewModel = baseViewModel
        }
        // A model of another type still reaches super but leaves listViewModel null.
        super.setupBaseViewModel(baseViewModel)
    }

}
