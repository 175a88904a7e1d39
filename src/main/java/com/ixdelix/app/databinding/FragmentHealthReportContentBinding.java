/*
 * Base binding for the health report content layout. It exposes twenty views as public final
 * fields and holds a bindable HealthReportViewModel for a subclass to set through the abstract
 * setViewModel. Some field names differ from the constructor argument that fills them, so the
 * constructor body, not the names, shows which view each field refers to.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.activity.healthReport.HealthReportViewModel;
import com.ixdelix.app.view.MaskView;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentHealthReportContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mNumber;

  @NonNull
  public final TextView mUnit;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView result;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout valueContainerIcon;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final TextView vvNumber;

  @NonNull
  public final TextView vvNumberDesc;

  @NonNull
  public final TextView vvPressure;

  @NonNull
  public final TextView vvPressureDesc;

  @NonNull
  public final TextView vvTimediff;

  @NonNull
  public final RoundTextView vvTimediffTag;

  @NonNull
  public final TextView vvTimediffUnit;

  @NonNull
  public final TextView vvTitle;

  /**
   * Written by the subclass's setViewModel. It is null until set, and getViewModel returns it as
   * it is.
   */
  @Bindable
  protected HealthReportViewModel mViewModel;

  /**
   * Arguments are matched by position, so the subclass must pass views in this order. Parameters
   * such as resultLabel, vvDetails, vvResult and vvResultTimeLabel are accepted but kept in no
   * field.
   */
  protected FragmentHealthReportContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView description, ImageView mIcon,
      TextView mNumber, TextView mUnit, TextView percent, ImageView result,
      TextView resultLabel, CircleImageView userAvatar, LinearLayout list,
      LinearLayout valueContainerIcon, LinearLayout vvDetails, MaskView maskView,
      TextView vvNumber, TextView vvNumberDesc, TextView vvPressure, TextView vvPressureDesc,
      RelativeLayout vvResult, TextView vvResultTime, TextView vvResultTimeLabel,
      RoundTextView vvResultTimeTag, TextView vvResultTimeUnit, TextView vvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.description = description;
    this.mIcon = mIcon;
    this.mNumber = mNumber;
    this.mUnit = mUnit;
    this.percent = percent;
    this.result = result;
    this.userAvatar = userAvatar;
    this.list = list;
    this.valueContainerIcon = valueContainerIcon;
    this.maskView = maskView;
    this.vvNumber = vvNumber;
    this.vvNumberDesc = vvNumberDesc;
    this.vvPressure = vvPressure;
    this.vvPressureDesc = vvPressureDesc;
    // vvTimediff takes the vvResultTime argument and vvTimediffTag takes vvResultTimeTag, so these
    // fields keep the other names.
    this.vvTimediff = vvResultTime;
    this.tvWarning = vvResultTimeUnit;
    this.vvTimediffTag = vvResultTimeTag;
    this.vvTimediffUnit = vvResultTimeUnit;
    this.vvTitle = vvTitle;
  }

  public abstract void setViewModel(@Nullable HealthReportViewModel viewModel);

  @Nullable
  public HealthReportViewModel getViewModel() {
    return mViewModel;
  }
}
