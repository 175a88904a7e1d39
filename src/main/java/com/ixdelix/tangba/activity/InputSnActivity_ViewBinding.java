/*
 * Wires InputSnActivity to its layout through ButterKnife. It assigns the serial input and title
 * fields, and sends taps on the back icon and the bind button to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class InputSnActivity_ViewBinding implements Unbinder {
  private InputSnActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View backView;

  private View bindDeviceView;

  @UiThread
  public InputSnActivity_ViewBinding(final InputSnActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'mEtSn'", EditText.class);
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
    // These views are needed only for their click handlers and are not stored on the activity; a
    // missing id fails here with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_device, "method 'onViewClicked'");
    bindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSnActivity target = this.target;
    // Calling unbind a second time throws, because the target is dropped first. Listeners are
    // removed so the views no longer call back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSn = null;
    target.mTvTittle = null;

    backView.setOnClickListener(null);
    backView = null;
    bindDeviceView.setOnClickListener(null);
    bindDeviceView = null;
  }
}
