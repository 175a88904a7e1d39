/*
 * Serves as an abstract base Application that subclasses extend, supplying onExit. In onCreate it
 * publishes itself and a main-thread Handler through static getters, registers an activity
 * lifecycle tracker and a network callback, then sets up ARouter, preferences, loading dialog
 * defaults, Picasso and two libraries. The tracker keeps a stack of created activities, which the
 * finish and lookup methods walk and prune. It also counts started activities, and that count
 * drives foreground and background events. Those events and network changes go to listeners held
 * in one synchronized list.
 */
package com.ixdelix.commonlibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.ixdelix.commonlibrary.web.OkHttp3Downloader;
import com.ixdelix.commonlibrary.widget.loadingdialog.config.LoadingDialogConfig;
import com.ixdelix.commonlibrary.widget.loadingdialog.view.LoadingDialog;
import com.ixdelix.commonlibrary.widget.mediaselection.MediaSelection;
import com.dratavan.android.lib.app.LibApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

import okhttp3.OkHttpClient;

public abstract class App extends Application {
    /**
     * Holds the running Application and is set in onCreate. Every static getter and screen helper
     * reads it, so they return null or throw if used before onCreate runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static App instance;
    /**
     * Records the thread that ran onCreate, which is the main thread; runOnMainThread compares
     * against it.
     */
    private static Thread mainThread;
    /**
     * Handler on the main Looper, created in onCreate; runOnMainThread posts work through it when
     * called from other threads.
     */
    private static Handler mainHandler;

    /**
     * Activities in creation order: pushed in onActivityCreated and removed in
     * onActivityDestroyed. The top is therefore the most recently created live activity, not
     * necessarily the one on screen.
     */
    private Stack<Activity> activityStack = new Stack<>();

    /**
     * getInstance, get, getAppContext and getApplicationInstance all return the same field, which
     * is null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    public static App get() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 获取单例的Application
     */
    public static App getApplicationInstance() {
        return instance;
    }

    /**
     * Counts activities that are started and not yet stopped; isForeground and isBackground read
     * it.
     */
    private int resumedActivityCount = 0;

