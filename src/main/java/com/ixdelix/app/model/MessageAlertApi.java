/*
 * Contract for sending one message-alert setting to the server, with the outcome delivered as a
 * BaseBean through a ResultCallback.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public interface MessageAlertApi {

    void editMessageAlert(int category, int type, boolean isRemind, String userType, ResultCallback<BaseBean> callback);


}
