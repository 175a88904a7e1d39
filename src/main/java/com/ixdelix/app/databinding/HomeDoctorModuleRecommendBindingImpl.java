/*
 * Binds the doctor-recommend layout to a DoctorModuleRecommendViewModel. The recommend LiveData
 * supplies a DoctorInfo, whose department, title, name and head image fill the single-doctor
 * views, and a doctor list whose size only controls the visibility of rootLayout. Setters and
 * LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears them and pushes the values to the views. An included header layout is run as a child
 * binding, so invalidation, pending checks, the lifecycle owner and execution are forwarded to it.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.DoctorModuleRecommendViewModel;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DoctorInfo;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DoctorListItem;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes;
import com.hyphenate.easeui.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeDoctorModuleRecommendBindingImpl extends HomeDoctorModuleRecommendBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen binding slots: slot 1 (a LinearLayout) hosts the included header layout, whose
    // binding goes to slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, new String[] {"home_module_layout_header"}, new int[] {7}, new int[] {2131559213});
    sViewsWithIds = new SparseIntArray();
    // These views are found by id and stored in slots 8 to 15; the recycler's id comes from the
    // imported R class.
    sViewsWithIds.put(2131362204, 8);
    sViewsWithIds.put(2131363631, 9);
    sViewsWithIds.put(2131365768, 10);
    sViewsWithIds.put(2131365312, 11);
    sViewsWithIds.put(2131364997, 12);
    sViewsWithIds.put(2131365373, 13);
    sViewsWithIds.put(2131365769, 14);
    sViewsWithIds.put(R.id.recycler, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  /**
   * Child binding for the included header; its secondary text is set here and its bindings run at
   * the end of each executeBindings pass.
   */
  @Nullable
  private final HomeModuleLayoutHeaderBinding mboundView7;

  // 0x1: recommend data, 0x2: view model, 0x4: header text
  private long mDirtyFlags = -1L;

  public HomeDoctorModuleRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the sixteen slots in the order the casts in the next constructor rely on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HomeDoctorModuleRecommendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the recommend LiveData.
    super(bindingComponent, root, 1
        , (Button) bindings[8]
        , (ConstraintLayout) bindings[6]
        , (RoundedImageView) bindings[2]
        , (ConstraintLayout) bindings[9]
        , (RecyclerView) bindings[15]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[4]
        , (View) bindings[10]
        , (View) bindings[14]
        );
    this.rootLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView7 = (HomeModuleLayoutHeaderBinding) bindings[7];
    // Registering the header as a contained binding makes the library treat it as part of this
    // binding.
    setContainedBinding(this.mboundView7);
    this.departmentText.setTag(null);
    this.nameText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 flags with 0x4 and schedules the first bind; 0x4 lies inside the
    // 0x7 mask, so that pass also reads the recommend data.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The header tracks its own dirty flags, so it must be invalidated separately.
    mboundView7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here as well.
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 81 is accepted and it routes to setViewModel; any other id returns false.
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
      // Only flags the change; the views change on the next executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header observes LiveData as well, so it needs the same owner.
    mboundView7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the recommend LiveData; no other slot is registered.
      case 0 :
        return onDataChanged((MediatorLiveData<HomeCoachAndDoctorRes>) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(MediatorLiveData<HomeCoachAndDoctorRes> ViewModelRecommendData, int fieldId) {
    // Field id 0 signals a new LiveData value; setting 0x1 and returning true lets the library
    // schedule a rebind.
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
    // Snapshot and clear under the lock, so a change flagged during this pass survives until the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DoctorModuleRecommendViewModel viewModel = mViewModel;
    DoctorInfo viewModelRecommendDataDoctorInfo = null;
    long recommendDataFlags = dirtyFlags & 0x7L;
    List<DoctorListItem> viewModelRecommendDataDoctorList;
    boolean doctorInfoNotNull;
    boolean doctorListNotNull;
    String viewModelRecommendDataDoctorInfoDepartment;
    String viewModelRecommendDataDoctorInfoTitle;
    String viewModelRecommendDataDoctorInfoHeadImage;
    String viewModelRecommendDataDoctorInfoName;

    if (recommendDataFlags != 0) {
        LiveData<HomeCoachAndDoctorRes> viewModelRecommendData = null;
        if (viewModel != null) {
            viewModelRecommendData = viewModel.getRecommendData();
        }
        // Re-registered on every pass, so replacing the view model, or setting it to null, moves
        // or drops the observation of the old LiveData.
        updateLiveDataRegistration(0, viewModelRecommendData);

        HomeCoachAndDoctorRes viewModelRecommendDataValue = null;
        if (viewModelRecommendData != null) {
            viewModelRecommendDataValue = viewModelRecommendData.getValue();
        }
        if (viewModelRecommendDataValue != null) {
            viewModelRecommendDataDoctorInfo = viewModelRecommendDataValue.getDoctorInfo();
            viewModelRecommendDataDoctorList = viewModelRecommendDataValue.getDoctorList();
        }
        else {
            viewModelRecommendDataDoctorList = null;
            viewModelRecommendDataDoctorInfo = null;
        }
        doctorInfoNotNull = viewModelRecommendDataDoctorInfo != null;
        doctorListNotNull = viewModelRecommendDataDoctorList != null;
        // The local bits record null checks for the expressions below: 0x40 means info is present
        // and 0x20 absent, 0x10 means the list is present and 0x8 absent.
        if (doctorInfoNotNull) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
        if (doctorListNotNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
        if (viewModelRecommendDataDoctorInfo != null) {
            viewModelRecommendDataDoctorInfoDepartment = viewModelRecommendDataDoctorInfo.getDepartment();
            viewModelRecommendDataDoctorInfoTitle = viewModelRecommendDataDoctorInfo.getTitle();
            viewModelRecommendDataDoctorInfoHeadImage = viewModelRecommendDataDoctorInfo.getHeadImage();
            viewModelRecommendDataDoctorInfoName = viewModelRecommendDataDoctorInfo.getName();
        }
        else {
            viewModelRecommendDataDoctorInfoDepartment = null;
            viewModelRecommendDataDoctorInfoTitle = null;
            viewModelRecommendDataDoctorInfoHeadImage = null;
            viewModelRecommendDataDoctorInfoName = null;
        }
    }
    else {
        viewModelRecommendDataDoctorList = null;
        viewModelRecommendDataDoctorInfoName = null;
        viewModelRecommendDataDoctorInfoDepartment = null;
        viewModelRecommendDataDoctorInfoTitle = null;
        viewModelRecommendDataDoctorInfoHeadImage = null;
        doctorInfoNotNull = false;
        doctorListNotNull = false;
    }
    // The user id is read only when info exists and is otherwise taken as 0, so a missing doctor
    // never counts as set.
    boolean doctorUserIdSet = (dirtyFlags & 0x40L) != 0
        && (viewModelRecommendDataDoctorInfo != null ? viewModelRecommendDataDoctorInfo.getUserId() : 0) != 0;
    // Same pattern for the list: a null list counts as size 0, so it can never be non-empty.
    boolean doctorListNotEmpty = (dirtyFlags & 0x10L) != 0
        && (viewModelRecommendDataDoctorList != null ? viewModelRecommendDataDoctorList.size() : 0) > 0;
    long bindFlags = dirtyFlags & 0x7L;
    boolean showDoctorList;
    boolean showDoctorInfo;
    if (bindFlags != 0) {
        // Example: a list of 3 items and a doctor with user id 7 show both sections; an empty list
        // hides rootLayout; a doctor with user id 0 hides the info block while its texts are still
        // filled.
        showDoctorList = doctorListNotNull ? doctorListNotEmpty : false;
        showDoctorInfo = doctorInfoNotNull ? doctorUserIdSet : false;
    }
    else {
        showDoctorList = false;
        showDoctorInfo = false;
    }
        if (bindFlags != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.rootLayout, showDoctorList);
            // When DoctorInfo is null, the avatar and all three texts receive null.
            ViewBindingKt.setAvatar(this.avatarImage, viewModelRecommendDataDoctorInfoHeadImage);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView1, showDoctorInfo);
            TextViewBindingAdapter.setText(this.departmentText, viewModelRecommendDataDoctorInfoDepartment);
            TextViewBindingAdapter.setText(this.nameText, viewModelRecommendDataDoctorInfoName);
            TextViewBindingAdapter.setText(this.titleText, viewModelRecommendDataDoctorInfoTitle);
        }
        // Set only after invalidateAll, since nothing else raises 0x4; the text comes from a
        // string resource.
        if ((dirtyFlags & 0x4L) != 0) {
           this.mboundView7.setSecondaryText(getRoot().getResources().getString(2131887250));
        }
        // Runs the header's bindings after this binding's own on every pass.
        executeBindingsOn(mboundView7);
  }
}
