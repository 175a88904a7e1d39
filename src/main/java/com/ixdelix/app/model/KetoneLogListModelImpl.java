/*
 * Posts the caller's JSON string as it is through the requester's signed POST to the page-list
 * endpoint, and passes the raw response or error text to the caller's callback.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.dataserviceslibrary.net.JsonResponseCallback;
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester;

public class KetoneLogListModelImpl implements KetoneLogListModel {
    @Override
    public void loadKetoneLogList(String json, final KetoneLogListCallback callback) {
        RawHttpRequester.getInstance().postSignedCallback(App.getApplicationInstance(), "https://api.service.example/api/ketonelogs/getPageList.action", json, new JsonResponseCallback() {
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
