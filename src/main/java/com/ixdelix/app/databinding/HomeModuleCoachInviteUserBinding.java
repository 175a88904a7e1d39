/*
 * Gives typed access to the coach invite-user module's root layout and its included header
 * binding, and holds a bindable view model for the concrete subclass. The constructor keeps those
 * two views and attaches the header binding to this one. The flow layout and the two invite
 * layouts it receives are not stored. The setter is abstract and the getter returns the stored
 * field.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.coach.HomeInviteUserViewModel;
import com.flyco.roundview.RoundFrameLayout;

import top.dratavan.flowlayout.FlowLayout;

public abstract class HomeModuleCoachInviteUserBinding extends ViewDataBinding {
  @Bindable
  protected HomeInviteUserViewModel mHomeInviteUserViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HomeModuleLayoutHeaderBinding headerBinding;

  /**
   * tipsFlowLayout, inviteByCoachLayout and inviteByQRCodeLayout are accepted but not kept, so
   * only rootLayout and headerBinding are reachable from this class.
   */
  protected HomeModuleCoachInviteUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FlowLayout tipsFlowLayout,
      HomeModuleLayoutHeaderBinding headerBinding, RoundFrameLayout inviteByCoachLayout,
      RoundFrameLayout inviteByQRCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    // setContainedBinding registers the header binding as a child of this one, so binding this
    // parent also runs the header's pending bindings.
    setContainedBinding(this.headerBinding);
  }

  public abstract void setHomeInviteUserViewModel(@Nullable HomeInviteUserViewModel homeInviteUserViewModel);

  /**
   * This returns null until the subclass setter stores a model.
   */
  @Nullable
  public HomeInviteUserViewModel getHomeInviteUserViewModel() {
    return mHomeInviteUserViewModel;
  }
}
