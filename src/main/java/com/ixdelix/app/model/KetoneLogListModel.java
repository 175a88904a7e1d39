/*
 * Contract to load ketone logs from a JSON query, answering through its nested callback.
 */
package com.ixdelix.app.model;

public interface KetoneLogListModel {
    void loadKetoneLogList(String json, final KetoneLogListCallback callback);

    interface KetoneLogListCallback {
        void onSuccess(String json);

        void onFailure(String error);
    }
}
