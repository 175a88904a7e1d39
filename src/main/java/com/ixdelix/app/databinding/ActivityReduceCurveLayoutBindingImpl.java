/*
 * Connects the reduce-curve screen's views to a ReduceCurveViewModel, where the only bound
 * behaviour is five button clicks that forward to methods on the model. setViewModel and
 * invalidateAll set bits in a shared dirty mask under the object's lock and request a rebind.
 * executeBindings later takes and clears that mask and, when either bit is set, points the click
 * listeners at the current model. The listener objects are created on first use and kept in
 * fields, so later passes only change which model they hold.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.serve.ReduceCurveViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.R;

public class ActivityReduceCurveLayoutBindingImpl extends ActivityReduceCurveLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array given to the private constructor; slots 0
        // to 5 are not listed because those are the views whose binding tags the constructor
        // clears, and they are located through those tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.id_tool_bar, 7);
        sViewsWithIds.put(2131362442, 8);
        sViewsWithIds.put(2131363704, 9);
        sViewsWithIds.put(2131363721, 10);
        sViewsWithIds.put(2131365898, 11);
        sViewsWithIds.put(2131365894, 12);
        sViewsWithIds.put(2131365821, 13);
        sViewsWithIds.put(2131363910, 14);
        sViewsWithIds.put(2131363905, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private ButtonClickListenerE clickListenerE;
    /**
     * Cached click listeners, reused across rebinds; each stays null until the first pass that has
     * a non-null model.
     */
    private ButtonClickListenerA clickListenerA;
    private ButtonClickListenerB clickListenerB;
    private ButtonClickListenerC clickListenerC;
    private ButtonClickListenerD clickListenerD;

    public ActivityReduceCurveLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, matching indices 0 through 15 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReduceCurveLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (Toolbar) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LineChart) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[13]
            , (LineChart) bindings[12]
            , (TextView) bindings[11]
            );
        // mapBindings has already read the tags to locate these views, so they are reset to null
        // here.
        this.buttonA.setTag(null);
        this.buttonB.setTag(null);
        this.buttonC.setTag(null);
        this.buttonD.setTag(null);
        this.buttonE.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones initial mask with only the
                // invalidate bit; executeBindings treats 0x2 the same as a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, model or invalidate, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 80, the same id setViewModel notifies, is accepted; any other id returns false
        // so the caller can see that the variable does not belong to this layout.
        if (80 == variableId) {
            setViewModel((com.ixdelix.app.app.serve.ReduceCurveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.serve.ReduceCurveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model itself is not observed, so this bit and the rebind request are the only
            // way a new model reaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.serve.ReduceCurveViewModel viewModel = mViewModel;
        ButtonClickListenerA viewModelListenerA = null;
        ButtonClickListenerB viewModelListenerB = null;
        ButtonClickListenerE viewModelListenerE = null;
        ButtonClickListenerD viewModelListenerD = null;
        ButtonClickListenerC viewModelListenerC = null;

        // 0x3 covers the model bit 0x1 and the invalidate bit 0x2; for example, after the
        // constructor the mask is 0x2, and 0x2 & 0x3 = 0x2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, and the block below then removes the
                // click handler from all five buttons.
                if (viewModel != null) {
                    ButtonClickListenerE listenerE = clickListenerE;
                    if (listenerE == null) {
                        listenerE = new ButtonClickListenerE();
                        this.clickListenerE = listenerE;
                    }

                        // For a non-null model setValue returns the listener itself, so the same
                        // object is reinstalled on each pass.
                        viewModelListenerE = listenerE.setValue(viewModel);


                    ButtonClickListenerA listenerA = clickListenerA;
                    if (listenerA == null) {
                        listenerA = new ButtonClickListenerA();
                        this.clickListenerA = listenerA;
                    }

                        viewModelListenerA = listenerA.setValue(viewModel);


                    ButtonClickListenerB listenerB = clickListenerB;
                    if (listenerB == null) {
                        listenerB = new ButtonClickListenerB();
                        this.clickListenerB = listenerB;
                    }

                        viewModelListenerB = listenerB.setValue(viewModel);


                    ButtonClickListenerC listenerC = clickListenerC;
                    if (listenerC == null) {
                        listenerC = new ButtonClickListenerC();
                        this.clickListenerC = listenerC;
                    }

                        viewModelListenerC = listenerC.setValue(viewModel);


                    ButtonClickListenerD listenerD = clickListenerD;
                    if (listenerD == null) {
                        listenerD = new ButtonClickListenerD();
                        this.clickListenerD = listenerD;
                    }

                    viewModelListenerD = listenerD.setValue(viewModel);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // buttonA shares the curve, buttonB sets medium, buttonC sets low, buttonD sets high,
            // and buttonE shows the popup.
            this.buttonA.setOnClickListener(viewModelListenerA);
            this.buttonB.setOnClickListener(viewModelListenerC);
            this.buttonC.setOnClickListener(viewModelListenerD);
            this.buttonD.setOnClickListener(viewModelListenerE);
            this.buttonE.setOnClickListener(viewModelListenerB);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListenerA implements android.view.View.OnClickListener{
        /**
         * Model that each click forwards to; setValue replaces it on every rebind.
         */
        private com.ixdelix.app.app.serve.ReduceCurveViewModel value;
        public ButtonClickListenerA setValue(com.ixdelix.app.app.serve.ReduceCurveViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener, which clears the handler; onClick depends on this because it
            // calls the model without a null check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareCurve(arg0);
        }
    }
    public static class ButtonClickListenerB implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ReduceCurveViewModel value;
        public ButtonClickListenerB setValue(com.ixdelix.app.app.serve.ReduceCurveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on buttonE in executeBindings.
            this.value.showPopup(arg0);
        }
    }
    public static class ButtonClickListenerC implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ReduceCurveViewModel value;
        public ButtonClickListenerC setValue(com.ixdelix.app.app.serve.ReduceCurveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on buttonB in executeBindings.
            this.value.setCurveMedium(arg0);
        }
    }
    public static class ButtonClickListenerD implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ReduceCurveViewModel value;
        public ButtonClickListenerD setValue(com.ixdelix.app.app.serve.ReduceCurveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on buttonC in executeBindings.
            this.value.setCurveLow(arg0);
        }
    }
    public static class ButtonClickListenerE implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ReduceCurveViewModel value;
        public ButtonClickListenerE setValue(com.ixdelix.app.app.serve.ReduceCurveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on buttonD in executeBindings.
            this.value.setCurveHigh(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
