package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public interface WriteCallback {
    /**
     * 结果回调。
     *
     * @param status 状态码
     * @param data   返回的附加数据
     */
    void onResult(int status, Object data);
}
