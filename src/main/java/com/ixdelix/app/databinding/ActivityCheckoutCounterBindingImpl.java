/*
 * Binds CheckoutCounterVm to the checkout layout: it checks the radio button matching the model's
 * payType LiveData and writes the formatted payment fee into an unnamed text view. setVm and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock and touches only the views whose inputs
 * changed. payType is the one observed field, so a fee change inside the model shows only after
 * setVm or invalidateAll.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.pay.checkout.CheckoutCounterVm;
import com.ixdelix.dataserviceslibrary.bean.pay.PayProductInfo;
import com.hyphenate.easeui.R;

public class ActivityCheckoutCounterBindingImpl extends ActivityCheckoutCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 to 2 are views with bound
        // expressions and slots 3 to 16 are views looked up by id, which together make the 17
        // slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364937, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.tv_tittle, 5);
        sViewsWithIds.put(2131362489, 6);
        sViewsWithIds.put(2131363482, 7);
        sViewsWithIds.put(2131365563, 8);
        sViewsWithIds.put(2131365120, 9);
        sViewsWithIds.put(2131364532, 10);
        sViewsWithIds.put(2131362460, 11);
        sViewsWithIds.put(2131363410, 12);
        sViewsWithIds.put(2131365561, 13);
        sViewsWithIds.put(2131365119, 14);
        sViewsWithIds.put(2131364515, 15);
        sViewsWithIds.put(2131363018, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityCheckoutCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single local field id 0 used for
        // payType. The casts pick views by slot, so each index must agree with sViewsWithIds.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (RadioGroup) bindings[2]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[10]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views lose their layout binding tags once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.payTypeGroup.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pending rebind fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 for a payType LiveData change, 0x2 for a replaced model and
                // 0x4 for everything. Assignment rather than OR is enough because every mask
                // executeBindings tests includes 0x4.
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
        // Variable id 81 is the same id setVm reports through notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (81 == variableId) {
            setVm((CheckoutCounterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CheckoutCounterVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the payType LiveData registered in executeBindings.
                return onChangeViewModelPayType((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayType(MutableLiveData<Integer> ViewModelPayType, int fieldId) {
        // Only field id 0, a whole-value change, marks payType dirty. Returning true makes the
        // base class schedule a rebind.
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
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPayInfoGetPaymentFeeJavaLangString = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPayTypeInt = 0;
        android.content.res.Resources resources = null;
        PayProductInfo viewModelPayInfo = null;
        LiveData<Integer> viewModelPayType = null;
        java.lang.Integer viewModelPayTypeGetValue = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelPayType = null;
        java.lang.Float viewModelPayInfoGetPaymentFee = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelPayInfoGetPaymentFee = 0f;
        CheckoutCounterVm viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payType
                    viewModelPayType = viewModel.getPayType();
                }
                // Re-registering on every pass moves the observer to the current model's LiveData.
                // A null model passes null, which drops the old observation.
                updateLiveDataRegistration(0, viewModelPayType);

                if (viewModelPayType != null) {
                    // read viewModel.payType.getValue()
                    viewModelPayTypeGetValue = viewModelPayType.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payType.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPayType = ViewDataBinding.safeUnbox(viewModelPayTypeGetValue);
                // A null model, null LiveData or null value all unbox to 0, which is then passed
                // to the radio group as the button id.
                androidxDatabindingViewDataBindingSafeUnboxViewModelPayTypeInt = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelPayType);
            // The fee text depends only on the model itself, so a payType-only change (bit 0x1)
            // skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payInfo
                        viewModelPayInfo = viewModel.getPayInfo();
                    }
                    if (viewModelPayInfo != null) {
                        // read viewModel.payInfo.paymentFee
                        viewModelPayInfoGetPaymentFee = viewModelPayInfo.getPaymentFee();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payInfo.paymentFee)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPayInfoGetPaymentFee = ViewDataBinding.safeUnbox(viewModelPayInfoGetPaymentFee);
                resources = this.mboundView1.getResources();
                // Formats the fee through a string resource that takes one float argument. A
                // missing payInfo or fee becomes 0f, so the text still shows a zero amount.
                viewModelPayInfoGetPaymentFeeJavaLangString = resources.getString(2131886301, androidxDatabindingViewDataBindingSafeUnboxViewModelPayInfoGetPaymentFee);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPayInfoGetPaymentFeeJavaLangString);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every dirty bit, so the checked button follows each payType change.
            RadioGroupBindingAdapter.setCheckedButton(this.payTypeGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelPayTypeInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
