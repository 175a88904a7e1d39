/*
 * Loads and submits a user's weight for a manual-entry screen. It reads from two sources: network
 * calls through IxdelixApi, and the locally held records in RepositoryFactory.usrRepository. Each
 * public method subscribes on the io scheduler and delivers to the main thread through a small
 * Consumer pair, one for results and one for errors. The pair turns the response into a plain
 * value or a message for the caller's nullable callbacks. The two weight readers never call
 * onError: on any failure they still give a number, estimated from height or set to the 60
 * default.
 */
package com.ixdelix.app.model

import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManualInputBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class WeightInputModel(private val lifecycleProvider: LifecycleProvider<ActivityEvent>) {

    /**
     * 加载手动录入的基础信息
     */
    fun loadManualBasicInfo(
        onSuccess: ((ManualInputBean.ManualInfo) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        // Binding until ActivityEvent.DESTROY ends the request when the activity is destroyed, so
        // neither handler calls back into a destroyed screen.
        IxdelixApi.NetApi.Factory.getApi()
            .getManualBasicInfo()
            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ManualInfoResultHandler(onSuccess, onError), ManualInfoErrorHandler(onError))
            .isDisposed
    }

    /**
     * 获取体重，依次回退到历史记录、初始体重和按身高估算的体重
     */
    fun loadInitialWeight(onSuccess: ((Float) -> Unit)?) {
        // The 60 default is the last fallback: the handlers return it only when every other source
        // yields a value whose integer part is zero.
        var usrWeight = 60f
        RepositoryFactory.usrRepository.getUserHealthRecords()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InitialWeightResultHandler(usrWeight, onSuccess), InitialWeightErrorHandler(usrWeight, onSuccess))
            .isDisposed
    }

    /**
     * 上报体重
     */
    fun addHealthRecord(weight: Float, onSuccess: ((UserHealthRecords) -> Unit)?, onError: ((String) -> Unit)?) {
        // The body is a JSON object with one numeric "weight" property, sent as the request body.
        val requestBody = JsonObject()
        requestBody.addProperty("weight", weight)
        IxdelixApi.NetApi.Factory.getApi().addManualHealthRecordInfo(RetrofitClient.toRequestBody(requestBody.toString()))
            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<BaseEntity<UserHealthRecords>> {
                override fun accept(healthRecordsBaseEntity: BaseEntity<UserHealthRecords>) {
                    // A code other than 1 is treated as a failure, and the server's alertMsg is
                    // passed on unchanged.
                    if (healthRecordsBaseEntity.code != 1) {
                        onError?.invoke(healthRecordsBaseEntity.alertMsg)
                        return
                    }
                    if (healthRecordsBaseEntity.data != null) {
                        // The three isShow flags are copied from the cached records onto the new
                        // data, so saving that data over the cache keeps their current values.
                        val oldUserHealthRecords = HealthRecordsRepository.getHealthRecords()
                        healthRecordsBaseEntity.data.isShowConsultBtn = oldUserHealthRecords.isShowConsultBtn
                        healthRecordsBaseEntity.data.isShowComplainPop = oldUserHealthRecords.isShowComplainPop
                        healthRecordsBaseEntity.data.isShowEvaluatePop = oldUserHealthRecords.isShowEvaluatePop
                        // The refresh events are posted only after the save finishes. onSuccess
                        // below does not wait for the save and can run before those events are
                        // posted.
                        RepositoryFactory.usrRepository.saveHealthRecords(healthRecordsBaseEntity.data)
                            .observeSafely()
                            .abortExceptionSubscribe {
                                val bus = EventBus.getDefault()
                                bus.post(MessageBean("task_refresh"))
                                bus.post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_ALL))
                                bus.post(MessageBean("MEMBER_INFO_REFRESH"))
                            }
                        onSuccess?.invoke(healthRecordsBaseEntity.data)
                    } else {
                        onError?.invoke(healthRecordsBaseEntity.alertMsg)
                    }
                }
            }, AddHealthRecordErrorHandler(onError))
            .isDisposed
    }

    /**
     * 获取最新体重
     */
    fun loadLatestWeight(onSuccess: ((Float) -> Unit)?) {
        // Unlike loadInitialWeight, this path checks only the first healthLog entry and, on
        // success, uses no fallback beyond the default.
        var usrWeight = 60f
        RepositoryFactory.usrRepository.getUserHealthRecords()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LatestWeightResultHandler(usrWeight, onSuccess), LatestWeightErrorHandler(usrWeight, onSuccess))
            .isDisposed
    }

    /**
     * Builds the weight from a chain of fallbacks, taking the first usable value: the current
     * healthData weight, then healthLog entry 0, then AppLocalData.userInitialWeight, then a
     * height-based estimate, then usrWeight.
     */
    private class InitialWeightResultHandler(
        private val usrWeight: Float,
        private val onSuccess: ((Float) -> Unit)?
    ) : Consumer<UserHealthRecords> {
        override fun accept(userHealthRecords: UserHealthRecords) {
            var weight = usrWeight
            weight = CommonUtils.parseFloatOrZero(userHealthRecords.healthData.weight)
            // The test is weight.toInt() == 0, so any value below 1 (for example 0.5) counts as
            // missing, not just exact zero or unparsable text.
            if (weight.toInt() == 0) {
                weight = CommonUtils.parseFloatOrZero(userHealthRecords.healthLog?.getOrNull(0)?.weight)
            }
            if (weight.toInt() == 0) {
                weight = AppLocalData.userInitialWeight
            }
            if (weight.toInt() == 0) {
                val config = UserConfigProvider.getInstance().userInfo
                if (config != null) {
                    // 按身高估算：女性 BMI 20，其他 BMI 22，保留一位小数
                    weight = if (config.gender == "f") {
                        // The estimate is height² × BMI / 10000, with height assumed to be in
                        // centimetres. For a height of 160 and gender "f": 160 × 160 × 20 / 10000
                        // = 51.2. formatFloat keeps one decimal place.
                        CommonUtils.formatFloat(config.height * config.height * 20 / 10000f, 1).toFloat()
                    } else {
                        CommonUtils.formatFloat(config.height * config.height * 22 / 10000f, 1).toFloat()
                    }
                }
            }
            // This branch still applies when config is null or the height is 0, because the
            // estimate then stays at zero.
            if (weight.toInt() == 0) {
                weight = usrWeight
            }
            onSuccess?.invoke(weight)
        }
    }

    /**
     * When the records fail to load, this handler skips the stored values and goes straight to the
     * height estimate. It falls back to usrWeight only when there is no user config.
     */
    private class InitialWeightErrorHandler(
        private val usrWeight: Float,
        private val onSuccess: ((Float) -> Unit)?
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            var weight = usrWeight
            val config = UserConfigProvider.getInstance().userInfo
            if (config != null) {
                weight = if (config.gender == "f") {
                    CommonUtils.formatFloat(config.height * config.height * 20 / 10000f, 1).toFloat()
                } else {
                    CommonUtils.formatFloat(config.height * config.height * 22 / 10000f, 1).toFloat()
                }
            }
            // A height of 0 in the config gives 0 here, because this path has no final zero check.
            onSuccess?.invoke(weight)
        }
    }

    /**
     * Takes healthLog entry 0 as the latest weight. An empty log leaves usrWeight in place.
     */
    private class LatestWeightResultHandler(
        private val usrWeight: Float,
        private val onSuccess: ((Float) -> Unit)?
    ) : Consumer<UserHealthRecords> {
        override fun accept(userHealthRecords: UserHealthRecords) {
            val healthLog = userHealthRecords.healthLog
            val weightStr = healthLog.getOrNull(0)?.weight
            var weight = usrWeight
            if (weightStr != null) {
                // A non-null but unparsable string gives whatever parseFloatOrZero returns, and
                // nothing falls back to usrWeight afterwards.
                weight = CommonUtils.parseFloatOrZero(weightStr)
            }
            onSuccess?.invoke(weight)
        }
    }

    /**
     * The estimate is not rounded here. For example, a height of 175 with any gender other than
     * "f" gives 175 × 175 × 22 / 10000 = 67.375, whereas InitialWeightErrorHandler would format it
     * to one decimal.
     */
    private class LatestWeightErrorHandler(
        private val usrWeight: Float,
        private val onSuccess: ((Float) -> Unit)?
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            var weight = usrWeight
            val config = UserConfigProvider.getInstance().userInfo
            if (config != null) {
                // 按身高估算：女性 BMI 20，其他 BMI 22
                weight = if (config.gender == "f") {
                    (config.height * config.height * 20 / 10000f)
                } else {
                    (config.height * config.height * 22 / 10000f)
                }
            }
            onSuccess?.invoke(weight)
        }
    }

    private class ManualInfoResultHandler(
        private val onSuccess: ((ManualInputBean.ManualInfo) -> Unit)?,
        private val onError: ((String) -> Unit)?
    ) : Consumer<BaseEntity<ManualInputBean.ManualInfo>> {
        /**
         * Both a non-1 code and a null data field go to onError with alertMsg, so the caller sees
         * them the same way.
         */
        override fun accept(serverData: BaseEntity<ManualInputBean.ManualInfo>) {
            if (serverData.code != 1) {
                onError?.invoke(serverData.alertMsg)
                return
            }
            val manualInfo = serverData.data
            if (manualInfo != null) {
                onSuccess?.invoke(manualInfo)
            } else {
                onError?.invoke(serverData.alertMsg)
            }
        }
    }

    private class ManualInfoErrorHandler(
        private val onError: ((String) -> Unit)?
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Every transport or parsing error is reported as one fixed message, and the Throwable
            // is not passed to the caller.
            onError?.invoke("获取失败，请稍后再试")
        }
    }

    private class AddHealthRecordErrorHandler(
        private val onError: ((String) -> Unit)?
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The fixed message is used for every error from the upload request. It does not cover
            // a non-1 code, which goes through alertMsg instead.
            onError?.invoke("上传体脂信息失败，请稍后再试")
        }
    }
}
