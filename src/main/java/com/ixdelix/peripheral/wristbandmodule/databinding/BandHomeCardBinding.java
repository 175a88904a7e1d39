/*
 * Declares the views and the bindable view model of the home wristband card for a binding
 * subclass. The subclass passes every view to the protected constructor in a fixed order and
 * implements setViewModel.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;

import com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel;

public abstract class BandHomeCardBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set by BandHomeCardBindingImpl.setViewModel and read on each binding pass; while it is null
   * the card gets null texts and no click listener.
   */
  @Bindable
  protected BandHomeCardViewModel mViewModel;
  @NonNull
  public final Group primaryGroup;
  @NonNull
  public final Group secondaryGroup;
  @NonNull
  public final ImageView functionButton;
  @NonNull
  public final ImageView motionIcon;
  @NonNull
  public final ImageView sleepIcon;
  @NonNull
  public final ImageView stepIcon;
  @NonNull
  public final TextView hourText;
  @NonNull
  public final TextView minuteText;
  @NonNull
  public final TextView emotionText;
  @NonNull
  public final TextView stepText;

  /**
   * Arguments are positional and must keep this exact order. The subclass passes many TextViews of
   * the same type, so a swapped slot compiles but wires the wrong view.
   */
  protected BandHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Group primaryGroup,
      Group secondaryGroup, ImageView functionButton, ImageView motionIcon, ImageView sleepIcon, ImageView stepIcon,
      TextView hourLabel, TextView hourText, TextView minuteLabel, TextView minuteText, TextView motionLabel,
      TextView emotionText, TextView sleepLabel, TextView sportLabel, TextView stepLabel, TextView stepText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.functionButton = functionButton;
    this.motionIcon = motionIcon;
    this.sleepIcon = sleepIcon;
    this.stepIcon = stepIcon;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.emotionText = emotionText;
    this.stepText = stepText;
  }

  public abstract void setViewModel(@Nullable BandHomeCardViewModel viewModel);

}
