/*
 * A home-screen fragment that shows the user's info card through two view models shared across the
 * activity, one for user info and one for functions, both bound into the layout. Loading is
 * started when data is loaded for a logged-in user and again whenever a change-user-info event
 * arrives. The fragment observes the evaluate flag to show a guide dialog and observes the user
 * module data to track when the plan becomes finished. The evaluate icon is shaken at most once
 * when today's weight is missing. On each resume the nickname and the evaluate flag are refreshed
 * from the user config.
 */
package com.ixdelix.app.app.homepage.modules.homemoduleuserinfo

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.bean.event.EventHomeJump
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.config.resolveStrategy
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.app.databinding.HomeModuleDiabetesUserInfoBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.github.florent37.viewanimator.ViewAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeModuleDiabetesUserInfo : MBaseFragment<HomeModuleDiabetesUserInfoBinding>(), IHomeModule {

    override fun getLayoutResId(): Int = R.layout.home_module_diabetes_user_info

    override fun getViewModel(): BaseViewModel? = userInfoViewModel

    /**
     * Set to true the first time the shake is scheduled, so later emissions of the user module
     * data never start it again for this fragment instance.
     */
    var evaluateHintShown: Boolean = false

    //未完成折叠状态为0，完成状态为3
    var finishedState: Int = -1

    /**
     * Scoped to the activity under a fixed key, so other fragments that ask for the same key get
     * this same instance; accessing it before the fragment is attached throws because of
     * activity!!.
     */
    val userInfoViewModel: HomeModulesUserInfoViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesUserInfoViewModel", HomeModulesUserInfoViewModel::class.java)
    }
    private val tangbaViewModel by lazy {
        ViewModelProviders.of(activity!!).get("TangbaFunctionsViewModel", FunctionsViewModel::class.java)
    }

    override fun setUpBinding(binding: HomeModuleDiabetesUserInfoBinding?) {
        super.setUpBinding(binding)
        binding?.userInfoViewModel = userInfoViewModel
        binding?.functionsViewModel = tangbaViewModel
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
        binding?.lifecycleOwner = this
    }

    override fun initView() {
        super.initView()
        binding.avatar.setOnClickListener {
            EventBus.getDefault().post(EventHomeJump(3))
        }
        showGuide()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        userInfoViewModel.evaluateEnabledData.observe(this, Observer {
            if (it == true) {
                // Posting defers the dialog until the icon's view has been laid out, so the dialog
                // can be anchored to it.
                binding.ivEvaluate.post {
                    GuideDialog.show(GuideType.TYPE_EVALUATE, userInfoViewModel.healthPlanData.value.resolveStrategy()) {
                        userInfoViewModel.showDialog(GuideDialog(activity, binding.ivEvaluate, it))
                        true
                    }
                }
            }
        })
        userInfoViewModel.userModuleData.observe(this, Observer {
            it?.let { model ->
                if (finishedState == 0 && model.isFinished == 3) {
                    //健康计划从非完成状态变为完成状态了
                    AppLocalData.isNeedShowUnderHealthCompleteShow = System.currentTimeMillis()
                }
                // Stored after the check so the next emission compares against this value; with
                // the initial value -1, a first emission of 3 records no timestamp, while 0
                // followed by 3 does.
                finishedState = model.isFinished
                if (!evaluateHintShown && !model.todayOnWeight) {
                    evaluateHintShown = true
                    // After a 300 ms delay the icon rotates through -10, 0, 10, 0 degrees over 400
                    // ms, with the animation set to repeat twice.
                    binding.ivEvaluate.postDelayed({
                        val animator2 = ViewAnimator.animate(binding.ivEvaluate)
                        animator2.rotation(-10f, 0f, 10f, 0f)
                        animator2.duration(400L)
                        animator2.repeatCount(2)
                        animator2.start()
                    }, 300)
                }
            }
        })
    }

    override fun loadData(isLogin: Boolean) {
        if (isLogin) {
            // The returned disposable is not kept; the subscription only starts the load and sends
            // errors to the logging consumer.
            PreloadDataLoader.getUserInfoModuleObs(false).subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
        }
    }

    override fun isRegisterEventBus(): Boolean = true
    /**
     * Runs on the main thread, and only for the change-user-info message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: MessageBean) {
        when (message.msg) {
            MessageBean.EVENT_CHANGE_USER_INFO -> {
                PreloadDataLoader.getUserInfoModuleObs(false).subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
            }
        }
    }

    override fun onResume() {
        super.onResume()
        userInfoViewModel.nicknameData.value = UserConfigProvider.getInstance().userInfo.nickname
        // The nickname is set synchronously, while the evaluate flag uses postValue and reaches
        // its observer on a later main-thread pass; the flag is true for coaches or when userTag
        // is 0.
        userInfoViewModel.evaluateEnabledData.postValue(UserConfigProvider.get().isCoach || UserConfigProvider.get().userInfo.userTag == 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
