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

  @Bindable
  protected ChatViewModel viewModel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EaseChatInputMenu inputMenu;

  @NonNull
  public final EaseMobImDoctorInfoCardBinding doctorInfoCard;

  protected EaseFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout doctorCard, TextView doctorDes1, TextView doctorDes2, TextView doctorDes3,
      ImageView doctorImage, Button actionButton, EaseChatInputMenu inputMenu,
      EaseImageView userImage, RelativeLayout rlDesc, TextView title,
      EaseMobImDoctorInfoCardBinding doctorInfoCard, RatingBar ratingBar,
      EaseTitleBar titleBar, TextView tv3, VoiceTranTextFragmentLayout vvCallActivityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputMenu = inputMenu;
    this.doctorInfoCard = doctorInfoCard;
    setContainedBinding(this.doctorInfoCard);
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);
}
