/*
 * Outbound command hook; it returns false when the command could not be sent.
 */
package com.ixdelix.bleoperator.device.callback;

/**
 * 向秤发送命令
 */
public interface CmdSendCallback {

    boolean sendCmd(byte[] cmd);
}
