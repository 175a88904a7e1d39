/*
 * Runnable that asks the manager's bluetoothGatt to start service discovery and records the start
 * result in serviceDiscoveryStarted. It calls onServicesFailed when the start is refused.
 */
package com.ixdelix.peripheral.wristbandmodule.ble;

/**
 * 服务发现任务，启动失败时通知连接管理器
 */
class ServiceDiscoveryTask implements Runnable {

    final BluetoothConnectionManager connection;

    ServiceDiscoveryTask(final BluetoothConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.serviceDiscoveryStarted = connection.bluetoothGatt.discoverServices();
        if (!connection.serviceDiscoveryStarted) {
            connection.onServicesFailed();
        }
    }
}
