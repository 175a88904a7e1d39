/*
 * Shows a paged list of coaches fetched from getHomepageDealerList, plus a button that starts a
 * consultation. initView sets up the RecyclerView, the row binder and the load-more hook. loadData
 * fills the list from the current page and drives the loading, content and error states of the
 * page wrapper. Scrolling to the end calls loadMoreData, which requests the next page and appends
 * it. A page of fewer than 15 items is treated as the last one. Requests run in uiScope, which
 * onDestroyView cancels and then replaces with a new scope.
 */
package com.ixdelix.app.app.homepage

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentAllCoachListItemBinding
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindQuickAdapter
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.extension.dpToPx
import com.dratavan.android.lib.ktx.setSpace
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AllCoachListFragment : BLBaseFragment() {

    /**
     * Built lazily on first use because it needs the fragment's view, so it must not be touched
     * before the view exists; the retry action reruns loadData.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(requireView().findViewById<LinearLayout>(R.id.ll_container)).apply {
            retry {
                loadData()
            }
        }.build()
    }

    companion object {
        /**
         * Opens IxdelixCupertinoTitleActivity from the given fragment, hosting this fragment in
         * it.
         */
        fun launch(fragment: Fragment) {
            LBaseActivity.intentTo(
                fragment,
                AllCoachListFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java
            )
        }
    }


    private lateinit var mAdapter: BaseQuickAdapter<DiabetesCoachListItemBean, BindingViewHolder>
    /**
     * Page number passed to getHomepageDealerList; loadMoreData changes it, and loadData uses
     * whatever value it currently holds.
     */
    private var page = 1
    /**
     * A var so that onDestroyView can swap in a fresh scope after cancelling the old one.
     */
    private var uiScope = MainScope()

    override fun getLayoutResId() = R.layout.fragment_all_coach_list


    override fun initView() {
        super.initView()
        setTitle("糖脂管理师")
        requireView().findViewById<Button>(R.id.btn_start_consult).setOnClickListener(ConsultClickListener)
        requireView().findViewById<RecyclerView>(R.id.rv_coach_list).run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        }
        requireView().findViewById<RecyclerView>(R.id.rv_coach_list).setSpace(0, 10.dpToPx())
        mAdapter = requireView().findViewById<RecyclerView>(R.id.rv_coach_list).bindQuickAdapter(R.layout.fragment_all_coach_list_item) { holder, item: DiabetesCoachListItemBean ->
            val binding = holder.getBinding<FragmentAllCoachListItemBinding>()
            binding?.item = item
            // Both figures are shown as absolute values, and the fat figure is doubled, e.g.
            // totalHelpedReduceFat of -2.5 gives "5.0".
            val s = item.totalHelpedNum.absoluteValue.toString()
            val s2 = abs(item.totalHelpedReduceFat.times(2f)).toString()
            binding?.titleText?.text = "帮助${s}人，减脂${s2}斤".tintTextWithOptionalBold(false,
                s to Color.parseColor("#00CB84"),
                s2 to Color.parseColor("#00CB84")
            )
            binding?.root?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Starts the web page from the app's current activity, not from this
                    // fragment's host.
                    val activity =
                        App.getInstance().currentActivity
                    FullScreenWebActivity.start(activity, WebUrls.vcoachStudentUrl(item.userId))
                }
            })
            binding?.lifecycleOwner = this
            binding?.executePendingBindings()
        }

        mAdapter.disableLoadMoreIfNotFullPage(requireView().findViewById(R.id.rv_coach_list))
        mAdapter.setOnLoadMoreListener({
            loadMoreData()
        }, requireView().findViewById(R.id.rv_coach_list))


    }

    override fun loadData() {
        super.loadData()
        uiScope.launch {
            kotlin.runCatching {
                pageWrapper.showLoading()
                // If this request throws, the remaining steps are skipped, so showContent runs
                // only after data has arrived.
                val invoke = MicroApi.getMicroNetApi().getHomepageDealerList(page).data
                pageWrapper.showContent()
                mAdapter.setNewData(invoke)
                // Fewer than 15 rows means no further page exists; for example, 9 rows turns
                // load-more off right after the first load.
                if (invoke.size < 15) {
                    mAdapter.loadMoreEnd(true)
                }
            }.onFailure {
                // A cancelled request, such as one stopped by onDestroyView, leaves the page
                // wrapper's state unchanged instead of showing the error view.
                if (it is CancellationException) return@onFailure
                pageWrapper.showError()
            }

        }

    }

    private fun loadMoreData() {
        // The page is advanced before the request so that the next page is fetched. On failure it
        // is rolled back, so a failed page 2 sets page back to 1, and the next attempt asks for 2
        // again.
        page++
        uiScope.launch {
            runCatching {
                val list = MicroApi.getMicroNetApi().getHomepageDealerList(page).data
                mAdapter.addData(list)

                // A full page of 15 or more rows means more may follow, so load-more stays active.
                if (list.size >= 15) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }.onFailure {
                page--
                mAdapter.loadMoreFail()
            }
        }
    }





    override fun onDestroyView() {
        // Stops in-flight requests before the views go away, and the new scope lets loads run
        // again once the view is recreated.
        uiScope.cancel()
        uiScope = MainScope()
        super.onDestroyView()
    }

    /**
     * One shared listener for the consult button that calls consultLegacy with "450".
     */
    private object ConsultClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ConsultRequest.getInstance().consultLegacy("450")
        }
    }

}
