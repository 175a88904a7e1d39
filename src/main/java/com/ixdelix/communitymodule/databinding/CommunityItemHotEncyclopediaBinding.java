/*
 * Declares the views of a hot encyclopedia entry and its bindable EncyclopediaHotWordBean: a
 * rounded root layout, a rounded linear layout, and title and subtitle text views. setItem is left
 * abstract for the binding class to store the item and schedule a rebind.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean;
import com.flyco.roundview.RoundLinearLayout;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;

public abstract class CommunityItemHotEncyclopediaBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clContent;

  @NonNull
  public final RoundLinearLayout topRoundIv;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected EncyclopediaHotWordBean item;

  protected CommunityItemHotEncyclopediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout root, RoundLinearLayout roundContainer,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root and roundContainer parameters are stored as clContent and topRoundIv.
    this.clContent = root;
    this.topRoundIv = roundContainer;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable EncyclopediaHotWordBean item);
}
