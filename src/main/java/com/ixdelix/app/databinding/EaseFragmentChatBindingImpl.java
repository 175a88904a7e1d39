/*
 * Binds a chat screen layout to a ChatViewModel: a reservation button's text and enabled state,
 * the visibility of a container, a tip text, a RecyclerView of string items and an included info
 * card all follow LiveData exposed by the view model. Setting the view model, or a change in any
 * observed LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and resets those bits under the object lock. It re-reads and re-registers only the LiveData
 * whose bits are set, and writes the results to the views. The included card binding gets its info
 * through setInfo and is run in the same pass, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to it as well.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.chat.chatpage.ChatViewModel;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

import kotlin.jvm.functions.Function2;

public class EaseFragmentChatBindingImpl extends EaseFragmentChatBinding  {

    /**
     * Describes the include inside this layout; it is built once in the static block and handed to
     * mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 20, the same binding count the public constructor gives mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view at binding index 4 holds one include whose binding object lands at index 6 of
        // the bindings array; the three arrays are parallel, one entry per include.
        sIncludes.setIncludes(4, 
            new String[] {"ease_mob_im_doctor_info_card"},
            new int[] {6},
            new int[] {2131559010});
        // Maps view ids to binding indexes 7 through 19 for views found by id rather than by tag;
        // these fill the remaining array slots that the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364897, 7);
        sViewsWithIds.put(2131363514, 8);
        sViewsWithIds.put(2131363466, 9);
        sViewsWithIds.put(2131361997, 10);
        sViewsWithIds.put(2131361999, 11);
        sViewsWithIds.put(R.id.rating_bar, 12);
        sViewsWithIds.put(2131365435, 13);
        sViewsWithIds.put(2131362000, 14);
        sViewsWithIds.put(2131362172, 15);
        sViewsWithIds.put(2131362173, 16);
        sViewsWithIds.put(2131363878, 17);
        sViewsWithIds.put(2131363219, 18);
        sViewsWithIds.put(2131365866, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView0 to mboundView5 are views at binding indexes 0, 1, 2, 4 and 5 that have no public
     * field; executeBindings writes to indexes 1, 2 and 5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    /**
     * Entry point for an inflated root: mapBindings walks root and returns a 20-slot array of
     * views and included bindings, which the private constructor unpacks.
     */
    public EaseFragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private EaseFragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one observable slot for each case 0 to 6 in
        // onFieldChange, followed by the views and the included card binding from slot 6 in the
        // order the base constructor expects.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[3]
            , (com.hyphenate.easeui.widget.EaseChatInputMenu) bindings[18]
            , (EaseImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (EaseMobImDoctorInfoCardBinding) bindings[6]
            , (android.widget.RatingBar) bindings[12]
            , (com.hyphenate.easeui.widget.EaseTitleBar) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.hyphenate.easeui.widget.VoiceTranTextFragmentLayout) bindings[19]
            );
        // Each view located by its binding tag has that tag reset once captured; views found by id
        // carry no binding tag and are left alone.
        this.btnReservation.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass writes every view, even
        // before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100, which every mask in executeBindings includes, so the
     * next pass recomputes every value; the included card is invalidated too so it also redraws
     * fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        topInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when the included card binding
     * still has its own pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 81, the same id setViewModel notifies; any other id returns false
     * so a caller can tell the layout does not declare it, and a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x80 and requests a rebind. Because every group mask in
     * executeBindings includes 0x80, a new or null model re-reads every LiveData and re-registers
     * observers against it.
     */
    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Routes a change reported for observable slot 0 to 6 to the handler that marks its bit. Slot
     * numbers match the first argument of each updateLiveDataRegistration call in executeBindings,
     * and unknown slots return false and mark nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onInfoChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCardBindingChanged((EaseMobImDoctorInfoCardBinding) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onHintChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets the bit; returning true tells the base class a
     * rebind is needed. The other handlers below follow the same pattern with their own bit.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 carries the top card info; bit 0x2 feeds the 0x182 group.
     */
    private boolean onInfoChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean> Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which passes the outer 0x1ff check in executeBindings but matches none of the
     * inner group masks, so by itself it only leads to executeBindingsOn for the card.
     */
    private boolean onCardBindingChanged(EaseMobImDoctorInfoCardBinding CardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the LiveData from getReservationEnabled; its bit 0x10 drives the visibility of
     * mboundView1, not the button.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.lifecycle.LiveData<java.lang.String> hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the included card so both bindings share the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs one rebind pass: snapshot and reset the dirty bits, compute values for each group whose
     * mask matches, then apply them to views and run the included card's pending bindings. Each
     * mask is one LiveData bit plus 0x80 for a model change and 0x100 for a full invalidate. For
     * example, dirtyFlags 0x20 alone reaches only the 0x1a0 group and updates just the button
     * text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group in this pass sees the same model even if setViewModel is called
        // meanwhile.
        ChatViewModel viewModel = mViewModel;
        java.lang.String viewModelGetTitleGetValue = null;
        int viewModelGetLayoutId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetHint = null;
        androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean> viewModelGetInfo = null;
        boolean viewModelGetItemsNotNull = false;
        java.lang.String viewModelGetHintGetValue = null;
        boolean androidxDatabindingViewDatabindingSafeUnboxViewModelGetLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelGetItems = null;
        Function2 BindingRecyclerViewItemConverter = null;
        java.util.List<java.lang.String> viewModelGetItemsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetTitle = null;
        boolean androidxDatabindingViewDatabindingSafeUnboxViewModelGetEnabledGetValue = false;
        java.lang.Boolean viewModelGetEnabledGetValue = null;
        com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean viewModelGetInfoGetValue = null;
        java.lang.Boolean viewModelGetLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetEnabled = null;



        // 0x1ff covers all nine flags; when none is set, no value is recomputed and only the
        // card's bindings run.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 matches the tip LiveData bit, a model change or a full invalidate. With a
            // null model the LiveData stays null, slot 0's registration is dropped, and the text
            // view receives null.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelGetTitle = viewModel.getReservationTip();
                    }
                    // Registers an observer on this LiveData for slot 0, replacing any previous
                    // one, so a later value change comes back through onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelGetTitle);


                    if (viewModelGetTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelGetTitleGetValue = viewModelGetTitle.getValue();
                    }
            }
            // Mask 0x182 re-reads the top-info LiveData; a null model or an unset value passes
            // null on to the card's setInfo.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelGetInfo = viewModel.getTopBasicInfo();
                    }
                    updateLiveDataRegistration(1, viewModelGetInfo);


                    if (viewModelGetInfo != null) {
                        // read viewModel.info.getValue()
                        viewModelGetInfoGetValue = viewModelGetInfo.getValue();
                    }
            }
            // Mask 0x184 handles button enablement; safeUnbox turns a null Boolean into false, so
            // a missing model, LiveData or value leaves the button disabled.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelGetEnabled = viewModel.getReservationBtnCanClick();
                    }
                    updateLiveDataRegistration(2, viewModelGetEnabled);


                    if (viewModelGetEnabled != null) {
                        // read viewModel.enabled.getValue()
                        viewModelGetEnabledGetValue = viewModelGetEnabled.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                androidxDatabindingViewDatabindingSafeUnboxViewModelGetEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetEnabledGetValue);
            }
            // Mask 0x190 handles the LiveData in slot 4; as with enablement, a null value unboxes
            // to false before it reaches setViewVisible.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelGetLoading = viewModel.getReservationEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelGetLoading);


                    if (viewModelGetLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelGetLoadingGetValue = viewModelGetLoading.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDatabindingSafeUnboxViewModelGetLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoadingGetValue);
            }
            // Mask 0x1a0 re-reads the button label; null goes to setText when the model, LiveData
            // or value is missing.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelGetHint = viewModel.getReservationBtnStr();
                    }
                    updateLiveDataRegistration(5, viewModelGetHint);


                    if (viewModelGetHint != null) {
                        // read viewModel.hint.getValue()
                        viewModelGetHintGetValue = viewModelGetHint.getValue();
                    }
            }
            // Mask 0x1c0 reads the items LiveData together with the layout id and item converter,
            // all from the model only when it is non-null; otherwise layoutId stays 0 and the
            // converter stays null.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelGetItems = viewModel.getReservationTips();
                        // read viewModel.layoutId
                        viewModelGetLayoutId = viewModel.getLayoutId();
                        // read viewModel.bindingRecyclerViewItemConverter
                        BindingRecyclerViewItemConverter = viewModel.getDiabetesStepItemConvert();
                    }
                    updateLiveDataRegistration(6, viewModelGetItems);


                    if (viewModelGetItems != null) {
                        // read viewModel.items.getValue()
                        viewModelGetItemsGetValue = viewModelGetItems.getValue();
                    }


                    // False when the model, the LiveData or its current list is null; an empty
                    // list still counts as non-null.
                    viewModelGetItemsNotNull = (viewModelGetItemsGetValue) != (null);
            }
        }
        // Apply phase: each view write is guarded by the same mask as the group that computed its
        // value, so a view is written only when one of its inputs changed.
        if ((dirtyFlags & 0x184L) != 0) {

            this.btnReservation.setEnabled(androidxDatabindingViewDatabindingSafeUnboxViewModelGetEnabledGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReservation, viewModelGetHintGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.mboundView1, androidxDatabindingViewDatabindingSafeUnboxViewModelGetLoadingGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetTitleGetValue);
        }
        // Visibility and item binding share flags, so the RecyclerView is shown or hidden in the
        // same pass that hands it the list, layout id and converter.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.mboundView5, viewModelGetItemsNotNull);
            com.ixdelix.commonlibrary.binding.RecyclerViewBindingKt.bindItems(this.mboundView5, viewModelGetLayoutId, viewModelGetItemsGetValue, BindingRecyclerViewItemConverter);
        }
        // Pushes the info to the included card, which marks its own dirty bit; executeBindingsOn
        // below then runs the card's pass within this same pass.
        if ((dirtyFlags & 0x182L) != 0) {

            this.topInfo.setInfo(viewModelGetInfoGetValue);
        }
        // Runs on every pass, even when this binding had no matching bits, so pending changes
        // inside the card are flushed too.
        executeBindingsOn(topInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): info
        flag 2 (0x4L): enabled
        flag 3 (0x8L): topInfo
        flag 4 (0x10L): loading
        flag 5 (0x20L): hint
        flag 6 (0x40L): items
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
