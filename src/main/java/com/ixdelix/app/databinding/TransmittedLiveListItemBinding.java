/*
 * Base binding for a live room list item: it holds the five views the layout exposes and the room
 * the item shows, and leaves setRoomInfo abstract so the subclass can record the change and
 * schedule a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TransmittedLiveListBean;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class TransmittedLiveListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout roundLayout;

  @NonNull
  public final ImageView liveBadge;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView nameText;

  /**
   * The room currently shown by the views; it is null until setRoomInfo is called, and getRoomInfo
   * returns it as stored.
   */
  @Bindable
  protected TransmittedLiveListBean.RoomInfo mRoomInfo;

  protected TransmittedLiveListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout roundLayout, ImageView liveBadge, RoundedImageView coverImage,
      TextView startTimeText, TextView nameText) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
    this.liveBadge = liveBadge;
    this.coverImage = coverImage;
    this.startTimeText = startTimeText;
    this.nameText = nameText;
  }

  public abstract void setRoomInfo(@Nullable TransmittedLiveListBean.RoomInfo roomInfo);

  @Nullable
  public TransmittedLiveListBean.RoomInfo getRoomInfo() {
    return mRoomInfo;
  }
}
