/*
 * Fills the ButterKnife-annotated view fields of CustomerDetailActivity by looking each id up in a
 * root view, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content must already be set. Each lookup throws if the view is missing
 * or has the wrong type, and the message names the field.
 */
package com.ixdelix.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.hyphenate.easeui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    this.target = target;

    target.mCivUserNickPic = Utils.findRequiredViewAsType(source, R.id.civ_customer_nickPic, "field 'mCivUserNickPic'", CircleImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CustomSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, 2131365328, "field 'mTvNickName'", TextView.class);
    target.remarkLayout = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout'");
    target.mTop_container_rl = Utils.findRequiredView(source, R.id.id_layout, "field 'mTop_container_rl'");
    target.mIsInPurchaseTv = Utils.findRequiredViewAsType(source, R.id.tv_is_in_purchase, "field 'mIsInPurchaseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // A second unbind throws instead of passing silently; target is nulled first, so the cleared
    // state is recorded before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object lives on.
    target.mCivUserNickPic = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvId = null;
    target.mTvNickName = null;
    target.remarkLayout = null;
    target.mTop_container_rl = null;
    target.mIsInPurchaseTv = null;
  }
}
