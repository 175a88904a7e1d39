/*
 * Binds one DoctorListItem to a list row: the item's head image goes to the avatar, and its name,
 * department and title go to three text views. The item is a plain object and not LiveData, so
 * changes reach the views only through setDoctorListItem or invalidateAll. Each of these sets a
 * bit and requests a rebind, and executeBindings copies the fields once those bits are seen.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DoctorListItem;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeDoctorModuleRecommendItemBindingImpl extends HomeDoctorModuleRecommendItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no includes and no id-only views, so both tables are null and mapBindings
    // relies on binding tags alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ShadowFrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeDoctorModuleRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root ShadowFrameLayout at 0, then the avatar and the three texts at the
    // indices the casts below use.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeDoctorModuleRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed; onFieldChange is never used.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.avatarImage.setTag(null);
    this.mboundView0 = (ShadowFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.departmentText.setTag(null);
    this.nameText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; 0x1 marks a new item, and executeBindings reacts to
        // either through the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the only variable id accepted and it routes to setDoctorListItem; any other id returns
    // false.
    if (8 == variableId) {
      setDoctorListItem((DoctorListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDoctorListItem(@Nullable DoctorListItem DoctorListItem) {
    this.mDoctorListItem = DoctorListItem;
    synchronized(this) {
      // Only flags the change; the views update on the next executeBindings pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so a new item set during binding is picked up on the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String doctorListItemName = null;
    java.lang.String doctorListItemDepartment = null;
    DoctorListItem doctorListItem = mDoctorListItem;
    java.lang.String doctorListItemHeadImage = null;
    java.lang.String doctorListItemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all four strings stay null, so the next block clears the avatar
                // and texts instead of keeping a previous row's values.
                if (doctorListItem != null) {
                    // read doctorListItem.name
                    doctorListItemName = doctorListItem.getName();
                    // read doctorListItem.department
                    doctorListItemDepartment = doctorListItem.getDepartment();
                    // read doctorListItem.headImage
                    doctorListItemHeadImage = doctorListItem.getHeadImage();
                    // read doctorListItem.title
                    doctorListItemTitle = doctorListItem.getTitle();
                }
    }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written on every pass that has either bit set, even if only one
            // field changed.
            ViewBindingKt.setAvatar(this.avatarImage, doctorListItemHeadImage);
            TextViewBindingAdapter.setText(this.departmentText, doctorListItemDepartment);
            TextViewBindingAdapter.setText(this.nameText, doctorListItemName);
            TextViewBindingAdapter.setText(this.titleText, doctorListItemTitle);
        }
  }
}
