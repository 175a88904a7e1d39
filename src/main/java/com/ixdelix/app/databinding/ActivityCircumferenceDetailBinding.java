/*
 * Declares the typed view handles for the circumference detail layout: a final field for each of
 * seventeen views, and two bindable variables, the bean and the view model. The constructor only
 * stores the views it is given, in parameter order. The abstract setters are implemented by a
 * concrete subclass, while the getters read the stored fields directly.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.ixdelix.app.activity.circumference.CircumferenceDetailBean;
import com.ixdelix.app.activity.circumference.CircumferenceDetailViewModel;

public abstract class ActivityCircumferenceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final ImageButton backIv;

  @NonNull
  public final TextView view18;

  @NonNull
  public final TextView view16;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView view17;

  @NonNull
  public final TextView bottomHintTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowFrameLayout shadow;

  @NonNull
  public final View view9;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final TextView hipCompareTv;

  @NonNull
  public final TextView waist;

  @NonNull
  public final TextView centerHintTv;

  @NonNull
  public final TextView waistCompareTv;

  /**
   * Only a subclass's setBean writes this, so getBean returns null until that setter runs.
   */
  @Bindable
  protected CircumferenceDetailBean bean;

  /**
   * The field is named mViewModel, but its accessors are setViewModel and getViewModel.
   */
  @Bindable
  protected CircumferenceDetailViewModel mViewModel;

  protected ActivityCircumferenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mboundView4,
      ImageButton backIv,
      TextView view18,
      TextView view16,
      TextView mboundView3,
      TextView view17,
      TextView bottomHintTv,
      TextView rightTv,
      ConstraintLayout rootView,
      ShadowFrameLayout shadow,
      View view9,
      RelativeLayout topContainer,
      TextView tvTittle,
      TextView hipCompareTv,
      TextView waist,
      TextView centerHintTv,
      TextView waistCompareTv) {
    // _localFieldCount tells the base how many observable fields the binding can track. The rest
    // of the constructor just stores each view.
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView4 = mboundView4;
    this.backIv = backIv;
    this.view18 = view18;
    this.view16 = view16;
    this.mboundView3 = mboundView3;
    this.view17 = view17;
    this.bottomHintTv = bottomHintTv;
    this.rightTv = rightTv;
    this.rootView = rootView;
    this.shadow = shadow;
    this.view9 = view9;
    this.topContainer = topContainer;
    this.tvTittle = tvTittle;
    this.hipCompareTv = hipCompareTv;
    this.waist = waist;
    this.centerHintTv = centerHintTv;
    this.waistCompareTv = waistCompareTv;
  }

  /**
   * A null bean is allowed, which lets the caller clear it.
   */
  public abstract void setBean(@Nullable CircumferenceDetailBean bean);

  @Nullable
  public CircumferenceDetailBean getBean() {
    return bean;
  }

  public abstract void setViewModel(@Nullable CircumferenceDetailViewModel viewModel);

  @Nullable
  public CircumferenceDetailViewModel getViewModel() {
    return mViewModel;
  }
}
