/*
 * Holds direct references to the three views of the ixdelix_ease_row_service_notify layout, found
 * by id once in the constructor and returned by DataBinderMapperImpl.getDataBinder. With no
 * variables and no observed fields, setVariable rejects every id and executeBindings has nothing
 * to run.
 */
package com.hyphenate.easeui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

/** The binding of layout ixdelix_ease_row_service_notify: its views, no variables. */
public class BianlaEaseRowServiceNotifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBodyInfo;
    @NonNull
    public final TextView tvTittleInfo;
    @NonNull
    public final TextView action;

    public BianlaEaseRowServiceNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0);
        this.tvBodyInfo = root.findViewById(R.id.tv_body_info);
        this.tvTittleInfo = root.findViewById(R.id.tv_tittle_info);
        this.action = root.findViewById(R.id.action);
        // Stores this binding on the root view, so the data-binding library can find it again from
        // that view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
