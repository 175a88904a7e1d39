/*
 * Carries one step of a packet sequence: the complete and hasNext flags, plus data and items,
 * which SleepDataParser fills once the sequence is parsed. toString leaves out items.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthDataItem;

import java.util.List;

public class BleDataResult {
    public Object data;
    public boolean complete;
    public boolean hasNext;
    public List<HealthDataItem> items;
    @Override
    public String toString() {
        return "HandlerBleDataResult{" +
                "data=" + data +
                "hasNext=" + hasNext +
                ", isComplete=" + complete +
                '}';
    }
}
