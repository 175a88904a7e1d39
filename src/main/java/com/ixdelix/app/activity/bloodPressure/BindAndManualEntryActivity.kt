/*
 * On each resume, fetches the blood pressure detail for the tag id passed in the intent and, on
 * success, shows a result fragment; any other code or an error falls back to asking the server
 * whether a blood pressure device is bound. The bind flag is seeded from an intent extra in
 * onCreate, later overwritten by that server answer, and drives both the empty-state texts and
 * where the main button leads. Both requests share one CompositeDisposable that onPause clears, so
 * responses arriving after a pause are dropped and onResume issues them again.
 */
package com.ixdelix.app.activity.bloodPressure

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixdelix.app.R
import com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultFragment
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.tangba.activity.ScanActivity
import com.dratavan.android.lib.extension.UrlUtils
import com.dratavan.android.lib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_blood_pressure_bind.*

class BindAndManualEntryActivity : BaseActivity() {

    // Read at click time by the main button and by initView, so a later server answer changes both
    // the texts and the button's target.
    private var hasBindBloodPressure = false

    private val disposables = CompositeDisposable()

    companion object {
        const val TAG_ID = "Tag_id"
    }

    // Lazy so it wraps the layout set in onCreate; its retry reruns the whole detail request.
    private val pageWrapper by lazy {
        PageWrapper.with(this).setOnRetry {
            initData()
        }.build()
    }

    @SuppressLint("CheckResult")
    private fun initData() {
        // Missing extra yields -1, which is still sent to the detail request.
        val tagID = intent.getIntExtra(TAG_ID, -1)
        pageWrapper.showLoading()
        disposables.add(MicroApi.getApi().getBloodPressureDetail(tagID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only code 1 counts as having a detail; every other code takes the same path
                    // as a network error.
                    if (it.code == 1) {
                        has_detail_show.visibility = View.VISIBLE
                        no_bind_blood_pressure_container.visibility = View.GONE

                        tv_tittle.text = "测量结果"
                        // The record id from the response selects what the fragment shows.
                        val bloodPressureResultFragment = BloodPressureResultFragment.getInstance(last_for_data = -1, testRecordId = it.data.id)
                        supportFragmentManager.beginTransaction()
                                .remove(bloodPressureResultFragment)
                        // Replace puts the new fragment in place of any fragment already in the
                        // container, so repeated resumes don't stack results.
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.has_detail_show, bloodPressureResultFragment)
                                .commit()
                        pageWrapper.showContent()
                    } else {
                        noDataRequestIsBind()
                    }
                }, {
                    noDataRequestIsBind()
                }))


    }

    private fun initEvent() {
        btn_back.setOnClickListener { finish() }
        top_tight_tv.setOnClickListener { startActivity(Intent(this, BloodPressureListActivity::class.java)) }
        go2bind_tv.setOnClickListener {
            // Bound users go straight to manual entry; others are sent to the scanner, flagged for
            // blood pressure.
            if (hasBindBloodPressure) {
                startActivity(Intent(this, BloodPressureManualEntryActivity::class.java))
            } else {
                val intent = Intent(this, ScanActivity::class.java)
                intent.putExtra("isBloodPressure", true)
                startActivity(intent)
            }
        }
        manual_entry_tv.setOnClickListener { startActivity(Intent(this, BloodPressureManualEntryActivity::class.java)) }
        go2buy_blood_pressure_container.setOnClickListener { UrlUtils.showMessage("该功能正在维护") }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        CommonUtils.setLightMode(this)
        if (hasBindBloodPressure) {
            manual_entry_tv.visibility = View.GONE
            go2buy_blood_pressure_container.visibility = View.GONE
            msg_show_tv.text = "今日还没有同步血压数据\n快去使用血压仪测量吧"
            go2bind_tv.text = "手动录入血压"
        } else {
            go2bind_tv.text = "去绑定"
            msg_show_tv.text = "您还没有绑定血压计"
            manual_entry_tv.visibility = View.VISIBLE
        }
    }

    @SuppressLint("CheckResult")
    private fun noDataRequestIsBind() {
        // Switches to the empty state before the bind request returns, so the screen never keeps a
        // stale result.
        tv_tittle.text = DateUtils2.defaultTitle
        has_detail_show.visibility = View.GONE
        no_bind_blood_pressure_container.visibility = View.VISIBLE

        disposables.add(MicroApi.getApi().getUserBindBloodDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Called in every branch so the loading view ends even when the response
                    // reports failure.
                    pageWrapper.showContent()
                    if (it.code != 1) {
                        hasBindBloodPressure = false
                        ToastUtils.showShortToast(it.alertMsg)
                    } else {
                        // Bound only when the serial is non-empty, e.g. an empty serial gives
                        // false and the unbound texts.
                        hasBindBloodPressure = it.data.device_sn.isNotEmpty()
                        // Stored even when empty.
                        PreferencesUtils.putString("bindBloodDevice", it.data.device_sn)
                        // Needed because the initView call in onResume ran before this
                        // asynchronous answer, using the old flag.
                        initView()
                    }

                }, {
                    pageWrapper.showContent()
                    hasBindBloodPressure = false
                }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_pressure_bind)
        hasBindBloodPressure = intent.getBooleanExtra("hasBindBloodPressure", false)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        initData()
        // Uses the flag as it stands now; the server answer refreshes the view later.
        initView()
    }

    override fun onPause() {
        // clear rather than dispose keeps the container usable for the requests started in the
        // next onResume.
        disposables.clear()
        super.onPause()
    }
}
