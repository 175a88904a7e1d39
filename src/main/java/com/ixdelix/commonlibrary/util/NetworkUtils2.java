/*
 * Answers connectivity questions by querying Android system services: whether the active network
 * is connected, whether the GPS location provider is enabled, and whether Wi-Fi reports a
 * connection. Each check returns false when its service lookup returns null.
 */
package com.ixdelix.commonlibrary.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否连接
 */
public class NetworkUtils2 {
    /**
     * 判断网络是否连接
     *
     * @param context {@link Context}
     * @return {@link Boolean}
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
                if (netWorkInfo != null && netWorkInfo.isConnected()) {
                    // isConnected already requires a connection; the state is then compared
                    // against CONNECTED once more before true is returned.
                    return netWorkInfo.getState() == NetworkInfo.State.CONNECTED;
                }
            }
        }
        return false;
    }


    /**
     * 判断GPS是否开启
     *
     * @param ctx
     * @return
     */
    public static boolean isGpsEnabled(Context ctx) {

        // ctx is dereferenced without a null check, so callers must pass a non-null context here.
        LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            return false;
        } else {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    /**
     * 判断WIFI网络是否可用
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = null;
        if (connectivityManager != null) {
            // A null result, as on a device without Wi-Fi, makes the method return false.
            mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        return mWifi != null && mWifi.isConnected();
    }
}
