/*
 * Abstract binding for the post-diary screen. It exposes a CheckBox and an EditText, plus a
 * bindable PostDiaryVm. The subclass supplies the two views and implements setVm; the model set
 * there drives the checkbox text, its visibility and the edit-text hint. getVm returns the stored
 * model, or null.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPostDiaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbTodayData;

  @NonNull
  public final android.widget.EditText etPostDiaryText;

  @Bindable
  protected com.ixdelix.app.app.community.postdiary.PostDiaryVm mVm;

  protected ActivityPostDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbTodayData,
      android.widget.EditText etPostDiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTodayData = cbTodayData;
    this.etPostDiaryText = etPostDiaryText;
  }

  public abstract void setVm(@Nullable com.ixdelix.app.app.community.postdiary.PostDiaryVm vm);

  @Nullable
  public com.ixdelix.app.app.community.postdiary.PostDiaryVm getVm() {
    return mVm;
  }
}
