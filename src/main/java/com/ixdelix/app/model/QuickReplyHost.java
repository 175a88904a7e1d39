/*
 * Posts quick-reply requests through NetRequester and keeps the local QuickRespData table in step
 * with successful answers. Add and edit share update and differ only in the JSON body. Delete
 * posts to the same update endpoint but expects a plain success flag. In the add, edit and delete
 * paths the table is written inside the network callback, and the ResultCallback is then posted to
 * the main thread through handler.
 */
package com.ixdelix.app.model;

import android.os.Handler;
import android.os.Looper;

import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QuickRespBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QuickRespBean_;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.QuickRespData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.GsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A coach's quick replies: loaded from the backend into the local table; added, edited and deleted through the backend's
 * update call (an id edits, none adds, isDelete deletes), the local table following each answer.
 */
public class QuickReplyHost {
    private static final String LOAD_URL = "https://api.app.example/api/dealers/loadQuickReply.action";
    private static final String UPDATE_URL = "https://api.app.example/api/dealers/updateQuickReply.action";

    /**
     * Bound to the main looper so result callbacks reach UI code on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public void loadQuickReplies(ResultCallback<List<QuickRespData>> callback) {
        // Parsing, storage and delivery of the list are left to QuickReplyCallback, which receives
        // this host and the QuickRespBean class.
        NetRequester.getInstance().postGsonCallback(LOAD_URL, "", new QuickReplyCallback(this, QuickRespBean.class, callback));
    }

    public void addQuickReply(String content, ResultCallback<QuickRespData> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("quickReply", content);
        update(json, callback);
    }

    public void editQuickReply(QuickRespData data, String content, ResultCallback<QuickRespData> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("id", data.getId());
        json.addProperty("quickReply", content);
        update(json, callback);
    }

    public void deleteQuickReply(QuickRespData data, ResultCallback<BaseBean> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("id", data.getId());
        json.addProperty("isDelete", true);
        NetRequester.getInstance().postGsonCallback(UPDATE_URL, json.toString(), new GsonCallback<QuickRespBean_>(QuickRespBean_.class) {
            @Override
            public void onOK(QuickRespBean_ bean) {
                // The local row is removed only when the backend reports success. Otherwise it
                // stays, and the caller gets the error message.
                if (bean.isSuccess()) {
                    DataServiceManager.Companion.getInstance().getSession().getQuickRespDataDao().deleteByKey(data.getId());
                }
                // Posted after the delete, so by the time onSuccess runs the row is already gone
                // from the table.
                handler.post(() -> {
                    if (bean.isSuccess()) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onFailure(bean.getErrormessage());
                    }
                });
            }

            @Override
            public void onFail(String message) {
                // Transport failures take the same main-thread route, with the message from
                // GsonCallback.
                handler.post(() -> callback.onFailure(message));
            }
        });
    }

    private void update(JsonObject json, ResultCallback<QuickRespData> callback) {
        NetRequester.getInstance().postGsonCallback(UPDATE_URL, json.toString(), new GsonCallback<QuickRespBean_>(QuickRespBean_.class) {
            @Override
            public void onOK(QuickRespBean_ bean) {
                // Both a success flag and a returned quickReply are needed. A success answer
                // without one is reported through onFailure.
                if (bean.isSuccess() && bean.quickReply != null) {
                    // insertOrReplace covers both add and edit: a new id inserts a row, and an
                    // existing id overwrites it.
                    DataServiceManager.Companion.getInstance().getSession().getQuickRespDataDao().insertOrReplace(bean.quickReply);
                }
                handler.post(() -> {
                    if (bean.isSuccess() && bean.quickReply != null) {
                        callback.onSuccess(bean.quickReply);
                    } else {
                        callback.onFailure(bean.getErrormessage());
                    }
                });
            }

            @Override
            public void onFail(String message) {
                handler.post(() -> callback.onFailure(message));
            }
        });
    }
}
