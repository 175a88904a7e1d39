/*
 * ViewModel for a service-step screen. Each card click logs an analytics event, chosen by
 * classFrom where it varies, and shows a loading dialog on the view's activity. It then requests a
 * URL from webRepository and passes that URL to ixdelixProvider.setCurrentChat; on failure it
 * dismisses the dialog and clears the repository cache. loadServeStatus fills the four step flags,
 * copies two of them into AppLocalData, rebuilds the "已完成X步" summary and signals
 * stepChangedLiveData. loadReduceNote stores the note text and the jump URL in pendingKey, which
 * onCarefulClick later uses.
 */
package com.ixdelix.app.app.serve

import android.content.Intent
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.activity.MedicalReportActivity
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReduceNoteBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ServeStepStatusBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.findActivity
import com.dratavan.android.lib.extension.getColorCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import top.dratavan.stethomodule.R

/**
 * 服务步骤页 ViewModel
 */
class ServeStepViewModel : BaseViewModel() {

    /**
     * Picks which event name onAssessmentClick, onFormulateClick, onAnalysisClick and
     * onGuidanceClick log. The default is FROM_SERVER, so a caller must set classFrom before the
     * click to get the HP400 names.
     */
    enum class ClassFrom { FROM_HOME, FROM_SERVER }

    // ========== 状态 ==========

    /** 4步完成摘要文本 "已完成X步"，含高亮数字 */
    val stepSummary = MutableLiveData<SpannableString>()

    /** 各步骤完成状态 */
    val healthTestDone = MutableLiveData<Boolean>()
    val physicalReportDone = MutableLiveData<Boolean>()
    val analysisDone = MutableLiveData<Boolean>()
    val schemeDone = MutableLiveData<Boolean>()

    /** 减重笔记的跳转地址 */
    var pendingKey: String? = null
    /** 页面来源，决定上报的埋点事件 */
    var classFrom = ClassFrom.FROM_SERVER

    /** 减重笔记内容 */
    val noteText = MutableLiveData<String>()

    /** 步骤状态刷新后通知（健康报告页据此重新加载健康记录） */
    val stepChangedLiveData = MutableLiveData<Boolean>()

    // The names serve_module_step_service's binding reads: the summary and the four steps' "已完成" marks
    // (step order: 健康检测, 体检报告, 分析, 方案)
    val valueText: MutableLiveData<SpannableString> get() = stepSummary
    /**
     * These getters return the same LiveData instances, not copies, so writing through an alias
     * also updates the step flag. The mapping is header to health test, footer to physical report,
     * status to analysis and note to scheme.
     */
    val headerVisible: MutableLiveData<Boolean> get() = healthTestDone
    val footerVisible: MutableLiveData<Boolean> get() = physicalReportDone
    val statusVisible: MutableLiveData<Boolean> get() = analysisDone
    val noteVisible: MutableLiveData<Boolean> get() = schemeDone

    // ========== 辅助方法 ==========

    /**
     * 通过 DialogQueue 展示弹窗。
     *
     * @param dialog 待展示的弹窗
     * @param callback 交给 DialogQueue 的回调，可为空
     */
    fun showDialog(dialog: GuideDialog, callback: (() -> Long)? = null) {
        // The dialog and the callback are handed to DialogQueue unchanged, and the callback
        // defaults to null.
        DialogQueue.enqueue(dialog, callback)
    }

    // ========== 点击处理 ==========

    /**
     * 请求 shareUrl，成功后设为当前会话
     */
    fun onHealthTestClick(view: View) {
        // The loading dialog appears only when findActivity resolves an activity, and each dismiss
        // call is guarded the same way, so a detached view gets neither.
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        // On success the URL goes to onDataSuccess and then onCompleteDismiss runs as well, so
        // dismissLoading is called from both callbacks. An error only reaches onErrorDismiss,
        // which also clears the cache.
        RepositoryFactory.webRepository.getHealthProposalUrl()
            .observeSafely()
            .subscribe(
                { url -> onDataSuccess(view, url) },
                { _: Throwable -> onErrorDismiss(view) },
                { onCompleteDismiss(view) }
            )
    }

    /**
     * 点击体检入口 — 打开 MedicalReportActivity
     */
    fun openMedicalReport(view: View) {
        // No request is made here, so no loading dialog is shown; the event is logged before the
        // activity starts.
        MobclickBean.onEvent("FSP400_process_testing")
        view.context.startActivity(Intent(view.context, MedicalReportActivity::class.java))
    }

    /**
     * 请求 baseUrl，成功后设为当前会话
     */
    fun onSchemeClick(view: View) {
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        RepositoryFactory.webRepository.getSchemeUrl()
            .observeSafely()
            .subscribe(
                { url -> onDataSuccess(view, url) },
                { _: Throwable -> onErrorDismiss(view) },
                { onCompleteDismiss(view) }
            )
    }

    // ========== 步骤卡片点击 ==========

