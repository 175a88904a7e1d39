/*
 * Binds the diabetes functions module. It maps sixteen slots into the base class fields, wires six
 * included item bindings, and on a full refresh shows or hides frameOne according to a bracelet
 * switch in the app's cached startup config. Each included binding is an observed local field: a
 * change in one sets its own dirty bit and triggers a pass. invalidateAll sets 0x80, the only bit
 * that rereads the config. Every pass, whatever its bits, ends by running the bindings of all six
 * includes in a fixed order.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class HomeModuleDiabetesFunctionsBindingImpl extends HomeModuleDiabetesFunctionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the three shadow frames (slots 1 to 3) each include one record item into
        // slots 6 to 8, and the flow layout (slot 5) includes three functions items into slots 9
        // to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"home_module_diabetes_record_item"},
            new int[] {6},
            new int[] {com.ixdelix.app.R.layout.home_module_diabetes_record_item});
        sIncludes.setIncludes(2, 
            new String[] {"home_module_diabetes_record_item"},
            new int[] {7},
            new int[] {com.ixdelix.app.R.layout.home_module_diabetes_record_item});
        sIncludes.setIncludes(3, 
            new String[] {"home_module_diabetes_record_item"},
            new int[] {8},
            new int[] {com.ixdelix.app.R.layout.home_module_diabetes_record_item});
        sIncludes.setIncludes(5, 
            new String[] {"home_module_diabetes_functions_item", "home_module_diabetes_functions_item", "home_module_diabetes_functions_item"},
            new int[] {9, 10, 11},
            new int[] {com.ixdelix.app.R.layout.home_module_diabetes_functions_item, com.ixdelix.app.R.layout.home_module_diabetes_functions_item, com.ixdelix.app.R.layout.home_module_diabetes_functions_item});
        // Slots 12 to 15 are filled by view id; the lower slots come from the layout's tags and
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.app.R.id.frame_one, 12);
        sViewsWithIds.put(com.ixdelix.app.R.id.title_text, 13);
        sViewsWithIds.put(com.ixdelix.app.R.id.frame_two, 14);
        sViewsWithIds.put(com.ixdelix.app.R.id.round_text_view, 15);
    }
    /**
     * The root view from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeModuleDiabetesFunctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the sixteen-slot array once; the private constructor then casts each
        // slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeModuleDiabetesFunctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, one per included binding. The slot indices here must line up
        // with the base constructor's parameter order, because a wrong index fails at the cast or
        // binds the wrong view.
        super(bindingComponent, root, 6
            , (top.dratavan.flowlayout.FlowLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding) bindings[7]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding) bindings[6]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[10]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding) bindings[8]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[11]
            , (com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) bindings[9]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[13]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[2]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[1]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag on each view filled from slots 0 to 5 after mapping; the id-mapped slots
        // 12 to 15 are left alone.
        this.flowLayout.setTag(null);
        this.frameOne.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowOne.setTag(null);
        this.shadowTwo.setTag(null);
        this.shadowThree.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first pass reads the config and binds every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; bits 0x1 to 0x20 each belong to one include.
                mDirtyFlags = 0x80L;
        }
        // Each include is invalidated too, so its own next pass rebinds everything, not only what
        // changed.
        icBloodSugar.invalidateAll();
        icBloodPressure.invalidateAll();
        icLoadDetect.invalidateAll();
        icSymptom.invalidateAll();
        icWeight.invalidateAll();
        icKetone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first include with pending work; the order only affects which
            // check ends the scan.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icBloodSugar.hasPendingBindings()) {
            return true;
        }
        if (icBloodPressure.hasPendingBindings()) {
            return true;
        }
        if (icLoadDetect.hasPendingBindings()) {
            return true;
        }
        if (icSymptom.hasPendingBindings()) {
            return true;
        }
        if (icWeight.hasPendingBindings()) {
            return true;
        }
        if (icKetone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to each include so that any LiveData they bind is observed under the
        // same lifecycle.
        icBloodSugar.setLifecycleOwner(lifecycleOwner);
        icBloodPressure.setLifecycleOwner(lifecycleOwner);
        icLoadDetect.setLifecycleOwner(lifecycleOwner);
        icSymptom.setLifecycleOwner(lifecycleOwner);
        icWeight.setLifecycleOwner(lifecycleOwner);
        icKetone.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the only variable id accepted; any other id returns false.
        if (81 == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.HomeModuleDiabetesFunctionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.HomeModuleDiabetesFunctionsViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind, so no pass runs
        // because of it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets dirty bit 1 << n, whatever the handler names suggest: field 0 sets
        // 0x1, field 3 sets 0x8 and field 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onRecordTwoChanged((com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding) object, fieldId);
            case 1 :
                return onRecordOneChanged((com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding) object, fieldId);
            case 2 :
                return onFunctionsOneChanged((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 3 :
                return onFunctionsThreeChanged((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
            case 4 :
                return onRecordThreeChanged((com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding) object, fieldId);
            case 5 :
                return onFunctionsTwoChanged((com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRecordTwoChanged(com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding RecordTwo, int fieldId) {
        // Only fieldId 0 counts as a change, here and in each handler below; other ids return
        // false and no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordOneChanged(com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding RecordOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFunctionsOneChanged(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionsOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordThreeChanged(com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBinding RecordThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFunctionsTwoChanged(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionsTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFunctionsThreeChanged(com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBinding FunctionsThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits under the lock means bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean braceletSwitchValue = false;
        // Only a full refresh (0x80) reads the config; an include-only change such as flags 0x4
        // skips it, and frameOne keeps its last visibility.
        if ((dirtyFlags & 0x80L) != 0) {
                // The startup info is read from the shared app cache only on a full refresh, so a
                // later config change shows only after another invalidateAll.
                com.ixdelix.dataserviceslibrary.domain.StartUpBean startUpBean = com.ixdelix.dataserviceslibrary.cache.AppJsonCache.INSTANCE.getStartUpInfo();
                com.ixdelix.dataserviceslibrary.domain.StartUpBean.PublicConfig publicConfig = null;
                int braceletSwitch = 0;

                // A null startup info or a null public config leaves braceletSwitch at 0, which
                // makes the flag false.
                if (startUpBean != null) {
                    // read startUpInfo.publicConfig
                    publicConfig = startUpBean.getPublicConfig();
                }
                if (publicConfig != null) {
                    // read startUpInfo.publicConfig.braceletSwitch
                    braceletSwitch = publicConfig.getBraceletSwitch();
                }


                // read (startUpInfo.publicConfig.braceletSwitch) == (1)
                braceletSwitchValue = (braceletSwitch) == (1);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // frameOne's visibility follows the flag through the shared setViewVisible adapter.
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.frameOne, braceletSwitchValue);
        }
        // These calls run on every pass, so each include's own pending changes flush together with
        // the parent's.
        executeBindingsOn(icBloodSugar);
        executeBindingsOn(icBloodPressure);
        executeBindingsOn(icLoadDetect);
        executeBindingsOn(icSymptom);
        executeBindingsOn(icWeight);
        executeBindingsOn(icKetone);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
