/*
 * Binds a BindPhoneViewModel to its screen. The hint text follows the model's coach LiveData, and
 * the message text follows its phone-number LiveData. setViewModel, invalidateAll and the two
 * LiveData change callbacks each set a bit in a shared dirty-flag long. executeBindings masks a
 * snapshot of those flags so that only the text view whose inputs changed is refreshed. While
 * binding, it registers each LiveData in a numbered slot so later value changes return through
 * onFieldChange.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.R;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The icon, subtitle, phone and next-button views sit in slots 3 to 6 and receive no bound
   * values.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
    sViewsWithIds.put(R.id.phone_text, 5);
    sViewsWithIds.put(R.id.next_button, 6);
  }

  public FragmentBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the root, 1 the message text, 2 the hint text, and 3 to 6 come from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 2 reserves slot 0 for the coach LiveData and slot 1 for the phone-number
    // LiveData, matching the ids passed to updateLiveDataRegistration.
    super(bindingComponent, root, 2, (android.widget.Button) bindings[6], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.hintText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is in both masks 0xd and 0xe, so it forces both text views to rebind.
      mDirtyFlags = 8L;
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
    // Only id 49 is accepted and routed to setViewModel; any other id returns false.
    if (49 == variableId) {
      setViewModel((com.ixdelix.app.app.mine.BindPhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixdelix.app.app.mine.BindPhoneViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, so a new view model refreshes both texts and re-registers both
      // LiveData slots.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration: 0 for coach, 1 for the
    // phone number.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCoach((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCoach(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCoach, int fieldId) {
    // Only fieldId 0, the LiveData's own value change, marks the binding dirty; any other id
    // returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 appears only in mask 0xd, so a coach change rebuilds only the hint text.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 appears only in mask 0xe, so a phone-number change rebuilds only the message text.
          mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCoachViewModelCoachBooleanTrueGetRootViewResourcesGetStringViewModelCoach = null;
    boolean viewModelCoachViewModelCoachBoolean = false;
    com.ixdelix.app.app.mine.BindPhoneViewModel viewModel = mViewModel;
    java.lang.String viewModelMessageViewModelMessageGet = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCoach = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
    java.lang.Boolean viewModelCoachGet = null;

    // 0xf is the union of all four input bits; with none of them set, no value is read.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is coach 0x1 plus viewModel 0x4 plus everything 0x8. Example: a coach change sets
        // 0x1, passes this test and fails the 0xe test below.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read ViewModel.coach
                viewModelCoach = viewModel.isCoach();
            }

            // Registers slot 0 even when the LiveData is null, so the slot always tracks the
            // current model's coach value.
            updateLiveDataRegistration(0, viewModelCoach);

            if (viewModelCoach != null) {
                // read ViewModel.coach.get()
                viewModelCoachGet = viewModelCoach.getValue();
            }


            // read safeUnbox(ViewModel.coach.get())
            viewModelCoachViewModelCoachBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoachGet);
            // safeUnbox turns a null coach value into false, so the hint falls back to the second
            // string resource; true selects the first.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCoachViewModelCoachBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // pick the hint text by ViewModel.coach.get()
            viewModelCoachViewModelCoachBooleanTrueGetRootViewResourcesGetStringViewModelCoach = ((viewModelCoachViewModelCoachBoolean) ? (this.hintText.getResources().getString(2131887716)) : (this.hintText.getResources().getString(2131887320)));
        }
        // 0xe is phone number 0x2 plus viewModel 0x4 plus everything 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            // The message text comes from the model's getPhoneNumber LiveData; with no view model
            // it stays null.
            if (viewModel != null) {

                // read ViewModel.message
                viewModelMessage = viewModel.getPhoneNumber();
            }

            // Slot 1 registration, so later phone-number changes call onFieldChange with
            // localFieldId 1.
            updateLiveDataRegistration(1, viewModelMessage);

            if (viewModelMessage != null) {
                // read ViewModel.message.get()
                viewModelMessageViewModelMessageGet = viewModelMessage.getValue();
            }
        }
    }
    // Views are written separately from the reads, so each text view is set only when its own mask
    // matched.
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelCoachViewModelCoachBooleanTrueGetRootViewResourcesGetStringViewModelCoach);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // messageText receives the phone-number value as read, possibly null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageViewModelMessageGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): ViewModel.coach
        flag 1 (0x2L): ViewModel.message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !ViewModel.coach.get()
        flag 5 (0x20L): ViewModel.coach.get()
      flag mapping end*/
}
