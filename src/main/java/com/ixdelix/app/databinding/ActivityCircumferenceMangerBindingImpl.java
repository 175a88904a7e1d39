/*
 * Binds a CircumferenceAdapter to the circumference management layout. It wires select-all and
 * delete clicks to the adapter, labels select-all from getIsSelectedAll, shows the bottom bar
 * while multi-manage is true, and shows a delete label and colour that depend on the pending
 * count. setAdapter and the two observed LiveData values set bits in mDirtyFlags. executeBindings
 * snapshots them, recomputes only affected values, records branch choices in higher bits and then
 * applies them. setBean and setViewModel only store their value.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.app.activity.circumference.CircumferenceAdapter;
import com.ixdelix.app.activity.circumference.CircumferenceBean;
import com.ixdelix.app.activity.circumference.CircumferenceMangerViewModel;
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hyphenate.easeui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCircumferenceMangerBindingImpl extends ActivityCircumferenceMangerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 21 are views reached only by id. Slots 0 to 3 hold the content layout, bottom
        // bar, select-all text and delete text, which carry bound expressions, making the 22 slots
        // requested below.
        sViewsWithIds.put(2131362085, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_tittle, 6);
        sViewsWithIds.put(2131364348, 7);
        sViewsWithIds.put(2131363418, 8);
        sViewsWithIds.put(2131365429, 9);
        sViewsWithIds.put(R.id.content_container, 10);
        sViewsWithIds.put(2131363064, 11);
        sViewsWithIds.put(2131364948, 12);
        sViewsWithIds.put(2131364806, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(2131364248, 15);
        sViewsWithIds.put(2131362423, 16);
        sViewsWithIds.put(2131364228, 17);
        sViewsWithIds.put(2131362161, 18);
        sViewsWithIds.put(2131363972, 19);
        sViewsWithIds.put(2131363976, 20);
        sViewsWithIds.put(2131363971, 21);
    }
    /**
     * Each listener object is created once and reused across rebinds; executeBindings points it at
     * the current adapter.
     */
    private SelectAllClickListener mAdapterOnSelectedAllClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener;
    private DeleteClickListener mAdapterOnDeleteClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener;

    public ActivityCircumferenceMangerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCircumferenceMangerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three ids onFieldChange handles: 0 for the delete count,
        // 1 for the bean and 2 for multi-manage.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[18]
            , (RecyclerView) bindings[16]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (Button) bindings[21]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (SmartRefreshLayout) bindings[15]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[3]
            , (CustomSlidingTabLayout) bindings[13]
            , (CollapsingToolbarLayout) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ViewPager) bindings[14]
            );
        this.contentLayout.setTag(null);
        this.selectAllText.setTag(null);
        this.bottomBar.setTag(null);
        this.deleteText.setTag(null);
        setRootTag(root);
        // Queues the first bind with the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 delete count, 0x2 bean, 0x4 multi-manage, 0x8 adapter and 0x20
                // everything. Bits from 0x40 upward only record branch choices inside
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Ids 14, 3 and 79 select the bean, adapter and view model. Only setAdapter reports its id
        // through notifyPropertyChanged, and unknown ids return false.
        if (14 == variableId) {
            setBean((CircumferenceBean) variable);
        }
        else if (3 == variableId) {
            setAdapter((CircumferenceAdapter) variable);
        }
        else if (79 == variableId) {
            setViewModel((CircumferenceMangerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CircumferenceBean bean) {
        // Stores the bean without marking anything dirty or requesting a rebind, so the views stay
        // as they were until something else triggers a bind.
        this.mBean = bean;
    }

    @Override
    public void setAdapter(@Nullable CircumferenceAdapter adapter) {
        // Marks 0x8 so the next bind rereads every adapter-derived value: the listeners, the
        // select-all text, the delete count and the multi-manage state.
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CircumferenceMangerViewModel viewModel) {
        // Stores the view model only; executeBindings never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterDeleteCount((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeBean((CircumferenceBean) object, fieldId);
            case 2 :
                return onChangeAdapterMultiManage((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to field id 0 and sets the dirty bit of its own input.
     * Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeAdapterDeleteCount(MutableLiveData<Integer> AdapterDeleteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(CircumferenceBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapterMultiManage(MutableLiveData<Boolean> AdapterMultiManage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircumferenceAdapter adapter = this.adapter;
        SelectAllClickListener adapterOnSelectedAllClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener = null;
        DeleteClickListener adapterOnDeleteClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener = null;
        java.lang.Integer adapterDeleteCountGetValue = null;
        int adapterMultiManageVisibility = 0;
        java.lang.String adapterGetIsSelectedAllString = null;
        boolean adapterDeleteCountPositive = false;
        int adapterDeleteCountTextColor = 0;

        // 0x2d is the union of the adapter, invalidate and two LiveData bits, so a bean-only
        // change (0x2) skips all recomputation.
        if ((dirtyFlags & 0x2dL) != 0) {
            // 0x28 (adapter or invalidate) gates the listeners and the select-all text.
            // getIsSelectedAll is a plain call that is not observed, so a selection change shows
            // here only after setAdapter or invalidateAll.
            if ((dirtyFlags & 0x28L) != 0) {
                boolean adapterGetIsSelectedAll = false;

                // Reuses the cached listeners and points them at the adapter. With a null adapter
                // this block is skipped, both listeners stay null and the two texts get no click
                // handler.
                if (adapter != null) {
                    // read adapter::onSelectedAllClick
                    adapterOnSelectedAllClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener = (((mAdapterOnSelectedAllClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener == null) ? (mAdapterOnSelectedAllClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener = new SelectAllClickListener()) : mAdapterOnSelectedAllClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener).setValue(adapter));
                    // read adapter::onDeleteClick
                    adapterOnDeleteClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener = (((mAdapterOnDeleteClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener == null) ? (mAdapterOnDeleteClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener = new DeleteClickListener()) : mAdapterOnDeleteClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener).setValue(adapter));
                    // read adapter.getIsSelectedAll()
                    adapterGetIsSelectedAll = adapter.getIsSelectedAll();
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= adapterGetIsSelectedAll ? 0x80L : 0x40L;
                }
                // getIsSelectedAll chooses between two string resources. A null adapter leaves it
                // false and picks the resource used for the false case.
                adapterGetIsSelectedAllString = this.selectAllText.getResources().getString(adapterGetIsSelectedAll ? 2131887650 : 2131887649);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<Integer> adapterDeleteCount = null;

                if (adapter != null) {
                    // read adapter.getDeleteCount()
                    adapterDeleteCount = adapter.getDeleteCount();
                }
                // Observes the current adapter's delete count so later changes set bit 0x1.
                // Passing null drops the previous registration.
                updateLiveDataRegistration(0, adapterDeleteCount);

                // A null LiveData or null value unboxes to 0, so null and 0 both count as not
                // positive.
                if (adapterDeleteCount != null) {
                    // read adapter.getDeleteCount().getValue()
                    adapterDeleteCountGetValue = adapterDeleteCount.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(adapter.getDeleteCount().getValue()) > 0
                adapterDeleteCountPositive = ViewDataBinding.safeUnbox(adapterDeleteCountGetValue) > 0;
                if ((dirtyFlags & 0x29L) != 0) {
                    if (adapterDeleteCountPositive) {
                        // 0x800 and 0x2000 record the positive branch, and 0x400 and 0x1000 record
                        // the other. Only 0x800 is read later, to decide whether the counted label
                        // is built.
                        dirtyFlags |= 0x800L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                }
                // Positive counts take one colour resource; zero or null takes
                // R.color.b_color_gray_l_4.
                adapterDeleteCountTextColor = ViewDataBinding.getColorFromResource(this.deleteText,
                        adapterDeleteCountPositive ? 2131100403 : R.color.b_color_gray_l_4);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Boolean> adapterMultiManage = null;

                if (adapter != null) {
                    // read adapter.isMultiManage()
                    adapterMultiManage = adapter.isMultiManage();
                }
                // Observes multi-manage so a later change sets bit 0x4. A null LiveData or a null
                // value unboxes to false.
                updateLiveDataRegistration(2, adapterMultiManage);

                // read androidx.databinding.ViewDataBinding.safeUnbox(adapter.isMultiManage().getValue())
                boolean adapterMultiManageGetValue = ViewDataBinding.safeUnbox(adapterMultiManage != null ? adapterMultiManage.getValue() : null);
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= adapterMultiManageGetValue ? 0x200L : 0x100L;
                }
                // True shows the bottom bar; false or null removes it from layout with GONE.
                adapterMultiManageVisibility = adapterMultiManageGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // delete label with the pending count, e.g. "delete(3)"
        java.lang.String deleteWithCountString = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // Concatenates rather than formats, so the boxed count prints as its decimal value.
            // This runs only when bit 0x800 was set above, that is when the count is positive.
            deleteWithCountString = this.deleteText.getResources().getString(R.string.delete) + "(" + adapterDeleteCountGetValue + ")";
        }
        // A zero or null count falls back to the plain delete string. Without a count, adapter or
        // invalidate change the result stays null and is not applied.
        java.lang.String deleteTextString = ((dirtyFlags & 0x29L) != 0)
                ? (adapterDeleteCountPositive ? deleteWithCountString : this.deleteText.getResources().getString(R.string.delete))
                : null;
        if ((dirtyFlags & 0x28L) != 0) {
            // The listeners and the select-all text are applied together because all three come
            // from the 0x28 block.
            this.selectAllText.setOnClickListener(adapterOnSelectedAllClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener);
            TextViewBindingAdapter.setText(this.selectAllText, adapterGetIsSelectedAllString);
            this.deleteText.setOnClickListener(adapterOnDeleteClickJavaLangObjectAndroidViewViewAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Visibility is updated on adapter, invalidate or multi-manage changes.
            this.bottomBar.setVisibility(adapterMultiManageVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Text and colour are applied together on count, adapter or invalidate changes, both
            // derived from the same positive check, so the label and its colour never disagree.
            TextViewBindingAdapter.setText(this.deleteText, deleteTextString);
            this.deleteText.setTextColor(adapterDeleteCountTextColor);
        }
    }
    public static class SelectAllClickListener implements android.view.View.OnClickListener{

        private CircumferenceAdapter value;
        /**
         * Returns null for a null adapter, so the caller sets no listener rather than one without
         * a target.
         */
        public SelectAllClickListener setValue(CircumferenceAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to the adapter's onSelectedAllClick.
            this.value.onSelectedAllClick(arg0);
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{

        private CircumferenceAdapter value;
        public DeleteClickListener setValue(CircumferenceAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the adapter's onDeleteClick with the clicked view.
            this.value.onDeleteClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
