/*
 * Base binding for a customer-container layout that holds a LinearLayout, a FrameLayout for a
 * fragment, a tab layout and an included toolbar binding. It also has three bindable inputs: a
 * CustomerManageViewModel, a HomeModulesViewModel and a PreloadDataLoader. The getters return the
 * stored inputs, and the setters are abstract, so a subclass decides how each value reaches the
 * views.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.PreloadDataLoader;
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;
import com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel;
import com.flyco.tablayout.CommonTabLayout;

public abstract class FragmentCustomerContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final FrameLayout flFragment;

    @NonNull
    public final HomeLayoutToolbarBinding toolbarBinding;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * Bindable inputs, read by the getters below and assigned by the subclass setters.
     */
    @Bindable
    protected CustomerManageViewModel customerManageViewModel;

    @Bindable
    protected HomeModulesViewModel homeModulesViewModel;

    @Bindable
    protected PreloadDataLoader preloadDataLoader;

    protected FragmentCustomerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerLayout, FrameLayout flFragment, HomeLayoutToolbarBinding toolbarBinding,
        CommonTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.flFragment = flFragment;
        this.toolbarBinding = toolbarBinding;
        // Registering the toolbar as a contained binding makes its rebind requests go through this
        // parent binding.
        setContainedBinding(this.toolbarBinding);
        this.tabLayout = tabLayout;
    }

    public abstract void setCustomerManageViewModel(@Nullable CustomerManageViewModel customerManageViewModel);

    @Nullable
    public CustomerManageViewModel getCustomerManageViewModel() {
        return customerManageViewModel;
    }

    public abstract void setHomeModulesViewModel(@Nullable HomeModulesViewModel homeModulesViewModel);

    public abstract void setPreloadDataLoader(@Nullable PreloadDataLoader preloadDataLoader);

  @Nullable
  public HomeModulesViewModel getHomeModulesViewModel() {
    return homeModulesViewModel;
  }

  @Nullable
  public PreloadDataLoader getPreloadDataLoader() {
    return preloadDataLoader;
  }
}
