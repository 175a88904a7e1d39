/*
 * Fragment base that registers with EventBus for the fragment's lifetime when annotated. It
 * derives one user-visible flag from three sources: resume, setUserVisibleHint from pagers, and
 * onHiddenChanged from show or hide. Each real change goes through onVisibilityChanged. That
 * method runs the three lazy-load hooks once, at the first visible moment that has a view, and
 * then calls onVisibleChanged.
 */
package com.yongchun.library.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yongchun.library.util.event.EventBusUtils;

/**
 * Fragment 基类：带 @InjectEventBus 的子类自动注册 EventBus；
 * 对用户可见性变化（ViewPager 翻页、show/hide）回调 onVisibilityChanged / onVisibleChanged，
 * 第一次可见时回调 onLazyLoad / lazyLoad / loadFirstPage 懒加载。
 */
public abstract class BaseFragment extends RxFragment {

    private boolean fragmentVisible;
    private boolean lazyLoaded;
    private Dialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(InjectEventBus.class)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void onDestroy() {
        hideLoading();
        if (getClass().isAnnotationPresent(InjectEventBus.class)) {
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a fragment marked visible before it resumed, and retries lazy loading if an
        // earlier visible call had no view yet; a resume that is already visible and loaded
        // reports nothing.
        if ((!fragmentVisible || !lazyLoaded) && getUserVisibleHint() && !isHidden()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only stored and onResume acts on it later; once resumed, only
        // a real change is reported.
        if (isResumed() && isVisibleToUser != fragmentVisible) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden equal to fragmentVisible means the state flips: hidden true while visible reports
        // invisible, and hidden false while invisible reports visible.
        if (isResumed() && hidden == fragmentVisible) {
            onVisibilityChanged(!hidden);
        }
    }

    /** 对用户的可见性变化；第一次可见时触发懒加载 */
    public void onVisibilityChanged(boolean isVisible) {
        fragmentVisible = isVisible;
        // The flag is set before the hooks run, so a nested visibility call cannot load twice;
        // with no view yet, loading waits for a later visible call.
        if (isVisible && !lazyLoaded && getView() != null) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
            loadFirstPage();
        }
        onVisibleChanged(isVisible);
    }

    public void onVisibleChanged(boolean isVisible) {
    }

    protected void onLazyLoad() {
    }

    protected void lazyLoad() {
    }

    protected void loadFirstPage() {
    }

    public void setProgress(int progress) {
    }

    public void showLoading() {
        // No dialog is shown without a live activity, since the dialog uses it as context.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(getActivity()));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
