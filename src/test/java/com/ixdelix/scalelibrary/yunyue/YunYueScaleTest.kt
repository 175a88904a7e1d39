package com.ixdelix.scalelibrary.yunyue

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.scalelibrary.Scale
import com.ixdelix.scalelibrary.ScaleCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class YunYueScaleTest {

    private val service = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val notify = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    private val clientConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The scale accepts the link the app opens: one service whose characteristic notifies its frames. */
    private fun acceptLink(scale: BluetoothDevice): BluetoothGatt {
        idle()
        val gatt = shadowOf(scale).bluetoothGatts.last()
        val characteristic = BluetoothGattCharacteristic(notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        characteristic.addDescriptor(BluetoothGattDescriptor(clientConfig, BluetoothGattDescriptor.PERMISSION_WRITE))
        val gattService = BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        gattService.addCharacteristic(characteristic)
        shadowOf(gatt).addDiscoverableService(gattService)
        shadowOf(gatt).allowCharacteristicNotification(characteristic)
        shadowOf(gatt).notifyConnection(scale.address)
        idle()
        return gatt
    }

    private fun send(gatt: BluetoothGatt, vararg frame: Int) {
        val characteristic = gatt.getService(service).getCharacteristic(notify)
        characteristic.value = ByteArray(frame.size) { frame[it].toByte() }
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic)
        idle()
    }

    @Test
    fun weighingGivesTheBodyCompositionAndAReadingWithoutImpedanceIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val results = ArrayList<EvaluationResultBean>()
        val errors = ArrayList<Int>()
        ScaleCompat.compat(YunYueScale.getYunYueScale(app))
            .user(Scale.ScaleUser(30, 170, 1))
            .successCallback { bean, _, _ -> results += bean }
            .errorCallback { error, _ -> errors += error.code }
            .start()
        idle()
        val scale = adapter.getRemoteDevice("C4:7C:8D:6A:12:34")
        shadowOf(scale).setName("IXDELIX")
        shadowOf(adapter).leScanCallbacks.single().onLeScan(scale, -50, ByteArray(0))

        var gatt = acceptLink(scale)
        send(gatt, 1, 0x1B, 0x30)              // 69.60 kg, still settling
        send(gatt, 2, 0x1B, 0x58, 0x01, 0xF4)  // 70.00 kg at 500 ohm

        val bean = results.single()
        assertEquals(70f, bean.weight, 0.01f)
        assertEquals(30, bean.age)
        assertEquals(170, bean.height)
        assertEquals(70f / (1.7f * 1.7f), bean.bmi, 0.01f)
        assertTrue(bean.fatPercentage > 0.05f && bean.fatPercentage < 0.5f)

        ScaleCompat.start()
        gatt = acceptLink(scale)
        send(gatt, 2, 0x1B, 0x58, 0, 0)        // no impedance: shoes or socks on
        assertEquals(listOf(-6), errors)
        assertEquals(1, results.size)
    }
}
