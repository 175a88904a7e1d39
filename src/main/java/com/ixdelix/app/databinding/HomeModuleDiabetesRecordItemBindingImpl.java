/*
 * Binds a record entry whose root LinearLayout holds an ImageView and a TextView; all three are
 * found by tag, since no id table is given. setFunctionBean stores the bean, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings writes the bean's icon and
 * title when either bit is set, and attaches the click listener only on a 0x2 pass. A tap goes
 * through the PositionClickListener built in the constructor to onPositionClick, which reads the
 * current bean and hands it to its onClick function.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;

/**
 * Implements the position callback so the listener built in the constructor can route taps on this
 * row back here.
 */
public class HomeModuleDiabetesRecordItemBindingImpl extends HomeModuleDiabetesRecordItemBinding implements com.ixdelix.app.clicks.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are matched by tag rather than by id, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows functionBean.icon through setImageResSafely.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows functionBean.title.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full redraw. -1L keeps every bit set until
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleDiabetesRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeModuleDiabetesRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixdelix.app.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.functionBean == variableId) {
            setFunctionBean((com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean) variable);
        }
        else {
            // Other ids return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFunctionBean(@Nullable com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean functionBean) {
        this.mFunctionBean = functionBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.functionBean are told before the rebind is requested.
        notifyPropertyChanged(BR.functionBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setFunctionBean call that arrives
            // mid-pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean functionBean = mFunctionBean;
        int functionBeanIcon = 0;
        java.lang.String functionBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves icon at 0 and title at null, and those values are still
                // written to the views.
                if (functionBean != null) {
                    // read functionBean.icon
                    functionBeanIcon = functionBean.getIcon();
                    // read functionBean.title
                    functionBeanTitle = functionBean.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full-redraw pass, so the listener is attached after invalidateAll and
            // not again for each new bean. It needs no refresh, because onPositionClick reads
            // mFunctionBean at click time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views update on either bit, covering a new bean and a full redraw alike.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setImageResSafely(this.mboundView1, functionBeanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, functionBeanTitle);
        }
    }
    // callback impls
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean functionBean = mFunctionBean;
        // sourceId is not checked. This binding creates only one listener, with id 1, so every
        // callback here comes from the row root.
        kotlin.jvm.functions.Function1<com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean, kotlin.Unit> functionBeanOnClick = null;

        // A tap does nothing when no bean is bound or the bean carries no onClick function.
        if ((functionBean) != (null)) {
            // read functionBean.onClick
            functionBeanOnClick = functionBean.getOnClick();
            if ((functionBeanOnClick) != (null)) {
                // read functionBean.onClick.invoke(functionBean)
                functionBeanOnClick.invoke(functionBean);
            }
        }
    }
}
