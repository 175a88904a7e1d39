/*
 * Binds a HomeRecordViewModel to a weight card whose chart and figures appear only while the
 * model's fatVisible LiveData holds true. It also drives a nested record binding, normal, with a
 * fixed icon, a title and the same flag. Invalidation, pending checks and the lifecycle owner are
 * all passed on to normal, and executeBindings ends by running normal's bindings so the nested
 * layout updates in the same pass.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixdelix.app.app.homepage.HomeRecordViewModel;
import com.github.mikephil.charting.charts.LineChart;

public class HomeItemHealthWeightBindingImpl extends HomeItemHealthWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One included layout, home_item_record, sits in slot 3 of the 11-slot array, inside the
        // root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"home_item_record"},
            new int[] {3},
            new int[] {R.layout.home_item_record});
        // Id views take slots 1, 2 and 4 to 10; slot 3 is left for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_weight, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.value_text, 4);
        sViewsWithIds.put(R.id.unit_text, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.label_text, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.tv_label_num, 9);
        sViewsWithIds.put(R.id.tv_analysis, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending-change bits: 0x1 for a fatVisible value change, 0x2 for a new viewModel and 0x4 for
     * a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public HomeItemHealthWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeItemHealthWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one LiveData observer slot, used for fatVisible.
        super(bindingComponent, root, 1
            , (LineChart) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (HomeItemRecordBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that sets the icon and title, so they are written on the first
            // pass and after later invalidateAll calls, not on model changes.
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, since its flags are kept separately from these.
        normal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also counts work queued in the nested binding.
        if (normal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HomeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 lies in mask 0x7 but not in 0x4, so a new model re-reads fatVisible and the
            // visibilities without touching the icon or title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the nested binding observes LiveData under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        normal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFatVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFatVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFatVisible, int fieldId) {
        // A fatVisible change sets 0x1 and returns true, so a rebind is requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeRecordViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFatVisible = null;
        java.lang.Boolean viewModelFatVisibleGetValue = null;
        int viewModelFatVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves the LiveData null, which drops observer slot 0 below.
                if (viewModel != null) {
                    // read viewModel.fatVisible
                    viewModelFatVisible = viewModel.getFatVisible();
                }
                updateLiveDataRegistration(0, viewModelFatVisible);

                // true gives VISIBLE; false, or null via safeUnbox, gives GONE.
                if (viewModelFatVisible != null) {
                    // read viewModel.fatVisible.getValue()
                    viewModelFatVisibleGetValue = viewModelFatVisible.getValue();
                }
                // the weight of today shows once it is there
                viewModelFatVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelFatVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // static icon and title of the included record layout
            this.normal.setIcon(getDrawableFromResource(getRoot(), R.drawable.icon_weight));
            this.normal.setTitle("今日体重");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // normal gets the raw Boolean, which may be null, while the four weight views share
            // the computed visibility.
            this.normal.setExist(viewModelFatVisibleGetValue);
            this.chartWeight.setVisibility(viewModelFatVisibleViewVISIBLEViewGONE);
            this.tvNum.setVisibility(viewModelFatVisibleViewVISIBLEViewGONE);
            this.tvLabelNum.setVisibility(viewModelFatVisibleViewVISIBLEViewGONE);
            this.tvAnalysis.setVisibility(viewModelFatVisibleViewVISIBLEViewGONE);
        }
        // Runs the nested binding's pending work now, after its icon, title and exist values were
        // set above.
        executeBindingsOn(normal);
    }
}
