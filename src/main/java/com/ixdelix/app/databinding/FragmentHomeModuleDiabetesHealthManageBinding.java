/*
 * Abstract binding base for a health-management panel that holds a fragment as a bindable
 * property. Callers set it through the abstract setFragment and read it back with getFragment.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.diabeteshealthmanage.HomeModuleDiabetesHealthManageFragment;

public abstract class FragmentHomeModuleDiabetesHealthManageBinding extends ViewDataBinding {

    @Bindable
    protected HomeModuleDiabetesHealthManageFragment mFragment;

    protected FragmentHomeModuleDiabetesHealthManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridLayout functionContainer, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable HomeModuleDiabetesHealthManageFragment fragment);

  @Nullable
  public HomeModuleDiabetesHealthManageFragment getFragment() {
    return mFragment;
  }
}
