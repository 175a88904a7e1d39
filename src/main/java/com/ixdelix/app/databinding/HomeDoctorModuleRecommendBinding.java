/*
 * Holds public references to the doctor-recommend module's views (button, root layout, avatar,
 * recycler, and the department, name and title texts) plus the bindable view model. The subclass's
 * constructor passes in every view that mapBindings found, and setViewModel is left abstract for
 * that subclass to store the model and schedule a rebind. getViewModel returns the stored value.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.DoctorModuleRecommendViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeDoctorModuleRecommendBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * The subclass toggles this layout's visibility on whether the doctor list is non-null and has
   * at least one item.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * Located by id; the subclass binds nothing into it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel and read both by getViewModel and during each binding
   * pass.
   */
  @Bindable
  protected DoctorModuleRecommendViewModel mViewModel;

  protected HomeDoctorModuleRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ConstraintLayout rootLayout,
      RoundedImageView avatarImage, ConstraintLayout infoLayout, RecyclerView recycler,
      TextView departmentTip, TextView departmentText, TextView labelText, TextView nameText,
      TextView nameTip, TextView titleText, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.recycler = recycler;
    this.departmentText = departmentText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable DoctorModuleRecommendViewModel viewModel);

  @Nullable
  public DoctorModuleRecommendViewModel getViewModel() {
    return mViewModel;
  }
}
