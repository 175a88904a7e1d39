/*
 * Abstract data-binding base for the wristband home screen. It holds public references to the
 * screen's views and included-layout bindings, and declares setters for three bindable variables
 * (real-time alarm, view model, bracelet index) that a concrete subclass implements. The subclass
 * passes every view into the constructor positionally. Most views become final fields, while
 * glChartTop, llChart and topContainer are accepted but not stored. Each included binding is
 * registered with setContainedBinding so its pending bindings run as part of this binding's
 * execution.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;

public abstract class ActivityBandWristHomeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.dratavan.android.lib.widget.roundview.RoundTextView btnTopAction;
    @NonNull
    public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowTopCard;
    @NonNull
    public final com.dratavan.android.lib.widget.roundview.RoundTextView btnBind;
    /**
     * Binding of an included layout rather than a plain view; the constructor registers it as
     * contained.
     */
    @NonNull
    public final BandItemCardRealtimeExeBinding cardRealtimeExe;
    @NonNull
    public final android.widget.Button btnSetting;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivBand;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowCardBottom;
    @NonNull
    public final LyCardExeBinding cardExe;
    @NonNull
    public final LyCardSleepBinding cardSleep;
    @NonNull
    public final LyCardStressBinding cardStress;
    @NonNull
    public final android.widget.ScrollView scrollContent;
    @NonNull
    public final BandItemAdvertisementBottomBinding adBottom;
    @NonNull
    public final android.widget.Button btnUnbind;
    @NonNull
    public final android.widget.TextView tvSummary;
    @Bindable
    protected RealTimeAlarmBean mRealTimeAlarm;
    /**
     * Same pattern as mRealTimeAlarm: written by the subclass's setViewModel and read when
     * bindings execute.
     */
    @Bindable
    protected BandWristHomeViewModel mViewModel;
    @Bindable
    protected BraceletIndexBean mBraceletIndex;

    /**
     * _localFieldCount sizes the base class's table of observed variables. The views that follow
     * must arrive in this exact order, because they are assigned by position and several share a
     * type, for example the two ShadowFrameLayout and the two RoundTextView parameters.
     */
    protected ActivityBandWristHomeBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, com.dratavan.android.lib.widget.roundview.RoundTextView btnTopAction,
            com.dratavan.android.lib.widget.ShadowFrameLayout shadowTopCard,
            com.dratavan.android.lib.widget.roundview.RoundTextView btnBind,
            BandItemCardRealtimeExeBinding cardRealtimeExe, android.widget.Button btnSetting,
            android.widget.FrameLayout glChartTop, android.widget.ImageView ivStatus,
            android.widget.TextView tvTitle, android.widget.ImageView ivBand,
            android.widget.ImageView ivArrow, android.widget.LinearLayout llChart,
            android.widget.LinearLayout llContent,
            com.dratavan.android.lib.widget.ShadowFrameLayout shadowCardBottom,
            LyCardExeBinding cardExe, LyCardSleepBinding cardSleep, LyCardStressBinding cardStress,
            android.widget.ScrollView scrollContent, BandItemAdvertisementBottomBinding adBottom,
            android.widget.Button btnUnbind, android.widget.RelativeLayout topContainer,
            android.widget.TextView tvSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTopAction = btnTopAction;
        this.shadowTopCard = shadowTopCard;
        this.btnBind = btnBind;
        this.cardRealtimeExe = cardRealtimeExe;
        // Registering right after assignment makes the included binding's pending updates run in
        // this binding's executeBindings cycle. The same step follows each included binding below.
        setContainedBinding(this.cardRealtimeExe);
        this.btnSetting = btnSetting;
        this.ivStatus = ivStatus;
        this.tvTitle = tvTitle;
        this.ivBand = ivBand;
        this.ivArrow = ivArrow;
        this.llContent = llContent;
        this.shadowCardBottom = shadowCardBottom;
        this.cardExe = cardExe;
        setContainedBinding(this.cardExe);
        this.cardSleep = cardSleep;
        setContainedBinding(this.cardSleep);
        this.cardStress = cardStress;
        setContainedBinding(this.cardStress);
        this.scrollContent = scrollContent;
        this.adBottom = adBottom;
        setContainedBinding(this.adBottom);
        this.btnUnbind = btnUnbind;
        this.tvSummary = tvSummary;
    }
    /**
     * Only declared here; the concrete subclass decides whether each variable affects any view.
     */
    public abstract void setRealTimeAlarm(@Nullable RealTimeAlarmBean RealTimeAlarm);
    public abstract void setViewModel(@Nullable BandWristHomeViewModel ViewModel);
    public abstract void setBraceletIndex(@Nullable BraceletIndexBean BraceletIndex);
}
