/*
 * Binds the wristband home layout to three variables, a real-time alarm bean, the home view model
 * and the bracelet index bean, and hands them to four card includes; a fifth include, the
 * advertisement, only follows lifecycle and rebind calls. Setters record a bit in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and updates only views whose inputs
 * are dirty. The view model's isMySelfAndTodayAndNoDevice LiveData is observed as local field 0,
 * so its changes also trigger a rebind.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.dataserviceslibrary.bean.band.Device;
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;

public class ActivityBandWristHomeBindingImpl extends ActivityBandWristHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots hold the root and every mapped view; the five layouts included under slot 1,
        // the content LinearLayout, take slots 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
            new String[] {"band_item_card_realtime_exe", "ly_card_exe", "ly_card_sleep", "ly_card_stress", "band_item_advertisement_bottom"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {R.layout.band_item_card_realtime_exe, R.layout.ly_card_exe, R.layout.ly_card_sleep, R.layout.ly_card_stress, R.layout.band_item_advertisement_bottom});
        // Views with ids but no expressions get slots 9 to 18 so they are still reachable as
        // fields, e.g. btn_top_action in slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 9);
        sViewsWithIds.put(R.id.shadow_top_card, 10);
        sViewsWithIds.put(R.id.iv_band, 11);
        sViewsWithIds.put(R.id.iv_status, 12);
        sViewsWithIds.put(R.id.tv_summary, 13);
        sViewsWithIds.put(R.id.btn_top_action, 14);
        sViewsWithIds.put(R.id.btn_setting, 15);
        sViewsWithIds.put(R.id.iv_arrow, 16);
        sViewsWithIds.put(R.id.shadow_card_bottom, 17);
        sViewsWithIds.put(R.id.btn_unbind, 18);
    }

    public ActivityBandWristHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBandWristHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single LiveData registered in
        // executeBindings; each following argument passes one slot's view, or null, to the base
        // fields in order.
        super(bindingComponent, root, 1
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[14]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[10]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[3]
            , (BandItemCardRealtimeExeBinding) bindings[4]
            , (android.widget.Button) bindings[15]
            , null
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , null
            , (android.widget.LinearLayout) bindings[1]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[17]
            , (LyCardExeBinding) bindings[5]
            , (LyCardSleepBinding) bindings[6]
            , (LyCardStressBinding) bindings[7]
            , (android.widget.ScrollView) bindings[9]
            , (BandItemAdvertisementBottomBinding) bindings[8]
            , (android.widget.Button) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tags used by mapBindings to find bound views are cleared now that the views are held as
        // fields.
        this.btnBind.setTag(null);
        this.llContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, which every mask in executeBindings (0x280, 0x381, 0x3c0)
                // contains, so a full invalidate runs every block.
                mDirtyFlags = 0x200L;
        }
        cardRealtimeExe.invalidateAll();
        cardExe.invalidateAll();
        cardSleep.invalidateAll();
        cardStress.invalidateAll();
        adBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this layout has dirty bits or any include still has pending bindings.
        return cardRealtimeExe.hasPendingBindings() || cardExe.hasPendingBindings() || cardSleep.hasPendingBindings()
                || cardStress.hasPendingBindings() || adBottom.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.realTimeAlarm == variableId) {
            setRealTimeAlarm((RealTimeAlarmBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BandWristHomeViewModel) variable);
        }
        else if (BR.braceletIndex == variableId) {
            setBraceletIndex((BraceletIndexBean) variable);
        }
        else {
            // Unknown variable ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealTimeAlarm(@Nullable RealTimeAlarmBean RealTimeAlarm) {
        this.mRealTimeAlarm = RealTimeAlarm;
        synchronized(this) {
            // Flag 6 appears only in mask 0x3c0, so a new alarm bean re-pushes card variables
            // without touching the title or listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.realTimeAlarm);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BandWristHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 is in all three masks: a new view model re-reads its LiveData, rebuilds the
            // click listener and re-pushes the cards.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setBraceletIndex(@Nullable BraceletIndexBean BraceletIndex) {
        this.mBraceletIndex = BraceletIndex;
        synchronized(this) {
            // Flag 8 is in masks 0x381 and 0x3c0, refreshing the title, bind button and cards but
            // not the click listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.braceletIndex);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Includes get the same owner so their LiveData observations follow this lifecycle.
        cardRealtimeExe.setLifecycleOwner(lifecycleOwner);
        cardExe.setLifecycleOwner(lifecycleOwner);
        cardSleep.setLifecycleOwner(lifecycleOwner);
        cardStress.setLifecycleOwner(lifecycleOwner);
        adBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the no-device LiveData, is watched; its bit 0x1 lies only in mask
        // 0x381, so a change refreshes just the title and bind button.
        if (fieldId == BR._all && localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a setter running meanwhile sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealTimeAlarmBean realTimeAlarm = mRealTimeAlarm;
        BandWristHomeViewModel viewModel = mViewModel;
        BraceletIndexBean braceletIndex = mBraceletIndex;
        boolean noDevice = false;
        String deviceName = null;
        android.view.View.OnClickListener viewModelOnMaintenanceClickAndroidViewViewOnClickListener = null;
        // The listener object is created once and reused; with a null view model the local stays
        // null and shadowCardBottom's listener is cleared.
        if ((dirtyFlags & 0x280L) != 0 && viewModel != null) {
            // read viewModel::onMaintenanceClick
            viewModelOnMaintenanceClickAndroidViewViewOnClickListener = (((mViewModelOnMaintenanceClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMaintenanceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMaintenanceClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
        if ((dirtyFlags & 0x381L) != 0) {
            if (viewModel != null) {
                // read viewModel.isMySelfAndTodayAndNoDevice
                LiveData<Boolean> noDeviceData = viewModel.isMySelfAndTodayAndNoDevice();
                // Re-registering moves the observation to the new LiveData when the view model
                // changes.
                updateLiveDataRegistration(0, noDeviceData);
                // safeUnbox turns a missing value into false, so the bind button stays hidden
                // until the LiveData holds true.
                noDevice = ViewDataBinding.safeUnbox(noDeviceData.getValue());
            }
            // A null bean or device leaves deviceName null, and that null is then set as the
            // title.
            Device device = braceletIndex != null ? braceletIndex.getDevice() : null;
            if (device != null) {
                // read braceletIndex.device.name
                deviceName = device.getName();
            }
        }
        if ((dirtyFlags & 0x381L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, deviceName);
            this.btnBind.setVisibility(noDevice ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.shadowCardBottom.setOnClickListener(viewModelOnMaintenanceClickAndroidViewViewOnClickListener);
        }
        // Example: setRealTimeAlarm alone sets 0x40, which matches only this block, yet all three
        // values are passed to each card again.
        if ((dirtyFlags & 0x3c0L) != 0) {
            this.cardRealtimeExe.setAlarmBean(realTimeAlarm);
            this.cardRealtimeExe.setIndexBean(braceletIndex);
            this.cardRealtimeExe.setViewModel(viewModel);
            this.cardExe.setBraceletIndex(braceletIndex);
            this.cardExe.setViewModel(viewModel);
            this.cardSleep.setBraceletIndex(braceletIndex);
            this.cardSleep.setViewModel(viewModel);
            this.cardStress.setBraceletIndex(braceletIndex);
            this.cardStress.setViewModel(viewModel);
        }
        // Runs the includes' pending bindings now so the cards update in the same pass as this
        // layout.
        executeBindingsOn(cardRealtimeExe);
        executeBindingsOn(cardExe);
        executeBindingsOn(cardSleep);
        executeBindingsOn(cardStress);
        executeBindingsOn(adBottom);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnMaintenanceClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMySelfAndTodayAndNoDevice
        flag 6 (0x40L): realTimeAlarm
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): braceletIndex
        flag 9 (0x200L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BandWristHomeViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise clicks
         * call onMaintenanceClick on the stored model.
         */
        public OnClickListenerImpl setValue(BandWristHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMaintenanceClick(arg0);
        }
    }
}
