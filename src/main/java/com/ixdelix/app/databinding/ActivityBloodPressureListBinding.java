package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.bloodPressure.BloodPressureListViewModel;
import com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBloodPressureListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityBloodPressureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ImageButton btnBack,
      LinearLayout ivRefreshImage, TextView tvDesc, SmartRefreshLayout refreshLayout,
      RelativeLayout rlTopWrap, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.btnBack = btnBack;
    this.tvDesc = tvDesc;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BloodPressureListViewModel viewModel);

  public abstract void setAdapter(@Nullable BloodPressureAdapter adapter);
}
