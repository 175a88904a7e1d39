/*
 * Binds a home-page user-info card to two view models. The user-info model supplies the nickname,
 * an evaluate-enabled flag and a user module (avatar and days text) through LiveData, and the
 * functions model supplies the function module data and the click targets. Setters and LiveData
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values to the views. Each LiveData uses one of
 * four local field slots, re-registered on rebind so that later emissions come back through
 * onFieldChange, and clicks reach view model methods through small reusable listener objects.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.R;
import com.ixdelix.app.app.homepage.modules.HomeModuleSpans;
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel;
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel;
import com.ixdelix.app.clicks.PositionClickListener;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean;

public class HomeModuleDiabetesUserInfoBindingImpl extends HomeModuleDiabetesUserInfoBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Cached listener instances are reused across rebinds, so a new model only changes the target
     * inside the existing object.
     */
    private FunctionsClickListener functionsClickListener;
    private UserInfoClickListener userInfoClickListener;
    /**
     * Bit layout: 0x1 function module data, 0x2 nickname, 0x4 evaluate-enabled, 0x8 user module,
     * 0x10 functions model replaced, 0x20 user-info model replaced, 0x40 full invalidation. 0x80
     * and 0x100 are derived inside executeBindings from the coach-bound state. The initial -1 is
     * replaced with 0x40 by the constructor's invalidateAll call.
     */
    private long  dirtyFlags = -1;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    static {
        // Views that have ids but no binding expressions, mapped to slots 8 and 9 of the bindings
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.function_placeholder, 8);
        sViewsWithIds.put(R.id.iv_evaluate, 9);
    }

    public HomeModuleDiabetesUserInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated view tree and returns 10 slots; the private constructor
        // casts them by index into the typed fields.
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private  HomeModuleDiabetesUserInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 4 is the number of LiveData slots used by updateLiveDataRegistration: 0 function module,
        // 1 nickname, 2 evaluate-enabled, 3 user module.
        super(component, view, 4
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[5]
                , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Placeholder) bindings[8]
                , (android.widget.ImageView) bindings[9]
                );
        // The layout tags that mapBindings read to locate views are cleared once each view is held
        // in a field.
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (com.dratavan.android.lib.widget.roundview.RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.shadowLayout.setTag(null);
        this.actionButton.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        setRootTag(view);
        // The listener has to exist before invalidateAll, because the first pass (bit 0x40)
        // installs it on the name view.
        clickListener = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone satisfies every mask tested in
                // executeBindings, so this one bit forces a refresh of every view.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setFunctionsViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel) variable);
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
    public void setFunctionsViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel FunctionsViewModel) {
        // Stores the model, marks 0x10, notifies property 72 and schedules a rebind; the views
        // change only when executeBindings runs.
        this.functionsViewModel = FunctionsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setUserInfoViewModel(@Nullable HomeModulesUserInfoViewModel UserInfoViewModel) {
        this.userInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFunctionModuleChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onUserModuleChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule>) object, fieldId);
        }
        return false;
    }
    private boolean onFunctionModuleChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean> FunctionModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserModuleChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule> UserModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FunctionsViewModel functionsViewModel = this.functionsViewModel;
        HomeModulesUserInfoViewModel userInfoViewModel = this.userInfoViewModel;
        FunctionsClickListener functionsViewModelOnUpdateClick;
        // 0x50 means the functions model was replaced or everything was invalidated. Otherwise the
        // listener stays null, and that null is applied only under the same mask further down.
        if ((dirtyFlags & 0x50L) != 0 && functionsViewModel != null) {
            FunctionsClickListener listener = this.functionsClickListener;
            if (listener == null) {
                listener = new FunctionsClickListener();
                this.functionsClickListener = listener;
            }
            functionsViewModelOnUpdateClick = listener.bind(functionsViewModel);
        } else {
            functionsViewModelOnUpdateClick = null;
        }
        boolean actionButtonVisible = false;
        UserInfoClickListener userInfoClick;
        String nicknameValue;
        boolean evaluateEnabledValue;
        boolean isCoachBound;
        String userModuleIxdelixDaysTextValue;
        String userModuleHeadImageValue;
        // 0x7f covers every input bit. When none is set, the derived values fall back to null or
        // false; each apply block below has its own mask, so these defaults are never written to
        // views.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0 && userInfoViewModel != null) {
                UserInfoClickListener listener = this.userInfoClickListener;
                if (listener == null) {
                    listener = new UserInfoClickListener();
                    this.userInfoClickListener = listener;
                }
                userInfoClick = listener.bind(userInfoViewModel);
            } else {
                userInfoClick = null;
            }
            // 0x62 means the nickname emitted, the user-info model was replaced, or a full
            // refresh. Re-registering slot 1 moves the observer from an old model's LiveData to
            // the current one, and a null LiveData leaves the slot unobserved.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> nickname;
                if (userInfoViewModel != null) {
                    nickname = userInfoViewModel.getNicknameData();
                } else {
                    nickname = null;
                }
                updateLiveDataRegistration(1, nickname);
                if (nickname != null) {
                    nicknameValue = nickname.getValue();
                } else {
                    nicknameValue = null;
                }
            } else {
                nicknameValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> evaluateEnabled;
                if (userInfoViewModel != null) {
                    evaluateEnabled = userInfoViewModel.getEvaluateEnabledData();
                } else {
                    evaluateEnabled = null;
                }
                updateLiveDataRegistration(2, evaluateEnabled);
                // safeUnbox turns a null Boolean into false, so a LiveData with no value hides the
                // evaluate icon.
                evaluateEnabledValue = ViewDataBinding.safeUnbox(evaluateEnabled != null ? evaluateEnabled.getValue() : null);
            } else {
                evaluateEnabledValue = false;
            }
            // 0x71 means function module data, either model, or a full refresh. getCoachBound is
            // read directly and not observed, so a change to it shows only on one of these
            // triggers. The result sets derived bit 0x100 when bound or 0x80 when not.
            long coachBoundDirtyFlags = dirtyFlags & 0x71L;
            if (coachBoundDirtyFlags != 0) {
                if (userInfoViewModel != null) {
                    isCoachBound = userInfoViewModel.getCoachBound();
                } else {
                    isCoachBound = false;
                }
                if (coachBoundDirtyFlags != 0) {
                    if (isCoachBound) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                isCoachBound = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<ResHomeUserModule> userModule;
                if (userInfoViewModel != null) {
                    userModule = userInfoViewModel.getUserModuleData();
                } else {
                    userModule = null;
                }
                updateLiveDataRegistration(3, userModule);
                ResHomeUserModule userModuleValue;
                if (userModule != null) {
                    userModuleValue = userModule.getValue();
                } else {
                    userModuleValue = null;
                }
                // userModuleValue may be null here, for example before the LiveData has a value.
                userModuleIxdelixDaysTextValue = HomeModuleSpans.ixdelixDaysText(userModuleValue);
                userModuleHeadImageValue = userModuleValue != null ? userModuleValue.getHeadImage() : null;
            } else {
                userModuleHeadImageValue = null;
                userModuleIxdelixDaysTextValue = null;
            }
        } else {
            userModuleHeadImageValue = null;
            evaluateEnabledValue = false;
            userModuleIxdelixDaysTextValue = null;
            nicknameValue = null;
            userInfoClick = null;
            isCoachBound = false;
        }
        boolean functionsViewModelFunctionModuleHasUpdate;
        // The function module LiveData is read and registered only when 0x100 was set in this
        // pass, which means the coach is bound; otherwise hasUpdate stays false.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<TangbaFunctionModuleBean> functionsViewModelFunctionModule;
            if (functionsViewModel != null) {
                functionsViewModelFunctionModule = functionsViewModel.getFunctionModuleData();
            } else {
                functionsViewModelFunctionModule = null;
            }
            updateLiveDataRegistration(0, functionsViewModelFunctionModule);
            TangbaFunctionModuleBean functionsViewModelFunctionModuleValue;
            if (functionsViewModelFunctionModule != null) {
                functionsViewModelFunctionModuleValue = functionsViewModelFunctionModule.getValue();
            } else {
                functionsViewModelFunctionModuleValue = null;
            }
            if (functionsViewModelFunctionModuleValue != null) {
                functionsViewModelFunctionModuleHasUpdate = functionsViewModelFunctionModuleValue.getHasUpdate();
            } else {
                functionsViewModelFunctionModuleHasUpdate = false;
            }
        } else {
            functionsViewModelFunctionModuleHasUpdate = false;
        }
        long actionButtonDirtyFlags = dirtyFlags & 0x71L;
        // the update button is only shown for a bound coach with pending updates
        if (actionButtonDirtyFlags != 0 && isCoachBound) {
            // Example: bound true and hasUpdate true makes the button visible. With bound false,
            // 0x100 is never set, so the button stays hidden whatever hasUpdate holds.
            actionButtonVisible = functionsViewModelFunctionModuleHasUpdate;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingKt.loadUrlImage(this.avatar, userModuleHeadImageValue);
            TextViewBindingAdapter.setText(this.subtitle, userModuleIxdelixDaysTextValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.icon.setOnClickListener(userInfoClick);
            // The shadow layout follows the coach-bound state; it is refreshed when either model
            // changes or everything is invalidated.
            ViewBindingAdaptersKt.setViewVisible(this.shadowLayout, isCoachBound);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.icon, evaluateEnabledValue);
        }
        // The name view's click listener never changes, so it is installed only on full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.name.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.actionButton.setOnClickListener(functionsViewModelOnUpdateClick);
        }
        if (actionButtonDirtyFlags != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.actionButton, actionButtonVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.value, nicknameValue);
        }
    }

    // Called by the position click listener created in the constructor
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Reads the model at click time rather than at bind time. With no functions model set, the
        // click does nothing; sourceId is not checked because only source 1 exists.
        FunctionsViewModel functionsViewModel = this.functionsViewModel;
        if (functionsViewModel != null) {
            functionsViewModel.openDailyData(null);
        }
    }

    // Listener Stub Implementations
    public static class FunctionsClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel value;
        public FunctionsClickListener bind(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel value) {
            this.value = value;
            // Returns null for a null model, so a listener whose target is null is never installed
            // on a view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the functions model's update handler.
            this.value.onUpdateClick(arg0);
        }
    }
    public static class UserInfoClickListener implements android.view.View.OnClickListener{
        private HomeModulesUserInfoViewModel value;
        public UserInfoClickListener bind(HomeModulesUserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the user-info model's weight-recording handler.
            this.value.recordWeightFromView(arg0);
        }
    }
}
