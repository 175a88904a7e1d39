/*
 * Base binding for the friend fat-loss details layout. It holds public final references to fifteen
 * of the twenty-four views its constructor receives, plus a bindable
 * CaseFatReducingDetailViewModel. A subclass supplies the views and implements setViewModel, which
 * writes mViewModel; getViewModel reads it back.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel;
import com.ixdelix.app.app.slimcase.ScaleFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Callers reach the views through these fields. Views passed to the constructor but not stored
 * here can be found only through the root view.
 */
public abstract class FragmentFriendLossFatDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final ConstraintLayout clCompare;

  @NonNull
  public final TextView loseFatMsg;

  @NonNull
  public final TextView loseFatTimeDesc;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final TextView loseWeightUnitR;

  @NonNull
  public final TextView lossWeightTime;

  @NonNull
  public final TextView planText;

  @NonNull
  public final TextView lossWeightTimeR;

  @NonNull
  public final TextView mNickname;

  @NonNull
  public final RoundedImageView slimmersAvatar;

  /**
   * Written by the subclass's setViewModel. It stays null until a model is set.
   */
  @Bindable
  protected CaseFatReducingDetailViewModel mViewModel;

  /**
   * Arguments are matched by position, so the subclass must pass views in exactly this order.
   * Parameters such as guidelineLeft, lossFatViewQl and pqAskCoach are accepted but kept in no
   * field.
   */
  protected FragmentFriendLossFatDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusImage, RoundedImageView avatarImage,
      RoundedImageView backgroundImage, TextView ivLossWeightR, ConstraintLayout clCompare,
      TextView loseFatMsg, Guideline guidelineLeft, TextView loseFatTimeDesc,
      TextView loseWeightUnit, LineChart lineChart, LinearLayout lossFatViewQl,
      RelativeLayout leftPanel, RelativeLayout llRight,
      TextView loseWeightUnitR, TextView lossWeightDesc, ScaleFrameLayout lossWeightGuide,
      TextView lossWeightHint, TextView lossWeightTime, TextView mWeixin, TextView pqAskCoach,
      TextView planText, TextView lossWeightTimeR, TextView mNickname,
      RoundedImageView slimmersAvatar) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observed
    // values.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.clCompare = clCompare;
    this.loseFatMsg = loseFatMsg;
    this.loseFatTimeDesc = loseFatTimeDesc;
    this.lineChart = lineChart;
    this.leftPanel = leftPanel;
    this.llRight = llRight;
    this.loseWeightUnitR = loseWeightUnitR;
    this.lossWeightTime = lossWeightTime;
    this.planText = planText;
    this.lossWeightTimeR = lossWeightTimeR;
    this.mNickname = mNickname;
    this.slimmersAvatar = slimmersAvatar;
  }

  /**
   * The subclass stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable CaseFatReducingDetailViewModel viewModel);

  @Nullable
  public CaseFatReducingDetailViewModel getViewModel() {
    // Returns null before any model is set, or after null is set.
    return mViewModel;
  }
}
