/*
 * Binds a BandHomeCardViewModel to the wristband home card layout. The constructor locates 25
 * views, keeps the ones that need updates and schedules a full bind. After that, four LiveData
 * values of the model (syncing, step count, bracelet, connected) are observed in registration
 * slots 0 to 3, and each change, or a new model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the instance lock, reads the current values,
 * derives text, a drawable and visibility flags, and writes only the views whose inputs are dirty.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BraceletVO;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel;

public class BandHomeCardViewBindingImpl extends BandHomeCardViewBinding {

  /**
   * No included layouts are merged into this binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views located by id rather than by tag, mapped to slots 15 to 24 of the array that
    // mapBindings fills; slots 0 to 14 hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_waistband_top_icon_tv, 15);
    sViewsWithIds.put(R.id.cl_value, 16);
    sViewsWithIds.put(R.id.tv_motion, 17);
    sViewsWithIds.put(R.id.tv_sleep, 18);
    sViewsWithIds.put(R.id.tv_sport, 19);
    sViewsWithIds.put(R.id.tv_hour, 20);
    sViewsWithIds.put(R.id.tv_minute, 21);
    sViewsWithIds.put(R.id.tv_step, 22);
    sViewsWithIds.put(R.id.iv_arrow_right, 23);
    sViewsWithIds.put(R.id.tv_no_step_desc, 24);
  }

  @NonNull
  private final com.dratavan.android.lib.widget.ShadowFrameLayout layoutRoot;

  @NonNull
  private final com.dratavan.android.lib.widget.roundview.RoundTextView btnAction;

  private SecondClickListener secondClickListener;

  private FirstClickListener firstClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the all bit 0x20
   * before the first bind.
   */
  private long mDirtyFlags = -1L;

  public BandHomeCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a 25-element array whose indexes are the
    // slots used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private BandHomeCardViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the parameter it is cast to. For example, slot 13 becomes groupOnline
    // and slot 14 becomes btnDetail, while slots 15 to 24 feed only parameters that the base class
    // does not keep.
    super(bindingComponent, root, 4, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.constraintlayout.widget.Group) bindings[13], (androidx.constraintlayout.widget.Group) bindings[4], (androidx.constraintlayout.widget.Group) bindings[5], (androidx.constraintlayout.widget.Group) bindings[3], (android.widget.TextView) bindings[15], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[14], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[12]);
    // Clears the tag of each located view now that it has been mapped to its slot.
    this.groupOnline.setTag(null);
    this.groupHeartRate.setTag(null);
    this.groupSleep.setTag(null);
    this.groupStep.setTag(null);
    this.iconWristband.setTag(null);
    this.iconArrow.setTag(null);
    this.iconHeartRate.setTag(null);
    this.iconSleep.setTag(null);
    // The root container and btnAction are kept here because the base class has no field for them.
    this.layoutRoot = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.btnAction = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[1];
    this.btnAction.setTag(null);
    this.btnDetail.setTag(null);
    this.tvHour.setTag(null);
    this.tvMinute.setTag(null);
    this.tvEmotion.setTag(null);
    this.tvStepValue.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Requests the first full bind; until that bind runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than adding to them. 0x20 is in every mask tested in
      // executeBindings, so this one bit refreshes every view and rereads every LiveData.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, so a change recorded after executeBindings cleared the
      // flags still shows here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is handled; any other id returns false and changes nothing, and a value of
    // another type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((BandHomeCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BandHomeCardViewModel viewModel) {
    // The 0x10 bit is in every mask, so the next bind rereads and re-registers all four LiveData
    // sources of the new model.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 holds syncing, 1 step count,
    // 2 bracelet and 3 connected, and each handler sets only its own slot's bit.
    switch (localFieldId) {
      case 0 :
        return onConnectedChanged((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onGoalChanged((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onBraceletChanged((MutableLiveData<BraceletVO>) object, fieldId);
      case 3 :
        return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onConnectedChanged(MutableLiveData<Boolean> data, int fieldId) {
    // A LiveData change arrives with BR._all; returning true reports that the layout is affected,
    // and any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onGoalChanged(MutableLiveData<Integer> data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onBraceletChanged(MutableLiveData<BraceletVO> data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibleChanged(MutableLiveData<Boolean> data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  // Dirty flags: 0x1 syncing, 0x2 step count, 0x4 bracelet, 0x8 connected, 0x10 view model, 0x20 all;
  // the higher bits mark which branch of a conditional expression has to be evaluated.
  @Override
  protected void executeBindings() {
    // Reading and zeroing the flags together means that a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BandHomeCardViewModel viewModel = this.viewModel;
    LiveData<Boolean> viewModelSyncing = null;
    boolean syncing = false;
    boolean notSyncing = false;
    LiveData<Integer> viewModelStepCount = null;
    Integer viewModelStepCountGetValue = null;
    LiveData<BraceletVO> viewModelBracelet = null;
    BraceletVO viewModelBraceletGetValue = null;
    String stepText = null;
    boolean stepTextIsNull = false;
    boolean stepTextIsNotNull = false;
    String minuteStr = null;
    String emotionStr = null;
    String hourStr = null;
    boolean hasEmotion = false;
    boolean hasMinutes = false;
    FirstClickListener rootClickListener = null;
    SecondClickListener detailClickListener = null;
    LiveData<Boolean> viewModelConnected = null;
    Boolean viewModelConnectedGetValue = null;
    boolean connected = false;
    Drawable wristbandDrawable = null;

    // Skipped only when no input bit is set, and in that case no later block can write a view.
    if ((dirtyFlags & 0x3fL) != 0) {
      if (viewModel != null) {
        // read viewModel.syncing
        viewModelSyncing = viewModel.getSyncing();
      }
      // Moves the slot 0 observer to the current syncing LiveData; with no model the value is null
      // and the old observer is dropped.
      updateLiveDataRegistration(0, viewModelSyncing);
      // safeUnbox turns null into false, so a missing model or an empty LiveData counts as not
      // syncing.
      syncing = ViewDataBinding.safeUnbox(viewModelSyncing != null ? viewModelSyncing.getValue() : null);
      // Branch bits record which side of a later conditional needs its operand: 0x800 when
      // syncing, so that the step text is read, and 0x400 otherwise.
      if ((dirtyFlags & 0x37L) != 0) {
        if (syncing) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      notSyncing = !syncing;
      if ((dirtyFlags & 0x3fL) != 0) {
        // 0x100, set while syncing, means connected must be known to evaluate
        // connectedOrNotSyncing.
        if (notSyncing) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      // Step count and bracelet are read only when one of them, the model or the all bit has
      // changed.
      if ((dirtyFlags & 0x36L) != 0) {
        if (viewModel != null) {
          // read viewModel.stepCount
          viewModelStepCount = viewModel.getStepCount();
          // read viewModel.bracelet
          viewModelBracelet = viewModel.getBracelet();
        }
        updateLiveDataRegistration(1, viewModelStepCount);
        updateLiveDataRegistration(2, viewModelBracelet);
        if (viewModelStepCount != null) {
          viewModelStepCountGetValue = viewModelStepCount.getValue();
        }
        if (viewModelBracelet != null) {
          viewModelBraceletGetValue = viewModelBracelet.getValue();
        }
        if (viewModel != null) {
          // The model turns the bracelet and step count into the step text; whether the result is
          // null decides the sleep group, the sleep icon and several flags below.
          stepText = viewModel.getStepText(viewModelBraceletGetValue, viewModelStepCountGetValue);
        }
        stepTextIsNull = stepText == null;
        stepTextIsNotNull = stepText != null;
        // Hour, minute and emotion depend only on the bracelet, not on the step count.
        if ((dirtyFlags & 0x34L) != 0) {
          // With no bracelet value the three strings stay null and their text views are cleared,
          // but hasEmotion and hasMinutes are still called with null.
          if (viewModelBraceletGetValue != null) {
            minuteStr = viewModelBraceletGetValue.minuteStr();
            emotionStr = viewModelBraceletGetValue.emotionStr();
            hourStr = viewModelBraceletGetValue.hourStr();
          }
          if (viewModel != null) {
            hasEmotion = viewModel.hasEmotion(viewModelBraceletGetValue);
            hasMinutes = viewModel.hasMinutes(viewModelBraceletGetValue);
          }
        }
      }
      // The listener objects are created once and reused. With no model both locals stay null, so
      // the views lose their click listeners.
      if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
        if (secondClickListener == null) {
          secondClickListener = new SecondClickListener();
        }
        detailClickListener = secondClickListener.setValue(viewModel);
        if (firstClickListener == null) {
          firstClickListener = new FirstClickListener();
        }
        rootClickListener = firstClickListener.setValue(viewModel);
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.connected
          viewModelConnected = viewModel.getConnected();
        }
        updateLiveDataRegistration(3, viewModelConnected);
        if (viewModelConnected != null) {
          viewModelConnectedGetValue = viewModelConnected.getValue();
        }
        // A null connected value unboxes to false, which selects the gray icon.
        connected = ViewDataBinding.safeUnbox(viewModelConnectedGetValue);
        // The same mask is tested again, so a branch bit is always set after connected is read:
        // 0x80 when connected, 0x40 otherwise.
        if ((dirtyFlags & 0x38L) != 0) {
          if (connected) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        // read viewModel.connected.getValue() ? R.drawable.icon_wristband : R.drawable.ic_function_band_gray
        wristbandDrawable = connected ? ViewDataBinding.getDrawableFromResource(iconWristband, R.drawable.icon_wristband) : ViewDataBinding.getDrawableFromResource(iconWristband, R.drawable.ic_function_band_gray);
      }
    }
    // Covers a change that skipped the step block. Example: if only syncing flips to true, the
    // flags are 0x1, so the 0x36 block is not entered, 0x800 is set, and the step text is fetched
    // here.
    if ((dirtyFlags & 0x800L) != 0) {
      if (viewModel != null) {
        viewModelStepCount = viewModel.getStepCount();
        viewModelBracelet = viewModel.getBracelet();
      }
      updateLiveDataRegistration(1, viewModelStepCount);
      updateLiveDataRegistration(2, viewModelBracelet);
      if (viewModelStepCount != null) {
        viewModelStepCountGetValue = viewModelStepCount.getValue();
      }
      if (viewModelBracelet != null) {
        viewModelBraceletGetValue = viewModelBracelet.getValue();
      }
      if (viewModel != null) {
        stepText = viewModel.getStepText(viewModelBraceletGetValue, viewModelStepCountGetValue);
      }
      stepTextIsNull = stepText == null;
    }
    // Similarly, when syncing is true but only its bit changed, the 0x38 block did not read
    // connected, so it is read here.
    if ((dirtyFlags & 0x100L) != 0) {
      if (viewModel != null) {
        viewModelConnected = viewModel.getConnected();
      }
      updateLiveDataRegistration(3, viewModelConnected);
      connected = ViewDataBinding.safeUnbox(viewModelConnected != null ? viewModelConnected.getValue() : viewModelConnectedGetValue);
    }
    boolean connectedOrNotSyncing = false;
    if ((dirtyFlags & 0x3fL) != 0) {
      // Means not syncing or connected. Example: syncing with connected false gives false and sets
      // 0x1000.
      connectedOrNotSyncing = notSyncing ? true : connected;
      if (connectedOrNotSyncing) {
        dirtyFlags |= 0x2000L;
      }
      else {
        dirtyFlags |= 0x1000L;
      }
    }
    boolean syncingWithoutStepText = false;
    if ((dirtyFlags & 0x37L) != 0) {
      // True only while syncing with no step text; it sets 0x8000 when true and 0x4000 otherwise.
      syncingWithoutStepText = syncing ? stepTextIsNull : false;
      if (syncingWithoutStepText) {
        dirtyFlags |= 0x8000L;
      }
      else {
        dirtyFlags |= 0x4000L;
      }
    }
    // 0x9000 is 0x8000 or 0x1000, and both results depend on stepTextIsNull, so the step text is
    // fetched again here, falling back to earlier values when a LiveData is absent.
    if ((dirtyFlags & 0x9000L) != 0) {
      if (viewModel != null) {
        viewModelStepCount = viewModel.getStepCount();
        viewModelBracelet = viewModel.getBracelet();
      }
      updateLiveDataRegistration(1, viewModelStepCount);
      updateLiveDataRegistration(2, viewModelBracelet);
      Integer stepCountValue = viewModelStepCount != null ? viewModelStepCount.getValue() : viewModelStepCountGetValue;
      BraceletVO braceletValue = viewModelBracelet != null ? viewModelBracelet.getValue() : viewModelBraceletGetValue;
      if (viewModel != null) {
        stepText = viewModel.getStepText(braceletValue, stepCountValue);
      }
      stepTextIsNull = stepText == null;
    }
    boolean showAction = false;
    if ((dirtyFlags & 0x3fL) != 0) {
      // Example: syncing and disconnected with step text present gives false for btnAction.
      showAction = connectedOrNotSyncing ? true : stepTextIsNull;
    }
    boolean showOnline = false;
    if ((dirtyFlags & 0x37L) != 0) {
      // groupOnline is shown only while syncingWithoutStepText holds and the step text is still
      // null after the recheck above.
      showOnline = syncingWithoutStepText ? stepTextIsNull : false;
    }

    // Each write below is guarded by the mask of the inputs it uses, so views whose inputs did not
    // change keep their state.
    if ((dirtyFlags & 0x37L) != 0) {
      ViewBindingAdaptersKt.setShown(this.groupOnline, showOnline);
      ViewBindingAdaptersKt.setVisible(this.groupStep, syncingWithoutStepText);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      ViewBindingAdaptersKt.setShown(this.groupHeartRate, hasMinutes);
      ViewBindingAdaptersKt.setVisible(this.iconArrow, hasEmotion);
      ViewBindingAdaptersKt.setVisible(this.iconHeartRate, hasMinutes);
      TextViewBindingAdapter.setText(this.tvHour, hourStr);
      TextViewBindingAdapter.setText(this.tvMinute, minuteStr);
      TextViewBindingAdapter.setText(this.tvEmotion, emotionStr);
      ViewBindingAdaptersKt.setShown(this.tvEmotion, hasEmotion);
    }
    if ((dirtyFlags & 0x36L) != 0) {
      // The sleep group and the sleep icon take opposite sides of the step-text null check.
      ViewBindingAdaptersKt.setShown(this.groupSleep, stepTextIsNotNull);
      ViewBindingAdaptersKt.setShown(this.iconSleep, stepTextIsNull);
      TextViewBindingAdapter.setText(this.tvStepValue, stepText);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.iconWristband, wristbandDrawable);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // Root clicks go to openHome and detail-button clicks go to syncData.
      this.layoutRoot.setOnClickListener(rootClickListener);
      this.btnDetail.setOnClickListener(detailClickListener);
    }
    if ((dirtyFlags & 0x3fL) != 0) {
      // Uses the 0x3f mask because showAction draws on syncing, connected and the step text
      // together.
      ViewBindingAdaptersKt.setVisible(this.btnAction, showAction);
    }
  }

  /**
   * Holds the current model and forwards root clicks to openHome; setValue returns null for a null
   * model, so no listener is attached then.
   */
  public static class FirstClickListener implements View.OnClickListener {
    private BandHomeCardViewModel value;

    public FirstClickListener setValue(BandHomeCardViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.openHome(view);
    }
  }

  /**
   * Same pattern as FirstClickListener, forwarding detail-button clicks to syncData.
   */
  public static class SecondClickListener implements View.OnClickListener {
    private BandHomeCardViewModel value;

    public SecondClickListener setValue(BandHomeCardViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.syncData(view);
    }
  }
}
