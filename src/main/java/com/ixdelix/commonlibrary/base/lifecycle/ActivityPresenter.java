/*
 * Presenter base for activity screens. It keeps the attached view and an RxLifecycle provider of
 * activity events, which getLifecycleProvider exposes for binding streams to the activity.
 */
package com.ixdelix.commonlibrary.base.lifecycle;

import com.ixdelix.commonlibrary.base.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public abstract class ActivityPresenter<V extends BaseView> {

    /**
     * There is no getView here; subclasses read this field directly, and it is null after detach.
     */
    protected V view;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;


    public ActivityPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider){
        this.lifecycleProvider = lifecycleProvider;
    }


    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }


    public abstract void init();

    public abstract void destroy();

    public final LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }
}
