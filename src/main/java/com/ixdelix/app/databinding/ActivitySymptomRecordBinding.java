/*
 * Declares the view fields and bindable variables of a symptom-record screen, and leaves the two
 * setters to a subclass that decides how they change the views. The constructor receives twelve
 * views but keeps only four as public fields: the root, the list layout, the empty layout and the
 * RecyclerView.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.SymptomRecordViewModel;
import com.ixdelix.app.adapter.SymptomRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySymptomRecordBinding extends ViewDataBinding {
  /**
   * The value returned by getViewModel; a subclass setViewModel is responsible for storing it.
   */
  @Bindable
  protected SymptomRecordViewModel mViewModel;

    /**
     * Read by the subclass's executeBindings to decide between the list and the empty layout.
     */
    @Bindable
    protected SymptomRecordAdapter adapter;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView symptomRecordRv;

    /**
     * The parameters other than the four stored views are accepted only to match the caller's
     * argument order and are not kept.
     */
    protected ActivitySymptomRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , ImageButton backButton
        , RelativeLayout contentContainer
        , LinearLayout listLayout
        , Button topRightButton
        , LinearLayout emptyLayout
        , TextView leftButton
        , TextView rightButton
        , SmartRefreshLayout refreshLayout
        , RecyclerView symptomRecordRv
        , RelativeLayout headerLayout
        , TextView tvTittle
    ) {
        // Passes on the number of observable slots the subclass registers; the symptom-record
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.symptomRecordRv = symptomRecordRv;
    }
    /**
     * Implementations are expected to store the adapter and schedule a rebind.
     */
    public abstract void setAdapter(@Nullable SymptomRecordAdapter adapter);

    public abstract void setViewModel(@Nullable SymptomRecordViewModel viewModel);

  /**
   * Returns whatever setAdapter last stored, or null before any call.
   */
  @Nullable
  public SymptomRecordAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public SymptomRecordViewModel getViewModel() {
    return mViewModel;
  }
}
