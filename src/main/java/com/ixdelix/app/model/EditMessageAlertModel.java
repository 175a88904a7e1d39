/*
 * Sends one message-alert setting (category, type, on/off flag and user type) as JSON to the
 * server. It reports the parsed BaseBean or the error text through a ResultCallback. Both outcomes
 * are reposted to a Handler on the application's main looper, so the caller's callback runs on the
 * main thread whichever thread the GsonCallback fires on.
 */
package com.ixdelix.app.model;

import android.os.Handler;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.net.GsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.google.gson.JsonObject;

/**
 * 管理消息提醒内容
 */

public class EditMessageAlertModel implements MessageAlertApi {

    /**
     * Built in the constructor from the application instance's main looper, so that instance must
     * exist before this model is constructed.
     */
    private final Handler handler;

    public EditMessageAlertModel() {
        handler = new Handler(App.getApplicationInstance().getMainLooper());
    }

    @Override
    public void editMessageAlert(int category, int type, boolean isRemind, final String userType, final ResultCallback<BaseBean> callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category", category);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("isRemind", isRemind);
        jsonObject.addProperty("userType", userType);

        NetRequester.getInstance().postGsonCallback("https://api.bodyscale.example/api/dealers/editMessageAlert.action", jsonObject.toString(), new GsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onFail(final String msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(msg);
                    }
                });
            }

            @Override
            public void onOK(final BaseBean bean) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(bean);
                    }
                });
            }
        });
    }
}
