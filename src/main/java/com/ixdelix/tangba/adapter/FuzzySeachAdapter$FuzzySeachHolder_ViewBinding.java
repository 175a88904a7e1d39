/*
 * Connects the search-suggestion holder's text field and its clickable container to their views in
 * an inflated suggestion row, and clears both on unbind. ButterKnife.bind in FuzzySeachHolder's
 * constructor locates this class by the holder's name.
 */
package com.ixdelix.tangba.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class FuzzySeachAdapter$FuzzySeachHolder_ViewBinding implements Unbinder {
  private FuzzySeachAdapter.FuzzySeachHolder target;

  @UiThread
  public FuzzySeachAdapter$FuzzySeachHolder_ViewBinding(FuzzySeachAdapter.FuzzySeachHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.fuzzy_search_tv, "field 'tv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.fuzzy_search_ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuzzySeachAdapter.FuzzySeachHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.ll = null;
  }
}
