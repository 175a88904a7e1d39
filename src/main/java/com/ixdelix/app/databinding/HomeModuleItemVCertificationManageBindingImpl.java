/*
 * Fills a LinearLayout row from an OrderTakingListBean. Three views are mapped by id, and four
 * more sit at indices 4 to 7 without an id entry. setBean, or setVariable with the bean id, stores
 * the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings clears the flags and reads four strings from the bean. It loads the image URL
 * into one view and the other three strings into text views.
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

public class HomeModuleItemVCertificationManageBindingImpl extends HomeModuleItemVCertificationManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 3, matching the casts passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sex, 1);
        sViewsWithIds.put(R.id.tv_btn, 2);
        sViewsWithIds.put(R.id.v_divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The views held in mboundView4 to mboundView7 are not in the id table; mapBindings still
     * returns them at indices 4 to 7 of the array.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * All bits are set at the start, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleItemVCertificationManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three id-mapped views and four further views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeModuleItemVCertificationManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each extra view's tag is cleared once the view has been captured in its field.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means refresh everything; it also satisfies the 0x3 mask, so the first rebind
            // binds all four views.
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
        // Any other variable id returns false and leaves the bean unchanged.
        if (BR.bean == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // Marks the bean dirty before requesting the rebind, so that pass updates the views.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a setBean that arrives mid-pass leaves
            // a new pending bit.
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean bean = mBean;
        java.lang.String beanImageUrl = null;
        java.lang.String beanNickName = null;
        java.lang.String beanAgeUnit = null;
        java.lang.String beanLastMsgTimeFormat = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, all four strings stay null and the image loader and text
                // setters receive null.
                if (bean != null) {
                    // read bean.imageUrl
                    beanImageUrl = bean.getImageUrl();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.ageUnit
                    beanAgeUnit = bean.getAgeUnit();
                    // read bean.lastMsgTimeFormat
                    beanLastMsgTimeFormat = bean.getLastMsgTimeFormat();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL goes to the ImageView at index 4, and the nick name, age unit and
            // formatted last-message time go to the text views at 5, 6 and 7; ivSex, tvBtn and
            // vDivider are not touched here.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.mboundView4, beanImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanAgeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanLastMsgTimeFormat);
        }
    }
}
