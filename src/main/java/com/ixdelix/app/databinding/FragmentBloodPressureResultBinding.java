/*
 * Declares the binding for a blood-pressure result fragment. Seventeen views are exposed as public
 * final fields: a ScrollView, two ImageViews, two LinearLayouts, a Button, a ConstraintLayout and
 * ten TextViews. Two bindable variables hold a BloodPressureResultViewModel and a
 * BloodPressureDetailBean. Each view arrives through the constructor and cannot be reassigned. The
 * getters return the stored variables, which are null until set, and callers use these views
 * directly instead of looking them up by id.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBloodPressureResultBinding extends ViewDataBinding {
  /**
   * Typed as a ScrollView despite the Ll suffix, so only ScrollView methods apply to it.
   */
  @NonNull
  public final android.widget.ScrollView bloodPressureLl;

  /**
   * An ImageView although its name starts with btn, unlike btnBloodPressureResult below, which is
   * a Button.
   */
  @NonNull
  public final android.widget.ImageView btnBloodPressureResultActivity;

  @NonNull
  public final android.widget.ImageView createTimeBg;

  @NonNull
  public final android.widget.LinearLayout bloodPressureState;

  @NonNull
  public final android.widget.LinearLayout bloodPressureBigState;

  @NonNull
  public final android.widget.Button btnBloodPressureResult;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bloodPressureResultLayout;

  @NonNull
  public final android.widget.TextView txtBloodPressureResultActivityBodyTemperature;

  @NonNull
  public final android.widget.TextView txtBloodPressureResultActivityHeart;

  @NonNull
  public final android.widget.TextView bloodPressureSbpTv;

  @NonNull
  public final android.widget.TextView bloodPressureDbpTv;

  @NonNull
  public final android.widget.TextView bloodPressureSmall;

  @NonNull
  public final android.widget.TextView bloodPressureBody;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView txtBloodPressureResultActivityRatio;

  @NonNull
  public final android.widget.TextView txtBloodPressureResultActivityResult;

  @NonNull
  public final android.widget.TextView txtBloodPressureResultActivitySuggest;

  /**
   * Protected and Bindable, so the concrete subclass can store into it and notify observers. Read
   * it through getViewModel.
   */
  @Bindable
  protected com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel mViewModel;

  /**
   * Null until setDetail stores a bean; getDetail returns it as stored.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean mDetail;

  /**
   * Seventeen view parameters follow the three base arguments in field order. Because ten are
   * TextViews, swapping two of them still compiles but wires the wrong view to a field.
   */
  protected FragmentBloodPressureResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ScrollView bloodPressureLl,
      android.widget.ImageView btnBloodPressureResultActivity,
      android.widget.ImageView createTimeBg,
      android.widget.LinearLayout bloodPressureState,
      android.widget.LinearLayout bloodPressureBigState,
      android.widget.Button btnBloodPressureResult,
      androidx.constraintlayout.widget.ConstraintLayout bloodPressureResultLayout,
      android.widget.TextView txtBloodPressureResultActivityBodyTemperature,
      android.widget.TextView txtBloodPressureResultActivityHeart,
      android.widget.TextView bloodPressureSbpTv,
      android.widget.TextView bloodPressureDbpTv,
      android.widget.TextView bloodPressureSmall,
      android.widget.TextView bloodPressureBody,
      android.widget.TextView time,
      android.widget.TextView txtBloodPressureResultActivityRatio,
      android.widget.TextView txtBloodPressureResultActivityResult,
      android.widget.TextView txtBloodPressureResultActivitySuggest) {
    // Hands the binding component, root and local field count to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressureLl = bloodPressureLl;
    this.btnBloodPressureResultActivity = btnBloodPressureResultActivity;
    this.createTimeBg = createTimeBg;
    this.bloodPressureState = bloodPressureState;
    this.bloodPressureBigState = bloodPressureBigState;
    this.btnBloodPressureResult = btnBloodPressureResult;
    this.bloodPressureResultLayout = bloodPressureResultLayout;
    this.txtBloodPressureResultActivityBodyTemperature = txtBloodPressureResultActivityBodyTemperature;
    this.txtBloodPressureResultActivityHeart = txtBloodPressureResultActivityHeart;
    this.bloodPressureSbpTv = bloodPressureSbpTv;
    this.bloodPressureDbpTv = bloodPressureDbpTv;
    this.bloodPressureSmall = bloodPressureSmall;
    this.bloodPressureBody = bloodPressureBody;
    this.time = time;
    this.txtBloodPressureResultActivityRatio = txtBloodPressureResultActivityRatio;
    this.txtBloodPressureResultActivityResult = txtBloodPressureResultActivityResult;
    this.txtBloodPressureResultActivitySuggest = txtBloodPressureResultActivitySuggest;
  }

  /**
   * Abstract, so each concrete binding decides how storing the view model updates its views.
   */
  public abstract void setViewModel(@Nullable com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel ViewModel);

  @Nullable
  public com.ixdelix.app.activity.bloodPressure.result.BloodPressureResultViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDetail(@Nullable com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean Detail);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.BloodPressureDetailBean getDetail() {
    return mDetail;
  }
}
