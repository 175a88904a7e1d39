/*
 * Loads the task-center list and turns a tapped task into navigation, keyed by the task's jumpType
 * string. loadTaskList gives TaskCenterLoader a success callback and an error callback, and both
 * end by calling setLoadingState on the view. doTask first logs an analytics event whose name
 * depends on whether the task is at position 0. It then checks local flags or server state before
 * starting the matching screen. The Activity passed to the constructor is the Context for every
 * Intent and dialog, and init must run before loadTaskList.
 */
package com.ixdelix.app.presenter

import android.app.Activity
import android.content.Intent

import com.ixdelix.app.R
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.MedicalExamDetailActivity
import com.ixdelix.app.activity.MedicalReportActivity
import com.ixdelix.app.activity.ReducePlanResultActivity
import com.ixdelix.app.activity.TaskCenterView
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.circumference.AbdominalCircumferenceActivity
import com.ixdelix.app.app.community.postdiary.PostDiaryActivity
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.model.TaskCenterLoader
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog

import io.reactivex.android.schedulers.AndroidSchedulers

class TaskCenterPresenter(val activity: Activity) : BasePresenter<TaskCenterView>() {

    private lateinit var mModel: TaskCenterLoader

    override fun init() {
        mModel = TaskCenterLoader()
    }

    override fun destroy() {
        view = null
    }

    /**
     * showLoading only controls the full content spinner, and both callbacks call setLoadingState,
     * so the view's loading state is reset on success and on failure alike.
     */
    fun loadTaskList(showLoading: Boolean) {
        if (showLoading) {
            view.showContentLoading()
        }
        mModel.loadTaskList(
                { task: TaskCenterBean ->
                    view.showContent()
                    view.setTaskList(task)
                    view.setLoadingState()
                },
                { message: String ->
                    view.showError()
                    view.showToast(message)
                    view.setLoadingState()
                })
    }

