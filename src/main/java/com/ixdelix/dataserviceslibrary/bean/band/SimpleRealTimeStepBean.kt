/*
 * Pairs a timestamp with a heart-rate reading in an immutable holder.
 */
package com.ixdelix.dataserviceslibrary.bean.band

class SimpleRealTimeStepBean(val timeStamp: Long, val heartRate: Int)
