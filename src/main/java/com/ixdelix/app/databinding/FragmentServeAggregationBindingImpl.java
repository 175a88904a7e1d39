/*
 * Binds a serve aggregation screen's views to five variables and to eight LiveData values from two
 * view models, and routes nine position-tagged clicks back to the fragment variable. Setters and
 * LiveData change handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes a snapshot of those bits and clears them. It then recomputes only the values whose
 * inputs are marked and writes only the views whose masks overlap the snapshot. In the bit layout,
 * 0x1 to 0x80 are LiveData slots 0 to 7, 0x100 to 0x1000 are the five variables, and 0x2000 means
 * everything is dirty.
 */
package com.ixdelix.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.app.homepage.HomeRecordViewModel;
import com.ixdelix.app.app.serve.ServeAggregationFragment;
import com.ixdelix.app.app.serve.ServeReducePageViewModel;
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean;
import com.ixdelix.app.bean.HealthReportItemBean;
import com.ixdelix.app.clicks.PositionClickListener;
import com.ixdelix.app.util.LevelStyleUtil;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResDietRecord;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule;
import com.dratavan.android.lib.databinding.RoundViewBinding;

/**
 * Also serves as the PositionClickCallback for its own nine PositionClickListener instances. Each
 * listener carries a fixed source id from 1 to 9, and onPositionClick switches on that id to pick
 * the fragment action. A tenth click path, for the reduce page frame, goes through the nested
 * listener class instead of this callback.
 */
