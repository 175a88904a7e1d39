/*
 * Fills a flow layout on the home page with service tiles and sends each tile click to one of two
 * activity-scoped view models. The user's coach identity is read from UserConfigProvider and
 * posted to coachLiveData from lazyLoad, from loadData and when an EventBus refresh message
 * arrives. On every value, the observer registered in initViewModelCallback rebuilds the tile
 * list. Coach users get seven tiles and other users six, and for coach users the fourth child also
 * gets a guide dialog queued through DialogQueue. lazyLoad also queues a general home service
 * guide anchored on the root view.
 */
package com.ixdelix.app.app.homepage.modules

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.guide.GuideStep
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeServiceViewModel
import com.ixdelix.app.app.serve.ServeStepViewModel
import com.ixdelix.app.databinding.HomeItemServiceBinding
import com.ixdelix.app.databinding.HomeModuleServiceBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeModuleService :
    MBaseFragment<HomeModuleServiceBinding>(),
    IHomeModule {
    /**
     * Holds the result of isCoachIdentity, and each post makes the observer rebuild the list.
     * Several posts made before the main thread runs collapse into the latest value.
     */
    private var coachLiveData = MutableLiveData<Boolean>()

    /**
     * Because && binds tighter than ||, this is true for a sale coach who is also a mall purchase
     * user, or for any service coach. A sale coach who is not a mall purchase user gets false.
     */
    private fun isCoachIdentity(): Boolean {
        val coachIdentity = UserConfigProvider.getInstance().coachIdentityFromUpperRole
         return coachIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_COACH_SALE
                 && UserConfigProvider.getInstance().isMallPurchaseUser
                 || coachIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_COACH_SERVICE
    }

    /**
     * Scoped to the activity under its simple class name, so fragments of the same activity that
     * use the same key share one instance. activity!! throws if the first access happens while the
     * fragment is detached.
     */
    val viewModel: HomeServiceViewModel by lazy {
        ViewModelProviders.of(activity!!).get(HomeServiceViewModel::class.java.simpleName, HomeServiceViewModel::class.java)
    }
    /**
     * Activity-scoped with the default key. setUpBinding sets its classFrom to the home page
     * before any tile can be clicked.
     */
    val serviceViewModel: ServeStepViewModel by lazy {
        ViewModelProviders.of(activity!!).get(ServeStepViewModel::class.java)
    }

    val homeViewModel: HomeModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get(HomeModulesViewModel::class.java.simpleName, HomeModulesViewModel::class.java)
    }

    /**
     * Created with no data; tiles arrive only through setNewData in the coachLiveData observer.
     */
    private val adapter: ServiceAdapter = ServiceAdapter(R.layout.home_item_service, null)

    override fun attachParent(parent: ViewGroup, fm: FragmentManager?) {
        // Delegates to the IHomeModule default implementation.
        super<IHomeModule>.attachParent(parent, fm)
    }

    override fun detachParent(parent: ViewGroup, fm: FragmentManager?){
        super<IHomeModule>.detachParent(parent, fm);
    }

    override fun initView() {
        super.initView()
        binding.flowLayout.adapter = adapter
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // The fragment itself is the lifecycle owner, so values are delivered only while it is at
        // least started.
        coachLiveData.observe(this@HomeModuleService,Observer{ isCoach->
            if (isCoach==true){
                // In the coach list, tile 02 uses the sale coach label and tile 04 uses action 3,
                // which ServiceClickListener resolves by the upper dealer role.
                val serviceList = arrayListOf(
                    ServiceBean("01", R.drawable.shape_home_service, getString(R.string.check_health), Color.parseColor("#75C9A9"), ServiceClickListener(0)),
                    ServiceBean("02", R.drawable.shape_home_ask_coach, getString(R.string.ask_coach_sale), Color.parseColor("#E0B678"), ServiceClickListener(1)),
                    ServiceBean("03", R.drawable.shape_home_buy_produce, getString(R.string.buy_products), Color.parseColor("#E29CA5"), ServiceClickListener(2)),
                    ServiceBean("04", R.drawable.shape_home_coach_manage, getString(R.string.ask_coach), Color.parseColor("#E0B678"), ServiceClickListener(3)),
                    ServiceBean("05", R.drawable.shape_home_analyze, getString(R.string.analyze_report), Color.parseColor("#BAAFE0"), ServiceClickListener(4)),
                    ServiceBean("06", R.drawable.shape_home_formu_plan, getString(R.string.service_make_plan), Color.parseColor("#9AB8E8"), ServiceClickListener(5)),
                    ServiceBean("07", R.drawable.shape_home_monitor, getString(R.string.monitoring_guide), Color.parseColor("#75C9A9"), ServiceClickListener(6))
                )

                adapter.setNewData(serviceList)

                // Show the coach guide on the fourth item once it has been laid out
                val item = binding.flowLayout.getChildAt(3)
                // If the flow layout has not yet created a fourth child, no coach guide is queued
                // on this pass.
                if (item != null) {
                    if (item.isLayoutRequested || !ViewCompat.isLaidOut(item)) {
                        // Waits for the item's next layout. The listener removes itself first, so
                        // the guide is queued once, anchored on the laid-out view.
                        item.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                GuideDialog.show(GuideType.TYPE_HOME_SERVICE_COACH) { guideStep: GuideStep ->
                                    DialogQueue.enqueue(GuideDialog(activity, view, GuideType.TYPE_HOME_SERVICE_COACH))  { 300 }
                                    true
                                }
                            }
                        })
                    } else {
                        // The item is already laid out, so the guide is queued at once, anchored
                        // on it.
                        GuideDialog.show(GuideType.TYPE_HOME_SERVICE_COACH) { guideStep: GuideStep ->
                            DialogQueue.enqueue(GuideDialog(activity, item, GuideType.TYPE_HOME_SERVICE_COACH))  { 300 }
                            true
                        }
                    }
                }
            }else{
                // This list has no action 3, so from tile 04 onward the step labels run one behind
                // the action codes; for example, tile 04 triggers action 4 (analysis).
                val serviceList = arrayListOf(
                    ServiceBean("01", R.drawable.shape_home_service, getString(R.string.check_health), Color.parseColor("#75C9A9"), ServiceClickListener(0)),
                    ServiceBean("02", R.drawable.shape_home_ask_coach, getString(R.string.ask_coach), Color.parseColor("#E0B678"), ServiceClickListener(1)),
                    ServiceBean("03", R.drawable.shape_home_buy_produce, getString(R.string.buy_products), Color.parseColor("#E29CA5"), ServiceClickListener(2)),
                    ServiceBean("04", R.drawable.shape_home_analyze, getString(R.string.analyze_report), Color.parseColor("#BAAFE0"), ServiceClickListener(4)),
                    ServiceBean("05", R.drawable.shape_home_formu_plan, getString(R.string.service_make_plan), Color.parseColor("#9AB8E8"), ServiceClickListener(5)),
                    ServiceBean("06", R.drawable.shape_home_monitor, getString(R.string.monitoring_guide), Color.parseColor("#75C9A9"), ServiceClickListener(6))
                )

                adapter.setNewData(serviceList)
            }
        })
    }

    override fun lazyLoad() {
        super.lazyLoad();
        // Posts the identity so the observer fills the tiles, then defers the general guide to the
        // root view's message queue.
        coachLiveData.postValue(isCoachIdentity())
        (binding.root.post {
            GuideDialog.show(GuideType.TYPE_HOME_SERVICE) { guideStep: GuideStep ->
                AppLocalData.canHomeDifferUserDialogShow=false
                DialogQueue.enqueue(GuideDialog(activity, binding.root, guideStep)) {
                    // Reports the root's top offset minus 100 to the shared home view model; for
                    // example, a top of 640 posts 540.
                    homeViewModel.recommendCount.postValue(binding.root.top - 100)
                    300

                }
                true
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // Each reload re-reads the identity, so the tile set follows role changes.
        coachLiveData.postValue(isCoachIdentity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach, so events reach the fragment only while it is
        // attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(bean: MessageBean) {
        when (bean.msg) {
            MessageBean.EVENT_REFRESH_USER_REFRESH_HOMEPAGE_SERVICE->{
                coachLiveData.postValue(isCoachIdentity())
            }
            else -> {}
        }
    }

    /**
     * Each tile carries one action code. Actions 1 and 3 also depend on the upper dealer role,
     * which is read from AppJsonCache at click time and may be null.
     */
    private inner class ServiceClickListener(private val action: Int) : View.OnClickListener {

        override fun onClick(view: View) {

            val upRole=AppJsonCache.userInfo?.upperDealerRole

            when (action) {
                0 -> serviceViewModel.onAssessmentClick(view)
                1 -> {
                    // Roles 2 and 3 go to consult; null or any other role goes to ask coach.
                    if (upRole ==2 || upRole==3) {
                        viewModel.onConsultClick(view)
                    } else {
                        viewModel.onAskCoachClick(view)
                    }
                }
                2 -> viewModel.onPurchaseClick(view)
                3 -> {
                    // Only roles 2 and 3 have a target; any other value, including null, shows an
                    // error toast.
                    when (upRole) {
                        2 -> serviceViewModel.onDataClick(view)
                        3 -> serviceViewModel.onSchemeClick(view)
                        else -> showToast("用户的管理师身份出错")
                    }
                }
                4 -> serviceViewModel.onAnalysisClick(view)
                5 -> serviceViewModel.onFormulateClick(view)
                6 -> serviceViewModel.onGuidanceClick(view)
                else -> {
                }
            }
        }
    }

    override fun showGuide() {
        super<IHomeModule>.showGuide()
    }

    /**
     * Touching both lazy view models here needs the fragment to be attached. Setting
     * lifecycleOwner lets LiveData used in the layout's expressions update the views.
     */
    override fun setUpBinding(binding: HomeModuleServiceBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
        binding?.serviceViewModel = serviceViewModel
        serviceViewModel.classFrom = ServeStepViewModel.ClassFrom.FROM_HOME
        binding?.lifecycleOwner = this
    }

    override fun getLayoutResId(): Int = R.layout.home_module_service

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private class ServiceAdapter(@LayoutRes layoutResId: Int, data: MutableList<ServiceBean>?) : BaseQuickAdapter<ServiceBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, bean: ServiceBean) {
            val dataBinding = helper.itemView.bindDataBinding<HomeItemServiceBinding>()
            dataBinding.icon = helper.itemView.context.resources.getDrawable(bean.bg)
            dataBinding.contentDescription = bean.title
            dataBinding.step = bean.step
            dataBinding.textColor = bean.color
            dataBinding.clickListener = bean.listener
            // Applies the new values now instead of on the next frame, so a recycled item does not
            // briefly show the previous tile.
            dataBinding.executePendingBindings()

        }
    }

    /**
     * Tile model passed to the item binding: bg is a drawable resource, color is a color int, and
     * title is bound as the item's content description.
     */
    private data class ServiceBean(val step: String, @DrawableRes val bg: Int, val title: String, @ColorInt val color: Int, val listener: ServiceClickListener)
}
