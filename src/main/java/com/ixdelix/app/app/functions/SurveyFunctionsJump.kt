/*
 * Routes a tap on a home-page function tile to where it leads: navigate matches the tile's display
 * name against fixed Chinese labels and starts the matching activity, fragment page, router path
 * or web page. Some branches decide right away from cached flags in AppLocalData and the
 * UserConfigProvider singleton. The circumference, blood-pressure meter, glucometer and web-URL
 * branches first run an RxJava request on the io scheduler and navigate from the result on the
 * main thread. Each of those request branches shows a loading dialog before subscribing and
 * dismisses it inside its callbacks. Labels that match nothing fall back to UndevelopedFragment.
 */
package com.ixdelix.app.app.functions

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.DailyDataFragment
import com.ixdelix.app.activity.EditInformationActivity
import com.ixdelix.app.activity.MedicalExamDetailActivity
import com.ixdelix.app.activity.MedicalReportActivity
import com.ixdelix.app.activity.SymptomRecordActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.bloodPressure.BindAndManualEntryActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.app.activity.medicationRecord.MedicationRecordMainActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.app.homepage.UndevelopedFragment
import com.ixdelix.app.app.medicalcare.MedicalCareReportEditFragment
import com.ixdelix.app.app.medicalcare.MedicalCareReportListFragment
import com.ixdelix.app.app.transmittedlive.TransmittedLiveListFragment
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.commonlibrary.util.TimeUtils
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.GlucometerInfoBean
import com.ixdelix.dataserviceslibrary.bean.BloodPressureSnBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityPageEvent
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.ixdelix.tangba.activity.BloodSugarRecordActivity
import com.ixdelix.tangba.activity.DeviceSnActivity
import com.ixdelix.tangba.activity.RecordActivity
import com.ixdelix.tangba.activity.ScanActivity
import com.google.gson.JsonObject
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.plus
import com.dratavan.android.lib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Holds no fields, so every call depends only on its arguments and on the global singletons it
 * reads at call time.
 */
object SurveyFunctionsJump {

