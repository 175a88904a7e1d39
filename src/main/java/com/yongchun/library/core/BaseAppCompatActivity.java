/*
 * Shared activity base that ties creation and destruction to ActivityStack, sets an optional
 * content view with ButterKnife binding, and registers with EventBus after a runtime annotation
 * check. It then runs a fixed series of empty hooks that subclasses override. onDestroy undoes
 * onCreate in reverse: loading dialog, EventBus, view binding, stack entry. It implements
 * NetworkListener by forwarding to an overridable hook, and offers a lazily built loading dialog
 * and keyboard hiding.
 */
package com.yongchun.library.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yongchun.library.manager.ActivityStack;
import com.yongchun.library.network.NetworkListener;
import com.yongchun.library.util.event.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：onCreate 中依次 setContentView(getLayoutId())、绑定 ButterKnife 视图、
 * 调用参数 → 视图 → 数据 → 监听 各初始化钩子；带 @InjectEventBus 的子类自动注册 EventBus；
 * 提供加载框与收起软键盘。
 */
public abstract class BaseAppCompatActivity extends RxAppCompatActivity implements NetworkListener {

    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any hook runs, so ActivityStack.currentActivity already returns this
        // activity while the subclass initialises.
        ActivityStack.getInstance().addActivity(this);
        onBeforeInit(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 skips both setContentView and binding; unbinder then stays null, and
        // onDestroy skips unbinding.
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding has to follow setContentView, because ButterKnife looks the views up in the
            // inflated layout.
            unbinder = ButterKnife.bind(this);
        }
        // This reflection check works only because InjectEventBus has runtime retention.
        if (getClass().isAnnotationPresent(InjectEventBus.class)) {
            EventBusUtils.register(this);
        }
        // The hooks run in this fixed order after the layout and bindings exist, so any of them
        // may use bound views; several names cover the same step, and all of them are called.
        initBundle(savedInstanceState);
        beforeInitView(savedInstanceState);
        initParams(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        initData();
        initListener();
        initListeners();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog first keeps its window from outliving the activity.
        hideLoading();
        if (getClass().isAnnotationPresent(InjectEventBus.class)) {
            EventBusUtils.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** 页面布局，默认取 getLayoutResId() */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /** setContentView 之前 */
    protected void onBeforeInit(Bundle savedInstanceState) {
    }

    protected void initBundle(Bundle savedInstanceState) {
    }

    protected void beforeInitView(Bundle savedInstanceState) {
    }

    protected void initParams(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void setupViews(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setupListeners() {
    }

    protected void initData() {
    }

    /**
     * Forwards to onNetworkStatus, the hook subclasses override.
     */
    @Override
    public void onNetworkTypeChanged(int type) {
        onNetworkStatus(type);
    }

    /** 网络类型变化 */
    public void onNetworkStatus(int type) {
    }

    public void showNetworkError(int code) {
    }

    public void showNetError(int code) {
    }

    public void onProgress(int percent) {
    }

    public void updateProgress(int progress) {
    }

    public void showLoading() {
        // A finishing activity gets no dialog, because showing one on a closing window can fail.
        if (isFinishing()) {
            return;
        }
        // Built once and reused by later calls; outside taps do not dismiss it, and no other
        // cancel setting is changed.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With nothing focused, the decor view's token is used, so the request still targets
            // this window.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        hideSoftKeyboard();
    }
}
