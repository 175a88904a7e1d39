/*
 * Declares the abstract data-binding holder for a calendar layout. The calendar view, three image
 * views and the date text are exposed as final public fields. They are assigned once in the
 * constructor, after the ViewDataBinding base is set up with the root view and the count of
 * observable fields. A generated subclass looks up these views and passes them in.
 */
package com.ixdelix.commonlibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

public abstract class CommonCalendarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDate;

  /**
   * Subclasses pass views that were already found in the inflated layout, so each field is set
   * exactly once and is never reassigned.
   */
  protected CommonCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ImageView ivArrowLeft, ImageView ivArrowRight,
      ImageView ivRight, TextView tvDate, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivRight = ivRight;
    this.tvDate = tvDate;
  }
}
