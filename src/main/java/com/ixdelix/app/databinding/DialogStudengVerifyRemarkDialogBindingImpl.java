/*
 * Binds a layout that has no variables and no observed fields. The constructor maps the root and
 * four views by id, and each binding pass only clears the dirty flag.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.yalantis.ucrop.R;

public class DialogStudengVerifyRemarkDialogBindingImpl extends DialogStudengVerifyRemarkDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {

        // None of these views is tagged, so each is found by id and placed at the given index;
        // index 0 holds the root ConstraintLayout.
        VIEWS_WITH_IDS.put(R.id.content, 1);
        VIEWS_WITH_IDS.put(com.ixdelix.app.R.id.title, 2);
        VIEWS_WITH_IDS.put(com.ixdelix.app.R.id.v2, 3);
        VIEWS_WITH_IDS.put(com.hyphenate.easeui.R.id.confirm, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogStudengVerifyRemarkDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private DialogStudengVerifyRemarkDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, so updateRegistration is never called here and onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        this.setRootTag(root);
        // 在绑定数据前,会进行视图的绑定,这里会先执行完视图绑定后执行后面的数据绑定
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and setting it here replaces the initial -1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag; after that, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
