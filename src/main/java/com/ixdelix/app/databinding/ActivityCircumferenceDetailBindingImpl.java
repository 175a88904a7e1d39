/*
 * Binds a CircumferenceDetailBean to the circumference detail layout, writing its date, health
 * tip, hip line and waist-abdomen line into four text views. setBean registers the bean as
 * observed field 0, marks it dirty and asks for a rebind. An all-properties change notification
 * from the bean does the same through onFieldChange. executeBindings then copies the bean's public
 * fields and converts the two float measurements to text.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.activity.circumference.CircumferenceDetailBean;
import com.ixdelix.app.activity.circumference.CircumferenceDetailViewModel;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.hyphenate.easeui.R;

public class ActivityCircumferenceDetailBindingImpl extends ActivityCircumferenceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 18 are views found only by id. Slots 0 to 4 are the views carrying bound
        // expressions, giving the 19 slots requested below.
        sViewsWithIds.put(2131364937, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.tv_tittle, 7);
        sViewsWithIds.put(2131364312, 8);
        sViewsWithIds.put(2131364902, 9);
        sViewsWithIds.put(R.id.root_view, 10);
        sViewsWithIds.put(2131364576, 11);
        sViewsWithIds.put(2131365873, 12);
        sViewsWithIds.put(2131365867, 13);
        sViewsWithIds.put(2131365870, 14);
        sViewsWithIds.put(2131363100, 15);
        sViewsWithIds.put(2131363095, 16);
        sViewsWithIds.put(2131363098, 17);
        sViewsWithIds.put(2131362383, 18);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView mboundView1;

    public ActivityCircumferenceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCircumferenceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the bean, the only observed object. The slot casts must stay
        // in step with sViewsWithIds and with the parameter order of the superclass constructor.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageButton) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (ShadowFrameLayout) bindings[11]
            , (View) bindings[9]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            );
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.waist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything and 0x1 marks a bean change; executeBindings
                // tests both through the mask 0x5.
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
        // Ids 8 and 49 select the bean and the view model. setBean reports id 8 through
        // notifyPropertyChanged, and any other id returns false.
        if (8 == variableId) {
            setBean((CircumferenceDetailBean) variable);
        }
        else if (49 == variableId) {
            setViewModel((CircumferenceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CircumferenceDetailBean bean) {
        // Registering before storing swaps the observer from the previous bean to this one;
        // passing null drops the old bean's registration.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Accepts the view model without storing it or marking anything dirty, so the views depend
     * only on the bean.
     */
    @Override
    public void setViewModel(@Nullable CircumferenceDetailViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((CircumferenceDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(CircumferenceDetailBean Bean, int fieldId) {
        // Only an all-properties notification (field id 0) marks the bean dirty. A change to a
        // single property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanHealthTip = null;
        java.lang.String beanNowDate = null;
        CircumferenceDetailBean bean = this.bean;
        float beanNowHipline = 0f;
        java.lang.String beanNowWaistAbdomenLineJavaLangString = null;
        java.lang.String beanNowHiplineJavaLangString = null;
        float beanNowWaistAbdomenLine = 0f;

        // String.valueOf prints each float as Java does with no unit or rounding: 72.5f gives
        // "72.5" and 80f gives "80.0".
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean the texts become null and both measurements stay 0f, so the two
                // measurement views show "0.0".
                if (bean != null) {
                    // read bean.nowDate
                    beanNowDate = bean.nowDate;
                    // read bean.nowHipline
                    beanNowHipline = bean.nowHipline;
                    // read bean.healthTip
                    beanHealthTip = bean.healthTip;
                    // read bean.nowWaistAbdomenLine
                    beanNowWaistAbdomenLine = bean.nowWaistAbdomenLine;
                }

                // read String.valueOf(bean.nowHipline)
                beanNowHiplineJavaLangString = java.lang.String.valueOf(beanNowHipline);
                // read String.valueOf(bean.nowWaistAbdomenLine)
                beanNowWaistAbdomenLineJavaLangString = java.lang.String.valueOf(beanNowWaistAbdomenLine);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All four views are written together because each depends only on the bean.
            TextViewBindingAdapter.setText(this.mboundView3, beanHealthTip);
            TextViewBindingAdapter.setText(this.mboundView4, beanNowHiplineJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView1, beanNowDate);
            TextViewBindingAdapter.setText(this.waist, beanNowWaistAbdomenLineJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
