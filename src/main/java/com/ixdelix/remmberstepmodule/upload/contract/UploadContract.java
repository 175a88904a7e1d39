/*
 * Contract for reporting yesterday's and today's step counts via callback and for saving a result.
 */
package com.ixdelix.remmberstepmodule.upload.contract;

import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public interface UploadContract {
    void uploadSteps(int yesterdayStepNumber, int todayStepNumber, TaggedJsonCallback taggedJsonCallback); // 上报步数
    void saveSteps(String result); // 保存步数
}
