/*
 * Abstract binding for the device details screen. It exposes name, MAC and version text, a
 * DialProgress, three WristbandRegularSetting rows, the root layout and an unbind button. Each
 * view received by the constructor is stored, several under tv-prefixed field names, and no
 * bindable variables are declared, so a subclass only supplies the views.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import androidx.annotation.NonNull;

public abstract class ActivityMyDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final com.ixdelix.peripheral.wristbandmodule.baseview.DialProgress dialProgress;
    @NonNull
    public final android.widget.TextView tvMac;
    @NonNull
    public final com.ixdelix.peripheral.wristbandmodule.baseview.WristbandRegularSetting settingUpgrade;
    @NonNull
    public final com.ixdelix.peripheral.wristbandmodule.baseview.WristbandRegularSetting settingRestore;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.Button btnUnbind;
    @NonNull
    public final com.ixdelix.peripheral.wristbandmodule.baseview.WristbandRegularSetting settingPermission;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * Assignment is positional, so the subclass must match its array slots to this order. For
     * example, bindings[8] arrives as btnUnbind; with three WristbandRegularSetting parameters in
     * a row, a reordering still compiles but puts the wrong row in a field.
     */
    protected ActivityMyDeviceBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, android.widget.TextView deviceName,
            com.ixdelix.peripheral.wristbandmodule.baseview.DialProgress dialProgress,
            android.widget.TextView mac,
            com.ixdelix.peripheral.wristbandmodule.baseview.WristbandRegularSetting settingUpgrade,
            com.ixdelix.peripheral.wristbandmodule.baseview.WristbandRegularSetting settingRestore,
            android.widget.LinearLayout llRoot, android.widget.Button btnUnbind,
            com.ixdelix.peripheral.wristbandmodule.baseview.WristbandRegularSetting settingPermission,
            android.widget.TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = deviceName;
        this.dialProgress = dialProgress;
        this.tvMac = mac;
        this.settingUpgrade = settingUpgrade;
        this.settingRestore = settingRestore;
        this.llRoot = llRoot;
        this.btnUnbind = btnUnbind;
        this.settingPermission = settingPermission;
        this.tvVersion = version;
    }
}
