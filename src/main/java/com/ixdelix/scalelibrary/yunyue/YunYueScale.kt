/*
 * Runs a Bluetooth body-fat scale session through one shared MeasureManager and turns its
 * callbacks into the Scale success, error and progress callbacks. Callers get the single instance
 * from getYunYueScale and call start with a user. The private start registers this object as the
 * state, error and value callback, then connects to a remembered device or scans.
 * deviceInfoCallback keeps the first device found and stops the scan, and the search-stop state
 * then connects. Stable values deliver a result and call stop. Each start resets the companion's
 * session flags and retry counter; release clears callbacks and device, so the next start scans.
 */
package com.ixdelix.scalelibrary.yunyue

import android.app.Application
import com.ixdelix.bleoperator.api.MeasureManager
import com.ixdelix.bleoperator.api.beans.BlOriginBean
import com.ixdelix.bleoperator.api.beans.BluetoothDeviceBean
import com.ixdelix.bleoperator.api.beans.ScaleBean
import com.ixdelix.bleoperator.connect.callback.BluetoothInfoCallback
import com.ixdelix.bleoperator.connect.enums.BleDeviceState
import com.ixdelix.bleoperator.connect.enums.DeviceInfo
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.bleoperator.device.callback.MeasureErrorCallback
import com.ixdelix.bleoperator.device.callback.MeasureValueCallback
import com.ixdelix.bleoperator.device.enums.ErrorType
import com.ixdelix.bleoperator.device.enums.ValueType
import com.ixdelix.scalelibrary.Scale
import com.ixdelix.scalelibrary.Scale.DeviceType
import timber.log.Timber

/**
 * 描述：体脂秤-yunyue
 */
class YunYueScale private constructor() : Scale, BluetoothInfoCallback, MeasureErrorCallback, MeasureValueCallback {

    /**
     * Caller callbacks stored by start. release nulls all three, so events that arrive after it
     * reach nobody.
     */
    private var onSuccess: ((EvaluationResultBean, Scale.DeviceType?, String) -> Unit)? = null
    private var onError: ((Scale.ScaleError, Scale.DeviceType?) -> Unit)? = null
    private var onTesting: ((Int, Scale.DeviceType?) -> Unit)? = null
    /**
     * Profile whose sex, age and height the private start passes to the manager with !!, so all
     * three must be non-null before start runs.
     */
    private var user: Scale.ScaleUser? = null
    /**
     * Scale chosen by deviceInfoCallback. While it is set and not released, start reconnects to it
     * directly instead of scanning. Only release and the final connect failure clear it.
     */
    private var device: BluetoothDeviceBean? = null

    companion object {
        /**
         * Single instance; it is created once and init runs only on that first creation.
         */
        private var scale: YunYueScale? = null
        /**
         * Set by release and cleared by start. It blocks every reconnect path and makes a later
         * connect success disconnect again.
         */
        private var isRelease = false
        /**
         * Set by stop and by the disconnecting state, so a following connection loss is not
         * answered with a reconnect.
         */
        private var isActiveDisconnect = false
        /**
         * Connect retries used in the current session, checked against 2 in the connect-failure
         * branch.
         */
        private var reconnectCount = 0
        private var measureManager: MeasureManager? = null

        fun getYunYueScale(application: Application) : YunYueScale {
            if (scale == null) {
                scale = YunYueScale()
                init(application)
            }
            return scale!!
        }

        private fun init(application: Application) {
            reconnectCount = 0
            isActiveDisconnect = false
            if (measureManager == null) {
                measureManager = MeasureManager.getInstance(application)
            }
            measureManager?.enableLog(false)
        }

    }

    /**
     * A connection can finish after release was requested. Releasing again here drops that late
     * connection.
     */
    private fun checkAndDisconnect() {
        if (isRelease) {
            release()
        }
    }

    /**
     * Chooses the type only from the device name: "VScale" maps to TONG_FANG and "IXDELIX" to
     * YUN_YUE. With no device or any other name it returns null.
     */
    private fun getDeviceType(): DeviceType? {
        return if (device?.name.equals("VScale"))
            DeviceType.DEVICE_TYPE_TONG_FANG
        else if (device?.name.equals("IXDELIX"))
            DeviceType.DEVICE_TYPE_YUN_YUE
        else null
    }

