/*
 * Abstract binding for the customer guide layout: it holds four container views, set once by the
 * constructor, and two bindable variables, a CustomerUserInfoDetailViewModel and a guide flag. The
 * setters are abstract so the implementing class can store the value, mark it dirty and schedule a
 * rebind. The getters only return what was last stored.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachFragmentCustomerGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.LinearLayout allContainer;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  @NonNull
  public final android.widget.FrameLayout rightContainer;

  /**
   * Null until a view model is set, so getUserInfoViewModel may return null.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel mUserInfoViewModel;

  /**
   * Stays false until setGuideEnabled is called.
   */
  @Bindable
  protected boolean mGuideEnabled;

  protected CoachFragmentCustomerGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContainer,
      android.widget.LinearLayout allContainer,
      android.widget.LinearLayout bottomContainer,
      android.widget.FrameLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.allContainer = allContainer;
    this.bottomContainer = bottomContainer;
    this.rightContainer = rightContainer;
  }

  public abstract void setUserInfoViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel userInfoViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  public abstract void setGuideEnabled(boolean guideEnabled);

  public boolean getGuideEnabled() {
    return mGuideEnabled;
  }
}
