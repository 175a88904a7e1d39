/*
 * Connects DeviceSnActivity's annotated fields to the views in its layout and routes clicks on the
 * back, rebind and unbind views to onViewClicked. The constructor looks up each view by id, casts
 * it to the field's type and keeps the three clickable views so unbind can detach their listeners.
 * unbind then clears every reference and may run only once.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class DeviceSnActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private DeviceSnActivity target;

  private View ivBackView;

  private View resetBindView;

  private View unBindView;

  @UiThread
  public DeviceSnActivity_ViewBinding(final DeviceSnActivity target, View source) {
    this.target = target;

    View view;
    // The description naming the field and method is used in the error raised when the id is
    // missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Each debounced listener forwards the click to onViewClicked, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
    target.mTvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'mTvDeviceSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_bind, "field 'mBtnResetBind' and method 'onViewClicked'");
    target.mBtnResetBind = Utils.castView(view, R.id.btn_reset_bind, "field 'mBtnResetBind'", TextView.class);
    resetBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mUnBind' and method 'onViewClicked'");
    target.mUnBind = Utils.castView(view, R.id.tv_save, "field 'mUnBind'", TextView.class);
    unBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msg_show_tv = Utils.findRequiredViewAsType(source, R.id.msg_show_tv, "field 'msg_show_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSnActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already dropped
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTittle = null;
    target.mTvDeviceSn = null;
    target.mBtnResetBind = null;
    target.mUnBind = null;
    target.msg_show_tv = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    resetBindView.setOnClickListener(null);
    resetBindView = null;
    unBindView.setOnClickListener(null);
    unBindView = null;
  }
}
