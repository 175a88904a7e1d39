/*
 * Lazily created singleton that bridges Java to the scaleSdkJni native library, which the static
 * initializer loads once; the first getInstance call also runs native init. Raw bytes go in
 * through parseBlData and outgoing commands leave through the registered CmdDataSender. notifyUI
 * hands buffers to the one registered ProtocalListener, and a new registration replaces the old
 * one.
 */
package com.ixdelix.bleoperator.jni;

import com.ixdelix.bleoperator.util.Logger;

public class Bl8ProtocalManager {
    private final static String TAG = "Bl8ProtocalManager";
    private static Bl8ProtocalManager instance;
    private ProtocalListener mListener = null;
    private CmdDataSender mSender = null;
    static
    {
        System.loadLibrary("scaleSdkJni");
    }

    public static Bl8ProtocalManager getInstance(){
        if(instance == null) {
            instance = new Bl8ProtocalManager();
            instance.init();
        }
        return instance;
    }
    /**
     * The cmd argument is dropped, so only buffer reaches the listener.
     */
    public void notifyUI(int cmd, byte[] buffer) {
        if(mListener == null) {
            return;
        }
        mListener.onNotify(buffer);
    }

    public void registerListener(ProtocalListener listener) {
        mListener = listener;
    }

    public native void init();

    public native void parseBlData(byte[] data);

    public boolean send(byte[] buffer) {
        if(mSender == null) {
            Logger.logError(TAG, "------Bl8ProtocalManager----send--------mSender = null---------");
            return false;
        }
        return mSender.sendCmdData(buffer);
    }

    public void setBluetoothSender(CmdDataSender sender) {
        mSender = sender;
    }
}
