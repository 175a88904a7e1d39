/*
 * Binds a BloodPressureDetailBean and a BloodPressureResultViewModel to a result screen. Detail
 * fields fill seven text views, and the view model supplies the status text colour and the
 * button's click handler. setViewModel and setDetail each set one dirty bit, and executeBindings
 * masks them. Detail changes rewrite the texts, view-model changes rewire the click listener, and
 * either one recomputes the colour. The click listener is a reusable nested class that forwards
 * clicks to the view model's recordBloodPressure.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.R;

public class FragmentBloodPressureResultBindingImpl extends FragmentBloodPressureResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final TextView mboundView7;

  // listeners
  private BloodPressureClickListener mViewModelOnRecordBloodPressureAndroidViewViewOnClickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 9 to 17 are views found by id only; no expression writes to them here.
    sViewsWithIds.put(R.id.bloodPressureLl, 9);
    sViewsWithIds.put(R.id.blood_pressure_body, 10);
    sViewsWithIds.put(R.id.blood_pressure_dbp_tv, 11);
    sViewsWithIds.put(R.id.blood_pressure_small, 12);
    sViewsWithIds.put(R.id.blood_pressure_sbp_tv, 13);
    sViewsWithIds.put(R.id.blood_pressure_state, 14);
    sViewsWithIds.put(R.id.blood_pressure_big_state, 15);
    sViewsWithIds.put(R.id.create_time_bg, 16);
    sViewsWithIds.put(R.id.btn_bloodPressureResultActivity, 17);
  }

  public FragmentBloodPressureResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots: 0 to 8 hold bound views, and 9 to 17 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentBloodPressureResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; e.g. slot 8 is
    // passed as a Button and slot 0 as a ConstraintLayout. localFieldCount is 0 because nothing
    // observable is tracked.
    super(bindingComponent, root, 0, (android.widget.ScrollView) bindings[9], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[16], (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15], (android.widget.Button) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
    this.btnBloodPressureResult.setTag(null);
    // mboundView7 is the only bound view without a base field, so this class keeps it; it shows
    // detail.suggest.
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.bloodPressureResultLayout.setTag(null);
    this.txtBloodPressureResultActivityBodyTemperature.setTag(null);
    this.txtBloodPressureResultActivityHeart.setTag(null);
    this.time.setTag(null);
    this.txtBloodPressureResultActivityRatio.setTag(null);
    this.txtBloodPressureResultActivityResult.setTag(null);
    this.txtBloodPressureResultActivitySuggest.setTag(null);
    setRootTag(root);
    // Schedules the first pass with every binding pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in all three masks 0x5, 0x6 and 0x7, so it refreshes the listener, the texts and
      // the colour.
      mDirtyFlags = 4L;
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
    // Id 81 goes to setViewModel and id 8 to setDetail; any other id returns false.
    if (81 == variableId) {
      setViewModel((com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel) variable);
    }
    else if (8 == variableId) {
      setDetail((com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 alone matches masks 0x5 and 0x7, so a new view model updates the listener and colour
      // but not the texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }
  @Override
  public void setDetail(@Nullable com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      // 0x2 alone matches masks 0x6 and 0x7, so a new detail updates the texts and colour but not
      // the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Neither variable registers an observable, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so setters called during the pass schedule a new one.
      mDirtyFlags = 0;
    }
    com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel viewModel = mViewModel;
    int viewModelGetBloodColorDetailBloodStatus = 0;
    java.lang.String detailBloodStatusText = null;
    int detailBloodStatus = 0;
    java.lang.String detailBloodDesc = null;
    java.lang.String detailPulseRate = null;
    com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean detail = mDetail;
    java.lang.String detailSuggest = null;
    java.lang.String detailSbp = null;
    java.lang.String detailCreated = null;
    java.lang.String detailDbp = null;
    BloodPressureClickListener viewModelOnRecordBloodPressureAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // When viewModel is null the local listener stays null, and the button's listener is set
        // to null below; the cached instance survives for reuse.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {

            // read viewModel::recordBloodPressure, reusing the cached listener
            if (mViewModelOnRecordBloodPressureAndroidViewViewOnClickListener == null) {
                mViewModelOnRecordBloodPressureAndroidViewViewOnClickListener = new BloodPressureClickListener();
            }
            // setValue returns the same cached object each time, so successive view models share
            // one listener instance.
            viewModelOnRecordBloodPressureAndroidViewViewOnClickListener = mViewModelOnRecordBloodPressureAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // With a null detail all seven strings stay null, and null is what each text view is
        // given.
        if ((dirtyFlags & 0x6L) != 0 && detail != null) {
            // read detail.blood_status_text
            detailBloodStatusText = detail.getBlood_status_text();
            // read detail.sbp
            detailSbp = detail.getSbp();
            // read detail.suggest
            detailSuggest = detail.getSuggest();
            // read detail.created
            detailCreated = detail.getCreated();
            // read detail.pulse_rate
            detailPulseRate = detail.getPulse_rate();
            // read detail.blood_desc
            detailBloodDesc = detail.getBlood_desc();
            // read detail.dbp
            detailDbp = detail.getDbp();
        }

        // blood_status is read on every pass that reaches here, even a view-model-only change,
        // because the colour depends on both inputs; with a null detail it stays 0.
        if (detail != null) {
            // read detail.blood_status
            detailBloodStatus = detail.getBlood_status();
        }

        if (viewModel != null) {
            // read viewModel.getBloodColor(detail.blood_status)
            viewModelGetBloodColorDetailBloodStatus = viewModel.getBloodColor(detailBloodStatus);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Passing null removes any listener installed by an earlier pass.
        this.btnBloodPressureResult.setOnClickListener(viewModelOnRecordBloodPressureAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Mapping from detail to views: suggest to mboundView7, blood_status_text to
        // BodyTemperature, blood_desc to Heart, created to time, dbp to Ratio, pulse_rate to
        // Result, sbp to Suggest.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailSuggest);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBloodPressureResultActivityBodyTemperature, detailBloodStatusText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBloodPressureResultActivityHeart, detailBloodDesc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, detailCreated);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBloodPressureResultActivityRatio, detailDbp);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBloodPressureResultActivityResult, detailPulseRate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBloodPressureResultActivitySuggest, detailSbp);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: setDetail alone sets 0x2. The texts are rewritten, and the colour is recomputed
        // with the view model kept from an earlier setViewModel.
        this.txtBloodPressureResultActivityBodyTemperature.setTextColor(viewModelGetBloodColorDetailBloodStatus);
    }
  }
  // Listener Stub Implementations
  public static class BloodPressureClickListener implements android.view.View.OnClickListener{
    /**
     * The view model that receives clicks; each setValue call replaces it.
     */
    private com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel value;
    /**
     * Returns null for a null view model, so the caller installs no listener; otherwise it returns
     * this so the result can go straight to setOnClickListener.
     */
    public BloodPressureClickListener setValue(com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to recordBloodPressure on the most recently set view model.
      this.value.recordBloodPressure(arg0); 
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): detail
        flag 2 (0x4L): null
      flag mapping end*/
}
