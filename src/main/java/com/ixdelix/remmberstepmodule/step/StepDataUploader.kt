/*
 * Sends step counts to the server through StepApi. init starts TodayStepService, which produces
 * the counts and the half-hour JSON, and the upload methods take those values from their callers.
 * Each request runs on the IO scheduler, errors are only logged, and replies are not used.
 */
package com.ixdelix.remmberstepmodule.step

import android.app.Application
import android.content.Intent
import com.google.gson.JsonObject
import com.ixdelix.dataserviceslibrary.api.ApiFactory
import com.ixdelix.dataserviceslibrary.api.toJsonRequestBody
import com.ixdelix.remmberstepmodule.api.StepApi
import com.dratavan.android.lib.extension.logE
import com.dratavan.android.lib.extension.toDateString
import io.reactivex.schedulers.Schedulers

/**
 * 计步数据的上传：启动计步服务，上传今天的步数与各半小时的步数
 */
object StepDataUploader {
    /**
     * Last count sent by uploadStepsIfChanged. Starting at -1 means the first call uploads any
     * real count. It is held in memory only, so it resets with the process.
     */
    private var lastUploadedStep = -1

    /**
     * 开启计步服务
     */
    @JvmStatic
    fun init(app: Application) {
        app.startService(Intent(app, TodayStepService::class.java))
    }

    /**
     * 上传今天各半小时的步数（计步服务给出的 JSON）
     */
    @JvmStatic
    fun uploadHourlySteps(json: String?) {
        if (json.isNullOrEmpty()) return
        StepApi.getNetApi().uploadStepHour(ApiFactory.toRequestBody(json))
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.logE() }).isDisposed
    }

    /**
     * 步数变化时刷新服务器上今天的步数
     */
    @JvmStatic
    fun uploadStepsIfChanged(step: Int, kcal: String) {
        if (step == lastUploadedStep) return
        lastUploadedStep = step
        StepApi.getNetApi().refreshStep(todayStep(step).apply { addProperty("cal", kcal) }.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.logE() }).isDisposed
    }

    /**
     * 上传今天的步数汇总
     */
    @JvmStatic
    fun uploadStepSummary(step: Int, kcal: String) {
        // Unlike refreshStep, this request nests the same dateCode, stepNumber and cal fields
        // under a today key.
        val body = JsonObject().apply { add("today", todayStep(step).apply { addProperty("cal", kcal) }) }
        StepApi.getNetApi().uploadStep(body.toJsonRequestBody())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.logE() }).isDisposed
    }

    /**
     * The dateCode comes from the clock at call time, not from the moment the steps were counted.
     */
    private fun todayStep(step: Int) = JsonObject().apply {
        addProperty("dateCode", System.currentTimeMillis().toDateString("yyyyMMdd"))
        addProperty("stepNumber", step)
    }
}
