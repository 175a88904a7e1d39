/*
 * Holds one app-wide LiveData of band sync state; syncStateLiveData returns that same instance.
 */
@file:JvmName("BandSyncStateHolder")

package com.ixdelix.peripheral.wristbandmodule.service

import androidx.lifecycle.MutableLiveData

val currentBandSyncState = MutableLiveData<BandSyncState>()
val syncStateLiveData get() = currentBandSyncState
