/*
 * Home page built from pluggable modules. initView attaches the toolbar from createToolbar and
 * forwards scroll position to the registered listeners. The module list comes from a
 * HomeLayoutStrategy in a view model scoped to the activity. Each new strategy swaps the attached
 * modules unless its classes are the same. Refreshes reach the modules through loadData(true).
 * These come from scrollToTop, from becoming visible while the shared needRefresh flag is set, or
 * from the base class.
 */
package com.ixdelix.app.app.homepage

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.config.HomeLayoutStrategy
import com.ixdelix.app.app.homepage.modules.HomeModuleFunctionToolbar
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import org.greenrobot.eventbus.EventBus

/**
 * 首页：顶部功能栏，下面按用户身份（[HomeLayoutStrategy]）挂上的各个模块
 */
open class HomeFragment : MBaseFragment<ViewDataBinding>() {

    /**
     * Scoped to the activity under a fixed key, so other fragments in the same activity see the
     * same strategy.
     */
    private val homeViewModel: HomeModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    /**
     * Each listener is called on every scroll change with scrollY > 0, not only when that value
     * flips.
     */
    private val updateListeners = mutableListOf<(Boolean?) -> Unit>()

    private var modules: List<IHomeModule> = emptyList()

    /**
     * These getters look the view up again on every access.
     */
    private val scrollView: NestedScrollView
        get() = findViewById(R.id.scroll_view)

    private val moduleContainer: ViewGroup
        get() = findViewById(R.id.ll_modules)

    /** 顶部功能栏 */
    protected open fun createToolbar(): IHomeModule = HomeModuleFunctionToolbar()

    override fun getLayoutResId() = R.layout.home_fragment

    override fun initView() {
        super.initView()
        createToolbar().attachParent(findViewById(R.id.ll_toolbar), childFragmentManager)
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateListeners.forEach { it(scrollY > 0) }
        })
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // A null strategy falls back to a fresh default strategy.
        homeViewModel.homeModuleData.observe(this, Observer { strategy ->
            attachModules(strategy ?: HomeLayoutStrategy.createStrategy())
        })
        // Seeds a default only when the shared view model has no strategy yet. Otherwise the
        // observer receives the stored one.
        if (homeViewModel.homeModuleData.value == null) {
            homeViewModel.homeModuleData.value = HomeLayoutStrategy.createStrategy()
        }
    }

    /** 换上 [strategy] 的模块 */
    private fun attachModules(strategy: HomeLayoutStrategy) {
        // The main and extra module lists are joined, and duplicates are dropped, keeping their
        // first position.
        val classes = (strategy.moduleClasses + strategy.extraModuleClasses).distinct()
        // The comparison depends on order. The list [A, B] against existing modules [B, A] still
        // detaches and recreates everything.
        if (classes == modules.map { it::class }) return // the same modules stay as they are
        modules.forEach { it.detachParent(moduleContainer, childFragmentManager) }
        // Modules are built by reflection, so each module class needs a public no-argument
        // constructor.
        modules = classes.map { it.java.newInstance() as IHomeModule }
        modules.forEach { it.attachParent(moduleContainer, childFragmentManager) }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // Only a refresh reaches the modules. loadData(false) passes nothing on to them.
        if (refresh) modules.forEach { it.loadData(true) }
    }

    /** 页面滚离顶部（true）或回到顶部（false）时通知 [listener] */
    fun addOnUpdateListener(listener: (Boolean?) -> Unit) {
        updateListeners.add(listener)
    }

    /**
     * Besides scrolling up, this also forces a module refresh.
     */
    fun scrollToTop() {
        scrollView.smoothScrollTo(0, 0)
        loadData(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // needRefresh is shared by all instances. The first instance to become visible clears it,
        // so only that one refreshes.
        if (!hidden && needRefresh) {
            needRefresh = false
            loadData(true)
        }
    }

    companion object {
        /** 传给分享页的当前页面名 */
        val pageNameKey = "PAGE_NAME"
        val needRefreshKey = "NEED_REFRESH"

        /** 上秤等操作后首页要刷新 */
        var needRefresh = false

        private var evaluationDialogShown = false

        fun currentPageName() = "首页"

        fun setEvaluationDialogShown(shown: Boolean) {
            evaluationDialogShown = shown
        }

        /** 体重数据变了：各模块收到消息后刷新 */
        fun refreshWeightData(refresh: Boolean) {
            // Sets the flag for the next time the home page becomes visible and posts the
            // weight-refresh event straight away.
            needRefresh = refresh
            EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_ON_WEIGHT_SUCCESS))
        }
    }
}
