/*
 * Declares a base binding whose constructor receives twenty-three views of a layout but forwards
 * only the binding component, root and observable-field count to ViewDataBinding. The class
 * declares no view fields and no bindable variables, so anything a caller needs from the layout
 * must be found through the root view.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCoachLevelView, TextView footInfoView, CircleImageView headView,
      ConstraintLayout headerView, LinearLayout kmwcSortLayout,
      LinearLayout loginOutButton, TextView nickNameTextView, TextView osSuggestView,
      ImageView osView, ImageView qrView, LinearLayout scanLayout, ImageView settingView,
      RecyclerView skuImgRecyclerView, RecyclerView skuTextRecyclerView,
      NestedScrollView scrollViews, ShadowFrameLayout shadowFrameLayout,
      RoundTextView statusTextView, TextView tv1View, TextView tv1ValueView,
      TextView tv2View, ConstraintLayout tv2Layout, ConstraintLayout tv3Layout, TextView tv3View) {
    // The view parameters are not assigned anywhere in this class. Only these three values reach
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
