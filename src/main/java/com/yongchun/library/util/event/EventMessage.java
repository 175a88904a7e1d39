/*
 * Immutable event pairing an int code with an optional payload; the one-argument constructor
 * leaves data null.
 */
package com.yongchun.library.util.event;

/**
 * EventBus 事件：code 区分事件，data 携带数据
 */
public class EventMessage<T> {
    private final int code;
    private final T data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
