/*
 * Fetches one ketone log by sending its id as the log_id parameter to the details endpoint, and
 * hands the raw JSON or the error text straight to the caller's StringCallback.
 */
package com.ixdelix.app.model;

import com.ixdelix.app.callback.StringCallback;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.dataserviceslibrary.net.JsonResponseCallback;
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester;

import java.util.HashMap;

public class KetoneLogDetailModelImpl implements KetoneLogDetailModel {

    @Override
    public void loadKetoneLogDetail(int logId, final StringCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The int id is turned into text by concatenation, for example 42 becomes "42", because
        // the parameter map holds only strings.
        params.put("log_id", logId + "");
        RawHttpRequester.getInstance().getWithParamsCallback(App.getApplicationInstance(), "https://api.service.example/api/ketonelogs/getDetails.action",
                params, new JsonResponseCallback() {
                    // No parsing happens here; both outcomes are forwarded unchanged on the thread
                    // the requester uses for its callbacks.
                    @Override
                    public void onFailure(String error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(String json) {
                        callback.onSuccess(json);
                    }
                });
    }
}
