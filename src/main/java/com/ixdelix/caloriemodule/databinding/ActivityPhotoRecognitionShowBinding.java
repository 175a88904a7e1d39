/*
 * Declares the binding contract for a photo-recognition result screen: public final references to
 * its views plus an abstract setViewModel for the generated subclass. The subclass builds the
 * views from the inflated layout and passes them to the protected constructor, which stores them
 * so callers can reach each view directly. It declares no bindable field and binds no view from a
 * model.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.caloriemodule.view.sugarLoad.PhotoRecognItionShowViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityPhotoRecognitionShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView cookingSelectRv;

  @NonNull
  public final TextView cookingSelectTv;

  @NonNull
  public final ConstraintLayout hasDataContainer;

  @NonNull
  public final LinearLayout manualSearchContainer;

  @NonNull
  public final TextView manualSearchTv;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tagSelectRv;

  protected ActivityPhotoRecognitionShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, TextView confirmTv, TextView contentTitleTv,
      RecyclerView cookingSelectRv, TextView cookingSelectTv, ConstraintLayout hasDataContainer,
      LinearLayout manualSearchContainer, TextView manualSearchTv, LinearLayout noDataContainer,
      RoundedImageView photoImage, ConstraintLayout rootView, RecyclerView tagSelectRv,
      RelativeLayout topLayout, TextView tvTittle) {
    // _localFieldCount is 0 from the subclass, so the base class reserves no slots for observing
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmTv = confirmTv;
    this.cookingSelectRv = cookingSelectRv;
    this.cookingSelectTv = cookingSelectTv;
    this.hasDataContainer = hasDataContainer;
    this.manualSearchContainer = manualSearchContainer;
    this.manualSearchTv = manualSearchTv;
    this.noDataContainer = noDataContainer;
    this.photoImage = photoImage;
    this.rootView = rootView;
    this.tagSelectRv = tagSelectRv;
  }

  /**
   * Accepts null, matching setVariable, which casts and forwards whatever object it is given.
   */
  public abstract void setViewModel(@Nullable PhotoRecognItionShowViewModel viewModel);
}
