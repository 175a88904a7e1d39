/*
 * Exposes the single rounded text view of a tag item; the layout declares no bindable variables,
 * so the binding holds only the view.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class CommunityItemTagBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView tagView;

  protected CommunityItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }
}
