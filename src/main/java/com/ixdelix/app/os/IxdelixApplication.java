package com.ixdelix.app.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.ixdelix.app.activity.AuthFailActivity;
import com.ixdelix.app.activity.ForbiddenActivity;
import com.ixdelix.app.activity.LogoutDialogActivity;
import com.ixdelix.app.util.ImManager;
import com.ixdelix.dataserviceslibrary.DataApplication;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.wanjian.cockroach.Cockroach;

/**
 * The program's Application: the data layer's and the download library's start, then the IM, push message, crash reporting
 * and crash guard once the user has accepted the privacy policy; sends the user to the dialogs that a login elsewhere or a
 * refused session opens.
 */
public class IxdelixApplication extends DataApplication {

    public static IxdelixApplication applicationInstance;
    private static LogoutListener logoutListener;
    private boolean consentedLibrariesStarted;

    public static IxdelixApplication getApplicationInstance() {
        return applicationInstance;
    }

    public static IxdelixApplication get() {
        return applicationInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
        FileDownloader.setup(this);
        registerAuthFailure("BROADCAST_ACCESS_USER_FAIL", ForbiddenActivity.class);
        registerAuthFailure("BROADCAST_AUTH_USER_FAIL", AuthFailActivity.class);
        if (AppLocalData.INSTANCE.isAgreementPrivacyPolicy()) {
            initPicasso();
        }
    }

    /** Starts what needs the user's consent to the privacy policy (the splash screen calls it once it is given). */
    public void initPicasso() {
        if (consentedLibrariesStarted) {
            return;
        }
        consentedLibrariesStarted = true;
        Cockroach.install(this, new CrashHandler());
        IxdelixAppKt.INSTANCE.initCrashReport();
        IxdelixAppKt.INSTANCE.initIxdelix();
        ImManager.getInstance().init(this);
    }

    private void registerAuthFailure(String action, Class<?> screen) {
        BroadcastManager.INSTANCE.registerReceiver(IxdelixApplication.class, this, action, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startActivity(new Intent(IxdelixApplication.this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    /** The IM server reports this account logged in on another device. */
    public void handleLoginOnAnotherDevice() {
        startActivity(new Intent(this, LogoutDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onExit() {
        finishAllActivities();
    }

    public static void onPrivacyRefused() {
        applicationInstance.exit();
    }

    public static void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public static void logout() {
        logout(logoutListener);
    }

    /** Logs out of the IM server and drops the cached user. */
    public static void logout(final LogoutListener listener) {
        ImManager.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                UserConfigProvider.getInstance().cleanUserCache();
                if (listener != null) {
                    listener.logoutSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (listener != null) {
                    listener.logoutFail(code);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public interface LogoutListener {
        void logoutSuccess();

        void logoutFail(int errorCode);
    }
}
