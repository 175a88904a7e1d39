/*
 * Loads one blood pressure detail record from the remote API and hands the result to two callback
 * fields. It also supplies level labels, color ids, description and advice strings, and a way to
 * open the manual entry screen. Set requestSuccess and requestError before calling requestData.
 * The network work runs on the io scheduler and the callbacks run on the main thread, so they can
 * update views directly.
 */
package com.ixdelix.app.activity.bloodPressure.result

import android.content.Intent
import android.view.View

import com.ixdelix.app.R
import com.ixdelix.app.activity.bloodPressure.BloodPressureManualEntryActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BloodPressureResultViewModel : BaseViewModel() {
    /**
     * Runs with the record when the server returns code 1. If it is still null at that point, the
     * result is dropped.
     */
    var requestSuccess: ((BloodPressureDetailBean) -> Unit)? = null
    /**
     * Receives the server's alertMsg for any code other than 1, or a fixed message when the
     * request throws.
     */
    var requestError: ((String) -> Unit)? = null
    /**
     * Eight label strings, each split over two or three lines by embedded line breaks.
     */
    val values = arrayOf(
            "\u504f\u4f4e\n\u8840\u538b",
            "\u6b63\u5e38\n\u8840\u538b",
            "\u6b63\u5e38\n\u9ad8\u503c ",
            "\u8f7b\u5ea6\n\u9ad8\u8840\u538b",
            "\u4e2d\u5ea6\n\u9ad8\u8840\u538b",
            "\u91cd\u5ea6\n\u9ad8\u8840\u538b",
            "\u5355\u7eaf\u6536\n\u7f29\u671f\u9ad8\n\u8840\u538b",
            "\u5355\u7eaf\u8212\n\u5f20\u671f\u9ad8\n\u8840\u538b"
    )

    /**
     * Color resource ids, eight entries, the same count as values.
     */
    val hintColors = arrayOf(
            R.color.c_level_low,
            R.color.c_1CAB44,
            R.color.c_29BEBC,
            R.color.c_FCD936,
            R.color.c_FBA81D,
            R.color.c_mian_color_t,
            R.color.c_F93A3A,
            R.color.c_A31202
    )


    /**
     * The level-to-color mapping lives in MealTimeHelper and is not defined here.
     */
    fun getBloodColor(level: Int): Int {
        return MealTimeHelper.getLevelColor(level)
    }

    // String resource ids per blood pressure level
    fun getDescStr(level: Int): String {
        // Raw numeric resource ids are resolved through the application context. For example,
        // level 3 gives 2131886833. Level 1 is not listed, so it falls to else along with negative
        // levels and levels above 10.
        return App.getApplicationInstance().getString(
                when (level) {
                    0 -> 2131888020
                    2 -> 2131887400

                    3 -> 2131886833
                    4 -> 2131887991
                    5 -> 2131887541
                    6 -> 2131888005
                    7 -> 2131887241
                    8 -> 2131886433
                    9 -> 2131886438
                    10 -> 2131886827
                    else -> 2131887345
                }
        )

    }

    // String resource ids per blood pressure level
    fun getAdviceStr(level: Int): String {
        // Uses the same id table as getDescStr, so each level returns the same string from both
        // methods.
        return App.getApplicationInstance().getString(
                when (level) {
                    0 -> 2131888020
                    2 -> 2131887400

                    3 -> 2131886833
                    4 -> 2131887991
                    5 -> 2131887541
                    6 -> 2131888005
                    7 -> 2131887241
                    8 -> 2131886433
                    9 -> 2131886438
                    10 -> 2131886827
                    else -> 2131887345
                }
        )

    }

    /**
     * Takes a View so it can serve as a click handler. If the view has no activity, nothing is
     * started.
     */
    fun recordBloodPressure(v: View) {
        val contextV = v.activity
        contextV?.let {
            val intContext = Intent(contextV, BloodPressureManualEntryActivity::class.java)
            contextV.startActivity(intContext)
        }
    }

    /**
     * A null receiverId, -1, or the current user's parsed id selects the own-record endpoint. For
     * example, with user id "42", a receiverId of 42 fetches the user's own detail, while 7
     * fetches record requestId for receiver 7.
     */
    fun requestData(requestId: Int, receiverId: Any?) {
        // No receiver, the current user or -1 means the user's own record
        val disposable = if (receiverId
                        == null || receiverId
                        == CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().getUserId()) || receiverId == -1) {
            MicroApi.getApi()
                    .getBloodPressureDetail(requestId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ microBaseEntity: MicroBaseEntity<BloodPressureDetailBean> ->
                        if (microBaseEntity.code == 1) {
                            requestSuccess?.invoke(microBaseEntity.data)
                        } else
                            requestError?.invoke(microBaseEntity.alertMsg)

                    }) { _: Throwable ->
                        requestError?.invoke("请求数据失败请稍后重试")
                    }
        } else {
            // In this branch receiverId must be an Int, or the cast throws before any request is
            // made.
            MicroApi.getApi()
                    .getStudentBloodPressureDetail(requestId, receiverId as Int)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ microBaseEntity: MicroBaseEntity<BloodPressureDetailBean> ->
                        if (microBaseEntity.code == 1) {
                            requestSuccess?.invoke(microBaseEntity.data)
                        } else
                            requestError?.invoke(microBaseEntity.alertMsg)

                    }) { _: Throwable ->
                        requestError?.invoke("请求数据失败请稍后重试")
                    }
        }
        disposable.isDisposed

    }

}
