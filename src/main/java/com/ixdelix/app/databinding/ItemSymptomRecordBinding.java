/*
 * Declares the bindable adapter and symptom for a swipeable symptom record row, and keeps the
 * swipe layout as its only public view handle. A concrete subclass passes the views through the
 * protected constructor and implements both setters. The getters return whatever was last stored,
 * or null.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.adapter.SymptomRecordAdapter;
import com.ixdelix.dataserviceslibrary.bean.SymptomBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public abstract class ItemSymptomRecordBinding extends ViewDataBinding {
  /**
   * Bindable property written only by the subclass's setAdapter.
   */
  @Bindable
  protected SymptomRecordAdapter mAdapter;


    @Bindable
    protected SymptomBean mSymptom;

    @NonNull
    public final SwipeMenuLayout swipeLayout;

    /**
     * The view arguments must follow the order of the subclass's casts, or a view of the same type
     * would land in the wrong position.
     */
    protected ItemSymptomRecordBinding(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       SwipeMenuLayout swipeLayout,
                                       LinearLayout menuLayout,
                                       ShadowFrameLayout contentLayout,
                                       TextView menuText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeLayout = swipeLayout;
    }

    public abstract void setSymptom(@Nullable SymptomBean symptom);

    public abstract void setAdapter(@Nullable SymptomRecordAdapter adapter);

  @Nullable
  public SymptomBean getSymptom() {
    return mSymptom;
  }

  @Nullable
  public SymptomRecordAdapter getAdapter() {
    return mAdapter;
  }
}
