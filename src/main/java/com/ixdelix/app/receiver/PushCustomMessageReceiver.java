/*
 * Receives custom push messages and acts only on those whose after_open is "go_custom". Such a
 * message's custom JSON holds an operationType and a body. Type 6 is debounced, recorded, tagged
 * and posted on the event bus, and then may open VieForOddActivity with the body. Type 8 opens
 * VConsultActivityDialog. Every launch is posted to the main handler with a 500 ms delay.
 */
package com.ixdelix.app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdelix.app.activity.HomePage;
import com.ixdelix.app.activity.VConsultActivityDialog;
import com.ixdelix.app.activity.VieForOddActivity;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean;
import com.ixdelix.dataserviceslibrary.manager.PushManager;
import com.ixdelix.dataserviceslibrary.net.MobclickBean;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.umeng.message.entity.UMessage;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushCustomMessageReceiver extends BroadcastReceiver {
    /**
     * Time in milliseconds of the last type 6 message that passed the debounce; zero means none
     * has passed yet.
     */
    private long lastReceiveTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole message arrives as a JSON string in this extra; a null or empty extra ends the
        // call with nothing done.
        String pushMsg = intent.getStringExtra("UPUSH_CUSTOM_MESSAGE");
        LogUtils.error(pushMsg);
        if (pushMsg != null && pushMsg.length() > 0) {
            try {
                // Any malformed JSON, and a missing operationType or body (getInt and
                // getJSONObject throw), ends up in the JSONException handler at the bottom, which
                // only logs.
                JSONObject json = new JSONObject(pushMsg);
                UMessage msg = new UMessage(json);
                // Messages with any other after_open value are ignored.
                if ("go_custom".equals(msg.after_open)) {
                    JSONObject rawJsonObject = new JSONObject(msg.custom);
                    int actionType = rawJsonObject.getInt("operationType");
                    JSONObject actionBody = rawJsonObject.getJSONObject("body");
                    final Intent i = new Intent();
                    // Keeps the launched dialog-style screen out of the recent-apps list.
                    i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // Captured once before the switch; the type 8 branch and the null check in
                    // type 6 use this snapshot, while the delayed type 6 launches read the top
                    // activity again when they run.
                    final Activity topActivity = App.getApplicationInstance().getTopActivity();
                    switch (actionType) {
                        case 6:
                            //500毫秒内重复收到 直接返回
                            if (System.currentTimeMillis() - lastReceiveTime < 500) {
                                return;
                            }
                            lastReceiveTime = System.currentTimeMillis();

                            MobclickBean.Companion.recordEvent("Received_push_time");
                            // The body text is passed on as a tag, and the event tells listeners
                            // to refresh the certification order list before any screen decision
                            // is made.
                            PushManager.setSingleTag(actionBody.toString());
                            EventBus.getDefault().post(new MessageBean(MessageBean.Companion.getEVENT_REFRESH_V_CERTIFICATION_ORDER_LIST()));
                            // With no activity on screen the app is treated as closed: IM is
                            // disconnected and no screen is shown, although the event above has
                            // already been posted.
                            if (App.getApplicationInstance().getTopActivity() == null) {
                                IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                                if (provider != null) {
                                    provider.disconnectIM();
                                }
                                return;
                            }
                            // The order screen is shown only while HomePage is in the activity
                            // stack.
                            if (!App.getApplicationInstance().hasActivity(HomePage.class)) {
                                return;
                            }
                            // An order screen already on top is finished so that the new order
                            // replaces it rather than stacking on it.
                            if (Objects.equals(App.getApplicationInstance().getTopActivity().getClass().getSimpleName(), VieForOddActivity.class.getSimpleName()))
                                App.getApplicationInstance().finishActivity(VieForOddActivity.class);
                            // Three screen states lead to the same delayed launch: screen on and
                            // app in the foreground, screen on and app in the background, or
                            // screen off, where the screen is woken first. If none of these
                            // matches, the message ends here.
                            if (topActivity != null) {
                                if (App.isScreenOn() && App.getApplicationInstance().isForeground() && App.getApplicationInstance().hasActivity(HomePage.class)) {
                                    i.putExtra("VIE_FOR_ODD_DATA", actionBody.toString());
                                    i.putExtra("VIE_FOR_ODD_TYPE", "VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED");
                                    i.setClass(context, VieForOddActivity.class);
                                    // The 500 ms delay lets the finish above and any screen
                                    // wake-up take effect; the launch uses whichever activity is
                                    // on top when the runnable runs.
                                    App.getMainHandler().postDelayed(new Runnable() {
                                        public void run() {
                                            App.getApplicationInstance().getTopActivity().startActivity(i);
                                        }
                                    }, 500);
                                    return;
                                }
                                if (App.isScreenOn() && !App.getApplicationInstance().isForeground()) {
                                    i.putExtra("VIE_FOR_ODD_DATA", actionBody.toString());
                                    i.putExtra("VIE_FOR_ODD_TYPE", "VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED");
                                    i.setClass(context, VieForOddActivity.class);
                                    App.getMainHandler().postDelayed(new Runnable() {
                                        public void run() {
                                            App.getApplicationInstance().getTopActivity().startActivity(i);
                                        }
                                    }, 500);
                                    return;
                                }

                                if (!App.isScreenOn()) {
                                    App.wakeUpScreen();
                                    i.putExtra("VIE_FOR_ODD_DATA", actionBody.toString());
                                    i.putExtra("VIE_FOR_ODD_TYPE", "VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED");
                                    i.setClass(context, VieForOddActivity.class);
                                    App.getMainHandler().postDelayed(new Runnable() {
                                        public void run() {
                                            App.getApplicationInstance().getTopActivity().startActivity(i);
                                        }
                                    }, 500);
                                    return;
                                }

                            }
                            return;

                        // Opens the consult dialog from the activity that was on top when the
                        // message arrived; nothing opens when there was none.
                        case 8:
                            if (topActivity != null) {
                                i.putExtra("VIE_FOR_ODD_DATA", actionBody.toString());
                                i.setClass(context, VConsultActivityDialog.class);
                                App.getMainHandler().postDelayed(new Runnable() {
                                    public void run() {
                                        topActivity.startActivity(i);
                                    }
                                }, 500);
                            }
                            return;
                        // Other operation types are ignored.
                        default:

                    }
                }
            } catch (JSONException e) {
                LogUtils.error(e.toString());
            }
        }
    }
}
