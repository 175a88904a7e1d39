// Stand-in for the old Weibo share API (com.sina.weibo.sdk.api.share), a share service through the Weibo client:
// it tells whether the client is installed and hands a share to the client's share page (an activity of its package, with
// the share's text and picture as extras), but no answer ever comes back.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboShareSDK {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** The client's share page. */
    private static final String SHARE_ACTION = "com.sina.weibo.sdk.action.ACTION_WEIBO_ACTIVITY";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        final Context app = context.getApplicationContext();
        return new IWeiboShareAPI() {
            @Override
            public void registerApp() {
            }

            @Override
            public boolean isWeiboAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                if (!isWeiboAppInstalled()) {
                    return false;
                }
                WeiboMultiMessage message = request.multiMessage;
                activity.startActivity(new Intent(SHARE_ACTION).setPackage(WEIBO_PACKAGE).putExtra("text", message.textObject.text)
                        .putExtra("imagePath", message.imageObject.imagePath).putExtra("imageData", message.imageObject.imageData));
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                return false;
            }
        };
    }
}
