/*
 * Caches the weight step setting in a static int persisted in the "setting_tabl" preferences under
 * "kg_and_05kg". loadWeightStepAsync fills the cache on the IO executor with default 1; before it
 * runs, getWeightStep returns 0. setWeightStep saves via apply and updates the cache directly.
 */
package com.ixdelix.dataserviceslibrary;

import android.content.Context;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.ExecutorHelper;

public class WeightStepStore {

    private static String WEIGHT_PRECISION = "kg_and_05kg";

    /**
     * volatile so a value written on the IO thread is visible to readers on other threads.
     */
    private static volatile int weightStep;

    private static void saveIntSetting(String key, int value) {
        App.getAppContext()
                .getSharedPreferences("setting_tabl", Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value).apply();
    }

    public static void loadWeightStepAsync() {
        ExecutorHelper.getInstance().getIoExecutor().execute(() -> {
            weightStep = App.getAppContext()
                    .getSharedPreferences("setting_tabl", Context.MODE_PRIVATE)
                    .getInt(WEIGHT_PRECISION, 1);
        });
    }

    public static void setWeightStep(int weightStep) {
        saveIntSetting(WEIGHT_PRECISION, weightStep);
        WeightStepStore.weightStep = weightStep;
    }

    public static int getWeightStep() {
        return weightStep;
    }
}
