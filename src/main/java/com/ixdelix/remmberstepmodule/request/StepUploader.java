/*
 * Reports two days of step counts by posting one JSON body to the step upload endpoint. The body
 * has a today and a yesterday entry, each holding a yyyyMMdd date code and a step number. The
 * response goes to the caller's callback. saveSteps passes a result string on to
 * StepDataUploader.uploadHourlySteps.
 */
package com.ixdelix.remmberstepmodule.request;

import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.remmberstepmodule.upload.contract.UploadContract;
import com.ixdelix.remmberstepmodule.step.StepDataUploader;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StepUploader implements UploadContract {

    @Override
    public void uploadSteps(int yesterdayStepNumber, int todayStepNumber, TaggedJsonCallback taggedJsonCallback) {
        String todayDate = DateFormatUtils.formatDate("yyyyMMdd", new Date());

        Calendar calendar = Calendar.getInstance();
        // Subtracting one day through Calendar rolls back across month and year boundaries, so the
        // first of a month yields the previous month's last day.
        calendar.add(Calendar.DATE,-1);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String yesterdayDate = simpleDateFormat.format(date);
        LogUtils.error("昨天日期:"+yesterdayDate);

        JsonObject param = new JsonObject();
        param.add("today", buildStepJson(todayDate, todayStepNumber));
        param.add("yesterday", buildStepJson(yesterdayDate, yesterdayStepNumber));
        NetRequester.getInstance().postJson("https://api.stepservice.example/api/health_step/uploadHealthStep.action", param.toString(), taggedJsonCallback);
    }

    @Override
    public void saveSteps(String result) {
        StepDataUploader.uploadHourlySteps(result);
    }

    /**
     * Builds the per-day shape used for both entries; a count of 1200 becomes a numeric stepNumber
     * of 1200 beside the dateCode string.
     */
    private JsonObject buildStepJson(String date, int stepNumber) {
        JsonObject inner = new JsonObject();
        inner.addProperty("dateCode", date);
        inner.addProperty("stepNumber", stepNumber);
        return inner;
    }

}
