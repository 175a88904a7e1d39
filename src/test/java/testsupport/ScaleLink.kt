package testsupport

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.os.Looper
import com.ixdelix.app.activity.WeightExperimentActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.UUID

/** The body-fat scale as the tests play it over Robolectric's Bluetooth: one service whose characteristic notifies its frames. */
object ScaleLink {
    private val service = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val notify = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    private val clientConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /** Lets the app's scan and link delays pass. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The scale accepts the link the app opens. */
    fun accept(scale: BluetoothDevice): BluetoothGatt {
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

    /**
     * One weigh-in on the weigh screen opened by [intent]: the scale is found by a scan (the scale the app already knows is
     * linked again without one), links, sends a settling and a finished reading of [high] and [low] at 500 ohm.
     */
    fun weighIn(intent: Intent, adapter: BluetoothAdapter, scale: BluetoothDevice, high: Int, low: Int, scan: Boolean):
            ActivityController<WeightExperimentActivity> {
        val page = Robolectric.buildActivity(WeightExperimentActivity::class.java, intent).setup()
        idle()
        assertEquals(scan, shadowOf(adapter).leScanCallbacks.isNotEmpty())
        if (scan) shadowOf(adapter).leScanCallbacks.first().onLeScan(scale, -50, ByteArray(0))
        val gatt = accept(scale)
        send(gatt, 1, high, low - 0x10)
        send(gatt, 2, high, low, 0x01, 0xF4)
        return page
    }

    fun send(gatt: BluetoothGatt, vararg frame: Int) {
        val characteristic = gatt.getService(service).getCharacteristic(notify)
        characteristic.value = ByteArray(frame.size) { frame[it].toByte() }
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic)
        idle()
    }
}
