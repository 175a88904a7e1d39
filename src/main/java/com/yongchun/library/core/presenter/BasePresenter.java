/*
 * Holds a view and the host's RxLifecycle provider for subclass presenters, and collects their
 * subscriptions. detachView disposes every collected subscription and drops the view, so
 * subclasses must expect view to be null after it.
 */
package com.yongchun.library.core.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.yongchun.library.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends MvpView, E> {

    protected V view;
    private final LifecycleProvider<E> lifecycleProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(LifecycleProvider<E> lifecycleProvider, V view) {
        this.lifecycleProvider = lifecycleProvider;
        this.view = view;
    }

    public LifecycleProvider<E> getLifecycleProvider() {
        return lifecycleProvider;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // addDisposable calls.
        disposables.clear();
        view = null;
    }
}
