/*
 * An event object with an int code and an optional payload; @JvmField exposes both as plain Java
 * fields, and each extra getter returns one of the two.
 */
package com.ixdelix.commonlibrary.event

/**
 * EventBus 事件：code 区分事件，data 携带数据（其余属性为同一值的别名）
 */
class EventMessage(@JvmField val code: Int, @JvmField val data: Any?) {
    val type: Int
        get() = code
    val eventCode: Int
        get() = code
    val what: Int
        get() = code
    val eventId: Int
        get() = code
    val msg: Any?
        get() = data
    val message: Any?
        get() = data
    val eventDate: Any?
        get() = data
}

/** 同一事件的别名：发送与订阅须是同一个类，EventBus 才能送达 */
typealias CommonEvent = EventMessage
typealias EventCenter = EventMessage
