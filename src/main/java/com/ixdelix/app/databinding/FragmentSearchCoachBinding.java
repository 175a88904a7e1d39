/*
 * Declares the binding for a coach search fragment. Two ConstraintLayouts, a StateLayout, twelve
 * TextViews and a plain View are exposed as public final fields. A bindable CoachSearchViewModel
 * is read through getViewModel and set through the abstract setViewModel.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dratavan.android.lib.widget.simpleview.StateLayout;
import com.ixdelix.app.app.viewmodel.CoachSearchViewModel;

public abstract class FragmentSearchCoachBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchCoach;

  @NonNull
  public final ConstraintLayout clConnectCoach;

  /**
   * The only view here that comes from outside Android and androidx, so its state API is defined
   * by that widget library.
   */
  @NonNull
  public final StateLayout cullnet;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView coachLocal;

  @NonNull
  public final TextView tvHelpedNum;

  @NonNull
  public final TextView roundText;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView coachLevelTextView;

  @NonNull
  public final TextView coachResume;

  @NonNull
  public final TextView tvHelpedRate;

  @NonNull
  public final TextView kmIntroduction;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a bare View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View vCoach;

  /**
   * Protected Bindable field. It is null until setViewModel is called, and getViewModel returns it
   * as stored.
   */
  @Bindable
  protected com.ixdelix.app.app.viewmodel.CoachSearchViewModel mViewModel;

  /**
   * The sixteen views follow the base arguments in the same order as the fields. Twelve share the
   * TextView type, so a misordered argument still compiles.
   */
  protected FragmentSearchCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchCoach,
      ConstraintLayout clConnectCoach,
      StateLayout cullnet,
      TextView descriptionTextView,
      TextView coachLocal,
      TextView tvHelpedNum,
      TextView roundText,
      TextView textView9,
      TextView coachLevelTextView,
      TextView coachResume,
      TextView tvHelpedRate,
      TextView kmIntroduction,
      TextView tvLevel,
      TextView tvPersonNum,
      TextView tvTitle,
      View vCoach) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchCoach = clSearchCoach;
    this.clConnectCoach = clConnectCoach;
    this.cullnet = cullnet;
    this.descriptionTextView = descriptionTextView;
    this.coachLocal = coachLocal;
    this.tvHelpedNum = tvHelpedNum;
    this.roundText = roundText;
    this.textView9 = textView9;
    this.coachLevelTextView = coachLevelTextView;
    this.coachResume = coachResume;
    this.tvHelpedRate = tvHelpedRate;
    this.kmIntroduction = kmIntroduction;
    this.tvLevel = tvLevel;
    this.tvPersonNum = tvPersonNum;
    this.tvTitle = tvTitle;
    this.vCoach = vCoach;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.viewmodel.CoachSearchViewModel ViewModel);

  @Nullable
  public com.ixdelix.app.app.viewmodel.CoachSearchViewModel getViewModel() {
    return mViewModel;
  }
}