    /**
     * Keeps activityStack and resumedActivityCount in step with the activity lifecycle. It is
     * registered in onCreate, before any activity exists.
     */
    private class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activit, Bundle savedInstanceState) {
            activityStack.push(activit);
            LogUtils.warn("ActivitiesLifeCallBack <-------->  onActivityCreated " +activit.getClass().getName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the step from 0 to 1 reports foreground. Example: A starts (count 1,
            // onForeground), B starts (2), A stops (1). Switching screens fires nothing, because
            // the next activity starts before the previous one stops.
            resumedActivityCount++;
            if (resumedActivityCount == 1) {
                // Iterating a Collections.synchronizedList requires holding its lock; holding it
                // also keeps add and remove calls from other threads out while listeners run.
                synchronized (networkListeners) {
                    for (AppStateListener listener : networkListeners) {
                        listener.onForeground();
                    }
                }
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {


        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the step from 1 to 0, when the last started activity stops, reports background.
            resumedActivityCount--;
            if (resumedActivityCount == 0) {
                synchronized (networkListeners) {
                    for (AppStateListener listener : networkListeners) {
                        listener.onBackground();
                    }
                }
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Does nothing when a finish method already removed the entry before finishing the
            // activity.
            activityStack.remove(activity);
            LogUtils.warn("ActivitiesLifeCallBack <-------->  onActivityDestroyed " + activity.getClass().getName());
        }
    }

    private void initDratavanLib() {
        LibApplication.Companion.init(this, false);
    }

    private void initWidgetLibrary() {
        MediaSelection.reset();
    }

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Registered once at class load, before any instance exists: each refresh layout gets
            // a ClassicsHeader with these two theme colors.
            layout.setPrimaryColorsId(R.color.white, R.color.gray_active_icon);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // Footer builder: a ClassicsFooter with its title text size set to 20.
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setTextSizeTitle(20.0F);
            return footer;
        });

    }

    private void initLoadingDialog() {
        // Sets the defaults LoadingDialog uses: the dialog does not dismiss on its own, blocks the
        // back key and has a show time of 500.
        LoadingDialogConfig config = new LoadingDialogConfig();
        config.setAutoDismiss(false);
        config.setFailedText("加载失败");
        config.setLoadingText("加载中. . . ");
        config.setShowTime(500L);
        config.setInterceptBack(true);
        config.setSuccessText("加载成功");
        LoadingDialog.setDefaultConfig(config);
    }

    private void initPicasso() {
        // Builds the Picasso singleton over OkHttp using the client from createHttpClient, so a
        // subclass that overrides that method changes image loading too.
        // Picasso.setSingletonInstance throws if a singleton already exists, so this must run once
        // and before any Picasso.get call.
        Picasso.Builder builder = new Picasso.Builder(this);
        builder.downloader(new OkHttp3Downloader(createHttpClient()));
        Picasso picasso = builder.build();
        Picasso.setSingletonInstance(picasso);
    }

    public void initTools() {
        PreferencesUtils.init(this);
    }

    /** ARouter's route tables and the program's (kapt, module name "app"). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"};

    public void initArouter(){
        registerRouteTables();
        // Route tables are registered first so they are present when ARouter.init loads its
        // routes.
        ARouter.init(this);
    }

    /** Registers the route tables as ARouter's build plugin does: it finds them by scanning dex files, which a JVM has not. */
    private static void registerRouteTables() {
        try {
            // register is a non-public static method of LogisticsCenter, hence setAccessible and
            // the null receiver passed to invoke.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // A failure is only logged. initArouter still calls ARouter.init, which then runs with
            // whatever tables were registered before the failure.
            LogUtils.error("route tables not registered: " + e);
        }
    }

    /**
     * 判断屏是否锁屏
     *
     * @return {@code true} 屏幕锁屏, {@code false} 屏幕没锁屏
     */
    public static boolean isScreenLocked() {
        // Throws if called before onCreate, since instance is still null. A missing
        // KeyguardManager counts as not locked.
        KeyguardManager km = (KeyguardManager) instance.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    /**
     * 判断屏幕是否亮屏
     *
     * @return {@code true} 亮屏, {@code false} 黑屏
     */
    public static boolean isScreenOn() {
        PowerManager pm = (PowerManager) instance.getSystemService(Context.POWER_SERVICE);
        if (pm == null) return false;
        // API 20 and up use isInteractive; older releases fall back to isScreenOn. A missing
        // PowerManager reads as screen off.
        return ((Build.VERSION.SDK_INT >= 20) ? pm.isInteractive() : pm.isScreenOn());
    }

    /**
     * 唤醒屏幕
     */
    public static void wakeUpScreen() {
        PowerManager pm = (PowerManager) instance.getSystemService(Context.POWER_SERVICE);
        // Does nothing when the screen is already on.
        if (pm!=null && !isScreenOn()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken. The lock is then
            // released at once, so the 10-second timeout is only an upper bound.
            wl.acquire(10 * 1000L /*10 secs*/);
            wl.release();
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        // Returns null on an empty stack instead of letting peek throw EmptyStackException.
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.peek();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }


    public Activity getActivity(Class cls) {
        if (cls == null)
            return null;
        // Walks from the bottom, so among several instances the oldest one of exactly cls is
        // returned; subclasses do not match. Null entries met on the way are pruned.
        for (ListIterator<Activity> it = activityStack.listIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity == null) {
                it.remove();
                continue;
            }
            if (cls == activity.getClass()) {
                return activity;
            }
        }
        return null;
    }


    /**
     * 创建okhttp对象
     */
    public OkHttpClient createHttpClient() {
        // Plain OkHttp client with default settings. initPicasso uses it, and subclasses may
        // override it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }

    /**
     * 退出时的处理，由子类实现
     */
    public abstract void onExit();

    /**
     * 退出应用
     */
    public void exit() {
        // Only delegates; no activity is finished here unless the subclass's onExit does it.
        onExit();
    }

    public boolean isBackground() {
        // Example: after one activity starts and then stops, the count is back at 0 and the app
        // reads as background.
        return resumedActivityCount == 0;
    }

    public boolean isForeground() {
        return resumedActivityCount >= 1;
    }

    /**
     * 是否是主进程
     */
    public boolean isMainProcess() {
        // Finds this process by pid and compares its name with the package name. The default
        // process carries the package name, while a process declared with its own name, such as
        // "pkg:remote", does not. Returns false when the list is null or holds no entry for this
        // pid.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningInfo : info) {
            if (runningInfo.pid == android.os.Process.myPid()) {
                return TextUtils.equals(runningInfo.processName, getPackageName());
            }
        }
        return false;
    }


    /**
     * Subclasses must call super, because the static getters, the trackers and all library setup
     * depend on this method.
     */
    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        // instance, mainThread and mainHandler are set before any init step, so code reached from
        // those steps can already use the static getters and runOnMainThread.
        instance = this;
        mainThread = Thread.currentThread();
        mainHandler = new Handler(getMainLooper());
        // Lifecycle and network callbacks are registered before the libraries are initialized. The
        // listener list already exists because it is a field initializer.
        registerLifecycleCallbacks();
        registerNetworkCallback();
        initArouter();
        initTools();
        initLoadingDialog();
        initPicasso();
        initWidgetLibrary();
        initDratavanLib();

    }


    public static void runOnMainThread(Runnable r) {
        // Off the main thread the Runnable is queued and runs later; on it, the Runnable runs at
        // once. Calling this before onCreate throws, because mainHandler is still null.
        if (Thread.currentThread() != mainThread) {
            mainHandler.post(r);
        } else {
            r.run();
        }
    }

    public void finishActivity(Class cls) {
        // Removes and finishes only the oldest instance of cls, then stops. The entry is removed
        // before finish, so onActivityDestroyed finds nothing left to remove.
        for (ListIterator<Activity> it = activityStack.listIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity == null) {
                it.remove();
                continue;
            }
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
                break;
            }
        }
    }

    public void finishOtherActivities() {
        // The top entry is kept and every other activity is removed and finished; an empty stack
        // leaves nothing to do.
        Activity currentActivity = getTopActivity();
        for (ListIterator<Activity> it = activityStack.listIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity == null) {
                it.remove();
            } else {
                if (activity != currentActivity) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }

    public void finishAllActivities() {
        // Finishes and removes every entry, leaving the stack empty even before the activities are
        // destroyed.
        for (ListIterator<Activity> it = activityStack.listIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity == null) {
                it.remove();
            } else {
                activity.finish();
                it.remove();
            }
        }
    }


    public Activity getActivityAt(int last) {
        if (activityStack.isEmpty()) {
            return null;
        }
        // last counts down from the top, with last 0 being the top. Example: size 3 and last 1
        // give index 1, the middle entry; last 3 gives index -1 and null.
        int index = activityStack.size() - 1 - last;
        if (index < 0)
            return null;
        // Only one element is read. last -1 gives index size and an empty iterator, so the result
        // is null; smaller values make listIterator throw IndexOutOfBoundsException. A null at the
        // index is pruned and null returned.
        for (ListIterator<Activity> it = activityStack.listIterator(index); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity == null) {
                it.remove();
                return null;
            }
            return activity;
        }
        return null;
    }


    public void finishTopActivity() {
        if (activityStack.isEmpty()) {
            return;
        }
        // pop removes the entry first, so the later remove in onActivityDestroyed does nothing.
        Activity activity = activityStack.pop();
        if (activity != null)
            activity.finish();
    }

    public void bringToFront(Activity activity) {
        if (activity == null)
            return;
        // Once a process named like the activity's package is found, the activity's task is moved
        // to the front together with the home screen. Otherwise nothing happens.
        ActivityManager am = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
        if (am == null)
            return;
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningInfo : info) {
            if (TextUtils.equals(runningInfo.processName, activity.getPackageName())) {
                am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                return;
            }
        }
    }


    public boolean hasActivity(Class<?> cls) {
        // Looks for an exact class match over the whole stack; null entries are skipped, not
        // pruned.
        for (Activity activity : activityStack) {
            if (activity != null && activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public void finishOthersExceptClass(Class cls) {
        if (cls == null) {
            return;
        }
        // Every instance of cls survives; all other activities are removed and finished.
        for (ListIterator<Activity> it = activityStack.listIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity == null) {
                it.remove();
            } else {
                if (!activity.getClass().equals(cls)) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * One synchronized list serves both foreground/background and network events, and every loop
     * over it holds its lock.
     */
    private List<AppStateListener> networkListeners = Collections.synchronizedList(new ArrayList<AppStateListener>());

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return;
        int sdkInt = Build.VERSION.SDK_INT;
        // No callback is requested below Lollipop or on Marshmallow exactly, so listeners get no
        // network events there.
        if (sdkInt < Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.M)
            return;
        // Listeners hear onNetworkAvailable and onNetworkLost on the connectivity callback's
        // thread, not necessarily the main thread.
        connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        synchronized (networkListeners) {
                            for (AppStateListener listener : networkListeners) {
                                listener.onNetworkAvailable();
                            }
                        }
                    }

                    @Override
                    public void onLost(Network network) {
                        synchronized (networkListeners) {
                            for (AppStateListener listener : networkListeners) {
                                listener.onNetworkLost();
                            }
                        }
                    }
                }
        );
    }

    public void removeNetworkListener(AppStateListener listener) {
        if (listener != null) {
            // Removing a listener that was never added leaves the list unchanged.
            networkListeners.remove(listener);
        }
    }

    public void addNetworkListener(AppStateListener listener) {
        // A listener already in the list is not added again, so each one gets a single call per
        // event.
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }





    /**
     * Callbacks for listeners registered with addNetworkListener: foreground and background come
     * from the started-activity count, and network changes come from the connectivity callback.
     */
    public interface AppStateListener {
        void onBackground();

        void onForeground();

        void onNetworkAvailable();

        void onNetworkLost();
    }


}
