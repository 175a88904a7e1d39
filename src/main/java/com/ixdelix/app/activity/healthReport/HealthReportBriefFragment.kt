/*
 * Shows a health-report summary on a home screen. The health log from HealthRecordViewModel fills
 * the weight, height, BMI and obesity-level views, and PageWrapper switches between the loading,
 * content, error and empty pages. A separate test-result stream sets endHealthTest, which the
 * start button reads to choose between opening the weight experiment screen and asking for a
 * health test. The log is reloaded on EventBus weight events and unit-refresh messages, and
 * refreshed on step changes from the activity-scoped ServeStepViewModel.
 */
package com.ixdelix.app.activity.healthReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.app.serve.ServeStepViewModel
import com.ixdelix.app.app.serve.ServeViewModel
import com.ixdelix.app.app.viewmodel.HealthRecordViewModel
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.extension.emptyIfNull
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.github.florent37.viewanimator.ViewAnimator
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.color
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.b_fragment_health_report_brief.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IHomeModule; its showGuide hook is called only from the two observers at the end of
 * initViewModelCallback.
 */
class HealthReportBriefFragment : BLBaseFragment(), IHomeModule {
    /**
     * Makes the button wobble play only on the first loadData call of this instance, not on every
     * refresh.
     */
    private var hasShowAnim = false
    override fun getLayoutResId() = R.layout.b_fragment_health_report_brief
    /**
     * Built lazily on first use, in the log observer or on retry; retry passes true to
     * loadHealthLog.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(this)
                .onRetry { healthRecordViewModel.loadHealthLog(true) }.build()
    }
    /**
     * Created directly, so it belongs to this fragment instance, while the two serve view models
     * below are shared with the host activity under fixed keys.
     */
    private val healthRecordViewModel by lazy { HealthRecordViewModel() }
    private val serveViewModel by lazy { ViewModelProviders.of(requireActivity()).get("ServeViewModel", ServeViewModel::class.java) }

    private val serveStepViewModel by lazy { ViewModelProviders.of(requireActivity()).get("ServeStepViewModel", ServeStepViewModel::class.java) }

    /**
     * Starts a log load and sets both button listeners on every call; each call replaces the
     * earlier listener, so handlers do not stack up.
     */
    override fun loadData(mRefresh: Boolean) {
        super.loadData(mRefresh)
        healthRecordViewModel.loadHealthLog()
        btn_report_brief_start_eval.setOnClickListener { btnClick() }
        btn_go_to_weight.setOnClickListener {
            BLBaseActivity.start(activity, HealthReportBriefFragment::class.java, WeightExperimentActivity::class.java, null, 292)
        }

        if (!hasShowAnim) {
            hasShowAnim = true
            // After a 300 ms delay the button rotates through -10, 0, 10 and 0 degrees over 400
            // ms, with repeatCount set to 2.
            btn_report_brief_start_eval.postDelayed({
                val animator = ViewAnimator.animate(btn_report_brief_start_eval)
                animator.rotation(-10f, 0f, 10f, 0f)
                animator.duration(400L)
                animator.repeatCount(2)
                animator.start()
            }, 300)
        }


    }

    /**
     * Logs an analytics event, then opens the weight experiment screen if endHealthTest is set, or
     * shows a dialog whose positive button starts the health test. endHealthTest stays false until
     * the test-result observer reports a completed new test, so a click before that result arrives
     * always takes the dialog path.
     */
    private fun btnClick() {
        MobclickBean.logEvent("FSP400_data_scale_up")
        if (endHealthTest) {
            BLBaseActivity.start(activity, HealthReportBriefFragment::class.java, WeightExperimentActivity::class.java, null, 292)
        } else {
            CustomNormalDialog(requireActivity()).run {
                setTitle("为了保护你的身体健康，需要完成轻燕筛查才能开始减脂之旅哟～")
                addPositiveButton("") { goToHealthTest() }
                addNegativeButton("")
            }

        }
    }

