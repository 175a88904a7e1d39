/*
 * Contract to fetch one ketone log by id as raw text through a StringCallback.
 */
package com.ixdelix.app.model;

import com.ixdelix.app.callback.StringCallback;

public interface KetoneLogDetailModel {
    void loadKetoneLogDetail(int logId, final StringCallback callback);
}
