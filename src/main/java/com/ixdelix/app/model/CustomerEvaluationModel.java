/*
 * Posts a JSON body holding the managed user id and two fixed fields to the user-details endpoint
 * and hands the response to the caller's tagged callback. The returned Call is kept so
 * cancelRequest can abort it.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerEvaluationBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class CustomerEvaluationModel implements CustomerEvaluationApi {

    /**
     * Holds only the latest request: a second getCustomerDetails call overwrites it, so
     * cancelRequest then cancels only the newer one.
     */
    private Call call;

    @Override
    public void getCustomerDetails(int userId,final TaggedJsonCallback<CustomerEvaluationBean> callback) {
        JsonObject params = new JsonObject();
        params.addProperty("managed_userId", userId);
        params.addProperty("tag_ld", "4");
        params.addProperty("page", "");
        call = NetRequester.getInstance().postJson("https://api.bodyscale.example/api/dealers/get_user_details.action", params.toString(), callback);

    }

    @Override
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }
}
