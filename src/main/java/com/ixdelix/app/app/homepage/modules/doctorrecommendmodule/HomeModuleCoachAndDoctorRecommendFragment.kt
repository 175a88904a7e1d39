/*
 * Renders the home-page doctor list and fills the view model that the coach card shares. Each
 * loadData call cancels the previous request, fetches coach-and-doctor data, posts the whole
 * response to the view model and hands its doctor list to the adapter. The adapter is created in
 * initView, so initView must run before loadData. Events for user-info or coach changes reload the
 * data. Clicks on an item, the footer or the button open full-screen web pages.
 */
package com.ixdelix.app.app.homepage.modules.doctorrecommendmodule

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.ixdelix.app.R
import com.ixdelix.app.databinding.HomeDoctorModuleRecommendBinding
import com.ixdelix.app.databinding.HomeDoctorModuleRecommendItemBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setUp
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DoctorListItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.ktx.linear

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeModuleCoachAndDoctorRecommendFragment : MBaseFragment<HomeDoctorModuleRecommendBinding>(), IHomeModule {
    override fun getLayoutResId(): Int = R.layout.home_doctor_module_recommend

    override fun isRegisterEventBus(): Boolean = true

    /**
     * The key and class match HomeModuleCoachRecommendFragment, so both fragments in one activity
     * get the same instance. activity!! throws if the fragment is not attached when this is first
     * read.
     */
    private val vm by lazy {
        ViewModelProviders.of(activity!!).get("DoctorModuleRecommendFragment", DoctorModuleRecommendViewModel::class.java)
    }

    override fun attachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.attachParent(parent, fragmentManager)
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fragmentManager)
    }

    /**
     * This is lateinit and set only in initView, so loadData throws
     * UninitializedPropertyAccessException if it runs first.
     */
    lateinit var mAdapter: BaseQuickAdapter<DoctorListItem, BindingViewHolder>
    /**
     * Keeps the running request so that a later load or onDestroyView can cancel it.
     */
    private var loadJob: Job? = null
    override fun initView() {
        super.initView()
        // list setup helper from the dratavan library, called with its default arguments
        binding.recycler.linear()
        mAdapter = binding.recycler.setUp(R.layout.home_doctor_module_recommend_item) { helper, item: DoctorListItem ->
            helper.getBinding<HomeDoctorModuleRecommendItemBinding>()?.doctorListItem = item
        }
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // getItem gives null for a position outside the data, for example a header or footer,
            // and then the click is ignored.
            if (item != null) {
                H5Urls.doctorPage.goToFullScreenWeb("doctor_id" to item.userId)
            }
        }

        // The view is inflated against the recycler for layout params but not attached; the
        // adapter adds it as a footer.
        val footView = layoutInflater.inflate(R.layout.home_doctor_module_more_link, binding.recycler, false)
        footView.setOnClickListener(DoctorsLinkClickListener)
        // An index of -1 appends the view to the end of the footer layout, which is created with
        // horizontal orientation.
        mAdapter.addFooterView(footView, -1, LinearLayout.HORIZONTAL)
        // Lets the footer's children draw outside the footer's bounds.
        mAdapter.footerLayout.clipChildren = false
        binding.button.setOnClickListener(MyDoctorLinkClickListener)
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // Without this cancel, two overlapping refreshes could both write, and the older one could
        // overwrite newer data.
        loadJob?.cancel()
        // A new MainScope is created on each call, so the job runs on the main dispatcher and
        // loadJob is its only handle.
        loadJob = MainScope().launch {
            // Any failure from the network call or checkData is swallowed, leaving the previous
            // list and LiveData value unchanged.
            runCatching {
                val res: HomeCoachAndDoctorRes? = MicroApi.microNetApi
                    .loadDealerAndDoctor()
                    .checkData()
                // A null result is still posted, so the coach fragment then finds no dealerInfo.
                // The list is replaced only when doctorList is non-null.
                vm.recommendData.postValue(res)
                res?.doctorList?.let { mAdapter.setNewData(it) }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps a late response from touching the adapter after the view is gone.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }


    /**
     * Delivered on the main thread because isRegisterEventBus returns true. Message kinds other
     * than these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: MessageBean) {
        when (message.msg) {
            MessageBean.EVENT_CHANGE_USER_INFO, MessageBean.EVENT_COACH_CHANGE_REFRESH -> {
                loadData(true)
            }
        }
    }

    override fun setUpBinding(binding: HomeDoctorModuleRecommendBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = vm
    }

    /**
     * These stateless objects mean every click on them reuses one listener instance.
     */
    private object DoctorsLinkClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            H5Urls.doctors.goToFullScreenWeb()
        }
    }


    private object MyDoctorLinkClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            H5Urls.myDoctor.goToFullScreenWeb()
        }
    }
}
