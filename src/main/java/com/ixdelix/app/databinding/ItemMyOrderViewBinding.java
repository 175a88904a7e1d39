/*
 * Exposes typed references to the views of one order row, plus a bindable order value, so callers
 * can read or change the row without looking views up by id. The constructor receives every view
 * already resolved and stores each in a final field. The base ViewDataBinding keeps the root and
 * the count of observable fields. A concrete subclass implements setItem, and getItem hands back
 * whatever that subclass stored in orderArr.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyOrderBean;

public abstract class ItemMyOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderTime;

  @NonNull
  public final ConstraintLayout bottomContainerLl;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final ImageView commodityPicturesIv;

  @NonNull
  public final TextView commodityNameTv;

  @NonNull
  public final TextView commodityPriceTv;

  @NonNull
  public final TextView commodityQuantityTv;

  @NonNull
  public final TextView isHasFreight;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so the
   * views of the bottom area can be shown or hidden together.
   */
  @NonNull
  public final Group bottomLl;

  /**
   * Also a Group, so the buttons it references change visibility as one unit.
   */
  @NonNull
  public final Group groupButton;

  @NonNull
  public final TextView orderTotalMoney;

  @NonNull
  public final TextView commodityTotalQuantityTv;

  @NonNull
  public final TextView tvProShippingDate;

  @NonNull
  public final TextView goPayTv;

  @NonNull
  public final TextView orderStatusBtnTv;

  @NonNull
  public final TextView batchInfoTv;

  @NonNull
  public final RelativeLayout containerProShippingDate;

  @NonNull
  public final RoundLinearLayout orderNoText;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView view18;

  @Bindable
  protected MyOrderBean.OrderArrBean orderArr;

  /**
   * Each view argument is stored unchanged, so the parameter order must match the order in which
   * the caller passes the views. Swapping two TextViews would still compile but would bind the
   * wrong view. _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ItemMyOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderTime,
      ConstraintLayout bottomContainerLl,
      TextView orderStatus,
      ImageView commodityPicturesIv,
      TextView commodityNameTv,
      TextView commodityPriceTv,
      TextView commodityQuantityTv,
      TextView isHasFreight,
      Group bottomLl,
      Group groupButton,
      TextView orderTotalMoney,
      TextView commodityTotalQuantityTv,
      TextView tvProShippingDate,
      TextView goPayTv,
      TextView orderStatusBtnTv,
      TextView batchInfoTv,
      RelativeLayout containerProShippingDate,
      RoundLinearLayout orderNoText,
      ImageView view2,
      TextView tvEvaluation,
      TextView statusText,
      TextView view18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTime = orderTime;
    this.bottomContainerLl = bottomContainerLl;
    this.orderStatus = orderStatus;
    this.commodityPicturesIv = commodityPicturesIv;
    this.commodityNameTv = commodityNameTv;
    this.commodityPriceTv = commodityPriceTv;
    this.commodityQuantityTv = commodityQuantityTv;
    this.isHasFreight = isHasFreight;
    this.bottomLl = bottomLl;
    this.groupButton = groupButton;
    this.orderTotalMoney = orderTotalMoney;
    this.commodityTotalQuantityTv = commodityTotalQuantityTv;
    this.tvProShippingDate = tvProShippingDate;
    this.goPayTv = goPayTv;
    this.orderStatusBtnTv = orderStatusBtnTv;
    this.batchInfoTv = batchInfoTv;
    this.containerProShippingDate = containerProShippingDate;
    this.orderNoText = orderNoText;
    this.view2 = view2;
    this.tvEvaluation = tvEvaluation;
    this.statusText = statusText;
    this.view18 = view18;
  }

  /**
   * Abstract so that the concrete binding decides how a new order is stored and pushed into the
   * views; getItem only reflects what that implementation writes to orderArr.
   */
  public abstract void setItem(@Nullable MyOrderBean.OrderArrBean OrderArr);

  @Nullable
  public MyOrderBean.OrderArrBean getItem() {
    return orderArr;
  }
}
