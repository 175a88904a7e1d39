/*
 * Runs the callback's runInBackground on an AsyncTask worker thread and hands its return value to
 * onResult on the UI thread. setCallback must be called before execute2, and each execute2 builds
 * a fresh task because an AsyncTask instance runs only once.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.R;
import android.os.AsyncTask;

public class AsyncTaskRunner {

    private TaskCallback callback;
    private BackgroundTask task;

    public AsyncTaskRunner setCallback(TaskCallback callback) {
        this.callback = callback;
        return this;
    }

    public void execute2(String... params) {
        task = new BackgroundTask();
        task.execute(params);
    }

    class BackgroundTask extends AsyncTask<String, R.integer, Object> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(String... params) {
            return callback.runInBackground(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            callback.onResult(result);
        }
    }

    public interface TaskCallback {
        Object runInBackground(String... params);

        void onResult(Object o);
    }

}
