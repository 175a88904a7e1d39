/*
 * Base binding for a customer guide layout with many CustomerView, text and container views and
 * one bindable CustomerUserInfoDetailViewModel. The constructor passes only the binding component,
 * root view and observed-field count to ViewDataBinding. The setter is abstract, and the getter
 * returns mUserInfoDetailViewModel as stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel;
import com.ixdelix.app.widget.CustomerView;

public abstract class FragmentCustomerGuideBinding extends ViewDataBinding {

    @Bindable
    protected CustomerUserInfoDetailViewModel mUserInfoDetailViewModel;

    protected FragmentCustomerGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout firstLayout, LinearLayout secondTextView,
            TextView firstText, CustomerView firstView, TextView secondText, CustomerView secondView,
            TextView threeText,
            CustomerView threeView, CustomerView fourth, ImageView fiveView,
            RelativeLayout sixText, TextView fourthName, CustomerView sixView,
            LinearLayout threeLayout, TextView fiveName, TextView threeName, CustomerView sixName,
            TextView sevenName, LinearLayout fourthLayout,
            CustomerView sevenText, CustomerView sevenView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUserInfoDetailViewModel(@Nullable CustomerUserInfoDetailViewModel mUserInfoDetailViewModel);

  /**
   * Returns the field directly; nothing in this class assigns it, so it stays null until set
   * through an implementation of the abstract setter.
   */
  @Nullable
  public CustomerUserInfoDetailViewModel getUserInfoDetailViewModel() {
    return mUserInfoDetailViewModel;
  }
}
