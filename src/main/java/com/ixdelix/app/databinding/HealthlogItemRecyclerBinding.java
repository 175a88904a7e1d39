/*
 * Declares the binding for a health-log list row. Fifteen views are exposed as public final
 * fields: a SwipeMenuLayout, a RoundTextView, a ShadowFrameLayout, an ImageView, two LinearLayouts
 * and nine TextViews. Two bindable variables hold the HealthLogAdapter and the HealthLogBean. The
 * getters return the stored values, which stay null until the abstract setters are called.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HealthlogItemRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu;

  @NonNull
  public final android.widget.TextView fatWeight;

  @NonNull
  public final android.widget.LinearLayout fatWeightContainer;

  @NonNull
  public final android.widget.TextView fatWeightUnit;

  @NonNull
  public final android.widget.TextView deleteBtn;

  /**
   * Typed as a TextView although its name ends in ContainerLl.
   */
  @NonNull
  public final android.widget.TextView manuallyContainerLl;

  @NonNull
  public final android.widget.TextView startUnitTv;

  @NonNull
  public final android.widget.TextView percentage;

  /**
   * Comes from an external widget library, like shadow below, so its extra methods are defined
   * there.
   */
  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView compareBtn;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadow;

  @NonNull
  public final android.widget.TextView view8;

  /**
   * A plain TextView despite the name timepicker; it has no picker behavior of its own.
   */
  @NonNull
  public final android.widget.TextView timepicker;

  @NonNull
  public final android.widget.ImageView warningIv;

  @NonNull
  public final android.widget.TextView weight;

  /**
   * Bindable adapter reference, null until setAdapter is called; getAdapter returns it as stored.
   */
  @Bindable
  protected com.ixdelix.app.activity.healthLogData.HealthLogAdapter mAdapter;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean mBean;

  /**
   * Fifteen views follow the base arguments in field order. Nine are TextViews, so swapping two of
   * them compiles but wires the wrong views.
   */
  protected HealthlogItemRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemLayout,
      com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu,
      android.widget.TextView fatWeight,
      android.widget.LinearLayout fatWeightContainer,
      android.widget.TextView fatWeightUnit,
      android.widget.TextView deleteBtn,
      android.widget.TextView manuallyContainerLl,
      android.widget.TextView startUnitTv,
      android.widget.TextView percentage,
      com.dratavan.android.lib.widget.roundview.RoundTextView compareBtn,
      com.dratavan.android.lib.widget.ShadowFrameLayout shadow,
      android.widget.TextView view8,
      android.widget.TextView timepicker,
      android.widget.ImageView warningIv,
      android.widget.TextView weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.swipeMenu = swipeMenu;
    this.fatWeight = fatWeight;
    this.fatWeightContainer = fatWeightContainer;
    this.fatWeightUnit = fatWeightUnit;
    this.deleteBtn = deleteBtn;
    this.manuallyContainerLl = manuallyContainerLl;
    this.startUnitTv = startUnitTv;
    this.percentage = percentage;
    this.compareBtn = compareBtn;
    this.shadow = shadow;
    this.view8 = view8;
    this.timepicker = timepicker;
    this.warningIv = warningIv;
    this.weight = weight;
  }

  public abstract void setAdapter(@Nullable com.ixdelix.app.activity.healthLogData.HealthLogAdapter Adapter);

  @Nullable
  public com.ixdelix.app.activity.healthLogData.HealthLogAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The parameter name HealthLog differs from the Bean naming used by the field and the getter.
   */
  public abstract void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean HealthLog);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean getBean() {
    return mBean;
  }
}
