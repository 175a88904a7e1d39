/*
 * Binds a user-info layout to two view models and keeps its views up to date. The user-info model
 * supplies the nickname, the evaluate flag, the user module and the coach-bound state; the
 * functions model supplies function-module data and click actions. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and updates only the views whose inputs changed. The bits are 0x1
 * function bean, 0x2 nickname, 0x4 evaluate flag, 0x8 user module, 0x10 functions model, 0x20
 * user-info model and 0x40 full invalidation, so a mask such as 0x62 means nickname, user-info
 * model or invalidation.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.BR;
import com.ixdelix.app.app.homepage.modules.HomeModuleSpans;
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel;
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel;
import com.ixdelix.app.clicks.PositionClickListener;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing PositionClickCallback lets this binding be passed as the callback of the
 * PositionClickListener built in the constructor, and onPositionClick is the handler it supplies.
 */
public class HomeModuleUserInfoBindingImpl extends HomeModuleUserInfoBinding  implements PositionClickListener.PositionClickCallback {

    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions go into the last array slots, 8 and 9,
        // after the bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365767, 8);
        sViewsWithIds.put(com.ixdelix.app.R.id.iv_evaluate, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and set on nameText only on a full-invalidation pass (bit
     * 0x40), because it never changes.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // cached click listeners
    private FunctionsClickListener mFunctionsViewViewModelRecordWeightActivityAndroidViewViewOnClickListener;
    private UserInfoClickListener mUserInfoViewViewModelRecordWeightFromViewAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array, indices 0 to 9, from the view
     * tags and sViewsWithIds.
     */
    public HomeModuleUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeModuleUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the LiveData ids 0 to 3 handled
        // in onFieldChange. The slots are cast in the order the base constructor expects.
        super(bindingComponent, root, 4
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (ShadowFrameLayout) bindings[5]
            , (RoundTextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Placeholder) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tag on each mapped view once mapBindings has located it.
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.shadowContainer.setTag(null);
        this.actionButton.setTag(null);
        this.levelText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x40, so the first executeBindings pass fills
        // every view, including the one-time nameText listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x40 alone is part of every mask tested in
                // executeBindings except the derived 0x100 bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or LiveData change and the next
     * executeBindings, which clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter and returns false for any other id, so the
     * caller can tell the variable was ignored. A wrong object type for a known id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setFunctionsViewModel((FunctionsViewModel) variable);
        }
        else if (79 == variableId) {
            setUserInfoViewModel((HomeModulesUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionsViewModel(@Nullable FunctionsViewModel FunctionsViewModel) {
        this.mFunctionsViewModel = FunctionsViewModel;
        synchronized(this) {
            // Bit 0x10 drives the action button's listener through mask 0x50 and its visibility
            // through mask 0x71.
            mDirtyFlags |= 0x10L;
        }
        // Reports the change under the same id that setVariable matched, then schedules a rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setUserInfoViewModel(@Nullable HomeModulesUserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            // Bit 0x20 is in every user-info mask (0x60, 0x62, 0x64, 0x68, 0x71), so a new view
            // model refreshes all the views derived from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument passed to updateLiveDataRegistration in executeBindings,
     * for example 1 for the nickname data. Returning true makes the binding request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFunctionsBeanChanged((MutableLiveData<TangbaFunctionModuleBean>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onBoolDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onUserModuleChanged((MutableLiveData<ResHomeUserModule>) object, fieldId);
        }
        return false;
    }
    private boolean onFunctionsBeanChanged(MutableLiveData<TangbaFunctionModuleBean> FunctionsBean, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other field id returns false and
        // leaves the flags unchanged. The three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolDataChanged(MutableLiveData<Boolean> BoolData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserModuleChanged(MutableLiveData<ResHomeUserModule> UserModule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock. It then computes each value only if one of its
     * input bits is set, and finally writes each view under the same mask. The branch bits 0x80
     * and 0x100 are added to the local copy only and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change that arrives during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FunctionsViewModel functionsViewModel = this.mFunctionsViewModel;
        HomeModulesUserInfoViewModel userInfoViewModel = this.mUserInfoViewModel;
        FunctionsClickListener functionsViewViewModelRecordWeightActivityAndroidViewViewOnClickListener = null;
        UserInfoClickListener userInfoViewViewModelRecordWeightFromViewAndroidViewViewOnClickListener = null;
        String userModuleUsernameGet = null;
        boolean userInfoViewModelBoolData = false;
        boolean userInfoViewModelIsCoachBound = false;
        String userModuleLevelText = null;
        String userModuleGetHeadImage = null;
        boolean functionsBeanHasUpdate = false;
        boolean actionButtonVisible = false;

        // The listener is rebuilt only when the functions model changed or on invalidation. With a
        // null model the local stays null, so the button's listener is cleared in the write phase.
        if ((dirtyFlags & 0x50L) != 0 && functionsViewModel != null) {
            FunctionsClickListener functionsClickListener = (mFunctionsViewViewModelRecordWeightActivityAndroidViewViewOnClickListener == null) ? (mFunctionsViewViewModelRecordWeightActivityAndroidViewViewOnClickListener = new FunctionsClickListener()) : mFunctionsViewViewModelRecordWeightActivityAndroidViewViewOnClickListener;
            functionsViewViewModelRecordWeightActivityAndroidViewViewOnClickListener = functionsClickListener.setValue(functionsViewModel);
        }

        // 0x7f is the union of the input bits 0x1 through 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0 && userInfoViewModel != null) {
                UserInfoClickListener userInfoClickListener = (mUserInfoViewViewModelRecordWeightFromViewAndroidViewViewOnClickListener == null) ? (mUserInfoViewViewModelRecordWeightFromViewAndroidViewViewOnClickListener = new UserInfoClickListener()) : mUserInfoViewViewModelRecordWeightFromViewAndroidViewViewOnClickListener;
                userInfoViewViewModelRecordWeightFromViewAndroidViewViewOnClickListener = userInfoClickListener.setValue(userInfoViewModel);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> userInfoViewModelNickname = null;
                if (userInfoViewModel != null) {
                    userInfoViewModelNickname = userInfoViewModel.getNicknameData();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // model returns, and drops the observer when that LiveData is null.
                updateLiveDataRegistration(1, userInfoViewModelNickname);
                if (userInfoViewModelNickname != null) {
                    userModuleUsernameGet = userInfoViewModelNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> userInfoViewModelEvaluateEnabled = null;
                if (userInfoViewModel != null) {
                    userInfoViewModelEvaluateEnabled = userInfoViewModel.getEvaluateEnabledData();
                }
                updateLiveDataRegistration(2, userInfoViewModelEvaluateEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the badge
                // stays hidden until the flag is known.
                userInfoViewModelBoolData = ViewDataBinding.safeUnbox(userInfoViewModelEvaluateEnabled != null ? userInfoViewModelEvaluateEnabled.getValue() : null);
            }
            // Coach-bound is a plain getter, not LiveData, so it is recomputed whenever the bean
            // (0x1), either model or invalidation is dirty. This lets a bean-only change
            // re-evaluate the action button.
            if ((dirtyFlags & 0x71L) != 0) {
                if (userInfoViewModel != null) {
                    userInfoViewModelIsCoachBound = userInfoViewModel.getCoachBound();
                }
                // A bound coach sets branch bit 0x100, which gates the function-module read below.
                // An unbound coach sets 0x80.
                if (userInfoViewModelIsCoachBound) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<ResHomeUserModule> userInfoViewModelUserModule = null;
                if (userInfoViewModel != null) {
                    userInfoViewModelUserModule = userInfoViewModel.getUserModuleData();
                }
                updateLiveDataRegistration(3, userInfoViewModelUserModule);
                ResHomeUserModule userInfoViewModelUserModuleGet = null;
                if (userInfoViewModelUserModule != null) {
                    userInfoViewModelUserModuleGet = userInfoViewModelUserModule.getValue();
                }
                // ixdelixDaysText receives the module even when it is null, and the head image is
                // null whenever the module is.
                userModuleLevelText = HomeModuleSpans.ixdelixDaysText(userInfoViewModelUserModuleGet);
                userModuleGetHeadImage = userInfoViewModelUserModuleGet != null ? userInfoViewModelUserModuleGet.getHeadImage() : null;
            }
        }
        // the update flag is only read while the coach is bound
        if ((dirtyFlags & 0x100L) != 0) {
            // Field 0 is registered only on bound passes, so unbound passes leave its registration
            // as it was.
            LiveData<TangbaFunctionModuleBean> functionsViewModelFunctionModuleData = null;
            if (functionsViewModel != null) {
                functionsViewModelFunctionModuleData = functionsViewModel.getFunctionModuleData();
            }
            updateLiveDataRegistration(0, functionsViewModelFunctionModuleData);
            TangbaFunctionModuleBean functionsBean = null;
            if (functionsViewModelFunctionModuleData != null) {
                functionsBean = functionsViewModelFunctionModuleData.getValue();
            }
            // A null bean leaves hasUpdate false, so the button stays hidden.
            if (functionsBean != null) {
                functionsBeanHasUpdate = functionsBean.getHasUpdate();
            }
        }
        // Example: with the coach bound and hasUpdate true, the button is visible. With the coach
        // unbound it stays false, because the bean was never read.
        if ((dirtyFlags & 0x71L) != 0 && userInfoViewModelIsCoachBound) {
            actionButtonVisible = functionsBeanHasUpdate;
        }

        // The writes start only after every value is computed, and each runs under its value's
        // mask so unchanged views are not touched.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingKt.loadHomeImage(this.avatarImage, userModuleGetHeadImage);
            TextViewBindingAdapter.setText(this.levelText, userModuleLevelText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.badgeImage.setOnClickListener(userInfoViewViewModelRecordWeightFromViewAndroidViewViewOnClickListener);
            // The visibility is written under 0x60 but computed under 0x71. Since 0x60 is a subset
            // of 0x71, the value is always fresh here.
            ViewBindingAdaptersKt.setViewVisible(this.shadowContainer, userInfoViewModelIsCoachBound);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.badgeImage, userInfoViewModelBoolData);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.nameText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.actionButton.setOnClickListener(functionsViewViewModelRecordWeightActivityAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.actionButton, actionButtonVisible);
        }
        // The nickname is passed through as-is, including null when the model or its LiveData is
        // missing.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, userModuleUsernameGet);
        }
    }

    /**
     * Ignores pos and view. It reads the functions model once into a local, then calls
     * openDailyData(null) only if that model is set.
     */
    @Override
    public final void onPositionClick(int pos, View view) {
        // localize variables for thread safety
        FunctionsViewModel functionsViewModel = this.mFunctionsViewModel;
        // functionsViewModel != null
        boolean functionsViewModelJavaLangObjectNull = false;

        functionsViewModelJavaLangObjectNull = (functionsViewModel) != (null);
        if (functionsViewModelJavaLangObjectNull) {
            functionsViewModel.openDailyData(null);
        }
    }
    /**
     * Adapts a click on actionButton to openRecordActivity on the functions model.
     */
    public static class FunctionsClickListener implements View.OnClickListener{
        private FunctionsViewModel value;
        public FunctionsClickListener setValue(FunctionsViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller set a null listener, which clears
            // the handler instead of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openRecordActivity();
        }
    }
    /**
     * Attached to badgeImage. It passes the clicked view on to recordWeightFromView.
     */
    public static class UserInfoClickListener implements View.OnClickListener{
        private HomeModulesUserInfoViewModel value;
        public UserInfoClickListener setValue(HomeModulesUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.recordWeightFromView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
