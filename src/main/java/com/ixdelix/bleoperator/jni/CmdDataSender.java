/*
 * Outbound bytes from the protocol layer; the boolean reports whether sending succeeded.
 */
package com.ixdelix.bleoperator.jni;

/**
 * 协议层要发给秤的数据
 */
public interface CmdDataSender {

    boolean sendCmdData(byte[] data);
}