    /**
     * Position 0 selects the event name, so a weight task tapped at index 0 logs
     * HP394_task_weight_record and the same task at index 3 logs tools_one_key_scale. A jumpType
     * matching no branch falls through the when and does nothing.
     */
    fun doTask(taskBean: TaskCenterBean.TaskBean, position: Int) {
        val isFirst = position == 0
        when (taskBean.jumpType) {

            "go_health_log" -> {
                if (isFirst) {
                    MobclickBean.track("HP394_task_weight_record")
                } else {
                    MobclickBean.track("tools_one_key_scale")
                }
                // The limited check runs before the forbidden check, so an account with both flags
                // sees only the tip dialog and never reaches the coach binding screen.
                if (AppLocalData.isWeightIsLimited) {
                    val tipDialog = "您的账号被其他用户举报\n暂时无法上秤"
                    showTipDialog(tipDialog)
                    return
                }
                if (AppLocalData.isWeightForbidden) {
                    BindCoachFragment.start(activity, 1)
                    return
                }

                val intent = Intent(activity, WeightExperimentActivity::class.java)
                // The principles dialog is considered only for a user with a coach while the
                // network is connected, and every other case opens the weighing screen directly.
                if (UserConfigProvider.getInstance().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH &&
                        NetworkUtils2.isNetworkConnected(activity)) {
                    val principlesInfo = UserConfigProvider.getInstance().principlesInfo
                    // If the list is null, has no category 4 entry, or that entry is already
                    // agreed, the dialog is skipped. Otherwise the weighing screen opens only from
                    // the dialog's confirm callback.
                    val info = principlesInfo?.find { it.category == 4 }
                    if (info != null && !info.hasAgreed) {
                        val dialog = PrinciplesDialog(activity, 1)
                        dialog.setConfirmCallback {
                            activity.startActivity(intent)
                        }
                        dialog.show()
                    } else {
                        activity.startActivity(intent)
                    }
                } else {
                    activity.startActivity(intent)
                }
            }
            "go_health_plan" -> {
                if (isFirst) {
                    MobclickBean.track("HP394_task_goal_weight")
                } else {
                    MobclickBean.track("tools_Fat_reduction_plan")
                }
                RepositoryFactory.usrRepository.checkFlag().observeSafely()
                        .abortExceptionSubscribe {
                            // The flag arrives as the lambda receiver. False builds a dialog whose
                            // positive button leads to the weighing screen, and true goes on to
                            // the plan screens.
                            if (!this) {
                                val dialog = CustomNormalDialog(activity)
                                dialog.setTitle("亲，为保证安全减脂，需要获取您的当前体重数据才能设置目标呦～")
                                dialog.addNegativeButton("下次再说")
                                dialog.addPositiveButton("去上秤") {
                                    activity.startActivity(Intent(activity, WeightExperimentActivity::class.java))
                                }
                            } else {
                                // A completed task combined with an existing reduce plan opens the
                                // result screen, and any other combination opens the plan editor
                                // with type set to plan.
                                if (taskBean.status && AppLocalData.isReducePlan) {
                                    activity.startActivity(Intent(activity, ReducePlanResultActivity::class.java))
                                } else {
                                    val intent = Intent(activity, MakeReducePlanActivity::class.java)
                                    intent.putExtra("type", "plan")
                                    activity.startActivity(intent)
                                }
                            }
                        }
            }
            "go_health_test" -> {
                if (isFirst) {
                    MobclickBean.track("HP394_task_health_assessment")
                }
                // The URL request runs on the io scheduler and delivers on the main thread, so the
                // web activity can be started there. Each of the three callbacks (next, error,
                // complete) hides the loading state.
                view.showLoading()
                RepositoryFactory.webRepository.getHealthEvaluationUrl(2)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ s ->
                            FullScreenWebActivity.start(activity, s)
                            view.hideLoading()
                        }, {
                            view.hideLoading()
                        }, {
                            view.hideLoading()
                        }).isDisposed
            }
            "go_ketone_log" -> {
                if (isFirst) {
                    MobclickBean.track("HP394_task_urine_ketone_recording")
                } else {
                    MobclickBean.track("tool_urine_ketone_recording")
                }
                // status chooses between the record history screen and the add screen. The add
                // screen is told through ARG_IS_TASK_ENTER_FLAG that it was entered from a task.
                if (taskBean.status) {
                    UrineKetoneActivity.intentTo(activity)
                } else {
                    val intent = Intent(activity, UrineKetoneAddActivity::class.java)
                    intent.putExtra(UrineKetoneAddActivity.ARG_IS_TASK_ENTER_FLAG, true)
                    activity.startActivity(intent)
                }
            }
            "go_physical_test_report" -> {
                if (isFirst) {
                    MobclickBean.track("HP394_task_medical_examination_report")
                } else {
                    MobclickBean.track("tool_medical_examination_report")
                }
                if (taskBean.status) {
                    activity.startActivity(Intent(activity, MedicalReportActivity::class.java))
                } else {
                    val intent = Intent(activity, MedicalExamDetailActivity::class.java)
                    intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_ADD)
                    // The exam detail screen receives the same task-entry flag key that the urine
                    // ketone add screen uses.
                    intent.putExtra(UrineKetoneAddActivity.ARG_IS_TASK_ENTER_FLAG, true)
                    activity.startActivity(intent)
                }
            }
            "go_dimensions_log" -> {
                if (isFirst) {
                    MobclickBean.track("HP394_task_waist_abdomen_hip_circumference_record")
                } else {
                    MobclickBean.track("tool_waist_abdomen_hip_circumference_record")
                }
                val intent = Intent(activity, AbdominalCircumferenceActivity::class.java)
                activity.startActivity(intent)
            }
            "go_diary_topic" -> {
                // Only the diary task at position 0 is tracked, and at other positions it opens
                // the post screen without logging an event.
                if (isFirst) {
                    MobclickBean.track("HP394_task_diet_record")
                }
                activity.startActivity(Intent(activity, PostDiaryActivity::class.java))
            }
        }
    }

    /**
     * Builds a one-button info dialog with a fixed title and a weight hint icon around the given
     * message. It is used when weighing is blocked.
     */
    private fun showTipDialog(tipDialog: String) {
        val infoDialog = InfoDialog(activity, "提示", tipDialog,
                "我知道了", R.drawable.ic_personal_single_weight_hint)

        if (!infoDialog.isShowing) {
            infoDialog.show()
        }
    }

}
