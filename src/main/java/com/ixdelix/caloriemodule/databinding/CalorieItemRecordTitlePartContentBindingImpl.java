/*
 * Binds a group title row from a CalorieDetailGroupBean, a FoodAdvice and a boxed checked flag.
 * Group bean changes refresh the name, suggested calorie, totals and gl texts and their visibility
 * flags. The FoodAdvice's isPartnerAdvised gates both the gl Group and the gl hint; the hint also
 * needs checked true and a non-null hint string. Setters raise one dirty bit each under the lock
 * and request a rebind. executeBindings snapshots the bits, adds branch bits for the
 * partner-advised and checked outcomes, and calls only the getters those branches need.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;

public class CalorieItemRecordTitlePartContentBindingImpl extends CalorieItemRecordTitlePartContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_gl is found by id into slot 8 of the nine-slot bindings array but gets no bound
        // value.
        sViewsWithIds.put(R.id.tv_gl, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    // dirty flags: 0x1 sugarItem, 0x2 checked, 0x4 groupBean, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CalorieItemRecordTitlePartContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CalorieItemRecordTitlePartContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.tvGroupName.setTag(null);
        this.tvSuggestCalorie.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // mboundView7 is a ConstraintLayout Group, so the visibility set on it below applies to
        // every view it references.
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);

        this.tvGroupTotalLabel.setTag(null);
        this.tvGroupTotalCalorie.setTag(null);
        this.tvHintGl.setTag(null);
        this.tvGlTotal.setTag(null);
        setRootTag(root);
        // Setting only the invalidate-all bit, 0x8, makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings uses (0xf, 0xd, 0xc), so this bit
                // alone forces a full pass.
                mDirtyFlags = 0x8L;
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
        // BR.sugarItem maps to setSugarItem, BR.checked to setChecked and BR.bean to setGroupBean.
        // Any other id returns false.
        if (BR.sugarItem == variableId) {
            setSugarItem((com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.bean == variableId) {
            setGroupBean((com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSugarItem(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice SugarItem) {
        this.mSugarItem = SugarItem;
        // Bit 0x1 reaches the gl Group (mask 0xd) and the gl hint (mask 0xf), but not the text
        // views, which need 0x4 or 0x8.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sugarItem);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xf, so a checked change affects nothing but the gl hint
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setGroupBean(@Nullable com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean GroupBean) {
        this.mGroupBean = GroupBean;
        synchronized(this) {
            // Bit 0x4 matches every mask, so a group bean change rebinds all texts and visibility
            // flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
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
            // The flags are read and cleared under the setters' lock, so a setter running during
            // this pass schedules a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice sugarItem = mSugarItem;
        java.lang.Boolean checked = mChecked;
        com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean groupBean = mGroupBean;
        boolean sugarItemIsPartnerAdvised = false;
        java.lang.String groupBeanHintGlStr = null;
        boolean groupBeanShowGl = false;
        boolean groupBeanShowGroupTotalCalorie = false;
        java.lang.String groupBeanGroupName = null;
        java.lang.String groupBeanGlTotalStr = null;
        java.lang.String groupBeanGroupTotalCalorieStr = null;
        java.lang.String groupBeanSuggestCalorie = null;
        java.lang.String groupBeanSuggestCalorieStr = null;
        boolean groupBeanSuggestCalorieNotNull = false;
        boolean glGroupVisible = false;
        boolean partnerAdvisedChecked = false;
        boolean hintGlStrNotNull = false;
        boolean hintGlVisible = false;

        // Any change re-reads isPartnerAdvised. A null FoodAdvice counts as not advised, which
        // forces false for both the gl Group and the hint.
        if ((dirtyFlags & 0xfL) != 0) {



                if (sugarItem != null) {
                    // read sugarItem.isPartnerAdvised()
                    sugarItemIsPartnerAdvised = sugarItem.isPartnerAdvised();
                }
            // When advised, 0x20 enables the showGl read below; otherwise showGl stays false.
            if((dirtyFlags & 0xdL) != 0) {
                if(sugarItemIsPartnerAdvised) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(sugarItemIsPartnerAdvised) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Only a group bean change or invalidate-all calls the bean getters. The suggested calorie
        // view's visibility follows getSuggestCalorie being non-null, while its text comes from
        // getSuggestCalorieStr.
        if ((dirtyFlags & 0xcL) != 0) {




                    if (groupBean != null) {
                        // read groupBean.getHintGlStr()
                        groupBeanHintGlStr = groupBean.getHintGlStr();
                        // read groupBean.showGroupTotalCalorie()
                        groupBeanShowGroupTotalCalorie = groupBean.showGroupTotalCalorie();
                        // read groupBean.getGroupName()
                        groupBeanGroupName = groupBean.getGroupName();
                        // read groupBean.getGlTotalStr()
                        groupBeanGlTotalStr = groupBean.getGlTotalStr();
                        // read groupBean.getGroupTotalCalorieStr()
                        groupBeanGroupTotalCalorieStr = groupBean.getGroupTotalCalorieStr();
                        // read groupBean.getSuggestCalorie()
                        groupBeanSuggestCalorie = groupBean.getSuggestCalorie();
                        // read groupBean.getSuggestCalorieStr()
                        groupBeanSuggestCalorieStr = groupBean.getSuggestCalorieStr();
                    }



                    // read groupBean.getSuggestCalorie() != null
                    groupBeanSuggestCalorieNotNull = groupBeanSuggestCalorie != null;
        }
        // showGl is read only in the advised branch. A bean whose showGl is true still gives the
        // gl Group a false flag when the FoodAdvice is not partner-advised.
        if ((dirtyFlags & 0x20L) != 0) {


                if(groupBean != null) {
                    // read groupBean.showGl()
                    groupBeanShowGl = groupBean.showGl();
                }
        }


        if ((dirtyFlags & 0xdL) != 0) {

                    // read sugarItemIsPartnerAdvised ? groupBeanShowGl : false
                    glGroupVisible = sugarItemIsPartnerAdvised ? groupBeanShowGl : false;
        }
        // safeUnbox turns a null checked into false. Advised with checked null gives false,
        // advised with checked TRUE gives true, and not advised gives false whatever checked
        // holds.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read sugarItemIsPartnerAdvised ? checked : false
                    partnerAdvisedChecked = safeUnbox(sugarItemIsPartnerAdvised ? checked : java.lang.Boolean.FALSE);
            // 0x80, meaning advised and checked, triggers the hint string null check below;
            // otherwise hintGlVisible stays false.
            if((dirtyFlags & 0xfL) != 0) {
                if(partnerAdvisedChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {



                    // The hint string is read again here because a change of only sugarItem or
                    // checked skips the 0xc block that would have filled it.
                    if(groupBean != null) {
                        // read groupBean.getHintGlStr()
                        groupBeanHintGlStr = groupBean.getHintGlStr();
                    }


                    // read groupBean.getHintGlStr() != null
                    hintGlStrNotNull = groupBeanHintGlStr != null;
        }


        // Example: advised, checked TRUE and a non-null hint string give true. The same with a
        // null hint string gives false.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read partnerAdvisedChecked ? hintGlStrNotNull : false
                    hintGlVisible = partnerAdvisedChecked ? hintGlStrNotNull : false;
        }
        // Texts are set only in this block, so a FoodAdvice-only or checked-only change leaves
        // them as they were. The hint text is set even when its visibility flag ends up false.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, groupBeanGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggestCalorie, groupBeanSuggestCalorieStr);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.tvSuggestCalorie, groupBeanSuggestCalorieNotNull);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.tvGroupTotalLabel, groupBeanShowGroupTotalCalorie);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.tvGroupTotalCalorie, groupBeanShowGroupTotalCalorie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTotalCalorie, groupBeanGroupTotalCalorieStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHintGl, groupBeanHintGlStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGlTotal, groupBeanGlTotalStr);
        }
        // The gl Group uses mask 0xd, so a checked-only change (0x2) leaves it untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.mboundView7, glGroupVisible);
        }
        // The hint visibility uses 0xf because it depends on all three variables.
        if ((dirtyFlags & 0xfL) != 0) {

            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.tvHintGl, hintGlVisible);
        }
    }

}
