/*
 * Declares the typed binding for a reservation row in the doctor service list. It holds the bound
 * MangeReservationRecord and exposes the avatar, the initiate icon and three text views. The
 * implementation subclass supplies setReservation, which stores the record and schedules a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.MangeReservationRecord;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorServiceItemReservtionBinding extends ViewDataBinding {

  /**
   * Holds the bound record. It is written by the subclass setter and read by getReservation and by
   * the binding pass.
   */
  @Bindable
  protected MangeReservationRecord reservation;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView initiateIcon;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView answerTimeText;

  /**
   * The extra image and the content layout are accepted to match the layout's view set, but they
   * are not kept as fields; only the five views the binding pass writes to are stored.
   */
  protected DoctorServiceItemReservtionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, ImageView extraImage,
      ImageView initiateIcon, LinearLayout contentLayout, TextView nickNameText,
      TextView createdText, TextView answerTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.initiateIcon = initiateIcon;
    this.nickNameText = nickNameText;
    this.createdText = createdText;
    this.answerTimeText = answerTimeText;
  }

  /**
   * An implementation must store the record and request a rebind. A null value clears or resets
   * every bound view on the next pass.
   */
  public abstract void setReservation(@Nullable MangeReservationRecord reservation);

  @Nullable
  public MangeReservationRecord getReservation() {
    return reservation;
  }
}
