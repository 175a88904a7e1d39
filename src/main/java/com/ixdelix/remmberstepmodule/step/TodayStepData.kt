package com.ixdelix.remmberstepmodule.step

/**
 * 今天某一时刻的累计步数（计步服务的步数快照）
 */
class TodayStepData(val today: String, val date: Long, val step: Long)
