/*
 * Declares the views of a banner layout, a ConvenientBanner and a ConstraintLayout named root,
 * with no bindable variables; the constructor stores the two views it is given.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.convenientbanner.ConvenientBanner;

public abstract class CommunityModuleBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  /**
   * A field separate from the getRoot() method inherited from ViewDataBinding; it holds whichever
   * layout the subclass passes in.
   */
  @NonNull
  public final ConstraintLayout root;

  protected CommunityModuleBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConvenientBanner banner, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.root = root;
  }
}
