/*
 * Declares the typed view fields and the bindable bean for a knowledge-style recommendation
 * footer: avatar and verify badge, nickname, and like, reply and share counters. The generated
 * subclass fills these fields from the inflated layout through this constructor and implements
 * setBean to bind the bean onto them.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;
import com.dratavan.android.lib.widget.FunctionTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView verifyIcon;

  @NonNull
  public final FunctionTextView replyText;

  @NonNull
  public final FunctionTextView likeText;

  @NonNull
  public final FunctionTextView shareText;

  @NonNull
  public final TextView nickNameText;

  /**
   * Holds the bean last passed to setBean; the subclass reads it during executeBindings.
   */
  @Bindable
  protected HomeRecommendBean mBean;

  /**
   * The arguments arrive in the order the subclass pulls them from its bindings array; contentText
   * is accepted here but not kept as a field.
   */
  protected CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout rootLayout, RoundedImageView avatarImage,
      RoundedImageView verifyIcon, FunctionTextView replyText, TextView contentText,
      FunctionTextView likeText, FunctionTextView shareText, TextView nickNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.verifyIcon = verifyIcon;
    this.replyText = replyText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.nickNameText = nickNameText;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is allowed and clears the bound
   * values.
   */
  public abstract void setBean(@Nullable HomeRecommendBean bean);
}
