/*
 * Shows every module, grouped under section headers, in a four-column grid. The view model is
 * scoped to the activity. Its allModulesLiveData feeds the adapter, and loadData asks it to
 * reload. Taps on rows that are not headers go to dealModuleClick with the row's module.
 */
package com.ixdelix.app.app.homepage

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.adapter.ModulesSectionAdapter
import com.ixdelix.app.databinding.AppActivityMoreBinding
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment

/**
 * 全部工具：按分类列出所有功能模块
 */
class MoreModulesFragment : MBaseFragment<AppActivityMoreBinding>() {

    /**
     * A private property named viewModel would get a JVM getter called getViewModel, which clashes
     * with the getViewModel() override below. The JVM name avoids that.
     */
    @get:JvmName("modulesViewModel")
    private val viewModel: MoreModulesViewModel by lazy {
        // Scoped to the activity, so other fragments of that activity get the same instance.
        ViewModelProviders.of(activity!!).get("MoreModulesViewModel", MoreModulesViewModel::class.java)
    }

    private val adapter by lazy { ModulesSectionAdapter(viewModel) }

    override fun getLayoutResId() = R.layout.app_activity_more

    override fun getViewModel() = viewModel

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.rv_modules).also {
            it.layoutManager = GridLayoutManager(context, 4)
            adapter.bindToRecyclerView(it)
        }
        // Section headers ignore taps. A module row passes its module, item.t, to the view model.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.takeUnless { it.isHeader }?.let { viewModel.dealModuleClick(activity, it.t) }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModel.allModulesLiveData.observe(this, Observer { adapter.setNewData(it) })
    }

    /**
     * Reloads the full list for every call, whatever refresh says, and skips the base
     * implementation.
     */
    override fun loadData(refresh: Boolean) {
        viewModel.loadAllModules()
    }

    companion object {
        fun start(activity: Activity, title: String) =
            BLBaseActivity.start(activity, MoreModulesFragment::class.java, IxdelixNoTitleActivity::class.java, mapOf("title" to title), -1)
    }
}
