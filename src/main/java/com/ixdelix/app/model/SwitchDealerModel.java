/*
 * Submits a dealer switch for a consultation by posting the dealer user id, type and consult id as
 * JSON to the switch-dealer endpoint. The raw TaggedJsonCallback receives the response, and
 * nothing is kept for cancelling.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonObject;

public class SwitchDealerModel implements ReportSubmitModel {


    @Override
    public void submitReport(String dealerUserId, int type, String consultId, final TaggedJsonCallback callback) {
        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("dealerUserId", dealerUserId);
        paramsObj.addProperty("type", type);
        paramsObj.addProperty("consultId", consultId);
        NetRequester.getInstance().postJson("https://api.bodyscale.example/api/consult/switchDealer.action", paramsObj.toString(), callback);

    }

}
