/*
 * Shows the second-level functions under one grid item as a four-column grid, in an activity with
 * a title bar. launch passes the type and parent id as arguments. The type picks the title, and
 * the parent id is sent to loadTangSecondLevelModule. loadData fills the adapter that initView
 * built and toggles an empty view. The fragment is its own MainScope, and onDestroy cancels that
 * scope, which stops any load still running.
 */
package com.ixdelix.app.app.functions

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ItemHomeModuleDiabetesFunctionsDomainBinding
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindAdapter
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Second level of the function grid (健康评测 / 健康档案 / 监测工具 / 健康日报): the functions under one grid item,
 * loaded from tang/homepage/loadTangSecondLevelModule; a click goes through [SurveyFunctionsJump] like the grid itself.
 */
class SurveyFunctionsFragment : BLBaseFragment(), CoroutineScope by MainScope() {

    /**
     * Argument keys written by launch and read by the lazy type and parentId below.
     */
    companion object {
        const val ARG_TYPE = "SURVEY_FUNCTIONS_TYPE"
        const val ARG_PARENT_ID = "SURVEY_FUNCTIONS_PARENT_ID"

        /** @param type 1 健康评测, 2 健康档案, 3 监测工具, 4 健康日报; @param parentId the grid item's id plus the user id */
        @JvmStatic
        fun launch(activity: Activity, type: Int, parentId: Int) {
            LBaseActivity.start(activity, SurveyFunctionsFragment::class.java, IxdelixCupertinoTitleActivity::class.java,
                    mapOf(ARG_TYPE to type, ARG_PARENT_ID to parentId))
        }

        /**
         * Any type outside 1 to 4, including the default 0, gives an empty title.
         */
        fun titleOf(type: Int): String = when (type) {
            1 -> "健康评测"
            2 -> "健康档案"
            3 -> "监测工具"
            4 -> "健康日报"
            else -> ""
        }
    }

    /**
     * Read lazily from the arguments. Missing values become 0.
     */
    private val type by lazy { arguments?.getInt(ARG_TYPE) ?: 0 }
    private val parentId by lazy { arguments?.getInt(ARG_PARENT_ID) ?: 0 }
    private lateinit var mAdapter: BaseQuickAdapter<DiabetesFunctionsDomainBean, BindingViewHolder>

    override fun getLayoutResId(): Int = R.layout.fragment_survey_functions

    override fun initView() {
        super.initView()
        setTitle(titleOf(type))
        // initView runs once the view exists, so the list is found in the fragment's own layout.
        val list = view!!.findViewById<RecyclerView>(R.id.rv_survey_functions)
        list.layoutManager = GridLayoutManager(list.context, 4)
        mAdapter = list.bindAdapter(R.layout.item_home_module_diabetes_functions_domain) { helper, item ->
            helper.getBinding<ItemHomeModuleDiabetesFunctionsDomainBinding>()?.apply {
                setItem(item)
            }?.executePendingBindings()
            // Each row's click handler is set again on every bind, so it always uses the row's
            // current item.
            helper.itemView.setOnClickListener {
                SurveyFunctionsJump.navigate(requireActivity(), item)
            }
        }
    }

    /**
     * The empty view is looked up before the coroutine starts. If it is missing, the list still
     * loads and only the empty toggle is skipped.
     */
    override fun loadData() {
        super.loadData()
        val empty = view?.findViewById<View>(R.id.tv_survey_functions_empty)
        launch {
            try {
                // Null data becomes an empty list, which clears the grid and shows the empty view.
                val data = MicroApi.getMicroNetApi().loadTangSecondLevelModule(parentId).data.orEmpty()
                mAdapter.setNewData(data)
                empty?.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            } catch (e: Throwable) {
                // On failure, the error message is shown as a toast, falling back to a fixed text
                // when the message is null. The empty view is shown but the grid keeps its old
                // items.
                showToast(e.message ?: "加载失败")
                empty?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine started by this fragment's MainScope, including a
        // loadTangSecondLevelModule call still in flight.
        cancel()
    }
}
