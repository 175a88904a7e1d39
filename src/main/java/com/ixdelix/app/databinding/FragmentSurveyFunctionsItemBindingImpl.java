/*
 * Pushes title, subtitle and icon URL into two TextViews and an ImageView inside a
 * ShadowFrameLayout root. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * under its property id and requests a rebind. executeBindings then takes and clears the bits and
 * updates only the views whose bits are set.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSurveyFunctionsItemBindingImpl extends FragmentSurveyFunctionsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final com.dratavan.android.lib.widget.ShadowFrameLayout rootLayout;
  @NonNull
  private final android.widget.TextView subtitleView;
  private long mDirtyFlags = -1L;

  public FragmentSurveyFunctionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSurveyFunctionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
    );
    this.icon.setTag(null);
    this.rootLayout = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets 0x8, which every mask in executeBindings contains, so the first pass writes all three
    // views.
    invalidateAll();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.title = Title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setIconUrl(@Nullable java.lang.String IconUrl) {
    this.iconUrl = IconUrl;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.subtitle = Subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing under the lock means a setter called during this pass sets a fresh bit
      // and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;
    java.lang.String iconUrl = this.iconUrl;
    // Each mask is one field's bit plus the all bit 0x8: 0xc is icon URL 0x4, 0xa is subtitle 0x2,
    // and 0x9 is title 0x1. For example, after setSubtitle alone the flags are 0x2, so only
    // subtitleView is written.
    if ((dirtyFlags & 0xcL) != 0) {
      com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.icon, iconUrl);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These are the same ids the setters pass to notifyPropertyChanged; any other id returns false
    // and changes nothing.
    if (19 == variableId) {
      setTitle((java.lang.String) variable);
    } else if (73 == variableId) {
      setSubtitle((java.lang.String) variable);
    } else if (31 == variableId) {
      setIconUrl((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
