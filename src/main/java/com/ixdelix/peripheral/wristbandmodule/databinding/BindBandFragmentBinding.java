/*
 * Declares the views of a binding screen and two bindable variables: an info object and a list
 * adapter. The views are a button, a list, two texts, a container and a plain view. The subclass
 * implements setInfo and setAdapter and decides how each value reaches the views.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.beans.BindBandFragmentInfo;

public abstract class BindBandFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ListView listView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lyBindRequire;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout txtView;

  @NonNull
  public final TextView txtViewStatus;

  /**
   * Both bindable fields start null and stay null until the matching setter runs.
   */
  @Bindable
  protected BindBandFragmentInfo mInfo;

  /**
   * Typed as BaseAdapter, which matches the adapter type that listView accepts.
   */
  @Bindable
  protected BaseAdapter mAdapter;

  /**
   * The subclass passes the views in this exact order; a swap would put a view into the wrong
   * field.
   */
  protected BindBandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ListView listView, View lyBindRequire, TextView titleText, RelativeLayout txtView,
      TextView txtViewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.listView = listView;
    this.lyBindRequire = lyBindRequire;
    this.titleText = titleText;
    this.txtView = txtView;
    this.txtViewStatus = txtViewStatus;
  }

  public abstract void setInfo(@Nullable BindBandFragmentInfo info);

  public abstract void setAdapter(@Nullable BaseAdapter adapter);
}
