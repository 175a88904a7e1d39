/*
 * This fragment renders the home page's user-info block. It binds two activity-scoped view models
 * into its layout, so their state is shared with any other fragment of the same activity that asks
 * for the same keys. A refresh, or a user-info change event, reloads the module through
 * PreloadDataLoader. The result comes back through userModuleData, which the fragment observes to
 * stamp a completion time and to shake the evaluate icon once. onResume pushes the nickname and
 * the evaluate-enabled flag, and when that flag turns true an evaluate guide dialog is handed to
 * the view model's queue.
 */
package com.ixdelix.app.app.homepage.modules.homemoduleuserinfo

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.ixdelix.app.R
import com.ixdelix.app.app.guide.GuideStep
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.config.resolveStrategy
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.app.app.bean.event.EventHomeJump
import com.ixdelix.app.databinding.HomeModuleUserInfoBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.github.florent37.viewanimator.ViewAnimator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class HomeModuleUserInfo : MBaseFragment<HomeModuleUserInfoBinding>(), IHomeModule {

    /**
     * The instance is keyed by name and scoped to the activity, so every fragment using this key
     * gets the same instance. activity!! throws if this is first read while the fragment is
     * detached.
     */
    val userInfoViewModel: HomeModulesUserInfoViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesUserInfoViewModel", HomeModulesUserInfoViewModel::class.java)
    }


    /**
     * The same activity scope applies here; this fragment only binds it into the layout.
     */
    private val tangbaViewModel: FunctionsViewModel by lazy {
        ViewModelProviders.of(activity!!).get("TangbaFunctionsViewModel", FunctionsViewModel::class.java)
    }

    /**
     * Lets the shake animation run at most once per fragment instance, however often
     * userModuleData emits.
     */
    var evaluateGuideShown = false

    /**
     * Holds the last seen isFinished value. Because it starts at -1, the 0-to-3 check in the
     * observer cannot fire on the first emission.
     */
    var finishedStatus: Int = -1


    override fun setUpBinding(databind: HomeModuleUserInfoBinding?) {
        super.setUpBinding(databind)
        databind?.userInfoViewModel = userInfoViewModel
        databind?.functionsViewModel = tangbaViewModel
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
        databind?.setLifecycleOwner(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_user_info
    }

    override fun attachParent(parent: ViewGroup, manager: FragmentManager?) {
        super<IHomeModule>.attachParent(parent, manager)
    }

    override fun detachParent(parent: ViewGroup, manager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, manager)
    }

    override fun initView() {
        super.initView()
        // Tapping the avatar only posts EventHomeJump(3) on the default bus; subscribers decide
        // where to go.
        binding.avatarImage.setOnClickListener { EventBus.getDefault().post(EventHomeJump(3)) }
        showGuide()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        userInfoViewModel.evaluateEnabledData.observe(this, Observer {
            if (it == true) {
                // Posting waits until the icon has been laid out, so the guide dialog can anchor
                // to it.
                binding.ivEvaluate.post {
                    // The strategy is resolved from the current healthPlanData value. The callback
                    // enqueues the dialog rather than showing it directly, and returns true.
                    GuideDialog.show(GuideType.TYPE_EVALUATE, userInfoViewModel.healthPlanData.value.resolveStrategy()) { guideStep: GuideStep ->
                        userInfoViewModel.showDialog(GuideDialog(activity, binding.ivEvaluate, guideStep))
                        true
                    }
                }
            }
        })

        userInfoViewModel.userModuleData.observe(this, Observer {
            if (null != it) {
                // For example, emissions of 0 and then 3 record the current time in AppLocalData.
                // A first emission of 3 does not, because finishedStatus is still -1.
                if (finishedStatus == 0 && it.isFinished == 3){
                    AppLocalData.isNeedShowUnderHealthCompleteShow = System.currentTimeMillis()
                }
                finishedStatus = it.isFinished
                if (!evaluateGuideShown && it.todayOnWeight.not()) {
                    evaluateGuideShown = true
                    // shake the evaluate icon once when the user has not weighed today
                    binding.ivEvaluate.postDelayed({

                        // After a 300 ms delay the icon wobbles between -10 and 10 degrees over
                        // 400 ms, repeated twice.
                        ViewAnimator.animate(binding.ivEvaluate).rotation(-10f, 0f, 10f, 0f).duration(400L).repeatCount(2).start()
                    }, 300)
                }
            }
        })
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            // The success result is ignored and errors are only logged. The UI updates through the
            // shared LiveData that the loader feeds.
            PreloadDataLoader.getUserInfoModuleObs(false)
                    .subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: MessageBean) {
        // Only the user-info change message triggers a reload; any other MessageBean is ignored.
        // This handler runs on the main thread.
        if (message.msg == MessageBean.EVENT_CHANGE_USER_INFO) {
            PreloadDataLoader.getUserInfoModuleObs(false)
                    .subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
        }
    }

    override fun onResume() {
        super.onResume()
        // Both values are refreshed on every resume. The evaluate flag is true for coaches or for
        // userTag 0, and it is delivered via postValue, so its observer runs after the current
        // main-thread work.
        userInfoViewModel.nicknameData.value = UserConfigProvider.getInstance().userInfo.nickname
        userInfoViewModel.evaluateEnabledData.postValue(UserConfigProvider.get()
                .isCoach || UserConfigProvider.get().userInfo.userTag == 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showGuide() {
        super<IHomeModule>.showGuide()
    }

    override fun getViewModel(): BaseViewModel? {
        return userInfoViewModel
    }

    /**
     * Returning true opts the fragment into event-bus registration, which onHandleEvent relies on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
