// Stand-in for the old Weibo share API (com.sina.weibo.sdk.api.share), a share service through the Weibo client:
// it tells whether the client is installed, but hands no share to it, so no answer ever comes back.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WeiboShareSDK {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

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
                return false;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                return false;
            }
        };
    }
}
