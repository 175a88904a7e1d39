/*
 * Binds one diabetes function tile. It shows the bean's icon and title, sets a click listener on
 * the inner frame, and forwards clicks to the bean's own onClick function. setFunction sets dirty
 * bit 0x1 and invalidateAll sets 0x2; a pass refreshes the icon and title for either bit but
 * attaches the listener only on a full refresh. Each pass also runs the bindings of any stub that
 * has already been inflated.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean;
import com.ixdelix.app.clicks.PositionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeModuleDiabetesFunctionsItemBindingImpl extends HomeModuleDiabetesFunctionsItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the stubs are found by id and fill slots 4 to 14 of the
        // fifteen-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_1, 4);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_10, 5);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_11, 6);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_12, 7);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_2, 8);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_3, 9);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_4, 10);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_5, 11);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_6, 12);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_7, 13);
        sViewsWithIds.put(com.ixdelix.app.R.id.stub_8, 14);
    }
    /**
     * The root frame from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final com.dratavan.android.lib.widget.ShadowFrameLayout mboundView0;
    /**
     * The inner frame from slot 1, which receives the click listener.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Built once in the constructor, with this binding as the callback and position 1, then reused
     * each time the listener is attached.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    public HomeModuleDiabetesFunctionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeModuleDiabetesFunctionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, which is why onFieldChange handles nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[9])
            , new ViewStubProxy((ViewStub) bindings[14])
            , new ViewStubProxy((ViewStub) bindings[10])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[12])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[13])
            , new ViewStubProxy((ViewStub) bindings[11])
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.icon.setTag(null);
        this.mboundView0 = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        // Links each proxy to this binding, so a binding inflated from a stub is tied to this one.
        this.vsNoData.setContainingBinding(this);
        this.vsBloodPressure.setContainingBinding(this);
        this.vsBloodSugar.setContainingBinding(this);
        this.vsBodyFeel.setContainingBinding(this);
        this.vsFoodRecord.setContainingBinding(this);
        this.vsKetone.setContainingBinding(this);
        this.vsMood.setContainingBinding(this);
        this.vsSleep.setContainingBinding(this);
        this.vsSport.setContainingBinding(this);
        this.vsWeight.setContainingBinding(this);
        this.vsSymptom.setContainingBinding(this);
        setRootTag(root);
        // Created before invalidateAll, so the first pass has a non-null listener to attach.
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is set only by setFunction.
                mDirtyFlags = 0x2L;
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
        // 8 is the only variable id accepted, and it is the same id that setFunction passes to
        // notifyPropertyChanged.
        if (8 == variableId) {
            setFunction((com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunction(@Nullable com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean Function) {
        this.mFunction = Function;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any observers of this binding that the function property changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        String title = null;
        int iconRes = 0;
        DiabetesFunctionBean function = mFunction;

        // The 0x3 mask matches either bit, so after setFunction alone (flags 0x1) the icon and
        // title refresh; a null bean leaves the title null and iconRes at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (function != null) {
                    // read function.title
                    title = function.getTitle();
                    // read function.icon
                    iconRes = function.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setImageResSafely(this.icon, iconRes);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Runs only on a full refresh: with flags 0x1, 0x1 & 0x2 = 0, so the listener is not
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
        }
        // A stub has a binding only after it is inflated; stubs that are not inflated are skipped.
        if (this.vsNoData.getBinding() != null) {
            executeBindingsOn(this.vsNoData.getBinding());
        }
        if (this.vsBloodPressure.getBinding() != null) {
            executeBindingsOn(this.vsBloodPressure.getBinding());
        }
        if (this.vsBloodSugar.getBinding() != null) {
            executeBindingsOn(this.vsBloodSugar.getBinding());
        }
        if (this.vsBodyFeel.getBinding() != null) {
            executeBindingsOn(this.vsBodyFeel.getBinding());
        }
        if (this.vsFoodRecord.getBinding() != null) {
            executeBindingsOn(this.vsFoodRecord.getBinding());
        }
        if (this.vsKetone.getBinding() != null) {
            executeBindingsOn(this.vsKetone.getBinding());
        }
        if (this.vsMood.getBinding() != null) {
            executeBindingsOn(this.vsMood.getBinding());
        }
        if (this.vsSleep.getBinding() != null) {
            executeBindingsOn(this.vsSleep.getBinding());
        }
        if (this.vsSport.getBinding() != null) {
            executeBindingsOn(this.vsSport.getBinding());
        }
        if (this.vsWeight.getBinding() != null) {
            executeBindingsOn(this.vsWeight.getBinding());
        }
        if (this.vsSymptom.getBinding() != null) {
            executeBindingsOn(this.vsSymptom.getBinding());
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        DiabetesFunctionBean function = mFunction;
        boolean functionNotNull = false;
        Function1<DiabetesFunctionBean, Unit> enterClick = null;


        functionNotNull = (function != null);
        if (functionNotNull) {
            enterClick = function.getOnClick();
        }
        // A null bean or a bean without onClick makes the click do nothing; otherwise onClick
        // receives the bean itself.
        if (enterClick != null) {
            enterClick.invoke(function);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
