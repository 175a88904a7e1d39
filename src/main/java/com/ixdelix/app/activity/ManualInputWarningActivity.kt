/*
 * Shows one weight reading that needs confirming and lets the user either discard it or keep it.
 * initData takes the reading from one of four possible intent payloads, stores its log id and
 * prints the weight. The delete and save buttons then send that id to confirmHealthLogs with
 * isDirty "1" or "0". After a successful call both paths broadcast refresh events: delete
 * refetches health records before closing, while save clears the dirty flag in the locally stored
 * records and opens the matching health report. The four source fields are checked in the same
 * order everywhere, so the first non-null one decides the branch.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixdelix.app.R
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity
import com.ixdelix.app.activity.healthReport.HealthReportFragment
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.HomeFragment
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DayHealthRecordBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ManualInputWarningActivity : BaseLifeActivity() {
    /**
     * Each of these four payload fields is filled only when the "healthLogs" extra has that
     * runtime type; initData, delData and saveData all test them in the order userHealthRecords,
     * dayLogsBean, healthLogsBean, healthLogBean.
     */
    private var healthLogsBean: HealthLogListBean.HealthLogsBean? = null
    private var dayLogsBean: DayHealthRecordBean.DayLogsBean? = null
    private var userHealthRecords: UserHealthRecords? = null
    private var healthLogBean: HealthLogBean? = null
    /**
     * Id sent to confirmHealthLogs; it stays null when no payload matched or the chosen payload
     * has no id, and then both buttons only close the screen.
     */
    private var logId: String? = null
    /**
     * Index into the ArrayList payload; it defaults to 0 when the "position" extra is absent.
     */
    private var position: Int = 0
    private var mTotalNum: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual_input_warning)
        setSupportActionBar(findViewById(R.id.id_tool_bar))
        supportActionBar?.title = ""
        // Called with true here on opening and again after each successful confirmation.
        HomeFragment.refreshWeightData(true)
        CommonUtils.setLightMode(this)
        // initData runs first so logId and the weight text are in place before the button
        // listeners are wired.
        initData()
        initEvent()
    }

    /**
     * Marks the reading as dirty on the server (isDirty "1") and closes the screen afterwards,
     * whether the call succeeds, returns a failure or errors.
     */
    private fun delData() {
        // Without an id there is nothing to confirm, so the screen just closes.
        logId ?: run {
            finish()
            return
        }
        showLoading()
        val params = JsonObject()
        params.addProperty("logId", logId)
        params.addProperty("isDirty", "1")
        // The request is disposed when the activity is destroyed, and the response is handled on
        // the main thread so the UI calls below are allowed.
        IxdelixApi.NetApi.Factory.getApi()
                .confirmHealthLogs(RetrofitClient.toRequestBody(params.toString()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        // Tells listeners the abnormal reading was handled and that all weight
                        // data should reload.
                        EventBus.getDefault().post(MessageBean("abnormal"))
                        EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_ALL))
                        HomeFragment.refreshWeightData(true)
                        // The four branches differ only in their empty completion Action; an
                        // emitted value or an error hides the loading view and closes the screen,
                        // so closing waits for the refetch.
                        if (userHealthRecords != null) {
                            IxdelixApi.getHealthRecords()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        hideLoading()
                                        finish()
                                    }, {
                                        hideLoading()
                                        finish()
                                    }, UserHealthRecordsNoOpAction)
                        } else if (dayLogsBean != null) {
                            IxdelixApi.getHealthRecords()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        hideLoading()
                                        finish()
                                    }, {
                                        hideLoading()
                                        finish()
                                    }, DayLogNoOpAction)
                        } else if (healthLogsBean != null) {
                            IxdelixApi.getHealthRecords()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        hideLoading()
                                        finish()
                                    }, {
                                        hideLoading()
                                        finish()
                                    }, HealthLogsNoOpAction)
                        } else if (healthLogBean != null) {
                            IxdelixApi.getHealthRecords()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        hideLoading()
                                        finish()
                                    }, {
                                        hideLoading()
                                        finish()
                                    }, HealthLogNoOpAction)
                        }
                    } else {
                        // A failed response also closes the screen, unlike saveData, which keeps
                        // it open.
                        showToast("网络连接失败，请稍后再试")
                        hideLoading()
                        finish()
                    }
                }, {
                    hideLoading()
                    finish()
                    showToast("网络连接失败，请稍后再试")
                })
    }

    private fun initData() {
        val any: Any? = intent.getSerializableExtra("healthLogs")
        mTotalNum = intent.getStringExtra("TOTAL_NUM_MARK")
        if (any is UserHealthRecords) {
            userHealthRecords = any
        }

        // An ArrayList is read as a list of DayLogsBean and the entry at position is picked;
        // getOrNull gives null when position is out of range, e.g. position 3 in a two-item list,
        // so nothing is selected.
        if (any is ArrayList<*>) {
            position = intent.getIntExtra("position", 0)
            dayLogsBean = (any as List<DayHealthRecordBean.DayLogsBean>).getOrNull(position)
        }
        if (any is HealthLogListBean.HealthLogsBean) {
            healthLogsBean = any
            position = intent.getIntExtra("position", 0)
        }
        if (any is HealthLogBean) {
            healthLogBean = any
            position = intent.getIntExtra("position", 0)
        }
        // finish() only schedules closing and the method carries on, but the chain below then
        // finds every field null and leaves logId unset.
        if (userHealthRecords == null
                && dayLogsBean == null
                && healthLogsBean == null
                && healthLogBean == null) {
            finish()
        }
        // The elvis chain uses the first non-null source. For userHealthRecords the id and weight
        // come from the first healthLog entry; apply returns the non-null records even when that
        // list is empty, so the later sources are not tried and logId stays null.
        userHealthRecords?.apply {
            logId = healthLog?.getOrNull(0)?.id
            userHealthRecords?.healthLog?.getOrNull(0)?.apply {
                val textView = findViewById<TextView>(R.id.tv_msg)
                textView.text = "${weight}kg"
            }

        } ?: dayLogsBean?.apply {
            // Inside apply the bare logId is the bean's own property, so it is assigned to the
            // activity's field through the qualified this.
            this@ManualInputWarningActivity.logId = logId
            val textView = findViewById<TextView>(R.id.tv_msg)
            // The weight is shown with a kg suffix, e.g. 65.3 becomes "65.3kg".
            textView.text = "${weight}kg"
        } ?: healthLogsBean?.apply {
            this@ManualInputWarningActivity.logId = logId
            val textView = findViewById<TextView>(R.id.tv_msg)
            textView.text = "${weight}kg"
        } ?: healthLogBean?.apply {
            this@ManualInputWarningActivity.logId = logId
            val textView = findViewById<TextView>(R.id.tv_msg)
            textView.text = "${weight}kg"
        }
    }

    private fun initEvent() {
        // The back arrow closes the screen without confirming anything.
        findViewById<Toolbar>(R.id.id_tool_bar).setNavigationOnClickListener { finish() }

        findViewById<Button>(R.id.btn_del).setOnClickListener { delData() }
        findViewById<Button>(R.id.btn_save).setOnClickListener { saveData() }
    }

    /**
     * Confirms the reading as clean (isDirty "0"). On success it updates the cached local records,
     * opens a health report and closes; on a failure or an error it only shows a toast and keeps
     * the screen open for another try.
     */
    private fun saveData() {
        logId ?: run {
            finish()
            return
        }
        showLoading()
        val params = JsonObject()
        params.addProperty("logId", logId)
        params.addProperty("isDirty", "0")
        IxdelixApi.NetApi.Factory.getApi()
                .confirmHealthLogs(RetrofitClient.toRequestBody(params.toString()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The loading view is hidden first, for success and failure alike.
                    hideLoading()
                    if (it.isSuccess) {
                        EventBus.getDefault().post(MessageBean("abnormal"))
                        EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_ALL))
                        HomeFragment.refreshWeightData(true)
                        if (userHealthRecords != null) {
                            // For a UserHealthRecords payload only the first healthLog entry is
                            // marked clean; an empty or null list is left unchanged.
                            userHealthRecords?.let { records ->
                                if (records.healthLog != null) {
                                    if (records.healthLog?.size == 0) {
                                    } else {
                                        records.healthLog[0]?.let { healthLog ->
                                            healthLog.isDirty = "0"
                                        }
                                    }
                                }
                                // The records are persisted whether or not an entry changed.
                                RepositoryFactory.usrRepository.saveHealthRecords(records).observeSafely().abortExceptionSubscribe()
                            }
                            // The report is opened with the same records object, which now carries
                            // the cleared flag.
                            HealthReportFragment.intentTo(this, userHealthRecords!!)
                        } else if (dayLogsBean != null) {
                            // For the bean payloads the report is opened by log id, with orDefault
                            // used for a null id; the locally cached records are then updated only
                            // when their first entry is this same log.
                            CustomerHealthReportActivity.intentTo(this, dayLogsBean?.logId.orDefault())
                            HealthRecordsRepository.getHealthRecords()?.let { records ->
                                if (records.healthLog != null)
                                    if (records.healthLog.isNotEmpty()) {
                                        val healthLog = records.healthLog[0]
                                        // Only index 0 is compared, so a reading that is not the
                                        // first cached entry leaves the cache untouched.
                                        if (healthLog.id == dayLogsBean?.logId) {
                                            healthLog.isDirty = "0"
                                            // Besides clearing isDirty, isBodivis is reset to
                                            // false before the entry is written back to slot 0 and
                                            // saved.
                                            healthLog.isBodivis = false
                                            records.healthLog[0] = healthLog
                                            RepositoryFactory.usrRepository.saveHealthRecords(records).observeSafely().abortExceptionSubscribe()
                                        }
                                    }
                            }
                        } else if (healthLogsBean != null) {
                            CustomerHealthReportActivity.intentTo(this, healthLogsBean?.logId.orDefault())
                            HealthRecordsRepository.getHealthRecords()?.let { records ->
                                if (records.healthLog != null)
                                    if (records.healthLog.isNotEmpty()) {
                                        val healthLog = records.healthLog[0]
                                        // Same first-entry check as the day-log branch, keyed on
                                        // healthLogsBean's log id.
                                        if (healthLog.id == healthLogsBean?.logId) {
                                            healthLog.isDirty = "0"
                                            healthLog.isBodivis = false
                                            records.healthLog[0] = healthLog
                                            RepositoryFactory.usrRepository.saveHealthRecords(records).observeSafely().abortExceptionSubscribe()
                                        }
                                    }
                            }
                        } else if (healthLogBean != null) {
                            CustomerHealthReportActivity.intentTo(this, healthLogBean?.logId.orDefault())
                            HealthRecordsRepository.getHealthRecords()?.let { records ->
                                if (records.healthLog != null)
                                    if (records.healthLog.isNotEmpty()) {
                                        val healthLog = records.healthLog[0]
                                        // Same first-entry check again, keyed on healthLogBean's
                                        // log id.
                                        if (healthLog.id == healthLogBean?.logId) {
                                            healthLog.isDirty = "0"
                                            healthLog.isBodivis = false
                                            records.healthLog[0] = healthLog
                                            RepositoryFactory.usrRepository.saveHealthRecords(records).observeSafely().abortExceptionSubscribe()
                                        }
                                    }
                            }
                        }
                        // This screen closes only after a successful response; the report started
                        // above stays on top.
                        finish()
                    } else {
                        // The screen stays open, so save or delete can be pressed again.
                        showToast("网络连接失败，请稍后再试")
                    }
                }, {
                    hideLoading()
                    showToast("网络连接失败，请稍后再试")
                })
    }
}
