/*
 * Binds a CustomerEvaluationFragment's loading, error, empty and data containers, including a
 * NestedScrollView and a NestedScrollWebView, to the fragment's fields. The network-error
 * container and two buttons send clicks to the fragment's single onViewClicked method. The
 * constructor resolves each id under the source root and casts it to the field type. unbind clears
 * the fields and removes the three listeners, and may be called only once.
 */
package com.ixdelix.app.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelix.commonlibrary.widget.NestedScrollWebView;
import com.hyphenate.easeui.R;

public final class CustomerEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and a later unbind call checks for that null.
   */
  private CustomerEvaluationFragment target;

  /**
   * These three View fields keep the clickable views, the error container and two buttons, so
   * unbind can remove their listeners.
   */
  private View view2131363651;

  private View view2131363072;

  private View view2131363978;

  /**
   * Runs on the UI thread. A missing or wrongly typed view throws, with the description string in
   * the message, before any click listener is attached.
   */
  @UiThread
  public CustomerEvaluationFragment_ViewBinding(final CustomerEvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.mLlHealthTestContainer = Utils.findRequiredViewAsType(source, R.id.ll_health_test_container, "field 'mLlHealthTestContainer'", LinearLayout.class);
    target.mLlMetabolizeContainer = Utils.findRequiredViewAsType(source, R.id.ll_metabolize_container, "field 'mLlMetabolizeContainer'", LinearLayout.class);
    target.mLlHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'mLlHaveData'", LinearLayout.class);
    target.health_test_container_root = Utils.findRequiredViewAsType(source, R.id.health_test_container_root, "field 'health_test_container_root'", LinearLayout.class);
    target.mOld_data_container = Utils.findRequiredViewAsType(source, R.id.old_data_container, "field 'mOld_data_container'", NestedScrollView.class);
    target.metabolize_container_root = Utils.findRequiredViewAsType(source, R.id.metabolize_container_root, "field 'metabolize_container_root'", LinearLayout.class);
    target.mHas_old_data_evaluating_remind_students_container = Utils.findRequiredViewAsType(source, R.id.has_old_data_evaluating_remind_students_container, "field 'mHas_old_data_evaluating_remind_students_container'", LinearLayout.class);
    target.mNew_data_web_view_container = Utils.findRequiredViewAsType(source, R.id.new_data_web_view_container, "field 'mNew_data_web_view_container'", NestedScrollWebView.class);
    target.mWeb_view_container_ll = Utils.findRequiredViewAsType(source, R.id.web_view_container_ll, "field 'mWeb_view_container_ll'", LinearLayout.class);
    target.mLlLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'mLlLoadingData'", LinearLayout.class);
    // tv_rerequest is only stored here and gets no listener. A retry tap is caught by the
    // ll_net_error container instead, bound just below.
    target.mTvRerequest = Utils.findRequiredViewAsType(source, R.id.tv_rerequest, "field 'mTvRerequest'", TextView.class);
    // The whole network-error container is clickable, so a tap anywhere on it reaches
    // onViewClicked with the container as p0.
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'mLlNetError' and method 'onViewClicked'");
    target.mLlNetError = Utils.castView(view, R.id.ll_net_error, "field 'mLlNetError'", LinearLayout.class);
    view2131363651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    // Both remind buttons share the same onViewClicked. The fragment distinguishes this button
    // from no_evaluating_remind_students_btn by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.has_old_data_evaluating_remind_students_btn, "field 'mHas_old_data_evaluating_remind_students_btn' and method 'onViewClicked'");
    target.mHas_old_data_evaluating_remind_students_btn = Utils.castView(view, R.id.has_old_data_evaluating_remind_students_btn, "field 'mHas_old_data_evaluating_remind_students_btn'", Button.class);
    view2131363072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_evaluating_remind_students_btn, "field 'mNo_evaluating_remind_students_btn' and method 'onViewClicked'");
    target.mNo_evaluating_remind_students_btn = Utils.castView(view, R.id.no_evaluating_remind_students_btn, "field 'mNo_evaluating_remind_students_btn'", Button.class);
    view2131363978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before the fragment's views are cleared, so a second unbind hits the
    // IllegalStateException guard.
    CustomerEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHealthTestContainer = null;
    target.mLlMetabolizeContainer = null;
    target.mLlHaveData = null;
    target.health_test_container_root = null;
    target.mOld_data_container = null;
    target.metabolize_container_root = null;
    target.mHas_old_data_evaluating_remind_students_container = null;
    target.mNew_data_web_view_container = null;
    target.mWeb_view_container_ll = null;
    target.mLlLoadingData = null;
    target.mTvRerequest = null;
    target.mLlNetError = null;
    target.mLlNodata = null;
    target.mHas_old_data_evaluating_remind_students_btn = null;
    target.mNo_evaluating_remind_students_btn = null;

    // Removing each listener breaks the reference from the view back to the fragment that the
    // anonymous listener holds.
    view2131363651.setOnClickListener(null);
    view2131363651 = null;
    view2131363072.setOnClickListener(null);
    view2131363072 = null;
    view2131363978.setOnClickListener(null);
    view2131363978 = null;
  }
}
