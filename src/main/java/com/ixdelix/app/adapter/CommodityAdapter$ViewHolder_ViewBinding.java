/*
 * Connects CommodityAdapter.ViewHolder to its row view. The constructor finds the picture, name,
 * price and send-button views by id, each required to exist with the named type, and stores them
 * on the holder. unbind nulls all four fields and clears the target. A second unbind call throws
 * because the target is already null.
 */
package com.ixdelix.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;

public class CommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityAdapter.ViewHolder target;

  @UiThread
  public CommodityAdapter$ViewHolder_ViewBinding(CommodityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCommodityPictureIv = Utils.findRequiredViewAsType(source, R.id.mCommodityPictureIv, "field 'mCommodityPictureIv'", ImageView.class);
    target.mCommodityNameTv = Utils.findRequiredViewAsType(source, R.id.mCommodityNameTv, "field 'mCommodityNameTv'", TextView.class);
    target.mCommodityPricesTv = Utils.findRequiredViewAsType(source, R.id.mCommodityPricesTv, "field 'mCommodityPricesTv'", TextView.class);
    target.mSendCommodityBtn = Utils.findRequiredViewAsType(source, R.id.mSendCommodityBtn, "field 'mSendCommodityBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdapter.ViewHolder target = this.target;
    // The null check makes unbind single-use, so a holder that has already been released is never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommodityPictureIv = null;
    target.mCommodityNameTv = null;
    target.mCommodityPricesTv = null;
    target.mSendCommodityBtn = null;
  }
}