    //if null,show null data
    private fun fillData(healthLog: HealthLogBean?) {
        // A null log switches to the no-data layout and skips all the binding below, so the data
        // views keep whatever they last showed.
        if (healthLog == null) {
            cl_health_data.visibility = View.GONE
            cl_no_data.visibility = View.VISIBLE
            return
        } else {
            cl_health_data.visibility = View.VISIBLE
            cl_no_data.visibility = View.GONE
        }
        // A null details value is replaced with an empty one, so the matcher always gets input.
        val healthAnalyzeBean = HealthReportAnalyzeResultBean.matchiEvaluation(healthLog.details.emptyIfNull())
        iv_report_brief_gender.setImageResource(if (healthAnalyzeBean.gender == "") R.drawable.b_icon_health_record_male
        else R.drawable.b_icon_health_record_female)
        tv_report_brief_obesity_level_value.text = healthAnalyzeBean.weightLevelStateText?.hint
        // The level is an index into the six colors. A missing level counts as 1, which picks
        // level_2, and an index outside 0..5 makes getOrNull return null, which getIntOrDefault
        // also turns into level_2. For example, level 0 gives level_1, level 5 gives level_6 and
        // level 7 gives level_2.
        tv_report_brief_obesity_level_value.setTextColor(requireContext().color(arrayOf(
                R.color.b_color_weight_warning_level_1,
                R.color.b_color_weight_warning_level_2,
                R.color.b_color_weight_warning_level_3,
                R.color.b_color_weight_warning_level_4,
                R.color.b_color_weight_warning_level_5,
                R.color.b_color_weight_warning_level_6).getOrNull((healthAnalyzeBean.weightLevelStateText?.level
                ?: 1)).getIntOrDefault(R.color.b_color_weight_warning_level_2)))
        tv_report_brief_obesity_level_value.setOnClickListener {
            MobclickBean.logEvent("FSP402_obesity_health")
            // Opens the full report when the cached health records have a first log with non-empty
            // details. Otherwise it opens the customer report by this log's id, and does nothing
            // if that id is null.
            HealthRecordsRepository.getHealthRecords()?.healthLog?.firstOrNull()?.details?.also {
                if (it.isNotEmpty()) {
                    HealthReportFragment.intentTo(requireActivity(), HealthRecordsRepository.getHealthRecords())
                    return@setOnClickListener
                }
            }
            healthLog.id?.let { CustomerHealthReportActivity.intentTo(context!!, it, null) }
        }
        tv_report_brief_weight_value.text = healthAnalyzeBean.weightStateText!!.value
        // The unit is read from WeightFormatter at bind time, so the reload triggered by
        // EVENT_REFRESH_UNIT shows the new unit.
        tv_report_brief_weight_value_unit.text = WeightFormatter.getUnit()

        tv_report_brief_height_value.text = "${healthAnalyzeBean.height}"
        tv_report_brief_bmi_value.text = healthAnalyzeBean.bmiValue

    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Null resources are ignored. SUCCESS shows the content page before filling, so a null log
        // shows the no-data layout inside that page.
        healthRecordViewModel.healthLogLiveData.observe(this, Observer {
            it ?: return@Observer
            when (it.status) {
                Resource.STATUS.LOADING -> pageWrapper.showLoading()
                Resource.STATUS.SUCCESS -> {
                    pageWrapper.showContent()
                    fillData(it.data)

                }
                Resource.STATUS.ERROR -> {
                    pageWrapper.showError()
                }
                Resource.STATUS.EMPTY -> pageWrapper.showEmpty()
                else -> {
                }
            }
        })

        // Every handled status re-enables the start button; SUCCESS and ERROR also set
        // endHealthTest.
        healthRecordViewModel.testResultLiveData.observe(this, Observer { resource ->
            resource ?: return@Observer
            when (resource.status) {
                Resource.STATUS.SUCCESS -> {
                    if (resource.data?.hasDoneNewTest == true) {
                        btn_report_brief_start_eval.isEnabled = true
                        endHealthTest = true
                        // Builds the risk text from each symptom's dize in order. After every
                        // append it checks the length, and once that is over 50 it adds a suffix
                        // and leaves apply, so later symptoms are dropped. For example, with three
                        // 30-character entries the length reaches 60 after the second, the suffix
                        // is added and the third is skipped.
                        val risk = StringBuilder().let {
                            it.also {
                                it.apply {
                                    resource.data?.symptoms?.forEachIndexed { index, symptom ->
                                        if (index == 0) {
                                            append(symptom.dize)
                                        } else
                                            append("${symptom.dize}")
                                        // stop listing once the text is long enough
                                        if (this.length > 50) {
                                            append("等等")
                                            return@apply
                                        }
                                    }
                                }
                            }
                        }.let { if (it.isEmpty()) "" else it.toString() }
                        tv_report_brief_risk_value.text = risk
                        tv_report_brief_risk_null.visibility = View.GONE
                        tv_report_brief_risk_value.visibility = View.VISIBLE
                        // Tapping the risk text opens the health test again and logs its own
                        // analytics event.
                        tv_report_brief_risk_value.setOnClickListener {
                            goToHealthTest()
                            MobclickBean.logEvent("FSP402_disease_evaluating")
                        }
                    } else {
                        btn_report_brief_start_eval.isEnabled = true
                        endHealthTest = false
                        // With no finished new test, the prompt text replaces the risk text, and
                        // tapping it starts the test.
                        tv_report_brief_risk_null.visibility = View.VISIBLE
                        tv_report_brief_risk_value.visibility = View.INVISIBLE
                        tv_report_brief_risk_null.setOnClickListener {
                            MobclickBean.logEvent("FSP400_data_assessment")
                            goToHealthTest()
                        }

                    }
                }
                // On error, clearing the flag sends later button clicks down the dialog path.
                Resource.STATUS.ERROR -> {
                    btn_report_brief_start_eval.isEnabled = true
                    endHealthTest = false
                    tv_report_brief_risk_value.text = ""
                }
                else -> {
                }
            }
        })

        // showGuide needs both the serve loading flag and the log-loaded flag to be true. Each of
        // these two observers checks the other's current value, so the second one to turn true
        // triggers it, and getBooleanOrDefault treats a null value as false.
        serveViewModel.loadingLiveData.observe(this, Observer { isLoading ->
            if (healthRecordViewModel.logLoadedLiveData.value.getBooleanOrDefault(false)) showGuide()
        })

        // A step change in the shared serve flow refreshes the health data.
        serveStepViewModel.stepChangedLiveData.observe(this, Observer {
            healthRecordViewModel.refresh()
        })

        healthRecordViewModel.logLoadedLiveData.observe(this, Observer {
            if (serveViewModel.loadingLiveData.value.getBooleanOrDefault(false)) showGuide()
        })
    }