    /**
     * Captures onError and the device type before clearing the fields, so the caller still gets
     * the initiative-disconnect error after the session state is gone.
     */
    override fun release() {
        isRelease = true
        val callback = onError
        val deviceType = getDeviceType()
        device = null
        onError = null
        onTesting = null
        onSuccess = null
        measureManager?.disconnect()
        callback?.invoke(Scale.ScaleError(Scale.CODE_ERROR_INITIATIVE_DISCONNECT, "断开链接"), deviceType)
    }

    /**
     * Reports CODE_START with a null device type before any device is known. Callbacks passed here
     * replace those of the previous session.
     */
    override fun start(
        user: Scale.ScaleUser,
        onSuccess: ((evaluationResultBean: EvaluationResultBean, deviceType: DeviceType?, deviceId: String) -> Unit)?,
        onError: ((error: Scale.ScaleError, deviceType: DeviceType?) -> Unit)?,
        onTesting: ((state: Int, deviceType: DeviceType?) -> Unit)?
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
        this.onTesting = onTesting
        this.user = user
        onTesting?.invoke(Scale.CODE_START, null)
        isRelease = false
        isActiveDisconnect = false
        // each measurement session gets its own reconnect attempts
        reconnectCount = 0
        start()
    }

    /**
     * Keeps device and callbacks, so a later start reconnects to the same scale without scanning.
     * It always reports the initiative-disconnect error, including after a successful result.
     */
    override fun stop() {
        isActiveDisconnect = true
        measureManager?.disconnect()
        onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_INITIATIVE_DISCONNECT, "断开链接"), getDeviceType())
    }

    /**
     * Callbacks are registered again on every start, because release does not restore them.
     */
    private fun start() {
        measureManager?.setStateCallback(this)
        measureManager?.setErrorCallback(this)
        measureManager?.setValueCallback(this)
        measureManager?.setUserInfo(user?.sex!!, user?.age!!, user?.height!!)
        Timber.i("user->$user")
        if (device != null && !isRelease) {
            measureManager?.connect(device)
        } else {
            // Scans for both scale families at once with a limit argument of 15. The found device
            // arrives in deviceInfoCallback.
            measureManager?.scan(arrayListOf(com.ixdelix.bleoperator.api.enums.DeviceType.Device_Bl_Scale_TF, com.ixdelix.bleoperator.api.enums.DeviceType.Device_Bl_Scale_NAIO) , 15)
        }
    }

    /**
     * BluetoothLe__状态回调
     */
    override fun bluetoothStateCallback(state: BleDeviceState?) {
        when (state) {
            BleDeviceState.Ble_Search_Starting -> {
                onTesting?.invoke(Scale.CODE_SCANNING, getDeviceType())
                Timber.i("蓝牙开始搜索 : $state")
            }
            // The scan stops because deviceInfoCallback called stopScan after storing a device.
            // Connecting here is what moves from scanning to connecting.
            BleDeviceState.Ble_Search_Stop -> {
                device?.apply {
                    if (!isRelease) {
                        measureManager?.connect(this)
                    }
                }
                Timber.i("蓝牙搜索停止 : $state")
            }
            // A finished search with no stored device means nothing matched, so only then is the
            // scan error reported.
            BleDeviceState.Ble_Search_Finshed -> {
                if (device == null) {
                    onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_SCAN, "未扫描到设备"), getDeviceType())
                }
                Timber.i("蓝牙搜索完成 : $state")
            }
            BleDeviceState.Ble_Connect_Starting -> {
                onTesting?.invoke(Scale.CODE_CONNECTING, getDeviceType())
                Timber.i("蓝牙开始连接 : $state")
            }
            // With the count starting at 0, failures one to three raise it to 1, 2 and 3 and
            // retry. The fourth sees 3 > 2, forgets the device and gives up. onError then fires
            // twice: once for the connect failure and once for the disconnect from stop. Without a
            // stored device the branch does nothing.
            BleDeviceState.Ble_Connect_Faile -> {
                device?.apply {
                    if (reconnectCount <= 2) {
                        reconnectCount++
                        if (!isRelease) {
                            measureManager?.connect(this)
                        }
                        onTesting?.invoke(Scale.CODE_RECONNECTING, getDeviceType())
                        Timber.i("蓝牙连接失败重试中 : $state  reconnectCount : $reconnectCount")
                    } else {
                        device = null
                        onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_CONNECT, "连接失败"), getDeviceType())
                        stop()
                        Timber.i("蓝牙连接失败 : $state")
                    }

                }
            }
            // An unexpected drop is reconnected to the stored device unless stop or release asked
            // for the disconnect.
            BleDeviceState.Ble_Connect_Lost -> {
                if (!isActiveDisconnect && !isRelease) {
                    measureManager?.connect(device)
                }
                Timber.i("蓝牙连接丢失 : $state")
            }
            // This is checked before success is reported, so a session released during connecting
            // is torn down first. The CODE_CONNECTING_SUCCESS callback is already null by then.
            BleDeviceState.Ble_Connect_Success -> {
                checkAndDisconnect()
                Timber.i("蓝牙连接成功 : $state")
                onTesting?.invoke(Scale.CODE_CONNECTING_SUCCESS, getDeviceType())
            }
            // Marks the coming loss as intended, so the Ble_Connect_Lost branch does not
            // reconnect.
            BleDeviceState.Ble_DisConnectting -> {
                isActiveDisconnect = true
                Timber.i("蓝牙断开连接 : $state")
            }
            BleDeviceState.Ble_DisConnected -> {
                Timber.i("蓝牙断开连接 : $state")
            }
            BleDeviceState.Ble_Disable -> {
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_OTHER, "蓝牙不可用"), getDeviceType())
                stop()
            }
            BleDeviceState.Ble_Not_Support -> {
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_OTHER, "设备不支持蓝牙4.0"), getDeviceType())
                stop()
                Timber.i("不支持 : $state")
            }
            null -> {
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_OTHER, "其他错误"), getDeviceType())
                stop()
                Timber.i("其他错误 : $state")
            }
            else -> {
            }
        }
    }

    /**
     * 蓝牙device__回调
     */
    override fun deviceInfoCallback(info: DeviceInfo?, device: BluetoothDeviceBean?) {
        // The parameter shadows the field, hence the qualified this. Only the first device found
        // is kept. Any later one is ignored, but the scan is still stopped and scan success
        // reported again.
        device?.apply {
            if (this@YunYueScale.device == null) {
                this@YunYueScale.device = this
                measureManager?.stopScan()
                onTesting?.invoke(Scale.CODE_SCANNING_SUCCESS, null)
            }else{
                measureManager?.stopScan()
                onTesting?.invoke(Scale.CODE_SCANNING_SUCCESS, null)
            }
        }
        Timber.i("name : ${device?.name}    address : ${device?.address}    type : ${device?.type}")
    }

    /**
     * 错误回调
     */
    override fun measureErrorCallback(type: ErrorType?) {
        /**
         * 处理流程
         * [type]
         * <<1.Error_Bl_Scale_LackPower：电量不足
         * <<2.Error_Bl_Tf_Scale_TimeOut：测试超时
         * <<3.Error_Tf_Scale_Calculate：同方测量失败
         * <<4.Error_Bl_Scale_Calculate_Upper：过重
         * <<5.Error_Bl_Scale_Calculate_Lower：过轻
         * <<6.Error_Bl_Scale_OverWeight：超出最大承重
         */
        when (type) {
            ErrorType.Error_Bl_Scale_LackPower -> {
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_LOW_POWER, "体脂秤电量不足"), getDeviceType())
                stop()
            }
            // Unlike the low-power and null branches, these branches call stop first. The caller
            // therefore receives the initiative-disconnect error before the specific measurement
            // error.
            ErrorType.Error_Bl_Tf_Scale_TimeOut -> {
                stop()
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_TIMEOUT, "测试超时"), getDeviceType())
            }
            ErrorType.Error_Tf_Scale_Calculate -> {
                stop()
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_TF_SCALE_CALCULATE, "同方测量失败"), getDeviceType())
            }
            ErrorType.Error_Bl_Scale_Calculate_Upper -> {
                stop()
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_SCALE_CALCULATE_UPPER, "过重测量失败"), getDeviceType())
            }
            ErrorType.Error_Bl_Scale_Calculate_Lower -> {
                stop()
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_SCALE_CALCULATE_LOWER, "过轻测量失败"), getDeviceType())
            }
            ErrorType.Error_Bl_Scale_OverWeight -> {
                stop()
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_BL_SCALE_OVER_WEIGHT, "超出最大承重错误测量失败"), getDeviceType())
            }
            null -> {
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_OTHER, "其他错误"), getDeviceType())
                stop()
            }
            else -> {
            }
        }
    }

    /**
     * 体脂秤数据回调
     */
    override fun measureValueCallback(type: ValueType?, obj: Any?) {
        /**
         * 处理流程
         * [type]
         * <<1.Value_Bl_Stable：接收到变啦稳定数据
         * <<2.Value_Bl_Stable_Origin：接收到变啦稳定的原始数据
         * <<3.Value_Bl_Instable：接收到变啦不稳定数据
         * <<4.Value_Bl_MotherBaby：不支持母婴模式
         * <<5.Value_TF_Stable：接收到同方稳定数据
         * <<6.Value_TF_Instable：接收到同方不稳定数据
         */
        when (type) {
            // A stable reading counts only when the ScaleBean says barefoot and carries a result
            // bean. A null object takes the not-barefoot branch.
            ValueType.Value_Bl_Stable -> {
                val scaleBean = obj as ScaleBean?
                if (scaleBean != null && scaleBean.isBarefoot) {
                    val evaluationResultBean = scaleBean.resultBean
                    if (evaluationResultBean != null) {
                        onSuccess?.invoke(evaluationResultBean, getDeviceType(), device?.address ?: "")
                        stop()
                        Timber.i("测量成功 --> : $evaluationResultBean")
                    } else {
                        onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_TEST, "测量失败"), getDeviceType())
                        stop()
                    }
                } else {
                    onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_NOT_BARE, "上秤失败，请赤脚上秤"), getDeviceType())
                    stop()
                }
            }
            ValueType.Value_Bl_Instable -> {
                Timber.i("获取变啦不稳定数据 : $obj")
                onTesting?.invoke(Scale.CODE_TESTING, getDeviceType())
            }
            // Only logged. The cast is non-nullable, so a null object here throws.
            ValueType.Value_Bl_Stable_Origin -> {
                (obj as BlOriginBean).apply {
                    Timber.i("原始数据 weight = $weight,resistance = ${resistance.toFloat()}")
                }
            }
            ValueType.Value_Bl_MotherBaby -> {
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_BL_SCALE_MOTHER_BABY_NOT_SUPPORT, "不支持母婴模式"), getDeviceType())
                stop()
            }
            // The object is cast straight to the result bean. The device id comes from the stored
            // device's address, or is empty when none is held.
            ValueType.Value_TF_Stable -> {
                val evaluationResultBean = obj as EvaluationResultBean?
                if (evaluationResultBean != null) {
                    onSuccess?.invoke(evaluationResultBean, getDeviceType(), device?.address ?: "")
                    stop()
                    Timber.i("测量成功 --> : $evaluationResultBean")
                } else {
                    onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_TEST, "测量失败"), getDeviceType())
                    stop()
                }
            }
            // Reports TONG_FANG directly instead of deriving the type from the device name.
            ValueType.Value_TF_Instable -> {
                Timber.i("获取同方不稳定数据 : $obj")
                onTesting?.invoke(Scale.CODE_TESTING, DeviceType.DEVICE_TYPE_TONG_FANG)
            }
            null -> {
                onError?.invoke(Scale.ScaleError(Scale.CODE_ERROR_OTHER, "其他错误"), getDeviceType())
                stop()
            }
            else -> {
            }
        }
    }


}
