/*
 * Defines the binding contract for the circumference share screen. It holds three bindable values
 * in protected fields: a share adapter, a manager view model and a circumference bean. It also
 * exposes public references to the root LinearLayout and the RecyclerView. An implementation fills
 * the two view references through the constructor and implements the three setters. The getters
 * return the protected fields as they stand, so each returns null until something assigns its
 * field.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.circumference.CircumferenceBean;
import com.ixdelix.app.activity.circumference.CircumferenceMangerViewModel;
import com.ixdelix.app.activity.circumference.CircumferenceShareAdapter;
import com.ixdelix.app.view.viewpager.NoScrollViewPager;
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCircumferenceShareBinding extends ViewDataBinding {
  /**
   * Shared with the implementing class: its setAdapter writes this field directly, and getAdapter
   * reads it back.
   */
  @Bindable
  protected CircumferenceShareAdapter mAdapter;

  @Bindable
  protected CircumferenceMangerViewModel mViewModel;

  @Bindable
  protected CircumferenceBean mBean;


    /**
     * Abstract. getBean returns mBean, so an implementation must assign that field for the getter
     * to see the new value.
     */
    public abstract void setBean(@Nullable CircumferenceBean bean);

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView circumferenceRv;

    public abstract void setViewModel(@Nullable CircumferenceMangerViewModel viewModel);

    /**
     * Arguments are positional and many share a type. A caller that swaps two RelativeLayouts,
     * RadioButtons or TextViews still compiles but binds the wrong views.
     */
    protected ActivityCircumferenceShareBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RelativeLayout bodyLayout1, RecyclerView circumferenceRv, RelativeLayout contentContainer, LinearLayout contentLayoutTitle1, RadioButton rdbSelectionDate1, ImageView ivBack, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayoutSlidingBarModules, RadioGroup rdgModules, Button btnUpLoad, CustomSlidingTabLayout slidingBarModules, CollapsingToolbarLayout toolbarLayout, TextView tvEmpty, TextView tvTittle, TextView tvSetLeftTittle1, TextView tvSetTittle1, NoScrollViewPager viewPager1, RadioButton rdbScrollAtrophy1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.circumferenceRv = circumferenceRv;
    }

    public abstract void setAdapter(@Nullable CircumferenceShareAdapter adapter);

  @Nullable
  public CircumferenceBean getBean() {
    return mBean;
  }

  @Nullable
  public CircumferenceMangerViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public CircumferenceShareAdapter getAdapter() {
    return mAdapter;
  }
}
