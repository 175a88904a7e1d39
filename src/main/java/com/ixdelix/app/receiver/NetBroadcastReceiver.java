/*
 * Listens for connectivity-change broadcasts and, when an active network is available and the
 * stored user config holds both a user id and a token, asks the data provider to log in to IM
 * again. Other broadcast actions, a missing network, or a signed-out user leave everything
 * untouched.
 */
package com.ixdelix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import java.util.Objects;

public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds the context of the latest broadcast; it is read only inside onReceive.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        //网络状态变化时，已登录用户重新登录IM
        if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            // The service can come back null, in which case net stays null and the login step
            // below is skipped.
            ConnectivityManager conn = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = null;
            if (conn != null) {
                net = conn.getActiveNetworkInfo();
            }
            // Both the user id and the token must be non-null, so a partly stored session does not
            // trigger a login.
            if (net != null && net.isAvailable() && UserConfigProvider.getInstanceOrCreate().getUserId()!=null&& UserConfigProvider.getInstanceOrCreate().getToken()!=null) {
                IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                if (provider != null) {
                    provider.loginIM(false);
                }
            }
        }
    }

}
