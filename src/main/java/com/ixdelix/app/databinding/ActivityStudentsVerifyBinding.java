/*
 * Abstract binding for the student verification screen, holding final references to thirty views.
 * They include a back ImageButton, a submit Button and two avatar images. There are also TextViews
 * named for profile values such as region, age, height, weight, best weight, phone, remarks and
 * verification state, and several LinearLayout containers. The constructor stores each argument in
 * the field of the same name. A StudentsVerifyViewModel is attached through the abstract
 * setViewModel and read back with getViewModel.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.app.app.viewmodel.StudentsVerifyViewModel;
import com.ixdelix.commonlibrary.widget.ExtendImageView;
import com.ixdelix.commonlibrary.widget.RightTittleButton;

public abstract class ActivityStudentsVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button openSubmitButton;

  /**
   * Typed as ExtendImageView, a different widget from the plain ImageView avatarImage below.
   */
  @NonNull
  public final ExtendImageView ivAvatar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout wechatNameContainer;

  @NonNull
  public final LinearLayout verifyBtnLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final RelativeLayout view21;

  @NonNull
  public final RightTittleButton rtbRight;

  @NonNull
  public final TextView stateMessage;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView bestWeightText;

  @NonNull
  public final TextView bestWeightUnitText;

  @NonNull
  public final TextView sourceCommentText;

  /**
   * heightEdit is a TextView, not an EditText, so it offers no editing-specific API without a
   * cast.
   */
  @NonNull
  public final TextView heightEdit;

  @NonNull
  public final TextView idView;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView verifiedText;

  @NonNull
  public final TextView tvTittle;

  /**
   * btnSendMessage is a LinearLayout, so any click handling attaches to the layout itself.
   */
  @NonNull
  public final LinearLayout btnSendMessage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightUnitText;

  @NonNull
  public final LinearLayout llRemarkContainer;

  @NonNull
  public final LinearLayout view29;

  @NonNull
  public final TextView wechatNameTv;

  @NonNull
  public final LinearLayout view27;

  @NonNull
  public final TextView tvRemark;

  /**
   * Unlike the other bindings' mViewModel, this field is named viewModel. getViewModel reads it
   * directly, and it is null until setViewModel runs.
   */
  @Bindable
  protected StudentsVerifyViewModel viewModel;

  /**
   * Seventeen of the thirty parameters are TextViews and seven are LinearLayouts, so only their
   * order in the subclass's super call decides which view lands in which field.
   */
  protected ActivityStudentsVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack,
      Button openSubmitButton,
      ExtendImageView ivAvatar,
      ImageView avatarImage,
      LinearLayout wechatNameContainer,
      LinearLayout verifyBtnLayout,
      LinearLayout messageLayout,
      RelativeLayout view21,
      RightTittleButton rtbRight,
      TextView stateMessage,
      TextView regionText,
      TextView ageText,
      TextView bestWeightText,
      TextView bestWeightUnitText,
      TextView sourceCommentText,
      TextView heightEdit,
      TextView idView,
      TextView tvPhoneNum,
      TextView remarkText,
      TextView verifiedText,
      TextView tvTittle,
      LinearLayout btnSendMessage,
      TextView nameTv,
      TextView weightText,
      TextView weightUnitText,
      LinearLayout llRemarkContainer,
      LinearLayout view29,
      TextView wechatNameTv,
      LinearLayout view27,
      TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.openSubmitButton = openSubmitButton;
    this.ivAvatar = ivAvatar;
    this.avatarImage = avatarImage;
    this.wechatNameContainer = wechatNameContainer;
    this.verifyBtnLayout = verifyBtnLayout;
    this.messageLayout = messageLayout;
    this.view21 = view21;
    this.rtbRight = rtbRight;
    this.stateMessage = stateMessage;
    this.regionText = regionText;
    this.ageText = ageText;
    this.bestWeightText = bestWeightText;
    this.bestWeightUnitText = bestWeightUnitText;
    this.sourceCommentText = sourceCommentText;
    this.heightEdit = heightEdit;
    this.idView = idView;
    this.tvPhoneNum = tvPhoneNum;
    this.remarkText = remarkText;
    this.verifiedText = verifiedText;
    this.tvTittle = tvTittle;
    this.btnSendMessage = btnSendMessage;
    this.nameTv = nameTv;
    this.weightText = weightText;
    this.weightUnitText = weightUnitText;
    this.llRemarkContainer = llRemarkContainer;
    this.view29 = view29;
    this.wechatNameTv = wechatNameTv;
    this.view27 = view27;
    this.tvRemark = tvRemark;
  }

  public abstract void setViewModel(@Nullable StudentsVerifyViewModel ViewModel);

  @Nullable
  public StudentsVerifyViewModel getViewModel() {
    return viewModel;
  }
}
