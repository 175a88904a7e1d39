/*
 * Wires the curve fragment's views by id. The two date labels are looked up, cast to TextView and
 * given debounced click listeners that forward to onViewClicked. The radio buttons, the group, the
 * chart and two other labels are assigned to their fields. unbind nulls every field and then
 * removes both click listeners, so the binding no longer holds the fragment or its views.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.widget.CompoundRadioGroup;
import com.github.mikephil.charting.charts.LineChart;

public class BloodSugarCurveFragment_ViewBinding implements Unbinder {
  private BloodSugarCurveFragment target;

  /**
   * The date label views are kept here only so that unbind can remove their listeners after the
   * fragment fields are nulled.
   */
  private View dateLeftView;

  private View dateRightView;

  @UiThread
  public BloodSugarCurveFragment_ViewBinding(final BloodSugarCurveFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it needs both a field assignment and a click listener;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_date_left, "field 'mTvDateLeft' and method 'onViewClicked'");
    target.mTvDateLeft = Utils.castView(view, R.id.tv_date_left, "field 'mTvDateLeft'", TextView.class);
    dateLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread. It passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_right, "field 'mTvDateRight' and method 'onViewClicked'");
    target.mTvDateRight = Utils.castView(view, R.id.tv_date_right, "field 'mTvDateRight'", TextView.class);
    dateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup throws when the id is absent from source, so the layout must contain every one
    // of these views.
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mRbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'mRbFour'", RadioButton.class);
    target.mRbFive = Utils.findRequiredViewAsType(source, R.id.rb_five, "field 'mRbFive'", RadioButton.class);
    target.mRbSix = Utils.findRequiredViewAsType(source, R.id.rb_six, "field 'mRbSix'", RadioButton.class);
    target.mRbSeven = Utils.findRequiredViewAsType(source, R.id.rb_seven, "field 'mRbSeven'", RadioButton.class);
    target.mRbEight = Utils.findRequiredViewAsType(source, R.id.rb_eight, "field 'mRbEight'", RadioButton.class);
    target.mCompoundRadioGroup = Utils.findRequiredViewAsType(source, R.id.compoundRadioGroup, "field 'mCompoundRadioGroup'", CompoundRadioGroup.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mTvBloodUnit = Utils.findRequiredViewAsType(source, R.id.tv_blood_unit, "field 'mTvBloodUnit'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarCurveFragment target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDateLeft = null;
    target.mTvDateRight = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRbFour = null;
    target.mRbFive = null;
    target.mRbSix = null;
    target.mRbSeven = null;
    target.mRbEight = null;
    target.mCompoundRadioGroup = null;
    target.mLineChart = null;
    target.mTvBloodUnit = null;
    target.tv_no_data = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    dateLeftView.setOnClickListener(null);
    dateLeftView = null;
    dateRightView.setOnClickListener(null);
    dateRightView = null;
  }
}
