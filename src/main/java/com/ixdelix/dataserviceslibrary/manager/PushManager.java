/*
 * Wraps the Umeng PushAgent in a lazily created singleton. init must be called with the
 * Application before any method that uses pushAgent, because the field stays null until then.
 * Incoming messages go to an optional Kotlin callback and are then either shown by Umeng or sent
 * as explicit broadcasts to receivers in the app's package, and custom-action notification clicks
 * are forwarded the same way. Tags exist twice: a static local list holding at most one entry, and
 * the server-side tags reached through Umeng's tag manager. The two are managed separately.
 */
package com.ixdelix.dataserviceslibrary.manager;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用友盟推送方式
 */

public class PushManager {
    private PushAgent pushAgent;
    private static PushManager instance;
    private Function1<UMessage, Unit> messageCallback;
    /**
     * Local tag list, separate from the tags sent to Umeng. Only setSingleTag adds to it, right
     * after clearing, so it holds at most one entry, and getTag returns null when it is empty.
     */
    private static ArrayList<String> tags = new ArrayList<>();

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public static void setSingleTag(String tag) {
        tags.clear();
        tags.add(tag);
    }

    public static String getTag() {
        if (tags.size() == 0) {
            return null;
        }
        return tags.get(0);
    }

    public static void clearNotifications() {
        // Cancels all notifications this app has posted; nothing happens if the service lookup
        // returns null.
        NotificationManager manager = (NotificationManager) App.getApplicationInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }

    public static void clearTags() {
        tags.clear();
    }

    private PushManager() {

    }

