/*
 * Handles clicks on custom push notifications. A signed-out user only gets a token refresh.
 * Otherwise the click's "go_custom" payload is parsed into an operationType and an optional body,
 * and each type opens a screen: the HomePage lab-exam or lab-analysis tab, a health report, a
 * ketone view, a chat, the order screen, a web page, or a wristband tab. Most branches first check
 * for a top activity and, if there is none, disconnect IM and stop.
 */
package com.ixdelix.app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.ChatActivity;
import com.ixdelix.app.activity.CustomerSeeAllKetoneActivity;
import com.ixdelix.app.activity.HomePage;
import com.ixdelix.app.activity.VieForOddActivity;
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity;
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ILoginDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushCustomNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The notification's JSON arrives in this extra and is logged before parsing.
        String pushMsg = intent.getStringExtra("UPUSH_CUSTOM_ACTION");
        // With no stored user info the payload is not parsed at all; the click only triggers a
        // token refresh.
        if (UserConfigProvider.getInstanceOrCreate().hasNoUserInfo()) {
            ILoginDataProvider provider = ProviderManager.INSTANCE.getLoginDataProvider();
            if (provider != null) {
                provider.refreshToken();
            }
        } else {
            LogUtils.info("pushMsg  = " + pushMsg);
            if (pushMsg != null && pushMsg.length() > 0) {
                try {
                    final JSONObject json = new JSONObject(pushMsg);
                    UMessage msg = new UMessage(json);
                    if ("go_custom".equals(msg.after_open)) {
                        // Bad JSON or a missing operationType throws JSONException, which the
                        // handler at the bottom only logs.
                        JSONObject rawJsonObject = new JSONObject(msg.custom);
                        int actionType = rawJsonObject.getInt("operationType");
                        // optJSONObject returns null when body is missing or is not an object, so
                        // body may be null here.
                        JSONObject actionBody = rawJsonObject.optJSONObject("body");

                        final Intent i = new Intent();
                        // Launches through the receiver context need NEW_TASK, since that context
                        // is not an activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        switch (actionType) {
                            case 2:
                                // Finishes HomePage when the app is in the background, then
                                // finishes every other activity except HomePage, so at most a
                                // HomePage is left on top.
                                if (App.getApplicationInstance().isBackground())
                                    App.getApplicationInstance().finishActivity(HomePage.class);

                                App.getApplicationInstance().finishOthersExceptClass(HomePage.class);
                                // Read after the clearing above, so this is either the remaining
                                // HomePage or null.
                                final Activity activity = App.getApplicationInstance().getTopActivity();
                                if (activity instanceof HomePage) {
                                    // The tab switch waits 200 ms and then selects the lab-exam
                                    // tab both in the page and in its toolbar fragment so the two
                                    // stay in step.
                                    App.getMainHandler().postDelayed(() -> {
                                        HomePage homepage = (HomePage) activity;
                                        homepage.onChangePage(R.id.tabLabExam);
                                        homepage.getToolsBarFragment().setSelected(R.id.tabLabExam);
                                    }, 200);
                                }
                                // Brings HomePage forward from the existing activity when one is
                                // left; otherwise starts it in a new task from the receiver
                                // context.
                                if (activity != null) {
                                    activity.startActivity(new Intent(activity, HomePage.class));
                                } else {
                                    i.setClass(context, HomePage.class);
                                    context.startActivity(i);
                                }
                                break;
                            case 3:
                                if (App.getApplicationInstance().getTopActivity() == null) {
                                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                                    if (provider != null) {
                                        provider.disconnectIM();
                                    }
                                    return;
                                }
                                // A health report already on top is finished so the new report
                                // replaces it.
                                if (CustomerHealthReportActivity.class.getSimpleName().equals(App.getApplicationInstance().getTopActivity().getClass().getSimpleName())) {
                                    App.getApplicationInstance().getTopActivity().finish();
                                }
                                // Gender "m" maps to 1 and any other value, including a missing
                                // one, to 0; for example "f" gives 0. The user name, id and
                                // picture come from the body as strings, with optString giving ""
                                // for missing keys.
                                CustomerHealthReportActivity.Companion.intentToNew(context, actionBody.optString("logId"),new HealthReportUserBean("m".equals(actionBody.optString("gender"))?1:0,actionBody.optString("userName"),actionBody.optString("userId"),actionBody.optString("nicPic")),true);
                                break;
                            case 4:
                                if (App.getApplicationInstance().getTopActivity() == null) {
                                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                                    if (provider != null) {
                                        provider.disconnectIM();
                                    }
                                    return;
                                }
                                // An open ketone screen is removed first, so the new one does not
                                // stack on top of it.
                                if (CustomerSeeAllKetoneActivity.class.getSimpleName().equals(App.getApplicationInstance().getTopActivity().getClass().getSimpleName())) {
                                    App.getApplicationInstance().finishTopActivity();
                                }
                                i.setClass(context, CustomerSeeAllKetoneActivity.class);
                                // optInt gives 0 when userId is missing or not numeric.
                                i.putExtra("user_id", actionBody.optInt("userId"));
                                context.startActivity(i);
                                break;
                            case 5:
                                if (App.getApplicationInstance().getTopActivity() == null) {
                                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                                    if (provider != null) {
                                        provider.disconnectIM();
                                    }
                                    return;
                                }
                                // Any open chat is finished before the empty-id check, so a
                                // payload without a userId still closes the current chat and opens
                                // nothing.
                                if (ChatActivity.class.getSimpleName().equals(App.getApplicationInstance().getTopActivity().getClass().getSimpleName())) {
                                    App.getApplicationInstance().getTopActivity().finish();
                                }
                                if (actionBody.optString("userId").isEmpty()) {
                                    return;
                                }
                                i.setClass(context, ChatActivity.class);
                                i.putExtra("chatType", 1);
                                // The numeric user id is parsed with CommonUtils.parseIntOrZero
                                // and turned into the IM id with ContactUtils.buildImId; chatType
                                // 1 is passed through unchanged.
                                i.putExtra("userId", ContactUtils.buildImId(CommonUtils.parseIntOrZero(actionBody.optString("userId"))));
                                context.startActivity(i);
                                break;
                            case 6:
                                if (App.getApplicationInstance().getTopActivity() == null) {
                                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                                    if (provider != null) {
                                        provider.disconnectIM();
                                    }
                                    return;
                                }
                                // Whatever activity is on top is finished before the order screen
                                // opens, using the same extras as the custom-message receiver.
                                App.getApplicationInstance().getTopActivity().finish();

                                i.putExtra("VIE_FOR_ODD_DATA", actionBody.toString());
                                i.putExtra("VIE_FOR_ODD_TYPE", "VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED");
                                i.setClass(context, VieForOddActivity.class);
                                context.startActivity(i);
                                break;
                            case 7://跳转web
                                // Missing keys give an empty url or title and a show-nav value of
                                // 0; an empty url opens nothing.
                                String url = actionBody.optString("activityUrl");
                                int isShowTool = actionBody.optInt("activityShowNav");
                                String title = actionBody.optString("activityTitle");
                                if (!TextUtils.isEmpty(url)) {
                                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                                    if (provider != null) {
                                        // Only activityShowNav equal to 1 goes through
                                        // showConversation, with the fixed title used when the
                                        // title is empty; any other value, including a missing
                                        // one, calls setCurrentChat with the url.
                                        if (isShowTool == 1) {
                                            provider.showConversation(url, false, true, TextUtils.isEmpty(title) ? "示例应用" : title);
                                        } else {
                                            provider.setCurrentChat(url);
                                        }
                                    }
                                }
                                break;
                            case 9:
                                // Same clearing and launch as the lab-exam case, but selects the
                                // lab-analysis tab.
                                if (App.getApplicationInstance().isBackground())
                                    App.getApplicationInstance().finishActivity(HomePage.class);

                                App.getApplicationInstance().finishOthersExceptClass(HomePage.class);
                                final Activity activity_ = App.getApplicationInstance().getTopActivity();
                                if (activity_ instanceof HomePage) {
                                    App.getMainHandler().postDelayed(() -> {
                                        HomePage homepage = (HomePage) activity_;
                                        homepage.onChangePage(R.id.tabLabAnalysis);
                                        homepage.getToolsBarFragment().setSelected(R.id.tabLabAnalysis);
                                    }, 200);
                                }

                                if (activity_ != null) {
                                    activity_.startActivity(new Intent(activity_, HomePage.class));
                                } else {
                                    i.setClass(context, HomePage.class);
                                    context.startActivity(i);
                                }
                                break;
                            case 10:
                                    // Alert types 0 and 1 open the band sport tab at index 2, and
                                    // types 2 and 3 open the stress view. Any other type only
                                    // clears the activities down to HomePage.
                                    int type = actionBody.optInt("wristBandAlertType");
                                if (App.getApplicationInstance().isBackground()) {
                                    App.getApplicationInstance().finishActivity(HomePage.class);
                                }
                                App.getApplicationInstance().finishOthersExceptClass(HomePage.class);
                                // A new view model is created for each click and used only to open
                                // the tab.
                                FunctionsViewModel f = new FunctionsViewModel();
                                switch (type) {
                                    case 0:
                                    case 1:
                                        f.openBandSportTab(2);
                                        break;
                                    case 2:
                                    case 3:
                                        f.openStressRatio();
                                        break;
                                }
                                break;
                            // Other operation types are ignored.
                            default:
                        }
                    }
                } catch (
                        JSONException e) {
                    // A JSON error is only logged; no screen opens.
                    LogUtils.error(e.toString());
                }

            }
        }
    }
}
