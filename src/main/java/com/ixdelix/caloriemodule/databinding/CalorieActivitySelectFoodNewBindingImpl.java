/*
 * Binds a NewSelectFoodModel to the select-food layout and shows the model's keyword LiveData as
 * the title text. Setting the model, or a change in the observed LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, registers the keyword LiveData again in observed slot 0 and pushes its current value into
 * titleText. The constructor resolves views through sViewsWithIds and then calls invalidateAll, so
 * the first pass runs before any model is set.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;

public class CalorieActivitySelectFoodNewBindingImpl extends CalorieActivitySelectFoodNewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their slots in the 14-entry array built by mapBindings. Slots 0 (the root
    // layout) and 1 (the title text) are not listed here, and their tags are cleared in the
    // constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_banner, 2);
    sViewsWithIds.put(R.id.ll_header, 3);
    sViewsWithIds.put(R.id.back_iv, 4);
    sViewsWithIds.put(R.id.v_divider, 5);
    sViewsWithIds.put(R.id.sfl_search, 6);
    sViewsWithIds.put(R.id.go2search_container_ll, 7);
    sViewsWithIds.put(R.id.search_et, 8);
    sViewsWithIds.put(R.id.mainLayout, 9);
    sViewsWithIds.put(R.id.select_type_rv, 10);
    sViewsWithIds.put(R.id.top_title_container, 11);
    sViewsWithIds.put(R.id.refresh_root, 12);
    sViewsWithIds.put(R.id.select_foot_rv, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public CalorieActivitySelectFoodNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private CalorieActivitySelectFoodNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields, which is only the keyword LiveData at local field id
    // 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.view.View) bindings[5]
        );
    // The tags are cleared after lookup so the views no longer carry the markers that mapBindings
    // matched on, and setRootTag ties this binding to the root view.
    this.titleText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because executeBindings tests the whole 0x7 mask and any single
      // set bit is enough for a full rebind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the selectFoodModel id is accepted and any other id returns false. A value of the wrong
    // type fails at the cast.
    if (BR.selectFoodModel == variableId) {
      setSelectFoodModel((com.ixdelix.caloriemodule.model.NewSelectFoodModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectFoodModel(@Nullable com.ixdelix.caloriemodule.model.NewSelectFoodModel SelectFoodModel) {
    // A null model is allowed, and the next pass then drops the LiveData registration and sets the
    // title text to null.
    this.mSelectFoodModel = SelectFoodModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectFoodModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered in executeBindings. Returning true lets the base class
        // schedule a rebind.
        return onTextLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onTextLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Datum, int fieldId) {
    // LiveData changes arrive with BR._all, so only that id marks flag 0 dirty, and other ids
    // report no change.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the flags are copied and cleared under the lock, a change that lands during this
    // pass sets new bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxSelectFoodModelTextGet = null;
    com.ixdelix.caloriemodule.model.NewSelectFoodModel androidxDatabindingViewDataBindingSafeUnboxSelectFoodModel = mSelectFoodModel;
    androidx.lifecycle.LiveData<java.lang.String> selectFoodModelTextGet = null;

    // Any of the three bits makes this block read the model again. For example, after
    // setSelectFoodModel the flags are 0x2, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {



            if (androidxDatabindingViewDataBindingSafeUnboxSelectFoodModel != null) {
              // read selectFoodModel.keyword
              selectFoodModelTextGet = androidxDatabindingViewDataBindingSafeUnboxSelectFoodModel.getKeyword();
            }
        // Replaces whatever LiveData slot 0 observed before. Passing null, which happens when the
        // model is null, stops the observation.
        updateLiveDataRegistration(0, selectFoodModelTextGet);


        if (selectFoodModelTextGet != null) {
          // read selectFoodModel.keyword.getValue()
          androidxDatabindingViewDataBindingSafeUnboxSelectFoodModelTextGet = selectFoodModelTextGet.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on every dirty pass, so a null model or a null LiveData value writes null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxSelectFoodModelTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectFoodModel.keyword
      flag 1 (0x2L): selectFoodModel
      flag 2 (0x4L): null
    flag mapping end*/
}
