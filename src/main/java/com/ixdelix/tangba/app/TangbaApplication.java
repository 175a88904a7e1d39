/*
 * Application subclass that keeps a static reference to itself, sets up the preference, app and
 * context helper singletons when the process starts, and tracks the current network type. Only
 * setState changes the type, and it notifies each registered listener in list order.
 */
package com.ixdelix.tangba.app;

import android.content.Context;
import android.util.Log;

import com.ixdelix.commonlibrary.App;
import com.dratavan.android.lib.utils.AppContextHolder;
import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.yongchun.library.network.NetworkListener;
import com.yongchun.library.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TangbaApplication extends App{
    /**
     * Starts at -1, so the first setState with any other value counts as a change.
     */
    private int state = -1;//网络类型
    public static TangbaApplication applicationInstance;
    private List<NetworkListener> listeners = new ArrayList<>();

    public static TangbaApplication getApplicationInstance() {
        return applicationInstance;
    }
    public static Context initDratavanLib() {
        return getAppContext();
    }
    public void setState(int state) {
        // Calls with the same value stop here, so listeners hear only real changes.
        if(this.state==state)return;
        Log.e("abc",state+":"+this.state);
        this.state=state;
        if(listeners!=null && listeners.size()>0){
            for(NetworkListener listener : listeners){
                listener.onNetworkTypeChanged(state);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplicationInstance returns null until this line runs.
        applicationInstance =  this;
        PreferencesUtils.init(this);
        AppUtils.init(this);
        AppContextHolder.setContext(this);
    }
    @Override
    public void onExit() {

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
