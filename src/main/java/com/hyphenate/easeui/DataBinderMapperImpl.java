/*
 * Maps the three chat-row layouts to their binding classes for the data-binding library.
 * getLayoutId turns a root view's tag into a layout resource id through the static table, and
 * getDataBinder builds the matching binding for a single-root view. The multi-root overload always
 * returns null, an unknown layout id also gives null, and an unknown or null tag gives 0.
 */
package com.hyphenate.easeui;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.databinding.BianlaCommonMessageRowBinding;
import com.hyphenate.easeui.databinding.BianlaEaseRowServiceNotifyBinding;
import com.hyphenate.easeui.databinding.BianlaHealthTestRowNewBinding;

import java.util.HashMap;

/** The chat rows' data-binding layouts: each root carries the tag "layout/NAME_0". */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read afterwards; the keys are root tags and the
     * values are R.layout ids.
     */
    private static final HashMap<String, Integer> layoutIds = new HashMap<>();

    static {
        layoutIds.put("layout/ixdelix_health_test_row_new_0", R.layout.ixdelix_health_test_row_new);
        layoutIds.put("layout/ixdelix_common_message_row_0", R.layout.ixdelix_common_message_row);
        layoutIds.put("layout/ixdelix_ease_row_service_notify_0", R.layout.ixdelix_ease_row_service_notify);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.ixdelix_health_test_row_new) {
            return new BianlaHealthTestRowNewBinding(component, view);
        } else if (layoutId == R.layout.ixdelix_common_message_row) {
            return new BianlaCommonMessageRowBinding(component, view);
        } else if (layoutId == R.layout.ixdelix_ease_row_service_notify) {
            return new BianlaEaseRowServiceNotifyBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup; for example "layout/ixdelix_common_message_row_0" yields
        // R.layout.ixdelix_common_message_row, and any other string yields 0.
        Integer id = tag == null ? null : layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; none of the three bindings declares variables, so no other
        // id is named.
        return localId == 0 ? "_all" : null;
    }
}