public class FragmentServeAggregationBindingImpl extends FragmentServeAggregationBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Null because this layout has no included layouts, so mapBindings has nothing to expand
     * beyond the views of the root itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs view ids with slots 35 to 47 of the bindings array. Views in these slots are
        // passed to the base class but never written by executeBindings, so mapBindings finds them
        // by id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365466, 35);
        sViewsWithIds.put(2131365465, 36);
        sViewsWithIds.put(2131365464, 37);
        sViewsWithIds.put(2131365452, 38);
        sViewsWithIds.put(2131365453, 39);
        sViewsWithIds.put(2131365450, 40);
        sViewsWithIds.put(2131365460, 41);
        sViewsWithIds.put(2131365233, 42);
        sViewsWithIds.put(2131365454, 43);
        sViewsWithIds.put(2131365457, 44);
        sViewsWithIds.put(2131365459, 45);
        sViewsWithIds.put(2131365462, 46);
        sViewsWithIds.put(com.ixdelix.app.R.id.base_view, 47);
    }
    /**
     * The nine listeners are built once in the constructor and attached only when bit 0x2000 is
     * set. The number in each field name is not its source id. For example, mCallback31 carries id
     * 1 and mCallback22 carries id 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Held only by this class and taken from slot 12. It is shown or hidden from the
     * showCompleteTip LiveData whenever mask 0x2408 overlaps the dirty bits.
     */
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView roundTextView;
    /**
     * Held only by this class and taken from slot 32. It gets the fragment's formatted step text
     * under mask 0x3220, separate from the raw count written to textFive.
     */
    @NonNull
    private final android.widget.TextView stepDataText;
    /**
     * Created lazily on the first pass that has a view model and reused afterwards. A later view
     * model only replaces the target through setValue and does not allocate a new listener.
     */
    private ServeReducePageViewModelReducePageClickListener mServeServeReducePageViewModelReducePageClickListener;
    // each bit marks a variable or live data whose bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 48-entry array. Bound views are located by their
     * binding tags and the rest through sViewsWithIds, and the array is then handed to the private
     * constructor.
     */
    public FragmentServeAggregationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentServeAggregationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots this binding observes, matching cases 0 to 7 in
        // onFieldChange. The array entries follow the order the base class declares its view
        // fields, which is why the indexes jump around.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[34]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[23]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[44]
            , (com.dratavan.android.lib.widget.roundview.RoundFrameLayout) bindings[26]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[47]
            );
        // Clears the binding tag each bound view carried for mapBindings, which leaves the view
        // tag free once lookup is done.
        this.layoutHeader.setTag(null);
        this.dividerThree.setTag(null);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.buttonFourth.setTag(null);
        // These two views are not fields of the base class, so they are cast from their slots and
        // untagged here.
        this.roundTextView = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[12];
        this.roundTextView.setTag(null);
        this.stepDataText = (android.widget.TextView) bindings[32];
        this.stepDataText.setTag(null);
        this.shadowFrameOne.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.shadowFrameTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.shadowFrameThree.setTag(null);
        this.layoutFive.setTag(null);
        this.layoutSix.setTag(null);
        this.shadowFrameFour.setTag(null);
        this.shadowFrameFive.setTag(null);
        this.layoutSeven.setTag(null);
        this.layoutEight.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.roundFrame.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.roundText.setTag(null);
        this.textEight.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerFour.setTag(null);
        this.dividerFive.setTag(null);
        // Links the root view to this binding, so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        mCallback25 = new PositionClickListener(this, 7);
        mCallback30 = new PositionClickListener(this, 5);
        mCallback23 = new PositionClickListener(this, 8);
        mCallback29 = new PositionClickListener(this, 6);
        mCallback22 = new PositionClickListener(this, 9);
        mCallback28 = new PositionClickListener(this, 3);
        mCallback24 = new PositionClickListener(this, 4);
        mCallback31 = new PositionClickListener(this, 1);
        mCallback26 = new PositionClickListener(this, 2);
        // Marks everything dirty, so the first pass writes every view and attaches the click
        // listeners, which go on only under bit 0x2000.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 rather than ORing it in. Every write mask in executeBindings
     * includes that bit, so the next pass recomputes and rewrites every view, and the per-input
     * bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, whether it came from a setter, a LiveData change or
     * invalidateAll. executeBindings zeroes the flags at its start, so this turns false once a
     * pass begins.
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
     * Dispatches by variable id to the typed setter and returns true. An id this layout does not
     * know leaves every field untouched and returns false, so the caller can tell the variable was
     * not taken. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setUrineLogItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean.PageResBeanBean.ListBean) variable);
        }
        else if (25 == variableId) {
            setServeAggregationFragment((com.ixdelix.app.app.serve.ServeAggregationFragment) variable);
        }
        else if (58 == variableId) {
            setServeReducePageViewModel((com.ixdelix.app.app.serve.ServeReducePageViewModel) variable);
        }
        else if (27 == variableId) {
            setHealthReportResult((com.ixdelix.app.bean.HealthReportAnalyzeResultBean) variable);
        }
        else if (79 == variableId) {
            setHomeRecordViewModel((com.ixdelix.app.app.homepage.HomeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter stores the field, then sets its bit under the lock, then notifies observers of
     * that variable id, then requests a rebind. The pass reads the fields only after clearing the
     * flags, so it sees the value stored here. This item's bit 0x100 drives only the ketone text,
     * its color and the round frame background.
     */
    @Override
    public void setUrineLogItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean.PageResBeanBean.ListBean UrineLogItem) {
        this.mUrineLogItem = UrineLogItem;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x200 covers everything the fragment computes: stage color and visibility, weight level
     * color, meal drawables and the formatted step text. Clicks read this field later, at click
     * time, not when this setter runs.
     */
    @Override
    public void setServeAggregationFragment(@Nullable com.ixdelix.app.app.serve.ServeAggregationFragment ServeAggregationFragment) {
        this.mServeAggregationFragment = ServeAggregationFragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x400 covers the user module, completion tip and user name LiveData values plus the
     * reduce page click target. Replacing the view model moves slots 1, 3 and 6 to its LiveData on
     * the next pass.
     */
    @Override
    public void setServeReducePageViewModel(@Nullable com.ixdelix.app.app.serve.ServeReducePageViewModel ServeReducePageViewModel) {
        this.mServeReducePageViewModel = ServeReducePageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives the BMI, fat percentage, weight state and hint texts. Together with 0x200
     * it also drives the hint color.
     */
    @Override
    public void setHealthReportResult(@Nullable com.ixdelix.app.bean.HealthReportAnalyzeResultBean HealthReportResult) {
        this.mHealthReportResult = HealthReportResult;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 covers all five home record LiveData values, so a new view model re-registers
     * slots 0, 2, 4, 5 and 7 on the next pass.
     */
    @Override
    public void setHomeRecordViewModel(@Nullable com.ixdelix.app.app.homepage.HomeRecordViewModel HomeRecordViewModel) {
        this.mHomeRecordViewModel = HomeRecordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration, so each case's cast must match the LiveData type registered in
     * that slot. An unknown slot returns false, which schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHomeFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHomeUserChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule>) object, fieldId);
            case 2 :
                return onDietRecordChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResDietRecord>) object, fieldId);
            case 3 :
                return onBooleanDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onBooleanFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onIntDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onStringDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onBooleanStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit only when fieldId is 0, the id for the whole value
     * changing, and returns true so the base class schedules a rebind. Any other fieldId is
     * ignored and returns false.
     */
    private boolean onHomeFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHomeUserChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule> HomeUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDietRecordChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResDietRecord> DietRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handlers are not in slot order. This one serves slot 6 and bit 0x40, while the two below
     * serve slots 4 and 5.
     */
    private boolean onStringDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StringData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onIntDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> IntData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first computes the values of each group whose mask overlaps the
     * snapshot, then writes the views under those same masks. Each write mask lies within a group
     * whose compute branch ran, so the placeholder zeros and nulls in the else branches never
     * reach a view. Example: after only setHealthReportResult, the flags are 0x800. Masks 0x2a00
     * and 0x2800 overlap, so the four report texts and the hint color are computed and written,
     * and every other view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter or LiveData change that
        // arrives during this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies each variable once, so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        UrineLogBean.PageResBeanBean.ListBean urineLogItem = this.mUrineLogItem;
        ServeAggregationFragment serveAggregationFragment = this.mServeAggregationFragment;
        ServeReducePageViewModel serveReducePageViewModel = this.mServeReducePageViewModel;
        HealthReportAnalyzeResultBean healthReportResult = this.mHealthReportResult;
        HomeRecordViewModel homeRecordViewModel = this.mHomeRecordViewModel;

        // Mask 0x2100 means the urine log item changed or everything was invalidated.
        long urineLogDirty = dirtyFlags & 0x2100L;
        int ketoneLevelColor;
        int ketoneTextColor;
        String ketoneLevelText;
        if (urineLogDirty != 0L) {
            int ketoneValue;
            boolean isRed;
            // A null item counts as ketone value 0 and not red, so LevelStyleUtil supplies the
            // text and color for level 0 and the gray shade is used.
            if (urineLogItem != null) {
                ketoneValue = urineLogItem.ketoneValue;
                isRed = urineLogItem.isRed;
            } else {
                isRed = false;
                ketoneValue = 0;
            }
            if (urineLogDirty != 0L) {
                // The branch bits set from here on lie above 0x3FFF, outside every mask this
                // method tests, so they do not change which views are written below.
                dirtyFlags |= isRed ? 8589934592L : 4294967296L;
            }
            ketoneLevelText = LevelStyleUtil.getLevelText(ketoneValue);
            ketoneLevelColor = LevelStyleUtil.getLevelColor(ketoneValue);
            TextView colorTarget;
            int colorRes;
            // Both branches resolve the color against textFour. Only the resource differs: red
            // when isRed is true, the gray shade otherwise.
            if (isRed) {
                colorTarget = this.textFour;
                colorRes = com.hyphenate.easeui.R.color.b_color_red;
            } else {
                colorTarget = this.textFour;
                colorRes = com.hyphenate.easeui.R.color.b_color_gray_l_6;
            }
            ketoneTextColor = getColorFromResource(colorTarget, colorRes);
        } else {
            ketoneTextColor = 0;
            ketoneLevelColor = 0;
            ketoneLevelText = null;
        }

        boolean booleanDataValue;
        ServeReducePageViewModelReducePageClickListener reducePageClickListener;
        String stringDataValue;
        int stageVisibility;
        int stageColor;
        String homeUserValueStageStr;
        // Mask 0x264a is the union of the four reduce page groups below (user module 0x2, tip 0x8,
        // user name 0x40) with the fragment, view model and full bits.
        if ((dirtyFlags & 0x264aL) != 0L) {
            // The stage badge's color and visibility need the fragment, so mask 0x2602 includes
            // 0x200. The stage string alone uses 0x2402, so a fragment change leaves that text as
            // it is.
            long homeUserDirty = dirtyFlags & 0x2602L;
            if (homeUserDirty != 0L) {
                LiveData homeUser;
                if (serveReducePageViewModel != null) {
                    homeUser = serveReducePageViewModel.getUserModule();
                } else {
                    homeUser = null;
                }
                // Moves slot 1 to the current user module LiveData, or drops the observer when
                // there is none. Without this step, updates from a new view model would never set
                // bit 0x2.
                updateLiveDataRegistration(1, homeUser);
                ResHomeUserModule homeUserValue;
                if (homeUser != null) {
                    homeUserValue = (ResHomeUserModule) homeUser.getValue();
                } else {
                    homeUserValue = null;
                }
                if ((dirtyFlags & 0x2402L) != 0L && homeUserValue != null) {
                    homeUserValueStageStr = homeUserValue.getStageStr();
                } else {
                    homeUserValueStageStr = null;
                }
                boolean isReduceStage;
                if (serveAggregationFragment != null) {
                    // The fragment gets a possibly null user module for both calls. Without a
                    // fragment, the color is 0 and the badge is hidden.
                    stageColor = serveAggregationFragment.getReduceStageColor(homeUserValue);
                    isReduceStage = serveAggregationFragment.isInReduceStage(homeUserValue);
                } else {
                    isReduceStage = false;
                    stageColor = 0;
                }
                if (homeUserDirty != 0L) {
                    dirtyFlags |= isReduceStage ? 536870912L : 268435456L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so outside the reduce stage the badge
                // takes no space.
                if (isReduceStage) {
                    stageVisibility = 0;
                } else {
                    stageVisibility = 8;
                }
            } else {
                stageVisibility = 0;
                homeUserValueStageStr = null;
                stageColor = 0;
            }
            if ((dirtyFlags & 0x2408L) != 0L) {
                LiveData booleanData;
                if (serveReducePageViewModel != null) {
                    booleanData = serveReducePageViewModel.getShowCompleteTip();
                } else {
                    booleanData = null;
                }
                updateLiveDataRegistration(3, booleanData);
                // safeUnbox turns a missing LiveData or a null value into false, so the completion
                // tip stays hidden until the LiveData holds true.
                booleanDataValue = safeUnbox(booleanData != null ? (Boolean) booleanData.getValue() : null);
            } else {
                booleanDataValue = false;
            }
            // A null view model gives a null listener, which clears the frame's click handler when
            // it is written. setValue also returns null for a null model.
            if ((dirtyFlags & 0x2400L) != 0L && serveReducePageViewModel != null) {
                ServeReducePageViewModelReducePageClickListener listener = this.mServeServeReducePageViewModelReducePageClickListener;
                if (listener == null) {
                    listener = new ServeReducePageViewModelReducePageClickListener();
                    this.mServeServeReducePageViewModelReducePageClickListener = listener;
                }
                reducePageClickListener = listener.setValue(serveReducePageViewModel);
            } else {
                reducePageClickListener = null;
            }
            if ((dirtyFlags & 0x2440L) != 0L) {
                LiveData stringData;
                if (serveReducePageViewModel != null) {
                    stringData = serveReducePageViewModel.getUserName();
                } else {
                    stringData = null;
                }
                // Slot 6 follows the view model's user name LiveData, so a new name sets bit 0x40
                // and refreshes textEight alone.
                updateLiveDataRegistration(6, stringData);
                if (stringData != null) {
                    stringDataValue = (String) stringData.getValue();
                } else {
                    stringDataValue = null;
                }
            } else {
                stringDataValue = null;
            }
        } else {
            booleanDataValue = false;
            reducePageClickListener = null;
            stringDataValue = null;
            stageVisibility = 0;
            homeUserValueStageStr = null;
            stageColor = 0;
        }

        int healthReportLevelColor;
        String weightStateTextValue;
        String bmiValue;
        String weightLevelStateTextHint;
        String fatPercentageStateTextValue;
        // Mask 0x2a00 means the report or the fragment changed. The texts need only the report
        // (0x2800), so a fragment change alone recomputes just the hint color.
        if ((dirtyFlags & 0x2a00L) != 0L) {
            if ((dirtyFlags & 0x2800L) != 0L) {
                HealthReportItemBean fatPercentageStateText;
                HealthReportItemBean weightStateText;
                HealthReportItemBean weightLevelStateText;
                if (healthReportResult != null) {
                    fatPercentageStateText = healthReportResult.getFatPercentageStateText();
                    weightStateText = healthReportResult.getWeightStateText();
                    weightLevelStateText = healthReportResult.getWeightLevelStateText();
                    bmiValue = healthReportResult.getBmiValue();
                } else {
                    fatPercentageStateText = null;
                    weightStateText = null;
                    weightLevelStateText = null;
                    bmiValue = null;
                }
                // Any nested item may be null. Its text then stays null, which leaves the matching
                // TextView empty.
                if (fatPercentageStateText != null) {
                    fatPercentageStateTextValue = fatPercentageStateText.getValue();
                } else {
                    fatPercentageStateTextValue = null;
                }
                weightStateTextValue = weightStateText != null ? weightStateText.getValue() : null;
                weightLevelStateTextHint = weightLevelStateText != null ? weightLevelStateText.getHint() : null;
            } else {
                fatPercentageStateTextValue = null;
                weightStateTextValue = null;
                weightLevelStateTextHint = null;
                bmiValue = null;
            }
            // The report is passed even when null, and the fragment decides the color. Without a
            // fragment, the color is 0.
            if (serveAggregationFragment != null) {
                healthReportLevelColor = serveAggregationFragment.getWeightLevelColor(healthReportResult);
            } else {
                healthReportLevelColor = 0;
            }
        } else {
            weightStateTextValue = null;
            healthReportLevelColor = 0;
            bmiValue = null;
            weightLevelStateTextHint = null;
            fatPercentageStateTextValue = null;
        }

        int layoutThreeVisibility;
        Drawable breakfastDrawable;
        Drawable dinnerDrawable;
        int layoutOneVisibility;
        int dividerThreeVisibility;
        Drawable extraDrawable;
        Drawable lunchDrawable;
        int layoutSixVisibility;
        int layoutFiveVisibility;
        String stepCountText;
        int layoutTwoVisibility;
        int layoutFourVisibility;
        String formattedStepText;
        String dietRecordValueDisplayStr;
        int layoutEightVisibility;
        int layoutSevenVisibility;
        // Mask 0x32b5 unions the five home record groups (fat 0x1, diet 0x4, ketone 0x10, steps
        // 0x20, sport 0x80) with 0x200, 0x1000 and 0x2000.
        if ((dirtyFlags & 0x32b5L) != 0L) {
            long homeFlagDirty = dirtyFlags & 0x3001L;
            if (homeFlagDirty != 0L) {
                LiveData homeFlag;
                if (homeRecordViewModel != null) {
                    homeFlag = homeRecordViewModel.getFatVisible();
                } else {
                    homeFlag = null;
                }
                updateLiveDataRegistration(0, homeFlag);
                boolean homeFlagValue = safeUnbox(homeFlag != null ? (Boolean) homeFlag.getValue() : null);
                if (homeFlagDirty != 0L) {
                    long withVisibleFlag;
                    long withGoneFlag;
                    if (homeFlagValue) {
                        withVisibleFlag = dirtyFlags | 0x80000L;
                        withGoneFlag = 8388608L;
                    } else {
                        withVisibleFlag = dirtyFlags | 0x40000L;
                        withGoneFlag = 4194304L;
                    }
                    dirtyFlags = withVisibleFlag | withGoneFlag;
                }
                // True shows layoutSeven and hides layoutEight, and false does the reverse, so
                // only one of the pair is visible. Example: a null value unboxes to false, which
                // makes layoutSeven GONE and layoutEight VISIBLE.
                if (homeFlagValue) {
                    layoutEightVisibility = 8;
                } else {
                    layoutEightVisibility = 0;
                }
                if (homeFlagValue) {
                    layoutSevenVisibility = 0;
                } else {
                    layoutSevenVisibility = 8;
                }
            } else {
                layoutSevenVisibility = 0;
                layoutEightVisibility = 0;
            }
            // Mask 0x3204 includes the fragment bit because the meal drawables come from the
            // fragment. Visibility and the display string use only 0x3004.
            if ((dirtyFlags & 0x3204L) != 0L) {
                LiveData dietRecord;
                if (homeRecordViewModel != null) {
                    dietRecord = homeRecordViewModel.getDietRecord();
                } else {
                    dietRecord = null;
                }
                updateLiveDataRegistration(2, dietRecord);
                ResDietRecord dietRecordValue;
                if (dietRecord != null) {
                    dietRecordValue = (ResDietRecord) dietRecord.getValue();
                } else {
                    dietRecordValue = null;
                }
                long dietRecordDirty = dirtyFlags & 0x3004L;
                if (dietRecordDirty != 0L) {
                    boolean dietRecordValueEat;
                    boolean dietRecordValueEatMeals;
                    // A null record behaves like a record with both flags false: layoutOne is
                    // gone, layoutTwo and dividerThree are visible, and textThree is empty.
                    if (dietRecordValue != null) {
                        dietRecordValueEat = dietRecordValue.isEat();
                        dietRecordValueEatMeals = dietRecordValue.isEatMeals();
                        dietRecordValueDisplayStr = dietRecordValue.getDisplayStr();
                    } else {
                        dietRecordValueEat = false;
                        dietRecordValueEatMeals = false;
                        dietRecordValueDisplayStr = null;
                    }
                    if (dietRecordDirty != 0L) {
                        long withGoneFlag;
                        long withVisibleFlag;
                        if (dietRecordValueEat) {
                            withGoneFlag = dirtyFlags | 0x8000L;
                            withVisibleFlag = 2097152L;
                        } else {
                            withGoneFlag = dirtyFlags | 0x4000L;
                            withVisibleFlag = 1048576L;
                        }
                        dirtyFlags = withGoneFlag | withVisibleFlag;
                    }
                    if ((dirtyFlags & 0x3004L) != 0L) {
                        dirtyFlags |= dietRecordValueEatMeals ? 131072L : 65536L;
                    }
                    // isEat picks between layoutOne (true) and layoutTwo (false). isEatMeals true
                    // hides dividerThree, which also carries click id 4.
                    if (dietRecordValueEat) {
                        layoutTwoVisibility = 8;
                    } else {
                        layoutTwoVisibility = 0;
                    }
                    if (dietRecordValueEat) {
                        layoutOneVisibility = 0;
                    } else {
                        layoutOneVisibility = 8;
                    }
                    if (dietRecordValueEatMeals) {
                        dividerThreeVisibility = 8;
                    } else {
                        dividerThreeVisibility = 0;
                    }
                } else {
                    layoutTwoVisibility = 0;
                    layoutOneVisibility = 0;
                    dividerThreeVisibility = 0;
                    dietRecordValueDisplayStr = null;
                }
                int dietRecordBreakfastState;
                int dietRecordDinnerState;
                int dietRecordExtraState;
                int dietRecordLunchState;
                // A null record maps all four meal states to 0, which are still passed to the
                // fragment. The breakfast, dinner, extra and lunch drawables go to dividerOne,
                // dividerTwo, dividerFour and dividerFive respectively.
                if (dietRecordValue != null) {
                    dietRecordExtraState = dietRecordValue.getExtraState();
                    dietRecordLunchState = dietRecordValue.getLunchState();
                    dietRecordDinnerState = dietRecordValue.getDinnerState();
                    dietRecordBreakfastState = dietRecordValue.getBreakfastState();
                } else {
                    dietRecordExtraState = 0;
                    dietRecordLunchState = 0;
                    dietRecordBreakfastState = 0;
                    dietRecordDinnerState = 0;
                }
                if (serveAggregationFragment != null) {
                    extraDrawable = serveAggregationFragment.getMealStatusDrawable(dietRecordExtraState);
                    lunchDrawable = serveAggregationFragment.getMealStatusDrawable(dietRecordLunchState);
                    dinnerDrawable = serveAggregationFragment.getMealStatusDrawable(dietRecordDinnerState);
                    breakfastDrawable = serveAggregationFragment.getMealStatusDrawable(dietRecordBreakfastState);
                } else {
                    extraDrawable = null;
                    lunchDrawable = null;
                    dinnerDrawable = null;
                    breakfastDrawable = null;
                }
            } else {
                extraDrawable = null;
                lunchDrawable = null;
                breakfastDrawable = null;
                dinnerDrawable = null;
                layoutOneVisibility = 0;
                dividerThreeVisibility = 0;
                dietRecordValueDisplayStr = null;
                layoutTwoVisibility = 0;
            }
            long booleanFlagDirty = dirtyFlags & 0x3010L;
            if (booleanFlagDirty != 0L) {
                LiveData booleanFlag;
                if (homeRecordViewModel != null) {
                    booleanFlag = homeRecordViewModel.getKetoneVisible();
                } else {
                    booleanFlag = null;
                }
                updateLiveDataRegistration(4, booleanFlag);
                // True shows layoutFive and hides layoutSix, and false does the reverse. A null
                // value counts as false.
                boolean booleanFlagValue = safeUnbox(booleanFlag != null ? (Boolean) booleanFlag.getValue() : null);
                if (booleanFlagDirty != 0L) {
                    long withVisibleFlag;
                    long withGoneFlag;
                    if (booleanFlagValue) {
                        withVisibleFlag = dirtyFlags | 0x2000000L;
                        withGoneFlag = 134217728L;
                    } else {
                        withVisibleFlag = dirtyFlags | 0x1000000L;
                        withGoneFlag = 67108864L;
                    }
                    dirtyFlags = withVisibleFlag | withGoneFlag;
                }
                if (booleanFlagValue) {
                    layoutFiveVisibility = 0;
                } else {
                    layoutFiveVisibility = 8;
                }
                if (booleanFlagValue) {
                    layoutSixVisibility = 8;
                } else {
                    layoutSixVisibility = 0;
                }
            } else {
                layoutSixVisibility = 0;
                layoutFiveVisibility = 0;
            }
            // textFive gets the raw count under 0x3020. stepDataText gets the fragment's formatted
            // text under 0x3220, because that text also depends on the fragment bit.
            if ((dirtyFlags & 0x3220L) != 0L) {
                LiveData stepCount;
                if (homeRecordViewModel != null) {
                    stepCount = homeRecordViewModel.getStepCount();
                } else {
                    stepCount = null;
                }
                updateLiveDataRegistration(5, stepCount);
                Integer intDataValue;
                if (stepCount != null) {
                    intDataValue = (Integer) stepCount.getValue();
                } else {
                    intDataValue = null;
                }
                if ((dirtyFlags & 0x3020L) != 0L) {
                    stepCountText = "" + intDataValue;
                } else {
                    stepCountText = null;
                }
                // safeUnbox turns a null count into 0 before it is formatted, so
                // getMotionDataString always receives a plain int.
                int integerSafeUnboxIntDataValue = safeUnbox(intDataValue);
                if (serveAggregationFragment != null) {
                    formattedStepText = serveAggregationFragment.getMotionDataString(integerSafeUnboxIntDataValue);
                } else {
                    formattedStepText = null;
                }
            } else {
                formattedStepText = null;
                stepCountText = null;
            }
            long booleanStateDirty = dirtyFlags & 0x3080L;
            if (booleanStateDirty != 0L) {
                LiveData booleanState;
                if (homeRecordViewModel != null) {
                    booleanState = homeRecordViewModel.getSportEnabled();
                } else {
                    booleanState = null;
                }
                updateLiveDataRegistration(7, booleanState);
                // True shows layoutThree and hides layoutFour, and false does the reverse. A null
                // value counts as false.
                boolean booleanStateValue = safeUnbox(booleanState != null ? (Boolean) booleanState.getValue() : null);
                if (booleanStateDirty != 0L) {
                    long withGoneFlag;
                    long withVisibleFlag;
                    if (booleanStateValue) {
                        withGoneFlag = dirtyFlags | 0x80000000L;
                        withVisibleFlag = 34359738368L;
                    } else {
                        withGoneFlag = dirtyFlags | 0x40000000L;
                        withVisibleFlag = 17179869184L;
                    }
                    dirtyFlags = withGoneFlag | withVisibleFlag;
                }
                layoutFourVisibility = booleanStateValue ? 8 : 0;
                layoutThreeVisibility = booleanStateValue ? 0 : 8;
            } else {
                layoutThreeVisibility = 0;
                layoutFourVisibility = 0;
            }
        } else {
            layoutThreeVisibility = 0;
            dietRecordValueDisplayStr = null;
            layoutSixVisibility = 0;
            formattedStepText = null;
            layoutOneVisibility = 0;
            layoutEightVisibility = 0;
            layoutTwoVisibility = 0;
            dividerThreeVisibility = 0;
            layoutFourVisibility = 0;
            layoutFiveVisibility = 0;
            layoutSevenVisibility = 0;
            dinnerDrawable = null;
            breakfastDrawable = null;
            stepCountText = null;
            extraDrawable = null;
            lunchDrawable = null;
        }

        // The nine listener objects never change, so they are attached only on a full invalidate.
        // This covers dividerThree (id 4), the four buttons (ids 2, 7, 5, 9) and shadow frames
        // One, Three, Four and Five (ids 3, 8, 6, 1).
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.dividerThree.setOnClickListener(mCallback24);
            this.buttonFirst.setOnClickListener(mCallback26);
            this.buttonSecond.setOnClickListener(mCallback25);
            this.buttonThird.setOnClickListener(mCallback30);
            this.buttonFourth.setOnClickListener(mCallback22);
            this.shadowFrameOne.setOnClickListener(mCallback28);
            this.shadowFrameThree.setOnClickListener(mCallback23);
            this.shadowFrameFour.setOnClickListener(mCallback29);
            this.shadowFrameFive.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            this.dividerThree.setVisibility(dividerThreeVisibility);
            this.layoutOne.setVisibility(layoutOneVisibility);
            this.layoutTwo.setVisibility(layoutTwoVisibility);
            TextViewBindingAdapter.setText(this.textThree, dietRecordValueDisplayStr);
        }
        if ((dirtyFlags & 0x2408L) != 0L) {
            // The completion tip's visibility follows the unboxed Boolean whenever the tip
            // LiveData, the view model or everything is dirty.
            ViewBindingAdaptersKt.setViewVisible(this.roundTextView, booleanDataValue);
        }
        if ((dirtyFlags & 0x3220L) != 0L) {
            TextViewBindingAdapter.setText(this.stepDataText, formattedStepText);
        }
        // Written under 0x2400, so a new view model swaps the handler of shadowFrameTwo, and a
        // null one clears it.
        if ((dirtyFlags & 0x2400L) != 0L) {
            this.shadowFrameTwo.setOnClickListener(reducePageClickListener);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            this.layoutThree.setVisibility(layoutThreeVisibility);
            this.layoutFour.setVisibility(layoutFourVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            this.layoutFive.setVisibility(layoutFiveVisibility);
            this.layoutSix.setVisibility(layoutSixVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.layoutSeven.setVisibility(layoutSevenVisibility);
            this.layoutEight.setVisibility(layoutEightVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            TextViewBindingAdapter.setText(this.textOne, bmiValue);
            TextViewBindingAdapter.setText(this.textTwo, fatPercentageStateTextValue);
            TextViewBindingAdapter.setText(this.textSix, weightStateTextValue);
            TextViewBindingAdapter.setText(this.textSeven, weightLevelStateTextHint);
        }
        if ((dirtyFlags & 0x2100L) != 0L) {
            // The ketone text, its color and the round frame background are written together, all
            // from the one urine log item.
            TextViewBindingAdapter.setText(this.textFour, ketoneLevelText);
            this.textFour.setTextColor(ketoneTextColor);
            RoundViewBinding.setRoundBackgroundColor(this.roundFrame, ketoneLevelColor);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            TextViewBindingAdapter.setText(this.textFive, stepCountText);
        }
        if ((dirtyFlags & 0x2a00L) != 0L) {
            this.textSeven.setTextColor(healthReportLevelColor);
        }
        // The stage text and the badge's visibility and color use different masks. A fragment
        // change alone (0x200) updates only the visibility and color.
        if ((dirtyFlags & 0x2402L) != 0L) {
            TextViewBindingAdapter.setText(this.roundText, homeUserValueStageStr);
        }
        if ((dirtyFlags & 0x2602L) != 0L) {
            this.roundText.setVisibility(stageVisibility);
            RoundViewBinding.setRoundBackgroundColor(this.roundText, stageColor);
        }
        if ((dirtyFlags & 0x2440L) != 0L) {
            TextViewBindingAdapter.setText(this.textEight, stringDataValue);
        }
        // The meal drawables become view backgrounds, and a null drawable removes the background.
        if ((dirtyFlags & 0x3204L) != 0L) {
            ViewBindingAdapter.setBackground(this.dividerOne, breakfastDrawable);
            ViewBindingAdapter.setBackground(this.dividerTwo, dinnerDrawable);
            ViewBindingAdapter.setBackground(this.dividerFour, extraDrawable);
            ViewBindingAdapter.setBackground(this.dividerFive, lunchDrawable);
        }
    }
    /**
     * Reads the fragment field at click time, not when the listener was built. Clicks therefore
     * follow the latest setServeAggregationFragment and do nothing while it is null. Ids outside 1
     * to 9 fall to the default branch and are ignored.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.recordWeight();
                }
                break;
            }
            case 2: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.recordMotion();
                }
                break;
            }
            case 3: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.openUrineKetone();
                }
                break;
            }
            case 4: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.openUrineKetone();
                }
                break;
            }
            case 5: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.openUrineKetone();
                }
                break;
            }
            case 6: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.recordUrineKetone();
                }
                break;
            }
            case 7: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.openWeightExperiment();
                }
                break;
            }
            case 8: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.recordDiet();
                }
                break;
            }
            case 9: {
                com.ixdelix.app.app.serve.ServeAggregationFragment serveAggregationFragment = mServeAggregationFragment;
                if (serveAggregationFragment != null) {
                    serveAggregationFragment.openSettings();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Forwards a click to the stored view model's openReduceScheme along with the clicked view.
     * setValue returns null for a null model, so its result can go straight to setOnClickListener
     * and clear the handler.
     */
    public static class ServeReducePageViewModelReducePageClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ServeReducePageViewModel value;
        public ServeReducePageViewModelReducePageClickListener setValue(com.ixdelix.app.app.serve.ServeReducePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class the listener is attached only after setValue has received a non-null
            // view model.
            this.value.openReduceScheme(arg0); 
        }
    }
}
