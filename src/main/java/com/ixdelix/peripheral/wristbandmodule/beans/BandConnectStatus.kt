package com.ixdelix.peripheral.wristbandmodule.beans

/**
 * 手环同步状态事件（EventBus）：type 0 为同步；status 0 失败，1 同步中，2 同步完成，3 无新数据
 */
class BandConnectStatus(val type: Int, val status: Int)