    public void registerClickHandler() {
        // Only custom-action clicks are overridden; other click kinds keep the handler's default
        // behaviour.
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                sendClickBroadcast(msg, context);
            }
        });
    }

    public void register() {
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.info("UMengDeviceToken :  " + deviceToken);
                PushManager.this.onTokenReceived(deviceToken);
            }


            @Override
            public void onFailure(String code, String reason) {
                LogUtils.info("UMengRegisterFailure :  " + code + "   " + reason);
            }
        });
    }

    private void onTokenReceived(String token) {

    }

    /**
     * Shared by setAlias and deleteAlias so both calls address the same alias type.
     */
    private static final String ALIAS_TYPE = "kUMessageAliasTypeIxdelix";

    public void setAlias(String alias) {
        pushAgent.setAlias(alias, ALIAS_TYPE, (isSuccess, message) -> LogUtils.info("setAlias  : " + isSuccess + "    " + message));
    }

    public void registerMessageHandler() {
        pushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Custom messages are never displayed. They go to the callback when one is set and
                // are always broadcast to the app's custom-message receiver.
                LogUtils.info("dealWithCustomMessage : " + msg.getRaw().toString());
                if (messageCallback != null) {
                    messageCallback.invoke(msg);
                }
                sendMessageBroadcast(msg, context);
            }

            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                LogUtils.info("handleMessage : " + uMessage.getRaw().toString());
                // Compares against the literal text "null": only a user id equal to that text
                // drops the message. Otherwise the callback sees the message, and shouldHandle
                // chooses between Umeng's normal handling and a broadcast.
                if (!"null".equals(UserConfigProvider.getInstanceOrCreate().getUserId())) {
                    if (messageCallback != null) {
                        messageCallback.invoke(uMessage);
                    }
                    if (shouldHandle(uMessage)) {
                        super.handleMessage(context, uMessage);
                    } else {
                        sendMessageBroadcast(uMessage, context);
                    }
                }
            }

        });
    }

    public void enablePush(IUmengCallback callback) {
        // A null callback is replaced with one that only logs, so the enable call always has a
        // result listener.
        if (callback == null)
            pushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.info("enable umeng success");
                }

                @Override
                public void onFailure(String code, String reason) {
                    LogUtils.info("enable umeng failure   " + code + "    " + reason);
                }
            });
        else
            pushAgent.enable(callback);
    }

    public void init(Application app) {
        pushAgent = PushAgent.getInstance(app);
    }

    /**
     * Setting the explicit component together with the package limits delivery to that receiver
     * class in the sending app's package; the raw JSON travels as a string extra.
     */
    private void sendClickBroadcast(UMessage data, Context context) {
        Intent intent = new Intent();
        intent.setAction("UPUSH_CUSTOM_ACTION_ACTION");
        intent.putExtra("UPUSH_CUSTOM_ACTION", data.getRaw().toString());
        intent.setComponent(new ComponentName(context, "com.ixdelix.app.receiver.PushCustomNotificationClickReceiver"));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void setLogEnabled(boolean open) {
        UMConfigure.setLogEnabled(open);
    }

    public void setNoDisturbTime(int startHour, int endHour) {
        // Minutes are fixed at 0, so the quiet period runs on whole hours, e.g. (23, 7) means
        // 23:00 to 07:00.
        pushAgent.setNoDisturbMode(startHour, 0, endHour, 0);
    }

    public void setNotificationNumber(int num) {
        pushAgent.setDisplayNotificationNumber(num);
    }

    /**
     * The varargs parameter shadows the static tags list, so only the server-side tags change
     * here; the result is only logged.
     */
    public void addTags(String... tags) {
        TagManager tagManager = pushAgent.getTagManager();
        tagManager.addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                LogUtils.info("addTags :  " + isSuccess + "     " + result);
            }
        }, tags);
    }

    public void deleteTags(TagManager.TCallBack callback, String... tags) {
        pushAgent.getTagManager().deleteTags(callback, tags);
    }

    public void deleteAllTags() {
        // Fetches the current server tags and deletes them all in one call. Nothing is deleted
        // when the fetch fails or returns no tags.
        getTags(((isSuccess, result) -> {
            if (isSuccess && result != null && !result.isEmpty()) {
                String[] allTags = result.toArray(new String[0]);
                deleteTags(((isSuccess1, result1) -> LogUtils.info(isSuccess1 + "     " + result1)), allTags);
            }
        }));
    }

    public void getTags(TagManager.TagListCallBack callback) {
        pushAgent.getTagManager().getTags(callback);
    }

    public void deleteAlias(String alias) {
        // A null alias skips the call entirely, so this is the one alias method that does not need
        // init.
        if (null != alias) {
            pushAgent.deleteAlias(alias, ALIAS_TYPE, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    LogUtils.info("deleteAlias  : " + isSuccess + "    " + message);
                }
            });
        }
    }

    public void disablePush(IUmengCallback callback) {
        // A null callback is replaced with one that only logs, mirroring enablePush.
        if (callback == null)
            pushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.info("disable umeng success");
                }

                @Override
                public void onFailure(String code, String reason) {
                    LogUtils.info("disable umeng failure   " + code + "    " + reason);
                }
            });
        else
            pushAgent.disable(callback);
    }


    public void setMessageCallback(Function1<UMessage, Unit> messageCallback) {
        this.messageCallback = messageCallback;
    }

    /**
     * Returns false only when after_open is "go_custom" in any letter case and the custom JSON has
     * operationType 6 or 8. For example, custom {"operationType":8} is broadcast instead of
     * displayed. Unparseable JSON keeps -1 and a missing key gives optInt's 0, so both are handled
     * normally.
     */
    private boolean shouldHandle(UMessage message) {
        if ("go_custom".equalsIgnoreCase(message.after_open)) {
            int operationType = -1;
            try {
                operationType = new JSONObject(message.custom).optInt("operationType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (operationType == 6 || operationType == 8) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same delivery scheme as sendClickBroadcast, but with the message action and extra, aimed at
     * the app's custom-message receiver.
     */
    private void sendMessageBroadcast(UMessage data, Context context) {
        Intent intent = new Intent();
        intent.setAction("UPUSH_CUSTOM_MESSAGE_ACTION");
        intent.putExtra("UPUSH_CUSTOM_MESSAGE", data.getRaw().toString());
        intent.setComponent(new ComponentName(context, "com.ixdelix.app.receiver.PushCustomMessageReceiver"));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}
