/*
 * Binds one food-record row of a daily record detail list. A record bean supplies the image, name,
 * calorie text, enlarge flag, partner label, partner visibility and two value strings. A
 * FoodAdvice formatter decides whether the two constraint groups can get a true visibility flag at
 * all. Setters store a variable, raise a dirty bit under the instance lock and request a rebind.
 * executeBindings later snapshots and clears those bits, adds local branch bits for the
 * partner-advised case, calls only the getters those bits need and pushes the results into the
 * views.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;

public class CalorieItemDailyRecordDetailPartContentBindingImpl extends CalorieItemDailyRecordDetailPartContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two ids belong to views that get no bound value. They are mapped to slots 10 and
        // 11 of the twelve-slot bindings array so mapBindings still finds them and the constructor
        // can cast them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_gl_value_hit, 10);
        sViewsWithIds.put(R.id.tv_gl_food_value_sta_hit, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flags: 0x1 formatter, 0x2 record, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CalorieItemDailyRecordDetailPartContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 12-entry array by slot. The private
        // constructor then casts each slot to its view type and hands most of them to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CalorieItemDailyRecordDetailPartContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixdelix.commonlibrary.widget.ExtendImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings used the layout tags to locate each bound view. They are cleared now that
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // This leaves only the invalidate-all bit set, so the first binding pass fills every view
        // even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than OR-ed because 0x4 alone already matches
                // both the 0x7 and 0x6 masks in executeBindings. The 0x8–0x40 bits are added
                // later, only to the local copy.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists as long as a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Layout variable ids map to typed setters: sugarItem feeds setFormatter and bean feeds
        // setRecord. An unknown id returns false, and an object of the wrong type fails on the
        // cast.
        boolean variableSet = true;
        if (BR.sugarItem == variableId) {
            setFormatter((com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice) variable);
        }
        else if (BR.bean == variableId) {
            setRecord((com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormatter(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice Formatter) {
        this.mFormatter = Formatter;
        synchronized(this) {
            // A formatter-only change (bit 0x1) re-runs only the group visibility work. The
            // record-driven text and image views are not rebound for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sugarItem);
        super.requestRebind();
    }
    @Override
    public void setRecord(@Nullable com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean Record) {
        this.mRecord = Record;
        synchronized(this) {
            // Bit 0x2 rebuilds both the record-driven views (mask 0x6) and the group visibility
            // (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since a local field count of 0 is passed to the
        // parent, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the same lock the setters use. A setter that runs
        // during this pass therefore marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice formatter = mFormatter;
        boolean fromPartnerSugarLoadAdvice = false;
        java.lang.String imageRecordImage = null;
        com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean record = mRecord;
        java.lang.String recordGlStr = null;
        boolean hasChildGl = false;
        boolean recordEnlarge = false;
        java.lang.String recordGi = null;
        java.lang.String recordFoodItemName = null;
        java.lang.String recordWithTangbaPartner = null;
        int recordWithTangbaPartnerViewVISIBLEViewGONE = 0;
        boolean hasChildIsPartnerAdvised = false;
        java.lang.String recordCalorieDesc = null;
        java.lang.String recordGl = null;
        boolean glGroupVisible = false;
        boolean giGroupVisible = false;

        // Any variable change or invalidate-all re-reads isPartnerAdvised. A null formatter leaves
        // it false, which later forces both group flags to false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (formatter != null) {
                    // read formatter.isPartnerAdvised()
                    fromPartnerSugarLoadAdvice = formatter.isPartnerAdvised();
                }
            // These bits exist only in the local copy and pick the branch. Partner-advised adds
            // 0x10 and 0x40, which enable the gi and gl checks below; otherwise 0x8 and 0x20 are
            // added and those checks are skipped.
            if((dirtyFlags & 0x7L) != 0) {
                if(fromPartnerSugarLoadAdvice) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Only a record change or invalidate-all calls the record getters. A null record leaves
        // every string null, the enlarge flag false and the partner visibility value 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (record != null) {
                    // read record.getGlStr()
                    recordGlStr = record.getGlStr();
                    // read record.getEnlarge()
                    recordEnlarge = record.getEnlarge();
                    // read record.getFoodItemName()
                    recordFoodItemName = record.getFoodItemName();
                    // read record.getWithTangbaPartner()
                    recordWithTangbaPartner = record.getWithTangbaPartner();
                    // read record.isWithTangbaPartner()
                    recordWithTangbaPartnerViewVISIBLEViewGONE = record.isWithTangbaPartner();
                    // read record.getImage()
                    imageRecordImage = record.getImage();
                    // read record.getGi()
                    recordGi = record.getGi();
                    // read record.getCalorieDesc()
                    recordCalorieDesc = record.getCalorieDesc();
                }
        }
        // 0x50 is the union of the two partner-advised branch bits, so this block runs only when
        // the formatter is partner-advised.
        if ((dirtyFlags & 0x50L) != 0) {

                // A gl value counts as present unless it equals "0"; null, including null from a
                // null record, counts as present. For example, gl "0" gives hasChildGl false,
                // while gl "5" or null gives true.
                if((dirtyFlags & 0x40L) != 0) {
                        if(record != null) {
                            // read record.getGl()
                            recordGl = record.getGl();
                        }


                        // read record.getGl() != "0"
                        hasChildGl = !"0".equals(recordGl);
                }
                // The same "0" rule applies to gi. recordGi is read again here because a
                // formatter-only change skips the 0x6 block that would otherwise have filled it.
                if((dirtyFlags & 0x10L) != 0) {

                        if(record != null) {
                            // read record.getGi()
                            recordGi = record.getGi();
                        }


                        // read record.getGi() != "0"
                        hasChildIsPartnerAdvised = !"0".equals(recordGi);
                }
        }


        // Example: a partner-advised formatter with gi "3" and gl "0" gives firstGroup true and
        // secondGroup false. A non-advised or null formatter gives false to both, whatever the
        // record holds.
        if ((dirtyFlags & 0x7L) != 0) {

                    // groups are only shown for partner-advised items
                    glGroupVisible = fromPartnerSugarLoadAdvice ? hasChildGl : false;
                    giGroupVisible = fromPartnerSugarLoadAdvice ? hasChildIsPartnerAdvised : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The record image and the common placeholder drawable are passed to loadImage. This
            // whole block runs only for a record change or invalidate-all.
            ViewBindingKt.loadImage(this.imageView, imageRecordImage, getDrawableFromResource(this.imageView, R.drawable.common_ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, recordFoodItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, recordCalorieDesc);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.mboundView2, recordEnlarge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recordWithTangbaPartner);
            // The int from isWithTangbaPartner goes straight to setVisibility, so it must hold one
            // of the View visibility constants.
            this.mboundView5.setVisibility(recordWithTangbaPartnerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, recordGlStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, recordGi);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The group flags are pushed on every pass matching 0x7. A formatter-only change
            // therefore updates them without touching the text views above.
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.firstGroup, giGroupVisible);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.secondGroup, glGroupVisible);
        }
    }

}
