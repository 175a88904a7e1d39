/*
 * Binds the home wristband card. It observes the view model's bracelet record, step count and
 * connection LiveData, and fills the hour, minute, emotion and step texts, the icon and group
 * visibility, the function button image and a click action on the card root. Setters and LiveData
 * callbacks only set bits in mDirtyFlags under the lock. executeBindings takes a snapshot of those
 * bits, re-reads only the values whose bits are set and writes only the matching views. A reused
 * ViewModelClickListener carries the current view model to the root's click handler.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BraceletVO;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public class BandHomeCardBindingImpl extends BandHomeCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids 12 to 18 are views without binding expressions: the title and label texts. Slots 0 to 11
    // are the bound views, which gives the 19 slots passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_title, 12);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_motion, 13);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_sleep, 14);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_sport, 15);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_hour, 16);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_minute, 17);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tv_step, 18);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with the full-pass bit
   * 0x10.
   */
  private long mDirtyFlags = -1L;
  /**
   * Kept across passes so one listener instance is reused and only its view model is swapped.
   */
  private ViewModelClickListener mVmClickAndroidViewViewOnClickListener;
  @NonNull
  private final ShadowFrameLayout mboundView0;
  @NonNull
  private final RoundTextView mboundView1;

  private BandHomeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
    // The 3 is the number of observed local fields: id 0 is the bracelet, 1 the connection and 2
    // the step count. The slot order must match the superclass constructor; a misplaced TextView
    // slot compiles but binds the wrong view.
    super(bindingComponent, root, 3, (androidx.constraintlayout.widget.Group) binds[2],
        (androidx.constraintlayout.widget.Group) binds[3], (android.widget.ImageView) binds[4],
        (android.widget.ImageView) binds[5], (android.widget.ImageView) binds[6],
        (android.widget.ImageView) binds[7], (android.widget.TextView) binds[16],
        (android.widget.TextView) binds[9], (android.widget.TextView) binds[17],
        (android.widget.TextView) binds[10], (android.widget.TextView) binds[13],
        (android.widget.TextView) binds[8], (android.widget.TextView) binds[14],
        (android.widget.TextView) binds[15], (android.widget.TextView) binds[18],
        (android.widget.TextView) binds[11], (android.widget.TextView) binds[12]);
    // Clears the tags that mapBindings used to find the bound views.
    this.functionButton.setTag(null);
    this.hourText.setTag(null);
    this.minuteText.setTag(null);
    this.mboundView0 = (com.dratavan.android.lib.widget.ShadowFrameLayout) binds[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.dratavan.android.lib.widget.roundview.RoundTextView) binds[1];
    this.mboundView1.setTag(null);
    this.primaryGroup.setTag(null);
    this.secondaryGroup.setTag(null);
    this.motionIcon.setTag(null);
    this.sleepIcon.setTag(null);
    this.stepIcon.setTag(null);
    this.emotionText.setTag(null);
    this.stepText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public BandHomeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes,
        sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask tested in executeBindings, so the next pass rewrites every
      // bound view.
      mDirtyFlags = 0x10L;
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
    // Only the viewModel id is accepted; other ids return false and leave state unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x8 is part of every mask too, so a new view model re-reads all three LiveData and
      // rebuilds the click listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field ids match the updateLiveDataRegistration calls in executeBindings. Returning true
    // tells the superclass to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onBraceletChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BraceletVO>) object, fieldId);
      case 1 :
        return onFunctionEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onStepCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onBraceletChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BraceletVO> BraceletItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x1 matches masks 0x1d and 0x19, which cover the bracelet texts, their visibility and
        // the step text, but not the button image or the click listener.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFunctionEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FunctionEnabledItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x2 matches only mask 0x1a: the button drawable and the view passed to setViewGone.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onStepCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> StepCountItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x4 matches only mask 0x1d, so a step change recomputes the step text without touching
        // the hour, minute or emotion views.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so changes that arrive during the pass set
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    BandHomeCardViewModel viewModel = mViewModel;
    boolean viewmodelGetStepTextIsNull = false;
    Drawable functionButtonDrawable = null;
    ViewModelClickListener viewmodelOpenHomeListener = null;
    String viewmodelGetStepText = null;
    String braceletValueMinuteStr = null;
    String braceletValueEmotionStr = null;
    String braceletValueHourStr = null;
    boolean viewmodelHasEmotion = false;
    boolean viewmodelHasMinutes = false;
    boolean viewmodelGetStepTextNotNull = false;
    boolean functionEnabledValueBoolean = false;

    // 0x1f covers every input bit; when none is set, no value is read.
    if ((dirtyFlags & 0x1fL) != 0) {
      // bracelet, step count, view model or everything changed
      if ((dirtyFlags & 0x1dL) != 0) {
        LiveData<BraceletVO> viewmodelBracelet = null;
        LiveData<Integer> viewmodelStepCount = null;
        if (viewModel != null) {
          viewmodelBracelet = viewModel.getBracelet();
          viewmodelStepCount = viewModel.getStepCount();
        }
        // Registering on each pass moves the observers to the current view model's LiveData, and
        // drops them when the view model is null.
        updateLiveDataRegistration(0, viewmodelBracelet);
        updateLiveDataRegistration(2, viewmodelStepCount);

        BraceletVO braceletValue = null;
        if (viewmodelBracelet != null) {
          braceletValue = viewmodelBracelet.getValue();
        }
        // A missing LiveData or an unset value gives a null count, which is passed unchanged to
        // getStepText.
        Integer stepCountValue = viewmodelStepCount != null ? viewmodelStepCount.getValue() : null;

        // The bracelet strings and flags are recomputed only on the bracelet, view-model or full
        // bit. With a null bracelet the strings stay null, but hasEmotion and hasMinutes are still
        // called with null.
        if ((dirtyFlags & 0x19L) != 0) {
          if (braceletValue != null) {
            braceletValueMinuteStr = braceletValue.minuteStr();
            braceletValueEmotionStr = braceletValue.emotionStr();
            braceletValueHourStr = braceletValue.hourStr();
          }
          if (viewModel != null) {
            viewmodelHasEmotion = viewModel.hasEmotion(braceletValue);
            viewmodelHasMinutes = viewModel.hasMinutes(braceletValue);
          }
        }

        // The step text depends on both the bracelet and the step count. Example: dirtyFlags 0x4
        // passes mask 0x1d but fails 0x19, so only this call runs and the hour text keeps its last
        // value.
        if (viewModel != null) {
          viewmodelGetStepText = viewModel.getStepText(braceletValue, stepCountValue);
        }
        // These two flags are always opposite, so exactly one of the secondary group and the step
        // icon receives true.
        viewmodelGetStepTextIsNull = viewmodelGetStepText == null;
        viewmodelGetStepTextNotNull = viewmodelGetStepText != null;
      }
      // connection state, view model or everything changed
      long connectedFlags = dirtyFlags & 0x1aL;
      if (connectedFlags != 0) {
        LiveData<Boolean> viewmodelConnected = null;
        if (viewModel != null) {
          viewmodelConnected = viewModel.getConnected();
        }
        updateLiveDataRegistration(1, viewmodelConnected);
        // safeUnbox turns a null or unset connection value into false, which selects the gray
        // function icon.
        functionEnabledValueBoolean = ViewDataBinding.safeUnbox(
            viewmodelConnected != null ? viewmodelConnected.getValue() : null);
        if (connectedFlags != 0) {
          dirtyFlags |= functionEnabledValueBoolean ? 0x40L : 0x20L;
        }
        functionButtonDrawable = ViewDataBinding.getDrawableFromResource(functionButton,
            functionEnabledValueBoolean ? R.drawable.ic_function_band : R.drawable.ic_function_band_gray);
      }
      // The listener is set up only when there is a view model; otherwise the local stays null and
      // the root's click listener is cleared below.
      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
        ViewModelClickListener listener = mVmClickAndroidViewViewOnClickListener;
        if (listener == null) {
          listener = new ViewModelClickListener();
          mVmClickAndroidViewViewOnClickListener = listener;
        }
        // setValue returns this for a non-null model, so the same instance is reattached carrying
        // the new model.
        viewmodelOpenHomeListener = listener.setValue(viewModel);
      }
    }

    if ((dirtyFlags & 0x19L) != 0) {
      // This uses the same 0x19 mask as the computation above, so these views are written only
      // after their values were recomputed. Minutes drive the primary group and the sleep icon,
      // and emotion drives the motion icon and the emotion text.
      ViewBindingAdaptersKt.setViewVisible(primaryGroup, viewmodelHasMinutes);
      ViewBindingAdaptersKt.setViewGone(motionIcon, viewmodelHasEmotion);
      ViewBindingAdaptersKt.setViewGone(sleepIcon, viewmodelHasMinutes);
      TextViewBindingAdapter.setText(hourText, braceletValueHourStr);
      TextViewBindingAdapter.setText(minuteText, braceletValueMinuteStr);
      TextViewBindingAdapter.setText(emotionText, braceletValueEmotionStr);
      ViewBindingAdaptersKt.setViewVisible(emotionText, viewmodelHasEmotion);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      // Mask 0x1d matches the one that computed the step text, so the group, the icon and the text
      // always change together.
      ViewBindingAdaptersKt.setViewVisible(secondaryGroup, viewmodelGetStepTextNotNull);
      ViewBindingAdaptersKt.setViewVisible(stepIcon, viewmodelGetStepTextIsNull);
      TextViewBindingAdapter.setText(stepText, viewmodelGetStepText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(functionButton, functionButtonDrawable);
      // The connection flag goes to setViewGone for the view in slot 1, alongside the drawable
      // chosen above.
      ViewBindingAdaptersKt.setViewGone(mboundView1, functionEnabledValueBoolean);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The listener is null when there is no view model, which removes any earlier click handler
      // from the root.
      mboundView0.setOnClickListener(viewmodelOpenHomeListener);
    }
  }

  /**
   * Holds one view model reference and forwards each click, with the clicked view, to that model's
   * openHome.
   */
  public static class ViewModelClickListener implements android.view.View.OnClickListener{
    private com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel value;
    public ViewModelClickListener setValue(com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller clear the click listener instead of
      // attaching one whose onClick would dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this listener was attached through the return value of
      // setValue, since setValue returns null otherwise.
      this.value.openHome(arg0);
    }
  }
}
