/*
 * Exposes the avatar and the department, name and title views of one recommended-doctor list item,
 * plus the bindable DoctorListItem that a subclass copies into them. setDoctorListItem is
 * implemented by the subclass to store the item and schedule a rebind, and getDoctorListItem
 * returns the stored item.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DoctorListItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeDoctorModuleRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Stored by the subclass's setter and read during binding; null leaves every view empty.
   */
  @Bindable
  protected DoctorListItem mDoctorListItem;

  protected HomeDoctorModuleRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarImage, TextView departmentText, TextView nameText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.departmentText = departmentText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  public abstract void setDoctorListItem(@Nullable DoctorListItem doctorListItem);

  @Nullable
  public DoctorListItem getDoctorListItem() {
    return mDoctorListItem;
  }
}