    /**
     * Shows a loading dialog and fetches the evaluation URL with argument 3 on the IO scheduler.
     * On the main thread it passes the result to the provider's setCurrentChat. Success, error and
     * completion each dismiss the dialog, and an error also shows a toast.
     */
    private fun goToHealthTest() {
        LoadingDialogUtils.show(activity, "")
        val disposable = RepositoryFactory.webRepository.getHealthEvaluationUrl(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LoadingDialogUtils.dismiss(activity)

                    ProviderManager.getIxdelixProvider()?.setCurrentChat(it)
                }, { LoadingDialogUtils.dismiss(activity); ToastUtils.show("获取评测链接失败，请稍后重试") }) { LoadingDialogUtils.dismiss(activity) }
        disposable.isDisposed
    }

    //评测完成返回
    private var endHealthTest = false

    /**
     * Reloads the log when a weight record event is posted; with no thread mode given, EventBus
     * delivers it on the posting thread.
     */
    @Subscribe
    fun onWeightEvent(event: WeightRecordEvent) {
        healthRecordViewModel.loadHealthLog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // the view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun showGuide() {
    }

    /**
     * Handles only the unit-refresh message, reloading the log so values are drawn again in the
     * new unit; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(messageBean: MessageBean) {
        when (messageBean.msg) {
            MessageBean.EVENT_REFRESH_UNIT -> {
                healthRecordViewModel.loadHealthLog()
            }
        }
    }

}
