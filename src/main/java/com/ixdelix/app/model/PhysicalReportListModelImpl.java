/*
 * Lists and deletes physical reports by posting small JSON bodies through NetRequester. It keeps
 * the returned Call, so each new request, or a call to cancelRequest, cancels the previous one.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class PhysicalReportListModelImpl implements PhysicalReportListModel {

    /**
     * The last call started by either method; a load and a delete share it, so starting one
     * cancels the other.
     */
    private Call currentCall;

    @Override
    public void loadPhysicalReports(int pageIndex, int pageSize, int reportUserId, TaggedJsonCallback callback) {
        // isExecuted is true once the call has been enqueued, so only a call that has been started
        // is cancelled.
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("pageNo", pageIndex);
        paramsObj.addProperty("pageSize", pageSize);
        // Example body for page 1 of 20 for user 7: {"pageNo":1,"pageSize":20,"reportUserId":7}.
        paramsObj.addProperty("reportUserId", reportUserId);

        currentCall = NetRequester.getInstance().postJson("https://api.service.example/api/physical/loadPhysicalReports.action", paramsObj.toString(), callback);
    }

    @Override
    public void deletePhysicalReport(int id, TaggedJsonCallback callback) {
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("reportId", id);
        currentCall = NetRequester.getInstance().postJson("https://api.service.example/api/physical/delPhysicalReport.action", paramsObj.toString(), callback);
    }

    @Override
    public void cancelRequest() {
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }

}