    /**
     * Dispatch is on bean.name compared as exact string literals, so a name that differs by any
     * character falls through to UndevelopedFragment. In the request-based branches the actual
     * navigation happens later in a subscriber callback, after navigate has already returned.
     */
    fun navigate(activity: Activity, bean: DiabetesFunctionsDomainBean) {

        // A bean with an empty modulesType skips name matching entirely and opens its modulesUrl
        // in the full-screen web page, even if its name matches one of the labels below.
        if (bean.modulesType == "") {
            FullScreenWebActivity.start(activity, bean.modulesUrl)
            return
        }
        when (bean.name) {
            "社区" -> {
                CommunityPageEvent.jumpCommunityPage("DIABETES_FRIEND")
                return
            }

            "录入血糖" -> {
                // The new record is preset with the meal slot that MealTimeHelper picks for the
                // current time, so the entry screen opens on that slot.
                RecordActivity.launcher.start(
                    activity,
                    DateBloodInfo(timeStatus = MealTimeHelper.instance.currentMealTime())
                )
                return
            }

            "血糖记录" -> {
                activity.startActivity(Intent(activity, BloodSugarRecordActivity::class.java))
                return
            }

            "体重记录" -> {
                activity.startActivity(Intent(activity, WeightRecordActivity::class.java))
                return
            }

            "饮食记录" -> {
                // Opens the calorie detail for the current user, with the id converted to a string
                // and today's date string from TimeUtils.
                DayCalorieDetailActivity.launch(
                    activity,
                    UserConfigProvider.getInstance().userId.toString(),
                    TimeUtils.getStringToday(),
                    false
                )
                return
            }

            "尿酮记录" -> {
                UrineKetoneActivity.intentTo(activity)
                return
            }

            "健康日报" -> {
                // The four SurveyFunctionsFragment branches differ only in the integer page
                // selector (4, 3, 2 or 1). Each builds its second argument the same way, from
                // bean.id and the current user id through the plus extension.
                SurveyFunctionsFragment.launch(
                    activity,
                    4,
                    bean.id.plus(UserConfigProvider.getInstance().userId.toInt())
                )
                return
            }
            "用药记录" -> {
                MedicationRecordMainActivity.intentTo(activity)
                return
            }
            "症状记录" -> {
                SymptomRecordActivity.intentTo(activity)
                return
            }
            "日报数据" -> {
                // Launches from App.get().currentActivity rather than the activity argument,
                // passing a null date and a false access-channel flag in the argument map.
                IxdelixNoTitleActivity.launch(
                    App.get().currentActivity,
                    DailyDataFragment::class.java,
                    hashMapOf(
                        "ARG_DATE" to null,
                        "ACCESS_CHANNEL" to false
                    )
                )
                return
            }
            "腰腹/臀围" -> {
                // The loading dialog shown here is dismissed on every outcome: in the success
                // path, in the non-success code path and in the error handler.
                LoadingDialogUtils.show(activity)
                val jsonObject = JsonObject()
                // The request asks for page 1 with pageSize 1 for the current user, so at most one
                // dimension log comes back.
                jsonObject.addProperty("managed_userId", UserConfigProvider.getInstance().userId)
                jsonObject.addProperty("page", 1)
                jsonObject.addProperty("pageSize", 1)

                IxdelixApi.NetApi.Factory.getApi()
                    .getAllUserDimensions(
                        RetrofitClient.toRequestBody(jsonObject.toString())
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ baseEntity: BaseEntity<CircumferenceMangerBean> ->
                        if (baseEntity.code == 1) {
                            LoadingDialogUtils.dismiss(activity)
                            val data = baseEntity.data
                            // Opens CircumferenceMangerActivity with the same user_id extra
                            // whether or not the returned page has dimension logs.
                            if (data.dimensionLogs != null && data.dimensionLogs.size > 0) {
                                val intent1 = Intent(activity, CircumferenceMangerActivity::class.java)
                                intent1.putExtra("user_id","")
                                activity.startActivity(
                                    intent1
                                )
                            } else {
                                val intent1 = Intent(activity, CircumferenceMangerActivity::class.java)
                                intent1.putExtra("user_id","")
                                activity.startActivity(
                                    intent1
                                )
                            }

                        } else {
                            // A response code other than 1 shows the response's alertMsg as a
                            // toast and does not navigate.
                            LoadingDialogUtils.dismiss(activity)
                            showToast(baseEntity.alertMsg)
                        }

                    }, { throwable: Throwable? ->
                        LoadingDialogUtils.dismiss(activity)
                        showToast("")
                    })

            }
            "监测工具" -> {
                SurveyFunctionsFragment.launch(
                    activity,
                    3,
                    bean.id.plus(UserConfigProvider.getInstance().userId.toInt())
                )
                return
            }
            "健康档案" -> {
                SurveyFunctionsFragment.launch(
                    activity,
                    2,
                    bean.id.plus(UserConfigProvider.getInstance().userId.toInt())
                )
                return
            }
            "健康评测" -> {
                SurveyFunctionsFragment.launch(
                    activity,
                    1,
                    bean.id.plus(UserConfigProvider.getInstance().userId.toInt())
                )
                return
            }
            "体脂秤" -> {
                // The order of checks matters: a limited account gets the info dialog even if
                // isWeightForbidden is also set, and only a non-limited, forbidden account is sent
                // to BindCoachFragment with argument 1.
                if (AppLocalData.isWeightIsLimited) {
                    showDialog("您的账号被其他用户举报\n暂时无法上秤", activity)
                    return
                } else if (AppLocalData.isWeightForbidden) {
                    BindCoachFragment.start(activity, 1)
                    return
                } else {
                    val intent = Intent(activity, WeightExperimentActivity::class.java)
                    // The principles gate applies only to users whose identity is
                    // USER_IDENTITY_USER_HAVE_COACH while the network is connected. Any other
                    // user, or any user while offline, goes straight to WeightExperimentActivity.
                    if (UserConfigProvider.getInstance().getUserIdentity() == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH
                        && NetworkUtils2.isNetworkConnected(activity)
                    ) {
                        val provider = UserConfigProvider.getInstance()
                        // Takes the first principles entry with category 4. A null principlesInfo
                        // list, or a list with no such entry, leaves bean1 null, and the
                        // experiment then opens without a dialog.
                        val bean1 = if (provider.principlesInfo != null) {
                            var t: PrinciplesBean? = null
                            for (i in provider.principlesInfo) {
                                if (i.category == 4) {
                                    t = i; break
                                }
                            }; t
                        } else null
                        // The principles must be agreed to before weighing
                        if (bean1 != null) {
                            // Trace: if the category-4 entry has hasAgreed true, the experiment
                            // opens at once. If it is false, a PrinciplesDialog is shown, and the
                            // activity starts only from its confirm callback.
                            if (bean1.hasAgreed) {
                                activity.startActivity(intent)
                                return
                            }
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
                return
            }
            "手环" -> UndevelopedFragment.launch(activity, "")
            "个人资料" -> activity.startActivity(
                Intent(
                    activity,
                    EditInformationActivity::class.java
                )
            )
            "血压记录" -> {
                activity.startActivity(Intent(activity, BindAndManualEntryActivity::class.java))
            }
            "血压计" -> {
                // Looks up the blood-pressure device bound to the user before choosing between the
                // scan screen and the device screen.
                LoadingDialogUtils.show(activity)
                MicroApi.getMicroNetApi().getUserBindBloodDevice()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<MicroBaseEntity<BloodPressureSnBean>> { baseEntity ->
                            LoadingDialogUtils.dismiss(activity)
                            if (baseEntity.code == 1) {
                                // An empty device_sn means no meter is bound, so the scan screen
                                // opens with isBloodPressure set to true.
                                if (baseEntity.data.device_sn.isEmpty()) {
                                    val intent = Intent(activity, ScanActivity::class.java)
                                    intent.putExtra("isBloodPressure", true)
                                    activity.startActivity(intent)
                                } else {
                                    // The bound serial number is written to preferences under
                                    // bindBloodDevice before DeviceSnActivity starts.
                                    PreferencesUtils.putString(
                                        "bindBloodDevice",
                                        baseEntity.data.device_sn
                                    )
                                    val intent = Intent(
                                        activity,
                                        DeviceSnActivity::class.java
                                    )
                                    intent.putExtra("isBloodPressure", true)
                                    activity.startActivity(intent)
                                }
                            } else {
                                // A response code other than 1 only shows the alertMsg toast, and
                                // the user stays on the current screen.
                                ToastUtils.showShortToast(baseEntity.alertMsg)
                            }
                        },
                        Consumer<Throwable> {
                            // A failed request is treated like having no bound device: the loading
                            // dialog is dismissed and the blood-pressure scan screen opens.
                            LoadingDialogUtils.dismiss(activity)
                            val intent = Intent(activity, ScanActivity::class.java)
                            intent.putExtra("isBloodPressure", true)
                            activity.startActivity(intent)
                        }
                    )
            }
            "血糖仪" -> {
                LoadingDialogUtils.show(activity)
                // Follows the blood-pressure branch, but for the glucometer and without the
                // isBloodPressure extra on either screen.
                MicroApi.getMicroNetApi().loadUserGlucometer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<MicroBaseEntity<GlucometerInfoBean>> { baseEntity ->
                            LoadingDialogUtils.dismiss(activity)
                            if (baseEntity.code == 1) {
                                if (baseEntity.data.sn.isEmpty()) {
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            ScanActivity::class.java
                                        )
                                    )
                                } else {
                                    // The returned sn is stored through PreferencesUtils before
                                    // DeviceSnActivity starts.
                                    PreferencesUtils.putString("", baseEntity.data.sn)
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            DeviceSnActivity::class.java
                                        )
                                    )
                                }
                            } else {
                                ToastUtils.showShortToast(baseEntity.alertMsg)
                            }
                        },
                        Consumer<Throwable> {
                            LoadingDialogUtils.dismiss(activity)
                            // A failed glucometer lookup opens the scan screen, just as an empty
                            // sn does.
                            activity.startActivity(Intent(activity, ScanActivity::class.java))
                        }
                    )
            }
            "体检报告" -> {
                // The cached isPostReport flag picks the report list when it is true. When it is
                // false, the exam detail opens in MODEL_ADD mode.
                if (AppLocalData.isPostReport)
                    activity.startActivity(Intent(activity, MedicalReportActivity::class.java))
                else {
                    val intent = Intent(activity, MedicalExamDetailActivity::class.java)
                    intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_ADD)
                    activity.startActivity(intent)
                }
            }
            "专家直播" -> TransmittedLiveListFragment.launch(activity)
            "慢病评测" -> {
                // The loading dialog is shown on App.getInstance().currentActivity, which may
                // differ from activity. It is dismissed from the completion Action, and the
                // resolved URL opens in the full-screen web page.
                App.getInstance().currentActivity?.apply { LoadingDialogUtils.show(this) }
                observeSafely(RepositoryFactory.getWebRepository().getUrlByFlagAndType(false, 2))
                    .subscribe( Consumer<String> {
                        FullScreenWebActivity.start(activity, it)
                    }, Consumer { },
                        Action { App.getInstance().currentActivity?.apply { LoadingDialogUtils.dismiss(this) } })
            }
            "糖化评测" -> {
                App.getInstance().currentActivity?.apply { LoadingDialogUtils.show(this) }
                // Requests the URL with the same arguments, false and 2, as the branch above, so
                // both labels resolve through the same repository call.
                observeSafely(RepositoryFactory.getWebRepository().getUrlByFlagAndType(false, 2))
                    .subscribe( Consumer<String> {
                        FullScreenWebActivity.start(activity, it)
                    }, Consumer { },
                        Action { App.getInstance().currentActivity?.apply { LoadingDialogUtils.dismiss(this) } })
            }
            "减脂评测" -> {
                App.getInstance().currentActivity?.apply { LoadingDialogUtils.show(this) }
                // Resolves the URL through getHealthEvaluationUrl(1, false), with the same loading
                // and dismissal pattern as the other URL branches.
                observeSafely(RepositoryFactory.getWebRepository().getHealthEvaluationUrl(1, false))
                    .subscribe( Consumer<String> {
                        FullScreenWebActivity.start(activity, it)
                    }, Consumer { },
                        Action { App.getInstance().currentActivity?.apply { LoadingDialogUtils.dismiss(this) } })
            }
            "医疗报告" -> {
                // The cached isPostMedicalCareReport flag picks the report list when it is true
                // and the edit page when it is false.
                if (AppLocalData.isPostMedicalCareReport)
                    MedicalCareReportListFragment.start(activity)
                else MedicalCareReportEditFragment.launch(activity)
            }
            "咨询服务" -> {
                App.getInstance().currentActivity?.apply { LoadingDialogUtils.show(this) }
                // Resolves the coach service page URL before opening it, with the same loading and
                // dismissal pattern as the other URL branches.
                observeSafely(RepositoryFactory.getWebRepository().getServiceCoachPageUrl())
                    .subscribe( Consumer<String> {
                        FullScreenWebActivity.start(activity, it)
                    }, Consumer { },
                        Action { App.getInstance().currentActivity?.apply { LoadingDialogUtils.dismiss(this) } })
                return
            }
            "糖友知识" -> CommunityPageEvent.jumpCommunityPage("")
            "管理方案" -> {
                // Opens the scheme page through the H5Urls entry, passing the pair close to 1
                // along with it.
                H5Urls.blhtml_link_mine_sugarscheme.goToFullScreenWeb("close" to 1)
            }
            "运动" -> ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY").navigation()
            "糖脂魔镜" -> BRouters.SugarLoadCalculatorActivity.navigation()
            else -> UndevelopedFragment.launch(activity)
        }
    }

    /**
     * A null message is shown as empty text. The dialog uses the putonghys_icon_allcase drawable
     * and is shown only if it is not already showing.
     */
    private fun showDialog(str: String?, activity: Activity) {
        val dialog: Dialog = InfoDialog(activity, "", str ?: "", "", R.drawable.putonghys_icon_allcase)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
