/*
 * Binds one doctor function row by writing the item's title into the name text. setItem stores the
 * bean, sets 0x2 and requests a rebind. executeBindings reads and clears the flags under the lock,
 * then on an item change or full rebind sets the title, or null when there is no item. With no
 * observed fields, a title change inside the same bean shows only after setItem or invalidateAll
 * is called again.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.DoctorHomeViewModel;
import com.yalantis.ucrop.R;

public class HomeDoctorFunctionsItemBindingImpl extends HomeDoctorFunctionsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id; the root and the name text are slots 0 and 1.
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(2131364381, 3);
    }


    public HomeDoctorFunctionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root, the name text and the two views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeDoctorFunctionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. Casts follow parameter order, not slot order.
        super(bindingComponent, root, 0
              , (android.view.View) bindings[2]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (com.dratavan.android.lib.widget.FunctionTextView) bindings[1]
              , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[3]
              );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 mask, so the first pass sets the title.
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
        // Routes numeric ids to setters; any other id returns false.
        if (81 == variableId) {
            setViewModel((DoctorHomeViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((com.ixdelix.app.app.homepage.doctorhome.DoctorFunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the view model is accepted but not used by this layout
    public void setViewModel(@Nullable DoctorHomeViewModel ViewModel) {
    }
    @Override
    public void setItem(@Nullable com.ixdelix.app.app.homepage.doctorhome.DoctorFunctionBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.doctorhome.DoctorFunctionBean item = this.mItem;
        java.lang.String itemTitle = null;

        // For example, setItem with a bean sets 0x2; 0x2 & 0x6 is non-zero, so getTitle is read,
        // while a null item leaves the title null and clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.nameText.setText(itemTitle);
        }
    }
    // dirty flags: 0x2 item, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
