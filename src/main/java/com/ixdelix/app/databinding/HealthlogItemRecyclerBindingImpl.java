/*
 * Binds one health-log row to an adapter and a log bean, driving a swipe menu and a compare
 * button. The setters store a variable, set its dirty bit and request a rebind; executeBindings
 * later snapshots the bits and updates only the views whose inputs changed. Bit 0x1 is the
 * adapter, 0x2 the bean and 0x4 a full invalidate. Swipe and button visibility depend on the
 * adapter alone, while the button's enabled state, text and colours depend on the adapter queried
 * with the bean's log id.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.dratavan.android.lib.databinding.TextColorBindingAdapter;
import com.hyphenate.easeui.R;

public class HealthlogItemRecyclerBindingImpl extends HealthlogItemRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 2 through 14 of the bindings array; slots 0 and 1, the swipe
     * menu root and the compare button, are located by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364576, 2);
        sViewsWithIds.put(2131362364, 3);
        sViewsWithIds.put(2131364877, 4);
        sViewsWithIds.put(2131363845, 5);
        sViewsWithIds.put(2131365878, 6);
        sViewsWithIds.put(2131365900, 7);
        sViewsWithIds.put(2131364703, 8);
        sViewsWithIds.put(2131362876, 9);
        sViewsWithIds.put(2131362875, 10);
        sViewsWithIds.put(2131362877, 11);
        sViewsWithIds.put(2131364071, 12);
        sViewsWithIds.put(2131364072, 13);
        sViewsWithIds.put(R.id.iv_green_delete, 14);
    }

    public HealthlogItemRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Fifteen slots, indices 0 through 14, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HealthlogItemRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so nothing observable is registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[1]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings located these two views by their tags; the tags are cleared once the views
        // are captured, and setRootTag then marks the root with this binding.
        this.swipeMenu.setTag(null);
        this.compareBtn.setTag(null);
        setRootTag(root);
        // Starts fully invalidated so the first executeBindings pass sets every bound view even
        // before any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x7 masks in executeBindings, so every view
                // block runs; assigning instead of OR-ing also replaces the initial all-ones
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 8 route to the adapter and bean setters; any other id returns false
        // so the caller knows this binding did not take it.
        if (3 == variableId) {
            setAdapter((com.ixdelix.app.activity.healthLogData.HealthLogAdapter) variable);
        }
        else if (8 == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ixdelix.app.activity.healthLogData.HealthLogAdapter Adapter) {
        // Stored outside the lock; the dirty bit set next is what makes executeBindings reread it.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean HealthLog) {
        // Setting only the bean (0x2) leaves the 0x5 checks false, so swipe and visibility are
        // untouched while the compare button's state is recomputed under the 0x7 mask.
        this.mBean = HealthLog;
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
        // Snapshot and clear under the lock: a setter that runs after this point sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int adapterCompareLayoutVISIBLECompareLayoutGONE = 0;

        com.ixdelix.app.activity.healthLogData.HealthLogAdapter adapter = mAdapter;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean healthLog = mBean;
        String healthLogLogId = null;
        boolean adapterIsAddedEnable = false;
        int adapterCompareAddTextColor = 0;
        boolean adapterIsAddedCompare = false;
        int roundTextPrimaryCompareButtonAndroidColorGColorBPrimaryCompareButtonAndroidColorWhite = 0;
        java.lang.String stringCompareButtonResourcesGetStringRCStringHasaddedCompareButtonResourcesGetStringRCStringCompare = null;
        int roundTextPrimaryCompareButtonAndroidColorGColorBPrimaryCompareButtonAndroidColorGColorBGrayL3 = 0;

        boolean adapterNotAddedEnable = false;

        // read adapter.isCompare()
        boolean adapterIsCompare = false;
        // 0x5 means an adapter change (0x1) or a full invalidate (0x4). With a null adapter
        // isCompare stays false, so the button becomes GONE and left swipe is allowed.
        if ((dirtyFlags & 0x5L) != 0L) {

                if (adapter != null) {
                    // read adapter.isCompare()
                    adapterIsCompare = adapter.isCompare();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(adapterIsCompare) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read adapter.isCompare() ? View.VISIBLE : View.GONE
                adapterCompareLayoutVISIBLECompareLayoutGONE = ((adapterIsCompare) ? (View.VISIBLE) : (View.GONE));
                // read !adapter.isCompare()
                adapterNotAddedEnable = !adapterIsCompare;
        }

        // 0x7 adds the bean bit because the log id is the key every adapter query below uses; a
        // null bean passes a null id, and a null adapter leaves every result false or 0.
        if ((dirtyFlags & 0x7L) != 0L) {


                if (healthLog != null) {
                    // read healthLog.getLogId()
                    healthLogLogId = healthLog.getLogId();
                }


                if (adapter != null) {
                    // read adapter.isAddedEnable(healthLog.getLogId())
                    adapterIsAddedEnable = adapter.isAddedEnable(healthLogLogId);
                    // read adapter.compareAddTextColor(healthLog.getLogId())
                    adapterCompareAddTextColor = adapter.compareAddTextColor(healthLogLogId);
                    // read adapter.isAddedCompare(healthLog.getLogId())
                    adapterIsAddedCompare = adapter.isAddedCompare(healthLogLogId);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(adapterIsAddedEnable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(adapterIsAddedCompare) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // Example: if isAddedEnable returns true and isAddedCompare false, the stroke
                // colour is b_color_primary, the background is white and the text is the second of
                // the two string resources below.
                roundTextPrimaryCompareButtonAndroidColorGColorBPrimaryCompareButtonAndroidColorGColorBGrayL3 = androidx.databinding.ViewDataBinding.getColorFromResource(compareBtn, adapterIsAddedEnable ? top.dratavan.stethomodule.R.color.b_color_primary : R.color.b_color_gray_l_3);
                // The text is one of two string resources, picked by adapterIsAddedCompare and
                // resolved through compareBtn's resources.
                stringCompareButtonResourcesGetStringRCStringHasaddedCompareButtonResourcesGetStringRCStringCompare = compareBtn.getResources().getString(adapterIsAddedCompare ? 2131886639 : 2131886252);
                roundTextPrimaryCompareButtonAndroidColorGColorBPrimaryCompareButtonAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(compareBtn, adapterIsAddedCompare ? top.dratavan.stethomodule.R.color.b_color_primary : com.just.agentweb.R.color.white);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Left swipe is on exactly when compare mode is off, and the compare button is visible
            // exactly when it is on.
            this.swipeMenu.setCanLeftSwipe(adapterNotAddedEnable);
                this.compareBtn.setVisibility(adapterCompareLayoutVISIBLECompareLayoutGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Enabled state and stroke colour follow adapterIsAddedEnable, background colour and
            // text follow adapterIsAddedCompare, and the text colour comes straight from the
            // adapter.
            this.compareBtn.setEnabled(adapterIsAddedEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compareBtn, stringCompareButtonResourcesGetStringRCStringHasaddedCompareButtonResourcesGetStringRCStringCompare);
            TextColorBindingAdapter.setBackgroundColor(this.compareBtn, roundTextPrimaryCompareButtonAndroidColorGColorBPrimaryCompareButtonAndroidColorWhite);
              ViewBindingKt.setCustomStrokeColor(this.compareBtn, roundTextPrimaryCompareButtonAndroidColorGColorBPrimaryCompareButtonAndroidColorGColorBGrayL3);
              ViewBindingKt.setCustomTextColor(this.compareBtn, adapterCompareAddTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
