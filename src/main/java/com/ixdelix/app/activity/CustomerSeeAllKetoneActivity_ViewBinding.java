/*
 * Wires the left and right title-bar images of CustomerSeeAllKetoneActivity so that both forward
 * clicks to target.onViewClicked through ButterKnife's debouncing listener, which drops a tap that
 * comes too soon after the previous one. findRequiredView throws if either view is missing from
 * the layout, so binding must happen after the content view is set. unbind removes both listeners
 * and references.
 */
package com.ixdelix.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;

public final class CustomerSeeAllKetoneActivity_ViewBinding implements Unbinder {
  private CustomerSeeAllKetoneActivity target;

  private View leftImageView;

  private View rightImageView;

  @UiThread
  public CustomerSeeAllKetoneActivity_ViewBinding(CustomerSeeAllKetoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSeeAllKetoneActivity_ViewBinding(final CustomerSeeAllKetoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tittle_bar_left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tittle_bar_right_image, "method 'onViewClicked'");
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leftImageView.setOnClickListener(null);
    leftImageView = null;
    rightImageView.setOnClickListener(null);
    rightImageView = null;
  }
}
