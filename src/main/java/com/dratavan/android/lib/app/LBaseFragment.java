package com.dratavan.android.lib.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.dratavan.android.lib.widget.IxdelixTitleLayout;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base fragment: inflates {@link #getLayoutResId()}, optionally under a title bar of its own
 * ({@link #customHeaderType()}: LINEAR above the content, FLOAT over it), then runs
 * initVariable, initToolbar, initView and loadData, and {@link #lazyLoad()} once it is first shown.
 */
public abstract class LBaseFragment extends RxFragment {
    public enum CustomHeader {
        NONE, LINEAR, FLOAT
    }

    private View contentView;
    private IxdelixTitleLayout customHeader;
    private String headerTitle;
    private boolean lazyLoaded;
    /** True until {@link #lazyLoad()} has run once; a subclass that loaded already may clear it. */
    public boolean mFirstLazyLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = setLayoutResId(inflater, getLayoutResId(), container);
        CustomHeader type = customHeaderType();
        if (type == null || type == CustomHeader.NONE) {
            return contentView;
        }
        customHeader = new IxdelixTitleLayout(inflater.getContext());
        if (type == CustomHeader.LINEAR) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(customHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            return root;
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(customHeader, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        initView();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        if (!lazyLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyLoad();
            mFirstLazyLoad = false;
        }
    }

    /** Inflates the content layout; subclasses may inflate it through data binding instead. */
    public View setLayoutResId(LayoutInflater inflater, int resId, ViewGroup container) {
        return inflater.inflate(resId, container, false);
    }

    public abstract int getLayoutResId();

    public CustomHeader customHeaderType() {
        return CustomHeader.NONE;
    }

    public View getCustomHeader() {
        return customHeader;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View root = getView() != null ? getView() : contentView;
        return root == null ? null : (T) root.findViewById(id);
    }

    public void initVariable(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void loadData() {
        loadData(false);
    }

    /** Loads the data of {@link #loadDataObs(boolean)}; refresh asks for fresh data rather than the cache. */
    public void loadData(boolean refresh) {
        Observable<?> data = loadDataObs(refresh);
        if (data != null) {
            data.compose(bindToLifecycle()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    /** The fragment's data load, for callers that run several together; null when it has none. */
    public Observable<?> loadDataObs(boolean refresh) {
        return null;
    }

    /** Runs once, the first time the fragment is resumed while visible to the user. */
    public void lazyLoad() {
    }

    /** Sets up the title bar of the custom header and the fragment's own toolbar. */
    public void initToolbar() {
        final int backIcon = isNavigationBack() ? getBackIconRes() : 0;
        if (customHeader != null) {
            customHeader.setup(getHeaderTitle(), backIcon, getRightText(), 0);
            customHeader.getBackView().setOnClickListener(v -> requireActivity().onBackPressed());
            View.OnClickListener rightClick = getRightTextOnClick();
            if (rightClick != null) {
                customHeader.getRightTextView().setOnClickListener(rightClick);
            }
        }
        Toolbar toolbar = getToolBar();
        if (toolbar != null && backIcon != 0) {
            toolbar.setNavigationIcon(backIcon);
            toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        }
    }

    public Toolbar getToolBar() {
        return null;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public int getBackIconRes() {
        return 0;
    }

    public boolean isNavigationBack() {
        return true;
    }

    public String getRightText() {
        return null;
    }

    public View.OnClickListener getRightTextOnClick() {
        return null;
    }

    /** Handles a back press; true when it was consumed. */
    public boolean onBackPressed() {
        return false;
    }

    /** Transition hook for the hosting activity's finish; none by default. */
    public void overridePendingTransition() {
    }

    /** Pads the custom header below a translucent status bar, or not. */
    public void adapterCustomHeaderSystemBar(boolean adapt) {
        if (customHeader != null) {
            customHeader.adapterStatusBar(adapt);
        }
    }
}
