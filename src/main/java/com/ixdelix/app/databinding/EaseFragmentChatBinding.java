/*
 * Declares the typed binding for the chat fragment layout, with a bindable ChatViewModel. Of the
 * many views the constructor receives, it keeps the reservation button, the chat input menu and
 * the binding of the included doctor-info card. It registers that included binding with this one
 * as a contained binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.chat.chatpage.ChatViewModel;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.VoiceTranTextFragmentLayout;

public abstract class EaseFragmentChatBinding extends ViewDataBinding {

  /**
   * Holds the view model that is read by getViewModel and written by the subclass setter.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  @NonNull
  public final Button btnReservation;

  @NonNull
  public final EaseChatInputMenu chatInputMenu;

  /**
   * The binding of an included card layout, not a view; its own bound views are reached through
   * it.
   */
  @NonNull
  public final EaseMobImDoctorInfoCardBinding topInfo;

  /**
   * Many views are accepted to match the layout's view set, but only three are kept as fields.
   */
  protected EaseFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout doctorCard, TextView doctorDes1, TextView doctorDes2, TextView doctorDes3,
      ImageView doctorImage, Button btnReservation, EaseChatInputMenu chatInputMenu,
      EaseImageView userImage, RelativeLayout rlDesc, TextView title,
      EaseMobImDoctorInfoCardBinding topInfo, RatingBar ratingBar,
      EaseTitleBar titleBar, TextView tv3, VoiceTranTextFragmentLayout vvCallActivityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReservation = btnReservation;
    this.chatInputMenu = chatInputMenu;
    this.topInfo = topInfo;
    // Registers the included binding as contained in this one, so that its rebinds are tied to
    // this binding.
    setContainedBinding(this.topInfo);
  }

  /**
   * An implementation must store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ChatViewModel mViewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }
}
