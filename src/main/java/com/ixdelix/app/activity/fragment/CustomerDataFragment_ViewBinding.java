/*
 * Binds the views of a CustomerDataFragment's layout to that fragment's fields, and sends clicks
 * on eight of those views to the fragment's single onViewClicked method. The constructor looks up
 * each view by id under the source root and casts it to the field's declared type. For each
 * clickable view it also keeps a private reference so the listener can be removed later. unbind
 * reverses all of this: it clears the fragment's fields, detaches every stored listener and drops
 * the references. The constructor must run once the layout exists, and unbind may run only once
 * per binding.
 */
package com.ixdelix.app.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 顾客资料
 *
 */
public final class CustomerDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and unbind uses that null to detect a
   * second call.
   */
  private CustomerDataFragment target;

  /**
   * Keeps a clickable view so unbind can detach its listener. Each of the eight View fields below
   * plays this role for one clickable view and holds no other state.
   */
  private View view2131365471;

  private View view2131365426;

  private View view2131365112;

  private View view2131364143;

  private View view2131363846;

  private View view2131362770;

  private View view2131362664;

  private View view2131365472;

  /**
   * Runs on the UI thread because it touches views. Each lookup passes a description string;
   * ButterKnife's Utils uses that text in the exception it throws when a required id is missing
   * from the source layout or has the wrong type.
   */
  @UiThread
  public CustomerDataFragment_ViewBinding(final CustomerDataFragment target, View source) {
    this.target = target;

    View view;
    // The untyped view is fetched first because it serves both as a field value and as a click
    // source. The cast result goes to the fragment field, and the raw view is kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_setBuckup, "field 'mTvSetBuckup' and method 'onViewClicked'");
    target.mTvSetBuckup = Utils.castView(view, R.id.tv_setBuckup, "field 'mTvSetBuckup'", TextView.class);
    view2131365471 = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with the clicked view. The fragment
        // must tell the sources apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvYearOld = Utils.findRequiredViewAsType(source, R.id.tv_yearOld, "field 'mTvYearOld'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvHealthWeightRange = Utils.findRequiredViewAsType(source, R.id.tv_healthWeightRange, "field 'mTvHealthWeightRange'", TextView.class);
    // The field mWeightRangeUnit is bound to the id "unit", not to an id named after the field.
    // Renaming that id in the layout breaks this lookup.
    target.mWeightRangeUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mWeightRangeUnit'", TextView.class);
    target.mTvRegistDateTime = Utils.findRequiredViewAsType(source, R.id.tv_registDateTime, "field 'mTvRegistDateTime'", TextView.class);
    target.mLlHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'mLlHaveData'", LinearLayout.class);
    target.mAvLoadingView = Utils.findRequiredViewAsType(source, R.id.avLoadingView, "field 'mAvLoadingView'", AVLoadingIndicatorView.class);
    target.mLlLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loadingData, "field 'mLlLoadingData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rerequest, "field 'mTvRerequest' and method 'onViewClicked'");
    target.mTvRerequest = Utils.castView(view, R.id.tv_rerequest, "field 'mTvRerequest'", TextView.class);
    view2131365426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNetError = Utils.findRequiredViewAsType(source, R.id.ll_netError, "field 'mLlNetError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dealerGroup, "field 'mTvDealerGroup' and method 'onViewClicked'");
    target.mTvDealerGroup = Utils.castView(view, R.id.tv_dealerGroup, "field 'mTvDealerGroup'", TextView.class);
    view2131365112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mProfession_container, "field 'mProfession_container' and method 'onViewClicked'");
    target.mProfession_container = Utils.castView(view, R.id.mProfession_container, "field 'mProfession_container'", LinearLayout.class);
    view2131364143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProfession_tv = Utils.findRequiredViewAsType(source, R.id.mProfession_tv, "field 'mProfession_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMarital_status_container, "field 'mMarital_status_container' and method 'onViewClicked'");
    target.mMarital_status_container = Utils.castView(view, R.id.mMarital_status_container, "field 'mMarital_status_container'", LinearLayout.class);
    view2131363846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMarital_status_tv = Utils.findRequiredViewAsType(source, R.id.mMarital_status_tv, "field 'mMarital_status_tv'", TextView.class);
    target.mTv_user_type = Utils.findRequiredViewAsType(source, R.id.mTv_user_type, "field 'mTv_user_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEducation_background_container, "field 'mEducation_background_container' and method 'onViewClicked'");
    target.mEducation_background_container = Utils.castView(view, R.id.mEducation_background_container, "field 'mEducation_background_container'", LinearLayout.class);
    view2131362770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEducation_background_tv = Utils.findRequiredViewAsType(source, R.id.mEducation_background_tv, "field 'mEducation_background_tv'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'mTvPhoneNum'", TextView.class);
    target.mEducation_background_iv = Utils.findRequiredViewAsType(source, R.id.mEducation_background_iv, "field 'mEducation_background_iv'", ImageView.class);
    target.mMarital_status_iv = Utils.findRequiredViewAsType(source, R.id.mMarital_status_iv, "field 'mMarital_status_iv'", ImageView.class);
    target.mProfession_iv = Utils.findRequiredViewAsType(source, R.id.mProfession_iv, "field 'mProfession_iv'", ImageView.class);
    target.mIxdelix_id_tv = Utils.findRequiredViewAsType(source, R.id.mIxdelix_id_tv, "field 'mIxdelix_id_tv'", TextView.class);
    target.mWechat_name_tv = Utils.findRequiredViewAsType(source, R.id.mWechat_name_tv, "field 'mWechat_name_tv'", TextView.class);
    target.mWechatContainer = Utils.findRequiredViewAsType(source, R.id.mWechatContainer, "field 'mWechatContainer'", LinearLayout.class);
    // mSource reads the view with id tv_source. The field and id names differ, as with the unit
    // field above.
    target.mSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mSource'", TextView.class);
    // iv_editGroup has only a click listener and no field on the fragment, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.iv_editGroup, "method 'onViewClicked'");
    view2131362664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_seeAll, like iv_editGroup, is bound for clicks only and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_seeAll, "method 'onViewClicked'");
    view2131365472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else is cleared. A
    // repeated call then fails at the guard instead of clearing half-torn-down state.
    CustomerDataFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views after its layout is gone.
    target.mTvSetBuckup = null;
    target.mTvGender = null;
    target.mTvYearOld = null;
    target.mTvHeight = null;
    target.mTvHealthWeightRange = null;
    target.mWeightRangeUnit = null;
    target.mTvRegistDateTime = null;
    target.mLlHaveData = null;
    target.mAvLoadingView = null;
    target.mLlLoadingData = null;
    target.mTvRerequest = null;
    target.mLlNetError = null;
    target.mTvDealerGroup = null;
    target.mProfession_container = null;
    target.mProfession_tv = null;
    target.mMarital_status_container = null;
    target.mMarital_status_tv = null;
    target.mTv_user_type = null;
    target.mEducation_background_container = null;
    target.mEducation_background_tv = null;
    target.mTvPhoneNum = null;
    target.mEducation_background_iv = null;
    target.mMarital_status_iv = null;
    target.mProfession_iv = null;
    target.mIxdelix_id_tv = null;
    target.mWechat_name_tv = null;
    target.mWechatContainer = null;
    target.mSource = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the fragment reachable, and nulling the fields releases the views from this binding.
    view2131365471.setOnClickListener(null);
    view2131365471 = null;
    view2131365426.setOnClickListener(null);
    view2131365426 = null;
    view2131365112.setOnClickListener(null);
    view2131365112 = null;
    view2131364143.setOnClickListener(null);
    view2131364143 = null;
    view2131363846.setOnClickListener(null);
    view2131363846 = null;
    view2131362770.setOnClickListener(null);
    view2131362770 = null;
    view2131362664.setOnClickListener(null);
    view2131362664 = null;
    view2131365472.setOnClickListener(null);
    view2131365472 = null;
  }
}
