/*
 * Holds one shared AMap location client set up once for high-accuracy fixes with addresses every 3
 * seconds. startLocation sets the caller's listener, starts updates and remembers the listener.
 * stopAllLocation unregisters every remembered listener, stops the client and forgets all of them.
 */
package com.ixdelix.dataserviceslibrary.manager;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixdelix.commonlibrary.util.LogUtils;

import java.util.ArrayList;

/**
 * [地图定位辅助类 当传入回调接口后，在停止定位时，调用此类的stopAllLocation将会清除所有回调接口]
 */
public class LocationHelper {

    private static LocationHelper instance;
    private ArrayList<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClient locationClient;

    /**
     * Double-checked lazy singleton. Only the context given on the first call builds the client;
     * later contexts are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    private LocationHelper(Context context) {
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        option.setInterval(3000);
        locationClient.setLocationOption(option);
    }

    public void startLocation(AMapLocationListener locationListener) {
        // Null and repeated listeners are not stored, but setLocationListener and startLocation
        // still run for them.
        if (!listeners.contains(locationListener) && locationListener != null)
            listeners.add(locationListener);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    public void stopAllLocation() {
        // When no listener has been remembered the loop body never runs, so stopLocation is not
        // called.
        for (AMapLocationListener listener : listeners) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stopLocation();
            LogUtils.info("stopLocation");
        }
        listeners.clear();

    }

}
