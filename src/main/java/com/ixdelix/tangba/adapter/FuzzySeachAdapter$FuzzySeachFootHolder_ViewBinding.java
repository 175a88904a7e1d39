/*
 * Connects the footer holder's text field to its view in the search footer row and clears it on
 * unbind. ButterKnife.bind in FuzzySeachFootHolder's constructor locates this class by the
 * holder's name.
 */
package com.ixdelix.tangba.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class FuzzySeachAdapter$FuzzySeachFootHolder_ViewBinding implements Unbinder {
  private FuzzySeachAdapter.FuzzySeachFootHolder target;

  @UiThread
  public FuzzySeachAdapter$FuzzySeachFootHolder_ViewBinding(
      FuzzySeachAdapter.FuzzySeachFootHolder target, View source) {
    this.target = target;

    target.footer = Utils.findRequiredViewAsType(source, R.id.fuzzy_search_footer, "field 'footer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuzzySeachAdapter.FuzzySeachFootHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
