/*
 * Looks up the fragment's tab layout and pager by id when constructed, and sets both fields back
 * to null on unbind.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.yongchun.library.widget.NoScrollViewPager;

public class BloodDataFragment_ViewBinding implements Unbinder {
  private BloodDataFragment target;

  @UiThread
  public BloodDataFragment_ViewBinding(BloodDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // found has a different type.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodDataFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
