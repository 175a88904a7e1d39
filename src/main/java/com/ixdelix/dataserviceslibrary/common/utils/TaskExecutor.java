/*
 * Starts an AsyncTask on the shared THREAD_POOL_EXECUTOR, so several tasks can run at once instead
 * of queuing one after another as plain execute() does.
 */
package com.ixdelix.dataserviceslibrary.common.utils;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.RequiresApi;

@TargetApi(11)
@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
class TaskExecutor {

    static <Params, Progress, Result> void executeParallel(AsyncTask<Params, Progress, Result> asyncTask,
                                                           Params... params) {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

}
