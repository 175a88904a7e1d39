/*
 * Callback the protocol layer uses to deliver each parsed event as bytes.
 */
package com.ixdelix.bleoperator.jni;

/**
 * 协议层解析出的事件（json）
 */
public interface ProtocalListener {

    void onNotify(byte[] data);
}
