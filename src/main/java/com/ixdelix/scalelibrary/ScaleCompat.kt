/*
 * Runs one or more Scale instances as a single measurement and merges their callbacks into one
 * stream for the caller. The builder-style setters store the scales, the user and the caller's
 * callbacks. start clears the shared flags and hands each scale the internal success, error and
 * testing lambdas. Those lambdas set the flags and use them to decide whether to pass each event
 * on. All scales share the flags, so progress on one scale hides later or earlier-stage events
 * from the others.
 */
package com.ixdelix.scalelibrary

import com.ixdelix.bleoperator.device.beans.EvaluationResultBean

object ScaleCompat {
    /**
     * Replaced by compat; only scales in this list are reached by start, stop and release.
     */
    private val scales = ArrayList<Scale>()
    private var user: Scale.ScaleUser? = null
    private var onSuccess: ((EvaluationResultBean, Scale.DeviceType?, String) -> Unit)? = null
    private var onError: ((Scale.ScaleError, Scale.DeviceType?) -> Unit)? = null
    private var onTesting: ((Int, Scale.DeviceType?) -> Unit)? = null

    /**
     * Session flags set by the internal lambdas and cleared only in start; never per scale.
     */
    private var isSuccess = false
    private var isTesting = false
    private var isScanning = false
    private var isConnecting = false
    private var isScanningSuccess = false
    private var isConnectSuccess = false
    private var isError = false

    /**
     * Drops scales passed earlier from the list, so later start, stop and release calls no longer
     * reach them.
     */
    fun compat(vararg scale: Scale): ScaleCompat {
        this.scales.clear()
        this.scales += scale
        return this
    }

    fun user(user: Scale.ScaleUser): ScaleCompat {
        this.user = user
        return this
    }

    fun successCallback(onSuccess: (EvaluationResultBean, Scale.DeviceType?, String) -> Unit): ScaleCompat {
        this.onSuccess = onSuccess
        return this
    }

    /**
     * Not gated by isError, so a success is still forwarded after an error; setting isSuccess then
     * hides later testing, timeout and connect or scan errors.
     */
    private var localSuccess: (EvaluationResultBean, Scale.DeviceType?, String) -> Unit =
        { evaluationResultBean: EvaluationResultBean, deviceType: Scale.DeviceType?, scaleMac: String ->
            onSuccess?.invoke(evaluationResultBean, deviceType, scaleMac)
            isSuccess = true
        }

    // Forwards state changes to the caller, suppressing states that are already outdated.
    private var localTesting: (Int, Scale.DeviceType?) -> Unit =
        { type: Int, deviceType: Scale.DeviceType? ->
            if (!isError) {
                when (type) {
                    // Forwarded only before any other progress, e.g. once one scale reports
                    // SCANNING, a second scale's START is dropped.
                    Scale.CODE_START -> { if (!isSuccess && !isTesting && !isConnecting && !isScanning && !isScanningSuccess && !isConnectSuccess) onTesting?.invoke(type, deviceType) }
                    // Forwarded until success, but the flag is set either way so earlier-stage
                    // codes are suppressed afterwards.
                    Scale.CODE_TESTING -> { if (!isSuccess) onTesting?.invoke(type, deviceType); isTesting = true }
                    Scale.CODE_SCANNING -> { if (!isTesting && !isConnectSuccess && !isSuccess && !isScanningSuccess && !isConnecting) onTesting?.invoke(type, deviceType); isScanning = true }
                    Scale.CODE_CONNECTING -> { if (!isConnectSuccess && !isTesting && !isSuccess) onTesting?.invoke(type, deviceType); isConnecting = true }
                    Scale.CODE_RECONNECTING -> { if (!isSuccess && !isConnectSuccess && !isTesting) onTesting?.invoke(type, deviceType) }
                    // If another scale is already connecting, this scale finding a device is not
                    // reported as a step backwards.
                    Scale.CODE_SCANNING_SUCCESS -> { if (!isTesting && !isConnectSuccess && !isSuccess && !isConnecting) onTesting?.invoke(type, deviceType); isScanningSuccess = true }
                    Scale.CODE_CONNECTING_SUCCESS -> { if (!isTesting && !isSuccess) onTesting?.invoke(type, deviceType); isConnectSuccess = true }
                }
            }
        }

    // Reports at most one error per start; some codes are ignored once the measurement has progressed.
    private var localError: (Scale.ScaleError, Scale.DeviceType?) -> Unit =
        { error: Scale.ScaleError, deviceType: Scale.DeviceType? ->
            when (error.code) {
                // These codes are reported whenever no error has yet been sent in this session.
                Scale.CODE_ERROR_BL_SCALE_MOTHER_BABY_NOT_SUPPORT, Scale.CODE_ERROR_BL_SCALE_OVER_WEIGHT -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_TF_SCALE_CALCULATE -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_SCALE_CALCULATE_LOWER -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_SCALE_CALCULATE_UPPER -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_LOW_POWER -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_NOT_BARE -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
                // A connect failure is ignored once any scale has connected, is testing or has
                // succeeded.
                Scale.CODE_ERROR_CONNECT -> { if (!isConnectSuccess && !isTesting && !isSuccess && !isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_TIMEOUT -> { if (!isSuccess && !isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_OTHER -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
                // E.g. one scale found and connecting while another fails to scan: the scan error
                // is swallowed.
                Scale.CODE_ERROR_SCAN -> { if (!isConnectSuccess && !isScanningSuccess && !isConnecting && !isTesting && !isSuccess && !isError) { onError?.invoke(error, deviceType); isError = true } }
                Scale.CODE_ERROR_TEST -> { if (!isError) { onError?.invoke(error, deviceType); isError = true } }
            }
        }

    fun errorCallback(onError: (Scale.ScaleError, Scale.DeviceType?) -> Unit): ScaleCompat {
        this.onError = onError
        return this
    }

    fun testingCallback(onTesting: (Int, Scale.DeviceType?) -> Unit): ScaleCompat {
        this.onTesting = onTesting
        return this
    }

    /**
     * Releases and forgets every scale, so a new compat call is needed before start does anything.
     */
    fun release() {
        scales.forEach {
            it.release()
        }
        scales.clear()
    }

    /**
     * user!! throws if user was never called; flags reset here so each start reports at most one
     * error.
     */
    fun start() {
        isSuccess = false
        isTesting = false
        isScanning = false
        isConnecting = false
        isScanningSuccess = false
        isConnectSuccess = false
        isError = false
        scales.forEach {
            it.start(user!!, localSuccess, localError, localTesting)
        }
    }

    /**
     * Leaves the flags and callbacks as they are; only start resets the flags.
     */
    fun stop() {
        scales.forEach {
            it.stop()
        }
    }
}
