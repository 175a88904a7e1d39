package com.ixdelix.app.activity.circumference;

import androidx.databinding.BaseObservable;

/**
 * Observable data-binding model with a single isManger flag, false by default. setManger changes
 * it without notifying observers.
 */
public class CircumferenceBean extends BaseObservable {
    public boolean isManger = false;

    public boolean getManger() {
        return isManger;
    }

    public void setManger(boolean manger) {
        isManger = manger;
    }
}
