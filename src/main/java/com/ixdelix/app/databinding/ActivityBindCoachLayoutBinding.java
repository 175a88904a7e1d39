/*
 * Declares the save button, the text input and the BindCoachViewModel variable for a layout whose
 * concrete subclass implements setViewModel. getViewModel returns whatever was last set, possibly
 * null.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.model.BindCoachViewModel;

public abstract class ActivityBindCoachLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etInput;

  @Bindable
  protected BindCoachViewModel viewModel;

  /**
   * split2 is accepted but not stored as a field; only the button and the input are kept.
   */
  protected ActivityBindCoachLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etInput, View split2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etInput = etInput;
  }

  public abstract void setViewModel(@Nullable BindCoachViewModel viewModel);

  @Nullable
  public BindCoachViewModel getViewModel() {
    return viewModel;
  }
}
