/*
 * Abstract binding base that exposes the layout's text views as public final fields and holds the
 * User, ViewCallback and UserCallback variables, which are marked @Bindable for a subclass to
 * bind.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.baseview.CustomToolBar;
import com.ixdelix.peripheral.wristbandmodule.baseview.UserCallback;
import com.ixdelix.peripheral.wristbandmodule.baseview.ViewCallback;
import com.ixdelix.peripheral.wristbandmodule.beans.User;

public abstract class ActivityTestBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView inputEditText;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final EditText titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Bound variables are kept here, and a subclass's setters and executeBindings read them.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected ViewCallback mToolBarViewModel;

  @Bindable
  protected UserCallback mToolBarHandler;

  /**
   * Passes the component, root and local-field count to ViewDataBinding, then stores the views the
   * caller has already located.
   */
  protected ActivityTestBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputEditText, CustomToolBar customToolBarTitle, TextView subtitleTextView,
      EditText titleTextView, TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
  }
}
