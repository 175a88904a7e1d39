/*
 * Backs the wristband home screen: it loads the day's band index and sport detail from MicroApi,
 * tracks the band connection as a numeric sync state, and drives a manual real-time exercise
 * session. Real-time samples come from BandDataSyncService.realTimeStepLiveData and are mapped
 * into heart-rate, duration and calorie LiveData. The heart-rate map relies on getRealTimeAlarm
 * having stored the alarm config in AppJsonCache first. Summary builders assemble styled
 * SpannableStringBuilder text from small 13dp and large 25dp spans. The companion uploads cached
 * real-time step groups one by one and keeps whatever was not uploaded for a later call.
 */
package com.ixdelix.peripheral.wristbandmodule.viewmodel

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.map
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.DateFormatUtils
import java.util.Date
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.BandUnitHelper
import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean
import com.ixdelix.dataserviceslibrary.bean.band.ResBandSportBean
import com.ixdelix.dataserviceslibrary.bean.band.Sport
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.utils.BandDisplayHelper
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.service.BandDataSyncService
import com.ixdelix.peripheral.wristbandmodule.util.CustomTypefaceSpan
import com.ixdelix.peripheral.wristbandmodule.util.Logger
import com.ixdelix.remmberstepmodule.StepServicesManager
import com.ixdelix.remmberstepmodule.step.StepCalcUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.extension.orZero
import com.dratavan.android.lib.extension.toDateString
import com.dratavan.android.lib.utils.LogUtils
import unnamed.checkData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BandWristHomeViewModel : BaseViewModel() {
    val pageDateString = MutableLiveData<String>()
    val sportEnabled = MutableLiveData<Boolean>()
    val mySelfFlag = MutableLiveData<Boolean>()
    val stepCount = StepServicesManager.stepsLiveData
    /**
     * Called from the Rx main-thread observer in requestData; requestError gets either the server
     * alertMsg or the throwable message.
     */
    var requestSuccess: ((BraceletIndexBean) -> Unit)? = null
    var requestError: ((String) -> Unit)? = null
    /**
     * Invoked inside the coroutine in getRealTimeAlarm after the bean is cached, so a listener can
     * already read AppJsonCache.realTimeCtrlInfo.
     */
    var realTimeAlarmCallback: ((RealTimeAlarmBean) -> Unit)? = null

    val braceletIndex = MutableLiveData<BraceletIndexBean>()
    val realTimeAlarm = MutableLiveData<RealTimeAlarmBean>()

    /**
     * Publishes the locally stored sport switch and asks StepServicesManager to refresh, whose
     * stepsLiveData is exposed here as stepCount.
     */
    fun loadSportEnabled() {
        sportEnabled.value = AppLocalData.enableSport
        StepServicesManager.refreshSteps()
    }

    /**
     * Only fetches today's alarm config; any failure is logged and leaves the previous cached
     * config and LiveData unchanged.
     */
    private fun getRealTimeAlarm() {
        launch {
            try {
                val bean = 
                    MicroApi.getApi().getSportAlarm(CommonUtils.formatDate(Date(), "yyyy-MM-dd"))
                        .await().checkData()
                
                realTimeAlarm.postValue(bean)
                // realTimeHeartRate reads this cached value, so the averaging window only exists
                // after this succeeds.
                AppJsonCache.realTimeCtrlInfo = bean
                realTimeAlarmCallback?.invoke(bean)
            } catch (e: Throwable) {
                e.log()
            }
        }
    }

    val bandSport = MutableLiveData<ResBandSportBean>()

    var userId: String? = null
    /**
     * A null or empty userId means the page shows the logged-in user; any other id is compared
     * with the stored user id.
     */
    fun isMySelf() = userId.isNullOrEmpty() || UserConfigProvider.get().userId == userId
    fun isOtherUser() = !isMySelf()


    /**
     * Fires two independent requests for the same date and user: the index via Rx, observed on the
     * main thread, and the sport detail via a coroutine, so either may finish first.
     */
    fun requestData(date: String) {
        disposables.add(MicroApi.getApi().getBraceletIndex(date, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only code 1 counts as success; any other code reports alertMsg and leaves
                // braceletIndex untouched.
                if (it.code == 1) {
                    braceletIndex.value = it.data
                    requestSuccess?.invoke(it.data)
                } else {
                    requestError?.invoke(it.alertMsg)
                }
            }, {
                it.log()
                requestError?.invoke(it.message.toString())
            }))
        launch {
            try {
                // checkData throws on a bad response, so bandSport is only set on success.
                val checkData = MicroApi.getApi().getSportDetail(date, userId).await().checkData()
                bandSport.value = checkData
            } catch (e: Throwable) {
                e.log()
            }
        }
    }

    /**
     * 今天是否没有设备
     */
    val isMySelfAndTodayAndNoDevice = braceletIndex.map { bandData ->
        if (isMySelf() && mySelfFlag.value.orDefault(true)) {
            bandData?.device?.id == null
        } else {
            false
        }
    }

    val realTimeStartTime = BandDataSyncService.runStartTimeLiveData
    val realTimeRunning = MutableLiveData<Boolean>()

    val sportItems = BandDataSyncService.realTimeStepLiveData


    /**
     * Averages the last n heart rates, where n is alarm_interval divided by 60. With
     * alarm_interval 300, n is 5, the list needs at least 6 samples, and the integer average of
     * the last 5 is shown; otherwise, or without cached config, the text is "--".
     */
    val realTimeHeartRate = sportItems.map {
        val avger: Int
        val map = AppJsonCache.realTimeCtrlInfo

        if (map != null && it.size - 1 >= map.alarm_interval.div(60)) {

            avger =
                it.takeLast(map.alarm_interval.div(60)).sumBy { it.heart_rate } /
                        (map.alarm_interval.div(60))

        } else avger = -1

        if (avger != -1) "$avger" else "--"
    }

    /**
     * Elapsed time since the run start, rebuilt on each new sample. For 125 minutes it appends a
     * big "2 ", the small hour label, then a big " 5 ".
     */
    val realTimeSportDuration = sportItems.map {
        val runtime = System.currentTimeMillis() - realTimeStartTime.value.orZero()
        val runtimeMinu = runtime / 1000 / 60
        val spannableString = SpannableStringBuilder()
        if (runtimeMinu / 60 > 0) {
            spannableString.append(makeBigSpan("${runtimeMinu / 60} "))
                .append(makeSmallSpan("小时"))
        }
        spannableString.append(makeBigSpan(" ${runtimeMinu % 60} "))
    }

    /**
     * Only flips the UI flag and, when starting, reloads the alarm config; the sync service itself
     * is driven by toggleRealTimeSync or controlStartRealtimeState.
     */
    fun startOrStopRealTime(start: Boolean) {
        if (start) {
            getRealTimeAlarm()
        }
        realTimeRunning.value = start
    }

    fun toggleRealTimeSync(start: Boolean) {
        // A zero start time means no run is active, so a stop request is ignored; a non-zero one
        // means a run is active, so a start request is ignored.
        if (realTimeStartTime.value.orDefault(0L) == 0L && !start || realTimeStartTime.value.orDefault(0L) != 0L && start) return

        if (start) {
            BandDataSyncService.startManualSport()
        } else {
            // Clears the sample list before stopping so the mapped heart-rate, duration and
            // calorie values reset.
            BandDataSyncService.realTimeStepLiveData.postValue(ArrayList())
            BandDataSyncService.stopManualSport()
        }
    }

    /**
     * Same guard and start/stop as toggleRealTimeSync, but stopping also uploads the cached
     * real-time data in a background coroutine.
     */
    fun controlStartRealtimeState(start: Boolean) {
        if (realTimeStartTime.value.orDefault(0L) == 0L && !start || realTimeStartTime.value.orDefault(0L) != 0L && start) return

        if (start) {
            BandDataSyncService.startManualSport()
        } else {
            BandDataSyncService.realTimeStepLiveData.postValue(ArrayList())
            BandDataSyncService.stopManualSport()
            GlobalScope.launch { pushRealTimeData() }
        }
    }


    /**
     * Sums the calorie field over every sample; the list is asserted non-null.
     */
    val realTimeCal = sportItems.map {
        it!!.fold(0) { acc, sportItemData ->
            acc + sportItemData.calorie
        }.toString()
    }


    /**
     * Returns an empty string for null so the card can bind it directly; otherwise the time is
     * inserted as HH:mm into the localized template.
     */
    fun formatStartTime(time: Long?): String {
        if (time == null) return ""
        return String.format(
            App.getInstance().getString(R.string.band_realtime_exe_card_start_time),
            time.toDateString("HH:mm")
        )
    }

    /**
     * Loaded once on first use; if the font cannot be loaded it stays null and the number spans
     * fall back to the default typeface.
     */
    val typeFace: Typeface? by lazy {
        try {
            ResourcesCompat.getFont(App.getInstance(), R.font.din_condensed_bold)
        } catch (e: Throwable) {
            e.log()
            null
        }
    }

    /**
     * Label style: default typeface at 13dp over the whole string.
     */
    private fun makeSmallSpan(string: String): SpannableString {
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            TypefaceSpan("default"),
            0,
            string.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(
                DensityUtils.dpToPx(
                    App.getAppContext(),
                    13F
                )
            ), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Number style: the condensed font when available, at 25dp; it applies the same spans as
     * makeBigSpan.
     */
    private fun makeNumberSpan(string: String): SpannableString {
        val spannableString = SpannableString(string)
        typeFace?.let {
            spannableString.setSpan(
                CustomTypefaceSpan(it),
                0,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.setSpan(
            AbsoluteSizeSpan(
                DensityUtils.dpToPx(
                    App.getAppContext(),
                    25F
                )
            ), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun makeBigSpan(string: String): SpannableString {
        val spannableString = SpannableString(string)
        typeFace?.let {
            spannableString.setSpan(
                CustomTypefaceSpan(it),
                0,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.setSpan(
            AbsoluteSizeSpan(
                DensityUtils.dpToPx(
                    App.getAppContext(),
                    25F
                )
            ), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun onProviderClick(v: View) {
        ProviderManager.getIxdelixProvider()?.logoutIM()
    }

    fun onStateChanged(stateCode: Int) {

    }

    fun onMaintenanceClick(v: View) {
        "该功能正在维护".log()
    }

    /**
     * Kept between calls so refreshSyncState can detect transitions; the setter is private so only
     * refreshSyncState changes it.
     */
    var syncState = 100004
        private set

    /**
     * An unbound band resets to 100004 and, if asked, loads today's data at once. A bound band
     * maps its state: 0 to 100004, 4 or 5 to 100001, 3 or 6 to 100002, anything else to 100003.
     */
    fun refreshSyncState(loadData: Boolean) {
        if (!BandManager.isBound()) {
            syncState = 100004
            if (loadData) {
                requestData(CommonUtils.formatDate(Date(), "yyyy-MM-dd"))
            }
            return
        }
        var lastState = syncState
        syncState = when (BandManager.getState()) {
            0 -> 100004
            4, 5 -> 100001
            6 -> 100002
            3 -> 100002
            else -> 100003
        }

        // Leaving 100002 while a run has a start time clears the running flag, so the UI does not
        // show a session the band can no longer feed.
        if (lastState == 100002 && syncState != 100002 && realTimeStartTime.value.orDefault(0L) != 0L) {
            startOrStopRealTime(false)
        }
        // Data loads on entering 100002, or on every refresh while the band state is 6. Example:
        // last 100001 and state 3 gives 100002, so today's index is requested.
        if (loadData && (lastState != 100002 && syncState == 100002 || BandManager.getState() == 6)) {
            requestData(CommonUtils.formatDate(Date(), "yyyy-MM-dd"))
        }
    }

    /**
     * Weight comes from the first health log entry and parses to zero when missing; gender may be
     * null.
     */
    private fun calculateCalorie(steps: Int): String {
        val weightKg =
            CommonUtils.parseFloatOrZero(HealthRecordsRepository.getHealthRecords()?.healthLog?.getOrNull(
                0
            )?.weight)
        val userInfoLite = UserConfigProvider.get().userInfo
        return StepCalcUtils.calculateCalorie(
            steps.toLong(),
            weightKg,
            userInfoLite?.gender,
            1
        )
    }

    /**
     * The step count and computed distance use big spans between small labels; the spaces inside
     * the big spans separate numbers from labels.
     */
    fun buildWalkSummary(step: Int): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        spannableString.append(makeSmallSpan("走了"))
            .append(makeBigSpan(" $step "))
            .append(makeSmallSpan("步，距离"))
            .append(makeBigSpan(" ${StepCalcUtils.calculateDistance(step.toLong(), 1)} "))
            .append(makeSmallSpan("公里"))
        return spannableString
    }

    /**
     * Only the calorie figure is computed; the target text after it is fixed.
     */
    fun buildCalorieSummary(step: Int): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        spannableString.append(makeSmallSpan("已消耗"))
            .append(makeNumberSpan(" ${calculateCalorie(step)} "))
            .append(makeSmallSpan("千卡，目标400千卡"))
        return spannableString
    }

    /**
     * Without index data a fixed message is returned. With real-time data, an index suggestion
     * containing the marker "建议" is replaced by the real-time suggestion; otherwise the index
     * suggestion is kept.
     */
    fun getSportSuggestion(data: BraceletIndexBean?, realTimeData: RealTimeAlarmBean?): String =
        when {
            data == null -> "您还没有医生制定目标"

            realTimeData != null  -> {
                if (data.getSportSuggest().contains("建议")) {
                    realTimeData.getSuggestString()
                } else data.getSportSuggest()
            }

            else -> data.getSportSuggest()

        }


    fun buildStepSummary(data: Sport?): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()

        // A missing step count shows a dash placeholder, while a missing calorie value shows 0.
        spannableString.append(makeSmallSpan("走了 "))
            .append(
                makeNumberSpan(
                    data?.sports?.step_num?.toString()?.let { "$it" } ?: "— —"
                )
            )
            .append(makeSmallSpan(" 步，消耗"))
            .append(makeNumberSpan(" ${(data?.calorie).orZero()} "))
            .append(makeSmallSpan("卡路里"))
        return spannableString
    }

    fun buildSleepSummary(minute: Int, quality: Int): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        spannableString.append(makeSmallSpan("睡了"))
            .append(makeNumberSpan(" " + BandUnitHelper.getHourFormat(minute) + " "))
            .append(makeSmallSpan("小时"))
            .append(
                makeNumberSpan(" " + BandUnitHelper.getMinuteFormat(minute) + " ")
            )
            .apply {
                // The quality text is appended only when some sleep was recorded; zero minutes
                // ends with just the minute label.
                if (minute > 0) {
                    append(
                        makeSmallSpan("分，睡眠质量" + BandDisplayHelper.getQualityText(quality))
                    )
                } else {
                    append(makeSmallSpan("分"))
                }
            }
        return spannableString
    }

    fun buildSportSummary(data: Sport?): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        spannableString.append(makeSmallSpan("运动了"))
            .append(
                makeNumberSpan(
                    " ${BandUnitHelper.getHourFormat(
                        data?.sports?.minutes
                    )} "
                )
            ).append(makeSmallSpan("小时"))
            .append(
                makeNumberSpan(
                    " ${BandUnitHelper.getMinuteFormat(data?.sports?.minutes)} "
                )
            ).append(makeSmallSpan("分"))
        return spannableString
    }

    /**
     * Reformats pageDateString from yyyy-MM-dd into the month/day display pattern.
     */
    fun getPageDateText(): String =
        DateFormatUtils.convertDateString("", "yyyy-MM-dd", "MM月dd日", pageDateString.value)

    /**
     * Makes the chart a static display: no touch, drag or zoom, no Y axes, and only a bottom X
     * axis whose granularity of 1 keeps labels on whole steps.
     */
    fun styleLineChart(mLineChart: LineChart) {
        mLineChart.description.isEnabled = false

        // enable / disable interactions as a whole
        mLineChart.setTouchEnabled(false)

        mLineChart.setDrawGridBackground(false)

        mLineChart.setDragEnabled(false)
        mLineChart.setScaleEnabled(false)
        mLineChart.setPinchZoom(false)

        mLineChart.extraBottomOffset = 10f
        mLineChart.extraLeftOffset = 15f
        mLineChart.extraRightOffset = 15f
        mLineChart.minOffset = 0f
        val xAxis = mLineChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisLineColor = Color.TRANSPARENT
        xAxis.axisLineWidth = 0f
        xAxis.textSize = 10f
        xAxis.granularity = 1f
        xAxis.textColor = App.getInstance().getColorCompat(R.color.white70)
        // An empty no-data text keeps the chart blank instead of showing a placeholder message
        // while data is absent.
        mLineChart.setNoDataText("")
        mLineChart.axisLeft.isEnabled = false
        mLineChart.axisRight.isEnabled = false
        mLineChart.clearAnimation()


    }

    fun isSleepState(state: Int) = state == 0 || state == 1

    /**
     * Static so the upload can run from GlobalScope after the stop request, independent of this
     * ViewModel's lifetime.
     */
    companion object {

        @Synchronized
        suspend fun pushRealTimeData() {

            AppJsonCache.realTimeStep = ArrayList()
            val realTimeStepArray = AppJsonCache.realTimeStepString ?: StringBuilder()
            LogUtils.log("【实时同步】运动数据原型：$realTimeStepArray", "手环")
            // An empty cache, or one holding a single character, has nothing worth uploading.
            if (realTimeStepArray.length <= 1) return
            val mergedArray = mergeRealTimeSteps(realTimeStepArray)
            LogUtils.log("【实时同步safe】处理后$mergedArray", "手环")
            // The merged form is saved before uploading, so a failure part-way through still
            // leaves the merged groups cached.
            AppJsonCache.realTimeStepString = mergedArray
            val realTimeSteps =
                mergedArray.split('+').filter { it.isNotEmpty() }
            val cachedRealTimeSteps = ArrayList(realTimeSteps)
            LogUtils.log("【等待上传】的实时数据有${realTimeSteps.size}组", "手环")
            for ((index, item) in realTimeSteps.withIndex()) {
                if (uploadRealTimeData(item).await()) {
                    LogUtils.log("【上传第${index}组】的实时运动数据：${item}成功", "手环")
                    // Uploads run in order and stop at the first failure, so removing the head on
                    // each success leaves exactly the failed group and the groups after it.
                    cachedRealTimeSteps.removeAt(0)
                } else {
                    LogUtils.log("【上传第${index}组】的实时运动数据：${item}失败", "手环")
                    break
                }
            }
            if (cachedRealTimeSteps.size > 0) {
                AppJsonCache.realTimeStepString = StringBuilder(cachedRealTimeSteps.joinToString("+"))
            } else {
                AppJsonCache.realTimeStepString = StringBuilder()
            }
        }


        // Replaces the last character of every entry with "3" and drops entries that end up empty
        private fun mergeRealTimeSteps(origin: StringBuilder): StringBuilder {
            return origin.toString().split("+")
                .map {
                    if (it.length > 1) {
                        StringBuilder(it.substring(0, it.length - 1)).append(
                            "3"
                        ).toString()
                    } else ""
                }.filter { it.isNotEmpty() }.joinToString("+").let { StringBuilder(it) }
        }

        /**
         * Bridges the Rx upload into a Deferred. It never completes exceptionally: a non-1 code or
         * a network error both yield false, which pushRealTimeData treats as a failure.
         */
        fun uploadRealTimeData(data: String): Deferred<Boolean> {
            return CompletableDeferred<Boolean>().apply {
                MicroApi.getApi().uploadSport(hashMapOf("data" to data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            if (it.code == 1) {
                                complete(true)
                            } else {
                                it.alertMsg.log()
                                complete(false)
                            }
                        },
                        {
                            complete(false)
                            Logger.logError("实时抛错", it.message)
                        }
                    ).isDisposed
            }
        }
    }

}

/**
 * 底部广告“找医生”：与首页卡片的医生入口相同
 */
fun findDoctor() {
    // The call is skipped when getIxdelixProvider returns null.
    ProviderManager.getIxdelixProvider()?.logoutIM()
}
