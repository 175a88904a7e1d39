/*
 * Maps this library's six layouts to their data binding classes and back. A layout resource id
 * first goes through layoutIdMap to a local number from 1 to 6. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString names binding
 * variable ids, and collectDependencies returns the mappers of two other libraries. Ids this
 * mapper does not know come back as null or 0.
 */
package com.ixdelix.commonlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.databinding.CommonCalendarLayoutBindingImpl;
import com.ixdelix.commonlibrary.databinding.CommonDialogWarningBindingImpl;
import com.ixdelix.commonlibrary.databinding.CommonFragmentBaseListBindingImpl;
import com.ixdelix.commonlibrary.databinding.CommonImgDialogWarningBindingImpl;
import com.ixdelix.commonlibrary.databinding.CommonInputDialogBindingImpl;
import com.ixdelix.commonlibrary.databinding.CommonNormalDialogWarningBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_COMMONCALENDARLAYOUT = 1;

    private static final int LAYOUT_COMMONDIALOGWARNING = 2;

    private static final int LAYOUT_COMMONFRAGMENTBASELIST = 3;

    private static final int LAYOUT_COMMONIMGDIALOGWARNING = 4;

    private static final int LAYOUT_COMMONINPUTDIALOG = 5;

    private static final int LAYOUT_COMMONNORMALDIALOGWARNING = 6;

    /**
     * Maps resource id to local number. SparseIntArray.get returns 0 for a missing key, which is
     * why the local numbers start at 1.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(6);
    static {
        layoutIdMap.put(R.layout.common_calendar_layout, LAYOUT_COMMONCALENDARLAYOUT);
        layoutIdMap.put(R.layout.common_dialog_warning, LAYOUT_COMMONDIALOGWARNING);
        layoutIdMap.put(R.layout.common_fragment_base_list, LAYOUT_COMMONFRAGMENTBASELIST);
        layoutIdMap.put(R.layout.common_img_dialog_warning, LAYOUT_COMMONIMGDIALOGWARNING);
        layoutIdMap.put(R.layout.common_input_dialog, LAYOUT_COMMONINPUTDIALOG);
        layoutIdMap.put(R.layout.common_normal_dialog_warning, LAYOUT_COMMONNORMALDIALOGWARNING);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Zero means the layout is not one of these six, and null is returned.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every known layout needs its tag. A view without one cannot be matched, so this
            // throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_COMMONCALENDARLAYOUT: {
                    // The tag must name the same layout with the suffix _0; any other tag throws,
                    // with the received value in the message.
                    if ("layout/common_calendar_layout_0".equals(tag)) {
                        return new CommonCalendarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_calendar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONDIALOGWARNING: {
                    if ("layout/common_dialog_warning_0".equals(tag)) {
                        return new CommonDialogWarningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONFRAGMENTBASELIST: {
                    if ("layout/common_fragment_base_list_0".equals(tag)) {
                        return new CommonFragmentBaseListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_fragment_base_list is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONIMGDIALOGWARNING: {
                    if ("layout/common_img_dialog_warning_0".equals(tag)) {
                        return new CommonImgDialogWarningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_img_dialog_warning is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONINPUTDIALOG: {
                    if ("layout/common_input_dialog_0".equals(tag)) {
                        return new CommonInputDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_input_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONNORMALDIALOGWARNING: {
                    if ("layout/common_normal_dialog_warning_0".equals(tag)) {
                        return new CommonNormalDialogWarningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_normal_dialog_warning is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Takes several root views; a null or empty array yields null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // None of the six layouts is built here. For a known layout the first view's tag is only
        // checked, throwing if absent, and then null is returned as for an unknown layout.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/common_input_dialog_0" maps to R.layout.common_input_dialog; an unknown
        // tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids give null, the SparseArray default.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added: the base adapters mapper and the dratavan
        // library's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder classes are initialized on first use, so each map is built only when its
     * lookup method first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Id 0 stands for all properties, and id 1 is the warningDialog variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "warningDialog");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            // Keys are the same tag strings getDataBinder checks, so getLayoutId and getDataBinder
            // agree on every layout.
            sKeys.put("layout/common_calendar_layout_0", R.layout.common_calendar_layout);
            sKeys.put("layout/common_dialog_warning_0", R.layout.common_dialog_warning);
            sKeys.put("layout/common_fragment_base_list_0", R.layout.common_fragment_base_list);
            sKeys.put("layout/common_img_dialog_warning_0", R.layout.common_img_dialog_warning);
            sKeys.put("layout/common_input_dialog_0", R.layout.common_input_dialog);
            sKeys.put("layout/common_normal_dialog_warning_0", R.layout.common_normal_dialog_warning);
        }
    }
}
