/*
 * Shows the signed-in user's info block on the home page as a fragment that plugs into the home
 * module host. It binds two view models, scoped to the activity, to the layout and watches their
 * LiveData: an enabled evaluate flag opens a guide dialog, and each user module update tracks the
 * health record state and may wiggle the evaluate icon once. Fresh data is requested from
 * PreloadDataLoader on a refreshing loadData call or a change-user-info event. onResume writes the
 * nickname and the evaluate flag into the view model, and tapping the avatar posts a home-jump
 * event.
 */
package com.ixdelix.app.app.homepage.modules.homemoduleuserinfo

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.bean.event.EventHomeJump
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.config.resolveStrategy
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.app.databinding.HomeModuleBeautySalonUserInfoBindingImpl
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

/**
 * 首页信息模块实现
 */
class HomeModuleBeautySalonUserInfo :
    MBaseFragment<HomeModuleBeautySalonUserInfoBindingImpl>(), IHomeModule {

    /**
     * The view model is fetched under a fixed key from the activity's store, so other fragments
     * using the same key share this instance. The activity!! call throws if this is read before
     * the fragment is attached.
     */
    val userInfoViewModel: HomeModulesUserInfoViewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            "HomeModulesUserInfoViewModel", HomeModulesUserInfoViewModel::class.java
        )
    }

    /**
     * Same activity-scoped lookup under its own key, giving the layout access to the shared
     * functions state.
     */
    private val functionsViewModel: FunctionsViewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            "TangbaFunctionsViewModel", FunctionsViewModel::class.java
        )
    }

    // 健康档案完成状态，-1 表示尚未获取
    var finishedState = -1
    /**
     * Keeps the weight wiggle to at most once per fragment instance, even though the user module
     * data can emit many times.
     */
    var hasShownWeightTip = false

    override fun setUpBinding(binding: HomeModuleBeautySalonUserInfoBindingImpl?) {
        super.setUpBinding(binding)
        binding?.setHomeModulesUserInfoViewModel(userInfoViewModel)
        binding?.setFunctionsViewModel(functionsViewModel)
        // Setting the lifecycle owner lets LiveData expressions in the layout update on their own.
        binding?.lifecycleOwner = this
    }

    override fun attachParent(parent: ViewGroup, manager: FragmentManager?) {
        super<IHomeModule>.attachParent(parent, manager)
    }

    override fun detachParent(parent: ViewGroup, manager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, manager)
    }

    override fun initView() {
        super.initView()
        // The listener is a stateless singleton, so it holds no reference to this fragment.
        binding.avatarImage.setOnClickListener(HomeJumpClickListener)
        showGuide()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        userInfoViewModel.evaluateEnabledData.observe(this, Observer {
            // Only a true value goes on; false or null does nothing.
            it?.takeIf { it }?.let {
                // The work is posted so it runs after the icon has been laid out, since it serves
                // as the dialog's anchor.
                binding.ivEvaluate.post(Runnable {
                    GuideDialog.show(
                        GuideType.TYPE_EVALUATE,
                        userInfoViewModel.healthPlanData.value.resolveStrategy()
                    ) {
                        // The dialog goes to the view model's showDialog rather than being shown
                        // here directly.
                        userInfoViewModel.showDialog(GuideDialog(activity, binding.ivEvaluate, it))
                        return@show true
                    }
                })
            }
        })
        userInfoViewModel.userModuleData.observe(this,
            Observer<ResHomeUserModule> { module ->
                module?.let {
                    // Only a change from 0 to 3 seen by this fragment records a timestamp. The
                    // first emission comes from the initial -1, so it never counts: -1 then 3
                    // records nothing, while 0 then 3 records the current time.
                    if (finishedState == 0 && it.isFinished == 3) {
                        AppLocalData.isNeedShowUnderHealthCompleteShow = System.currentTimeMillis()
                    }
                    finishedState = it.isFinished
                    // 提示用户称重
                    if (!hasShownWeightTip && !it.todayOnWeight) {
                        hasShownWeightTip = true
                        // After a 300 ms delay, the icon rocks through -10, 0, 10 and 0 degrees
                        // over 400 ms, with repeatCount set to 2.
                        binding.ivEvaluate.postDelayed(Runnable {
                            ViewAnimator.animate(binding.ivEvaluate).apply {
                                rotation(
                                    -10f,
                                    0f,
                                    10f,
                                    0f
                                )
                                duration(400L)
                                repeatCount(2)
                                start()
                            }
                        }, 300L)
                    }
                }
            })
    }

    override fun loadData(refresh: Boolean) {
        // Calls with refresh false do nothing; results go to a no-op consumer and errors are only
        // logged.
        if (refresh) {
            PreloadDataLoader.getUserInfoModuleObs(false)
                .subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
        }
    }

    override fun getLayoutResId(): Int = R.layout.home_module_beauty_salon_user_info

    override fun getViewModel(): BaseViewModel? = userInfoViewModel

    override fun isRegisterEventBus(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: MessageBean) {
        when (message.msg) {
            MessageBean.EVENT_CHANGE_USER_INFO -> {
                // This is the same reload that loadData(true) does, started when the user's info
                // has changed.
                PreloadDataLoader.getUserInfoModuleObs(false)
                    .subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
            }
        }
    }

    private object HomeJumpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventBus.getDefault().post(EventHomeJump(3))
        }
    }

    override fun onResume() {
        super.onResume()
        userInfoViewModel.nicknameData.value = UserConfigProvider.getInstance().userInfo.nickname
        // The flag is true for coaches or when userTag is 0. Every resume sets it again, so the
        // evaluate observer above runs again whenever the value is true.
        userInfoViewModel.evaluateEnabledData.postValue(
            UserConfigProvider.get().isCoach ||
                    UserConfigProvider.get().userInfo.userTag == 0
        )
    }

    override fun showGuide() {
        super.showGuide()
    }
}
