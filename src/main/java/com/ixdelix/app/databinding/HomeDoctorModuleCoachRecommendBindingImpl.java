/*
 * Binds the coach-recommend layout to a DoctorModuleRecommendViewModel. Its recommend LiveData
 * supplies a DealerInfo whose name, helper-count text and head image fill the views, and whose
 * presence and user id decide whether the dealer block or the icon is shown. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads the data and pushes values to the views. An included header layout
 * is kept as a child binding, so invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to it.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.DoctorModuleRecommendViewModel;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DealerInfo;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeDoctorModuleCoachRecommendBindingImpl extends HomeDoctorModuleCoachRecommendBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight binding slots: slot 2 (the LinearLayout) hosts one included header layout, and its
    // binding lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, new String[] {"home_module_layout_header"}, new int[] {6}, new int[] {2131559213});
    sViewsWithIds = new SparseIntArray();
    // The view carrying this id is found by id rather than by binding tag and stored in slot 7,
    // which the constructor casts to the Button.
    sViewsWithIds.put(2131362204, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView2;

  /**
   * Child binding for the included header; this class sets its secondary text and runs its
   * bindings at the end of every executeBindings pass.
   */
  @Nullable
  private final HomeModuleLayoutHeaderBinding mboundView6;

  // 0x1: recommend data, 0x2: view model, 0x4: header text
  private long mDirtyFlags = -1L;

  public HomeDoctorModuleCoachRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view once and returns the views and the included binding at the
    // indices the casts in the next constructor expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeDoctorModuleCoachRecommendBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot, slot 0, used for the recommend
    // LiveData.
    super(bindingComponent, root, 1
        , (Button) bindings[7]
        , (RoundedImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.avatarImage.setTag(null);
    this.iconImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (HomeModuleLayoutHeaderBinding) bindings[6];
    // Registering the header as a contained binding lets the library treat it as part of this
    // binding's tree.
    setContainedBinding(this.mboundView6);
    this.helperNumText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with 0x4 and schedules the first bind; because 0x4 falls
    // inside the 0x7 mask, that first pass reads the recommend data as well as setting the header
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The header keeps its own dirty flags, so it must be invalidated separately.
    mboundView6.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending in the header counts as pending for this binding too.
    if (mboundView6.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 81 is the only variable id accepted, and it routes to setViewModel; any other id returns
    // false so the caller knows the value was ignored.
    if (81 == variableId) {
      setViewModel((DoctorModuleRecommendViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DoctorModuleRecommendViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only flags the change; the views are updated on the next executeBindings, not here.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header's own LiveData observation also needs the owner, so it is passed down.
    mboundView6.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the recommend LiveData registered in executeBindings; no other slot exists.
      case 0 :
        return onDataChanged((MediatorLiveData<HomeCoachAndDoctorRes>) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(MediatorLiveData<HomeCoachAndDoctorRes> ViewModelRecommendData, int fieldId) {
    // Field id 0 means the LiveData value changed; setting 0x1 and returning true makes the
    // library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a flag set while this pass runs is kept for the next
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DoctorModuleRecommendViewModel viewModel = mViewModel;
    String viewModelRecommendDataDealerInfoName = null;
    DealerInfo viewModelRecommendDataDealerInfo = null;
    boolean showIconImage = false;
    long recommendDataFlags = dirtyFlags & 0x7L;
    String viewModelRecommendDataDealerInfoHelperNumStr;
    String viewModelRecommendDataDealerInfoHeadImage;
    boolean dealerInfoIsNull;
    boolean dealerInfoNotNull;

    if (recommendDataFlags != 0) {
        LiveData<HomeCoachAndDoctorRes> viewModelRecommendData = null;
        if (viewModel != null) {
            viewModelRecommendData = viewModel.getRecommendData();
        }
        // Re-registers slot 0 on every pass, so switching to another view model, or to null, moves
        // or drops the observation of the previous LiveData.
        updateLiveDataRegistration(0, viewModelRecommendData);

        HomeCoachAndDoctorRes viewModelRecommendDataValue = null;
        if (viewModelRecommendData != null) {
            viewModelRecommendDataValue = viewModelRecommendData.getValue();
        }
        if (viewModelRecommendDataValue != null) {
            viewModelRecommendDataDealerInfo = viewModelRecommendDataValue.getDealerInfo();
        }
        if (viewModelRecommendDataDealerInfo != null) {
            viewModelRecommendDataDealerInfoName = viewModelRecommendDataDealerInfo.getName();
            viewModelRecommendDataDealerInfoHelperNumStr = viewModelRecommendDataDealerInfo.getHelperNumStr();
            viewModelRecommendDataDealerInfoHeadImage = viewModelRecommendDataDealerInfo.getHeadImage();
        }
        else {
            viewModelRecommendDataDealerInfoHelperNumStr = null;
            viewModelRecommendDataDealerInfoHeadImage = null;
        }
        // The bits 0x8 to 0x40 exist only in the local copy and record which branches apply below:
        // 0x40 or 0x8 when there is no dealer, 0x20 and 0x10 when there is one.
        dealerInfoIsNull = viewModelRecommendDataDealerInfo == null;
        dealerInfoNotNull = viewModelRecommendDataDealerInfo != null;
        if (dealerInfoIsNull) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
        if (dealerInfoNotNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
    else {
        viewModelRecommendDataDealerInfoName = null;
        viewModelRecommendDataDealerInfoHelperNumStr = null;
        viewModelRecommendDataDealerInfoHeadImage = null;
        dealerInfoIsNull = false;
        dealerInfoNotNull = false;
    }
    boolean dealerUserIdSet;
    boolean dealerUserIdUnset;
    // 0x30 is set only when a dealer exists, so the user id is read only in that case and is
    // otherwise treated as 0.
    if ((dirtyFlags & 0x30L) != 0) {
        int viewModelRecommendDataDealerInfoUserId;
        if (viewModelRecommendDataDealerInfo != null) {
            viewModelRecommendDataDealerInfoUserId = viewModelRecommendDataDealerInfo.getUserId();
        }
        else {
            viewModelRecommendDataDealerInfoUserId = 0;
        }
        dealerUserIdSet = (dirtyFlags & 0x10L) != 0 && viewModelRecommendDataDealerInfoUserId != 0;
        dealerUserIdUnset = (dirtyFlags & 0x20L) != 0 && viewModelRecommendDataDealerInfoUserId == 0;
    }
    else {
        dealerUserIdUnset = false;
        dealerUserIdSet = false;
    }
    long bindFlags = dirtyFlags & 0x7L;
    boolean showDealerInfo;
    if (bindFlags != 0) {
        // Example: a dealer with user id 42 gives showDealerInfo true and showIconImage false,
        // while user id 0 or no dealer at all gives the reverse, so exactly one of the two is
        // visible after each pass.
        if (dealerInfoNotNull) {
            showIconImage = dealerUserIdSet;
        }
        showDealerInfo = showIconImage;
        showIconImage = dealerInfoIsNull ? true : dealerUserIdUnset;
    }
    else {
        showDealerInfo = false;
    }
        if (bindFlags != 0) {
            // With no dealer, all three strings are null, so the avatar and both texts receive
            // null.
            ViewBindingKt.setAvatar(this.avatarImage, viewModelRecommendDataDealerInfoHeadImage);
            ViewBindingAdaptersKt.setViewVisible(this.iconImage, showIconImage);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView2, showDealerInfo);
            TextViewBindingAdapter.setText(this.helperNumText, viewModelRecommendDataDealerInfoHelperNumStr);
            TextViewBindingAdapter.setText(this.nameText, viewModelRecommendDataDealerInfoName);
        }
        // The header text comes from a string resource and is set only after invalidateAll, since
        // only that sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
           this.mboundView6.setSecondaryText(getRoot().getResources().getString(2131887252));
        }
        // Runs the header's bindings after this binding's own on every pass.
        executeBindingsOn(mboundView6);
  }
}
