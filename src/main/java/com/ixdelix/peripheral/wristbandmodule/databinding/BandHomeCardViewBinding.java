/*
 * Declares the data-binding base for the wristband home card. It keeps final references to the
 * card's four Group views, its icons, the detail button and the hour, minute, emotion and
 * step-value text views, plus one bindable BandHomeCardViewModel. A concrete subclass builds the
 * view array, passes the views to the constructor and implements setViewModel, which is the only
 * public way to change the protected viewModel field.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class BandHomeCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Group groupOnline;

  @NonNull
  public final Group groupHeartRate;

  @NonNull
  public final Group groupSleep;

  @NonNull
  public final Group groupStep;

  @NonNull
  public final ImageView iconWristband;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconHeartRate;

  @NonNull
  public final ImageView iconSleep;

  @NonNull
  public final RoundTextView btnDetail;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvStepValue;

  /**
   * Protected so that only binding classes write it; the subclass reports each change under
   * BR.viewModel.
   */
  @Bindable
  protected BandHomeCardViewModel viewModel;

  /**
   * Receives more views than it stores: clValue, the top icon text, the right arrow, both label
   * texts, tvMotion, tvNoStepDesc, tvSleep, tvSport and tvStep are dropped after the call and can
   * then be reached only through the view tree.
   */
  protected BandHomeCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clValue, Group groupOnline, Group groupHeartRate, Group groupSleep,
      Group groupStep, TextView itemWaistbandTopIconTv, ImageView ivArrowRight,
      ImageView iconWristband, ImageView iconArrow, ImageView iconHeartRate, ImageView iconSleep,
      RoundTextView btnDetail, TextView tvHourLabel, TextView tvHour, TextView tvMinuteLabel,
      TextView tvMinute, TextView tvMotion, TextView tvEmotion, TextView tvNoStepDesc,
      TextView tvSleep, TextView tvSport, TextView tvStep, TextView tvStepValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOnline = groupOnline;
    this.groupHeartRate = groupHeartRate;
    this.groupSleep = groupSleep;
    this.groupStep = groupStep;
    this.iconWristband = iconWristband;
    this.iconArrow = iconArrow;
    this.iconHeartRate = iconHeartRate;
    this.iconSleep = iconSleep;
    this.btnDetail = btnDetail;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvEmotion = tvEmotion;
    this.tvStepValue = tvStepValue;
  }

  /**
   * Implementations must accept null, which leaves the card with no model to read from.
   */
  public abstract void setViewModel(@Nullable BandHomeCardViewModel viewModel);
}
