/*
 * Contract for uploading one record, described by type, patient, record ids, time, entity name,
 * user and value, and reporting through a callback with start, success, failure, error, cancel,
 * finish and retry hooks.
 */
package com.ixdelix.app.model;

public interface DataUploadModel {
    void uploadRecord(String type,
                      String patientId,
                      String recordId,
                      String createTime,
                      String entityName,
                      String userId,
                      boolean retry,
                      String value,
                      UploadCallback callback,
                      boolean isRetry);

    interface UploadCallback {
        void onSuccess(String response);

        void onFailure(String message);

        void onError(Exception e);

        void onStart();

        void onCancel();

        void onFinish();

        void onRetry();
    }
}
