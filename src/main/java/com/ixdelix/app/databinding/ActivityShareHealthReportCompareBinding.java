/*
 * Abstract binding for the health-report comparison share screen. It keeps final references to
 * share and select buttons, before and after icons, fat and weight trend images, and date, name,
 * ID and loss TextViews. It also holds a MaskView, a circular avatar, several container layouts
 * and two nested LayoutShareHealthReportCompareBinding instances. The constructor stores each
 * argument and registers both nested bindings with setContainedBinding, so the outer binding is
 * linked to them. A ShareHealthReportCompareViewModel is attached through the abstract
 * setViewModel and returned by getViewModel.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.app.activity.healthReport.ShareHealthReportCompareViewModel;
import com.ixdelix.app.view.MaskView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityShareHealthReportCompareBinding extends ViewDataBinding {
  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView fatTrendImage;

  @NonNull
  public final ImageView ivBeforeIcon;

  @NonNull
  public final ImageView ivAfterIcon;

  @NonNull
  public final ImageView weightTrendImage;

  @NonNull
  public final LinearLayout choseLayout;

  @NonNull
  public final LinearLayout firstCompareContainer;

  @NonNull
  public final LinearLayout secondCompareContainer;

  /**
   * Typed as a plain View, so only View methods are usable on it without a cast.
   */
  @NonNull
  public final View choseToggle;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvSecondDate;

  @NonNull
  public final TextView tvFirstDate;

  @NonNull
  public final TextView tvFatLoss;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeightLoss;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Holds a binding rather than a view: it belongs to an included layout, and that layout's own
   * views are reached through its fields.
   */
  @NonNull
  public final LayoutShareHealthReportCompareBinding compareLayout1;

  @NonNull
  public final LayoutShareHealthReportCompareBinding compareLayout2;

  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected ShareHealthReportCompareViewModel mViewModel;

  /**
   * Many parameters share a type: seven TextViews, five LinearLayouts and four ImageViews. The
   * subclass's argument order is therefore the only thing that matches each view to its field.
   */
  protected ActivityShareHealthReportCompareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shareButton,
      Button selectButton,
      LinearLayout llShareBottom,
      ConstraintLayout contentLayout,
      ImageView fatTrendImage,
      ImageView ivBeforeIcon,
      ImageView ivAfterIcon,
      ImageView weightTrendImage,
      LinearLayout choseLayout,
      LinearLayout firstCompareContainer,
      LinearLayout secondCompareContainer,
      View choseToggle,
      MaskView maskView,
      LinearLayout userInfoContainer,
      TextView tvDays,
      TextView tvSecondDate,
      TextView tvFirstDate,
      TextView tvFatLoss,
      TextView tvName,
      TextView tvWeightLoss,
      TextView tvUserId,
      CircleImageView avatarImage,
      LayoutShareHealthReportCompareBinding compareLayout1,
      LayoutShareHealthReportCompareBinding compareLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.selectButton = selectButton;
    this.llShareBottom = llShareBottom;
    this.contentLayout = contentLayout;
    this.fatTrendImage = fatTrendImage;
    this.ivBeforeIcon = ivBeforeIcon;
    this.ivAfterIcon = ivAfterIcon;
    this.weightTrendImage = weightTrendImage;
    this.choseLayout = choseLayout;
    this.firstCompareContainer = firstCompareContainer;
    this.secondCompareContainer = secondCompareContainer;
    this.choseToggle = choseToggle;
    this.maskView = maskView;
    this.userInfoContainer = userInfoContainer;
    this.tvDays = tvDays;
    this.tvSecondDate = tvSecondDate;
    this.tvFirstDate = tvFirstDate;
    this.tvFatLoss = tvFatLoss;
    this.tvName = tvName;
    this.tvWeightLoss = tvWeightLoss;
    this.tvUserId = tvUserId;
    this.avatarImage = avatarImage;
    this.compareLayout1 = compareLayout1;
    // setContainedBinding makes this binding the container of the nested one, so a rebind that the
    // nested binding requests is routed through this outer binding. Each nested binding is
    // registered right after its field is set.
    setContainedBinding(this.compareLayout1);
    this.compareLayout2 = compareLayout2;
    setContainedBinding(this.compareLayout2);
  }

  public abstract void setViewModel(@Nullable ShareHealthReportCompareViewModel ViewModel);

  @Nullable
  public ShareHealthReportCompareViewModel getViewModel() {
    return mViewModel;
  }
}
