/*
 * A data-binding mapper that maps no layouts: both binder lookups return null, getLayoutId returns
 * 0 for any tag, and it lists no dependent mappers. Its only data is the table of binding-variable
 * names, in which id 0 is "_all".
 */
package com.dratavan.android.lib.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/** Binding mapper of the library: it binds no layouts of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 1 fits the single entry put in the static block.
   */
  private static final SparseArray<String> BR_KEYS = new SparseArray<String>(1);

  static {
    BR_KEYS.put(0, "_all");
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    return BR_KEYS.get(localId);
  }
}
