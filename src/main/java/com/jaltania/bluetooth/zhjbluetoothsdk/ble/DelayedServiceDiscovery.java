package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

/**
 * 延迟执行的服务发现任务。
 * 调用 discoverServices()，启动失败时交由 BleConnectionManager 处理。
 */
class DelayedServiceDiscovery implements Runnable {

    final BleConnectionManager owner;

    /**
     * 构造函数。
     *
     * @param manager 拥有此任务的 BleConnectionManager 实例
     */
    DelayedServiceDiscovery(BleConnectionManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        // 触发异步服务发现
        this.owner.discovering = this.owner.gatt.discoverServices();
        // 启动失败时交由管理器处理
        if (!this.owner.discovering) {
            this.owner.onServiceStartFailed();
        }
    }
}
