/*
 * Abstract binding for the customer user info detail layout: it exposes eleven views as final
 * fields, set once from the constructor, and one bindable CustomerUserInfoDetailViewModel. The
 * view fields are never reassigned, so references held by callers stay valid for the binding's
 * life. The view-model setter is abstract, leaving the dirty marking and rebind scheduling to the
 * implementing class, while the getter returns the last stored value.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CoachFragmentCustomerUserInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout coachLinearlayout;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView remarkArrows;

  @NonNull
  public final ImageView remarkIcon;

  @NonNull
  public final ConstraintLayout remarkLayout;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Null until setUserInfoViewModel is called.
   */
  @Bindable
  protected CustomerUserInfoDetailViewModel mUserInfoViewModel;

  /**
   * Each argument is stored in the field of the same name, so the caller must pass the views in
   * exactly this order.
   */
  protected CoachFragmentCustomerUserInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, LinearLayout coachLinearlayout, FrameLayout flContent, View guide,
      TextView titleText, ImageView remarkArrows, ImageView remarkIcon, ConstraintLayout remarkLayout,
      ConstraintLayout infoContainer, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coachLinearlayout = coachLinearlayout;
    this.flContent = flContent;
    this.guide = guide;
    this.titleText = titleText;
    this.remarkArrows = remarkArrows;
    this.remarkIcon = remarkIcon;
    this.remarkLayout = remarkLayout;
    this.infoContainer = infoContainer;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setUserInfoViewModel(@Nullable CustomerUserInfoDetailViewModel userInfoViewModel);

  @Nullable
  public CustomerUserInfoDetailViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }
}
