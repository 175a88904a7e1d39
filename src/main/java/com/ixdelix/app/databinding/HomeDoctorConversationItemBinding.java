/*
 * Declares the binding for a doctor conversation list row. It has no bindable variables. It only
 * exposes eleven views as public final fields set once in the constructor, among them an
 * EaseImageView avatar, a SwipeMenuLayout and a delete TextView.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeDoctorConversationItemBinding extends ViewDataBinding {
  /**
   * EaseImageView comes from the hyphenate easeui library. Besides swipeMenuLayout, it is the only
   * field typed outside Android and androidx.
   */
  @NonNull
  public final com.hyphenate.easeui.widget.EaseImageView avatar;

  @NonNull
  public final android.widget.ImageView view9;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.TextView view7;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.ImageView view6;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView view3;

  /**
   * Eleven views follow the base arguments in field order. view7, message, name, time, tvDelete
   * and view3 are all TextViews, so a misordered pair still compiles.
   */
  protected HomeDoctorConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hyphenate.easeui.widget.EaseImageView avatar,
      android.widget.ImageView view9,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.TextView view7,
      android.widget.TextView message,
      android.widget.ImageView view6,
      android.widget.TextView name,
      com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenuLayout,
      android.widget.TextView time,
      android.widget.TextView tvDelete,
      android.widget.TextView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.view9 = view9;
    this.contentLayout = contentLayout;
    this.view7 = view7;
    this.message = message;
    this.view6 = view6;
    this.name = name;
    this.swipeMenuLayout = swipeMenuLayout;
    this.time = time;
    this.tvDelete = tvDelete;
    this.view3 = view3;
  }
}
