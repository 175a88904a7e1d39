/*
 * Binds one blood-sugar record row to a DateBloodInfo and a nullable Boolean checked flag. Each
 * setter stores its value, sets a bit in mDirtyFlags, notifies its property id and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and recomputes only the
 * view groups whose inputs changed. Bit 0x2 marks the record, 0x4 the checked flag and 0x8 a full
 * invalidation. The record drives the meal-time label, the value text, the show/hide flags and the
 * background color. The checked flag drives sizes, bold text, label color, icon and container
 * hiding, and the two text colors need both inputs.
 */
package com.ixdelix.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.commonlibrary.util.MealTimeHelper;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo;
import com.hyphenate.easeui.R;

import java.util.HashMap;

public class HomeTangbaModuleBloodSugarRecordItemBindingImpl extends HomeTangbaModuleBloodSugarRecordItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =  null;
    /**
     * Root ConstraintLayout of the row, taken from slot 0 of the mapped bindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeTangbaModuleBloodSugarRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the row's views into a six-slot array with the root layout at slot
        // 0, and the private constructor casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private HomeTangbaModuleBloodSugarRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.dratavan.android.lib.widget.roundview.RoundFrameLayout) bindings[2]
            );
        // Tags on the bound views are cleared once they are mapped; the root gets the binding tag
        // from setRootTag instead.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        this.timeText.setTag(null);
        this.valueText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view is filled from the starting values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone passes every group test in
                // executeBindings, since 0xa, 0xc and 0xe all include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids route to typed setters: 81 to setViewModel, 8 to setBloodInfo and 61 to setChecked.
        // Any other id returns false so the caller knows the variable was not taken, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (81 == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel) variable);
        }
        else if (8 == variableId) {
            setBloodInfo((com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo) variable);
        }
        else if (61 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel ViewModel) {
    }
    @Override
    public void setBloodInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo BloodInfo) {
        // The field is written before the bit is set, so a pass triggered by this bit reads the
        // new record.
        this.mBloodInfo = BloodInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 8 matches the id that setVariable maps to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter that runs during binding sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateBloodInfo bloodInfo = mBloodInfo;
        Boolean checked = mChecked;
        int bloodInfoTimeStatus = 0;
        boolean bloodInfoHasValue = false;
        Double bloodInfoBloodValue = null;
        String mealTimeName = null;
        boolean bloodInfoHasNoValue = false;
        String bloodValueText = null;
        int statusColor = 0;
        // Record-driven values are recomputed when the record changed (0x2) or on full
        // invalidation (0x8). With a null record the time status stays 0, hasValue stays false and
        // the value stays null, which safeUnbox turns into 0.0.
        if ((dirtyFlags & 0xaL) != 0) {
            HashMap<Integer, String> mealTimeNames = MealTimeHelper.INSTANCE.getMealTimeNames();
            if (bloodInfo != null) {
                bloodInfoTimeStatus = bloodInfo.getTimeStatus();
                bloodInfoHasValue = bloodInfo.hasValue();
                bloodInfoBloodValue = bloodInfo.getBloodValue();
            }
            // The label is the map entry for the time status, autoboxed as the key; a status with
            // no entry gives a null label.
            mealTimeName = mealTimeNames != null ? mealTimeNames.get(bloodInfoTimeStatus) : null;
            bloodInfoHasNoValue = !bloodInfoHasValue;
            double bloodValue = ViewDataBinding.safeUnbox(bloodInfoBloodValue);
            // Concatenation of the boxed Double, e.g. a value of 6.5 gives "6.5".
            bloodValueText = "" + bloodInfoBloodValue;
            // The third argument is a fixed hex color string passed to getGlucoseColor as its
            // default.
            statusColor = MealTimeHelper.INSTANCE.getGlucoseColor(bloodValue, bloodInfoTimeStatus, "#00CB84");
        }
        float valueTextSize = 0;
        boolean isChecked = false;
        int labelColor = 0;
        float timeTextSize = 0;
        Drawable iconDrawable = null;
        boolean containerInvisible = false;
        // Checked-driven values; a null checked flag unboxes to false.
        if ((dirtyFlags & 0xeL) != 0) {
            isChecked = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isChecked) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // When checked, bits 0x80 and 0x8000 are set. The 0x8080 test below reads them to
            // decide whether the glucose text color is needed, so an unchecked row never computes
            // it.
            if ((dirtyFlags & 0xeL) != 0) {
                if (isChecked) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                labelColor = getColorFromResource(label, isChecked ? R.color.b_color_gray_l_6 : R.color.b_color_gray_l_4);
                // Unchecked sizes are 80% of the checked ones: 23 × 0.8 = 18.4 and 12 × 0.8 = 9.6.
                valueTextSize = isChecked ? 23.0f : 18.4f;
                timeTextSize = isChecked ? 12.0f : 9.6f;
                // Picks one of two drawable resource ids by the checked flag.
                iconDrawable = getDrawableFromResource(icon, isChecked ? 2131232069 : 2131232068);
                // The container is hidden exactly when the row is not checked.
                containerInvisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!isChecked));
            }
        }
        int checkedTextColor = 0;
        // Runs only for a checked row. The record is read again here because a pass where only the
        // checked bit changed skipped the 0xa block, which leaves the status and value at their
        // defaults.
        if ((dirtyFlags & 0x8080L) != 0) {
            if (bloodInfo != null) {
                bloodInfoTimeStatus = bloodInfo.getTimeStatus();
                bloodInfoBloodValue = bloodInfo.getBloodValue();
            }
            checkedTextColor = MealTimeHelper.INSTANCE.getGlucoseColor(ViewDataBinding.safeUnbox(bloodInfoBloodValue), bloodInfoTimeStatus, "#00CB84");
        }
        int timeTextColor = 0;
        int valueTextColor = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            // Checked rows color the time and value texts with the glucose color; unchecked rows
            // use the caption color resource.
            timeTextColor = isChecked ? checkedTextColor : getColorFromResource(timeText, R.color.b_color_text_caption);
            valueTextColor = isChecked ? checkedTextColor : getColorFromResource(valueText, R.color.b_color_text_caption);
        }
        // Applies the checked-driven changes; setBold receives the raw Boolean, not the unboxed
        // flag.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            ViewBindingKt.setBold(this.label, checked);
            this.label.setTextColor(labelColor);
            ViewBindingKt.setTextSizeSp(this.timeText, timeTextSize);
            ViewBindingKt.setTextSizeSp(this.valueText, valueTextSize);
            ViewBindingKt.setBold(this.valueText, checked);
            ViewBindingAdaptersKt.setViewInvisible(this.container, containerInvisible);
        }
        // The icon gets the negated hasValue flag while the time and value texts get hasValue
        // itself, so the icon and the two texts are driven in opposite ways.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.icon, bloodInfoHasNoValue);
            TextViewBindingAdapter.setText(this.label, mealTimeName);
            ViewBindingAdaptersKt.setViewVisible(this.timeText, bloodInfoHasValue);
            ViewBindingAdaptersKt.setViewVisible(this.valueText, bloodInfoHasValue);
            TextViewBindingAdapter.setText(this.valueText, bloodValueText);
            // The rounded container's background takes the glucose color computed from the record.
            com.dratavan.android.lib.databinding.RoundViewBinding.setRoundBackgroundColor(this.container, statusColor);
        }
        // Applied whenever either input changed, since each color depends on both the checked flag
        // and the record.
        if ((dirtyFlags & 0xeL) != 0) {
            this.timeText.setTextColor(timeTextColor);
            this.valueText.setTextColor(valueTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
