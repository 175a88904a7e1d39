/*
 * Process-wide, eagerly created registry of live activities, newest last, filled and emptied by
 * BaseAppCompatActivity.
 */
package com.yongchun.library.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的 Activity 栈，由 BaseAppCompatActivity 在创建、销毁时维护
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // Returns the most recently added activity still registered, or null when none is.
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // An activity that is already finishing is not finished again, and a null argument
            // does nothing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
