/*
 * Backs the serve-step module on the home page: it binds the layout to a ServeStepViewModel and
 * reads a ServeViewModel, both fetched from the host activity under fixed keys, so other fragments
 * of that activity get the same instances. Step status is loaded by lazyLoad and again whenever
 * EventBus delivers the refresh message. On every resume, the report flag is copied from
 * AppLocalData and the completed-step count is redrawn. When the health test is reported done, a
 * guide dialog is queued through the step view model and the shared view model is told to show
 * loading.
 */
package com.ixdelix.app.app.serve

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.databinding.ServeModuleStepServiceBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServeModuleStepServiceFragment : MBaseFragment<ServeModuleStepServiceBinding>(), IHomeModule {

    /**
     * Both lazy getters dereference activity with !!, so first access must happen while the
     * fragment is attached, or it throws.
     */
    private val stepViewModel: ServeStepViewModel by lazy {
        ViewModelProviders.of(activity!!).get<ServeStepViewModel>("ServeStepViewModel", ServeStepViewModel::class.java)
    }
    private val serveViewModel: ServeViewModel by lazy {
        ViewModelProviders.of(activity!!).get<ServeViewModel>("ServeViewModel", ServeViewModel::class.java)
    }


    override fun getLayoutResId(): Int {
        return R.layout.serve_module_step_service
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        stepViewModel.healthTestDone.observe(this, Observer {
            // Cleared before the guide is shown.
            AppLocalData.canHomeDifferUserDialogShow = false
            GuideDialog.show(GuideType.TYPE_BEFORE_SERVE_SIX_SIX_SIX) {
                // The guide dialog is built over binding.clServeStep and handed to the step view
                // model's dialog queue instead of being shown directly.
                stepViewModel.showDialog(GuideDialog(activity, binding.clServeStep, it))
                serveViewModel.loadingLiveData.postValue(true)
                true
            }
        })
    }

    override fun setUpBinding(binding: ServeModuleStepServiceBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = stepViewModel
        // The view model is shared with the activity, so this overwrites whatever classFrom
        // another user of it set.
        stepViewModel.classFrom = ServeStepViewModel.ClassFrom.FROM_SERVER
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding?.lifecycleOwner = this
    }

    override fun lazyLoad() {
        stepViewModel.loadServeStatus()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * EventBus delivers this on the main thread; any message other than the serve-step refresh is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(messageBean: MessageBean) {
        if (MessageBean.EVENT_REFRESH_OF_SERVE_STEP_INFO == messageBean.msg) {
            stepViewModel.loadServeStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so changes made on other screens show up; it is assigned before
        // the completed steps are counted.
        stepViewModel.physicalReportDone.value = AppLocalData.isPostReport
        stepViewModel.showCompletedSteps(stepViewModel.countCompletedSteps())
    }

}