    /** 测评：按来源埋点，请求测评地址（类型 3），成功后设为当前会话 */
    fun onAssessmentClick(view: View) {
        // The when covers both enum values, so every click logs exactly one event.
        when (classFrom) {
            ClassFrom.FROM_HOME -> MobclickBean.onEvent("HP400_process_assessment")
            ClassFrom.FROM_SERVER -> MobclickBean.onEvent("FSP400_process_interrogation")
        }
        (view.context as BaseActivity).showLoading()
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        // The literal 3 is passed straight to getHealthEvaluationUrl. The result follows the same
        // success, error and completion routing as the other cards.
        RepositoryFactory.webRepository.getHealthEvaluationUrl(3)
            .observeSafely()
            .subscribe(
                { url -> onDataSuccess(view, url) },
                { _: Throwable -> onErrorDismiss(view) },
                { onCompleteDismiss(view) }
            )
    }

    /** 制定方案：按来源埋点，请求 makeScheme 页，成功后设为当前会话 */
    fun onFormulateClick(view: View) {
        val from = when (classFrom) {
            ClassFrom.FROM_HOME -> "HP400_process_Formulate"
            ClassFrom.FROM_SERVER -> "FSP400_process_formulate"
        }
        MobclickBean.onEvent(from)
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        // userId is a String parsed with toIntOrNull, and anything non-numeric falls back to 0.
        // For example, "123" requests type 123, while "abc" requests type 0.
        RepositoryFactory.webRepository.getCommunityUrlByType(UserConfigProvider.getInstance().userId.toIntOrNull() ?: 0)
            .observeSafely()
            .subscribe(
                { url -> onDataSuccess(view, url) },
                { _: Throwable -> onErrorDismiss(view) },
                { onCompleteDismiss(view) }
            )
    }

    /** 优化方案：埋点后请求 communityUrl，成功后设为当前会话 */
    fun onOptimizationClick(view: View) {
        MobclickBean.onEvent("FSP400_process_optimization")
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        RepositoryFactory.webRepository.getBetterUrl()
            .observeSafely()
            .subscribe(
                { url -> onDataSuccess(view, url) },
                { _: Throwable -> onErrorDismiss(view) },
                { onCompleteDismiss(view) }
            )
    }

    /** 分析：按来源埋点，请求 settingsUrl，成功后设为当前会话 */
    fun onAnalysisClick(view: View) {
        val from = when (classFrom) {
            ClassFrom.FROM_HOME -> "HP400_process_Analysis"
            ClassFrom.FROM_SERVER -> "FSP400_process_confirmed"
        }
        MobclickBean.onEvent(from)
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        // This request is routed through onAnalysisSuccess and onAnalysisError, which currently do
        // the same work as the generic callbacks.
        RepositoryFactory.webRepository.getAnalysisUrl()
            .observeSafely()
            .subscribe(
                { url -> onAnalysisSuccess(view, url) },
                { _: Throwable -> onAnalysisError(view) },
                { onCompleteDismiss(view) }
            )
    }

    /** 指导：按来源埋点，请求 mineUrl，成功后设为当前会话 */
    fun onGuidanceClick(view: View) {
        val from = when (classFrom) {
            ClassFrom.FROM_HOME -> "HP400_process_guidance"
            ClassFrom.FROM_SERVER -> "FSP400_process_guidance"
        }
        MobclickBean.onEvent(from)
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        RepositoryFactory.webRepository.getGuideUrl()
            .observeSafely()
            .subscribe(
                { url -> onDataSuccess(view, url) },
                { _: Throwable -> onErrorDismiss(view) },
                { onCompleteDismiss(view) }
            )
    }

    /** 埋点后将减重笔记的跳转地址设为当前会话 */
    fun onCarefulClick(view: View) {
        MobclickBean.onEvent("FSP400_process_careful")
        // Nothing is fetched and no loading dialog is shown. pendingKey is null until
        // loadReduceNote succeeds, unless it is set from outside.
        ProviderManager.ixdelixProvider?.setCurrentChat(pendingKey)
    }

    /** 请求 homeUrl，成功后设为当前会话 */
    fun onDataClick(view: View) {
        view.findActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
        RepositoryFactory.webRepository.getReportDealerReduceUrl()
            .observeSafely()
            .subscribe(
                { url -> onDataSuccess(view, url) },
                { _: Throwable -> onErrorDismiss(view) },
                { onCompleteDismiss(view) }
            )
    }

