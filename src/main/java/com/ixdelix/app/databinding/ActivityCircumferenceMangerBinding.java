/*
 * Declares the binding for the circumference management screen. It exposes the content and
 * bottom-bar layouts, the select-all and delete texts and the record list, and holds three
 * bindable inputs: a view model, a CircumferenceBean and a CircumferenceAdapter. A concrete
 * subclass supplies the views in its constructor and decides in the three abstract setters how
 * each input drives those views. The getters return what the setters stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.app.activity.circumference.CircumferenceAdapter;
import com.ixdelix.app.activity.circumference.CircumferenceBean;
import com.ixdelix.app.activity.circumference.CircumferenceMangerViewModel;
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCircumferenceMangerBinding extends ViewDataBinding {
  @Bindable
  protected CircumferenceMangerViewModel mViewModel;

  @Bindable
  protected CircumferenceBean mBean;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final RecyclerView circumferenceRv;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView deleteText;

  @Bindable
  protected CircumferenceAdapter adapter;

  /**
   * Takes all 22 views of the layout but keeps only five. The rest, such as the tab layout, view
   * pager, refresh layout and title bar, are accepted and not stored.
   */
  protected ActivityCircumferenceMangerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView selectAllText,
      RelativeLayout contentContainer, LinearLayout bottomBar, LinearLayout chartView,
      RecyclerView circumferenceRv, RelativeLayout rootView, LinearLayout tablayoutLayout,
      ImageView ivBack, ImageView ivShare, Button btnCommit, LinearLayout llAction,
      TextView recordActionText, TextView recordHintText, SmartRefreshLayout ggSmartRefreshLayout,
      RelativeLayout titleBar, TextView deleteText, CustomSlidingTabLayout menstruationTabLayout,
      CollapsingToolbarLayout ggToolbarLayout, TextView recordTimeText, TextView tvTittle,
      ViewPager menstruationViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.selectAllText = selectAllText;
    this.circumferenceRv = circumferenceRv;
    this.bottomBar = bottomBar;
    this.deleteText = deleteText;
  }

  /**
   * Implementations decide whether a new bean triggers a rebind.
   */
  public abstract void setBean(@Nullable CircumferenceBean bean);

  public abstract void setAdapter(@Nullable CircumferenceAdapter adapter);

  public abstract void setViewModel(@Nullable CircumferenceMangerViewModel viewModel);

  /**
   * Returns the adapter last stored by setAdapter, or null before one is set.
   */
  @Nullable
  public CircumferenceAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public CircumferenceBean getBean() {
    return mBean;
  }

  @Nullable
  public CircumferenceMangerViewModel getViewModel() {
    return mViewModel;
  }
}