    /**
     * 拉取上岗状态 — 调用 MicroApi.getApi().getServer6Step()
     * 成功后填充 healthTestDone / physicalReportDone / analysisDone / schemeDone，
     * 写入 AppLocalData 并刷新完成步骤摘要；失败时 healthTestDone 置为 false
     */
    fun loadServeStatus() {
        // The request body is a JSON object with a single userId field taken from
        // UserConfigProvider.
        val json = JSONObject()
        json.put("userId", UserConfigProvider.getInstance().userId)
        // The work runs on the io scheduler and is observed on the main thread, so the .value
        // assignments below happen on the main thread, which setValue requires.
        MicroApi.getApi().getServer6Step(RetrofitClient.toRequestBody(json.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(MicroEntityTransformer<ServeStepStatusBean>())
            .subscribe({ entity: MicroBaseEntity<ServeStepStatusBean> ->
                val data = entity.data
                healthTestDone.value = data.hasHealthTest
                physicalReportDone.value = data.hasPhysicalReport
                analysisDone.value = data.hasAnalysis
                schemeDone.value = data.hasFinishScheme
                // Two flags are persisted; isPostMedicalCareReport comes from
                // hasMedicalCareReport, which has no LiveData here.
                AppLocalData.isPostReport = data.hasPhysicalReport
                AppLocalData.isPostMedicalCareReport = data.hasMedicalCareReport
                // This must follow the four assignments because countCompletedSteps reads their
                // current values. For example, true, true, false and true give 3 and the summary
                // "已完成3步". stepChangedLiveData is set last, so observers see the flags and the
                // summary already updated.
                showCompletedSteps(countCompletedSteps())
                stepChangedLiveData.value = true
            }, { _: Throwable ->
                healthTestDone.value = false
            })
    }

    /**
     * 拉取减重笔记 — 调用 MicroApi.getApi().getBeforeReduceNoteImg()
     * 成功后填充 noteText，并保存 jumpUrl 到 pendingKey
     */
    fun loadReduceNote() {
        // The body is an empty JSON object, "{}", because the request takes no parameters.
        val jsonBody = JSONObject().toString()
        MicroApi.getApi().getBeforeReduceNoteImg(RetrofitClient.toRequestBody(jsonBody))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(MicroEntityTransformer<ReduceNoteBean>())
            .subscribe({ entity: MicroBaseEntity<ReduceNoteBean> ->
                val data = entity.data
                noteText.value = data.note
                pendingKey = data.jumpUrl
            }, { })
    }

    /** 统计已完成的步骤数（4 项完成状态） */
    fun countCompletedSteps(): Int {
        // Each flag adds 1 when getBooleanOrDefault(false) yields true, so the result ranges from
        // 0 to 4. A flag that has never been set counts as 0 through the false default.
        return (if (healthTestDone.value.getBooleanOrDefault(false)) 1 else 0) +
                (if (physicalReportDone.value.getBooleanOrDefault(false)) 1 else 0) +
                (if (analysisDone.value.getBooleanOrDefault(false)) 1 else 0) +
                (if (schemeDone.value.getBooleanOrDefault(false)) 1 else 0)
    }

    /** 显示完成步骤数摘要 — 保存到 stepSummary LiveData */
    fun showCompletedSteps(localSteps: Int) {
        // The highlight string is the count's own digits, so for 3 the text "已完成3步" is tinted on
        // "3" with b_color_primary. App.getInstance supplies the context for the colour because no
        // view is available here.
        val str = "已完成${localSteps}步"
        val highlight = localSteps.toString()
        val app = App.getInstance()
        stepSummary.value = str.tintTextWithOptionalBold(
            true,
            highlight to app.getColorCompat(R.color.b_color_primary)
        )
    }

    // ========== 加载回调 ==========

    /** 关闭 loading 后将地址设为当前会话 */
    private fun onDataSuccess(view: View, url: String) {
        // The loading dialog is dismissed before setCurrentChat is called.
        view.findActivity()?.let { LoadingDialogUtils.dismissLoading(it) }
        ProviderManager.ixdelixProvider?.setCurrentChat(url)
    }

    /** 关闭 loading 后将分析地址设为当前会话 */
    private fun onAnalysisSuccess(view: View, url: String) {
        view.findActivity()?.let { LoadingDialogUtils.dismissLoading(it) }
        ProviderManager.ixdelixProvider?.setCurrentChat(url)
    }

    /** 通用失败回调 — 关闭 loading 并清理缓存 */
    private fun onErrorDismiss(view: View) {
        // The cache is cleared on every failure routed here, so the next click starts a fresh URL
        // request path in webRepository.
        view.findActivity()?.let { LoadingDialogUtils.dismissLoading(it) }
        RepositoryFactory.webRepository.clearCache()
    }

    /** 分析地址请求失败 — 关闭 loading 并清理缓存 */
    private fun onAnalysisError(view: View) {
        view.findActivity()?.let { LoadingDialogUtils.dismissLoading(it) }
        RepositoryFactory.webRepository.clearCache()
    }

    /** 通用完成回调 — 关闭 loading */
    private fun onCompleteDismiss(view: View) {
        // This runs on stream completion and only dismisses the dialog; unlike the error path, it
        // leaves the cache untouched.
        view.findActivity()?.let { LoadingDialogUtils.dismissLoading(it) }
    }

}
