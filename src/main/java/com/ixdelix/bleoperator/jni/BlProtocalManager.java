/*
 * Singleton bridge to the scaleSdkJni native library. init(DeviceType) turns a device type into a
 * native mode code, and the native methods take the user profile, weight, value arrays and raw
 * bytes. notifyUI passes buffers to the one registered ProtocalListener, and send pushes command
 * bytes to the one registered CmdDataSender. A mode set before the first getInstance call is kept,
 * because getInstance only initialises when no instance exists.
 */
package com.ixdelix.bleoperator.jni;

import com.ixdelix.bleoperator.api.enums.DeviceType;
import com.ixdelix.bleoperator.device.beans.Bl8OriginBean;
import com.ixdelix.bleoperator.util.Logger;

public class BlProtocalManager {
    private final static String TAG = "BlProtocalManager";
    private static BlProtocalManager instance;
    private ProtocalListener mListener = null;
    private CmdDataSender mSender = null;
    static
    {
        System.loadLibrary("scaleSdkJni");
    }

    public static BlProtocalManager getInstance(){
        if(instance == null) {
            instance = new BlProtocalManager();

            // Device_Bl_Scale_NAIO has no case in the switch below, so the default branch
            // initialises native mode 0.
            init(DeviceType.Device_Bl_Scale_NAIO );
        }
        return instance;
    }

    /**
     * 0为用户信息 1一段数据 2二段数据  3三段数据  4四段数据
     **/
    public native int startMeasure(int v, byte unit);

    public native void init(int mode);

    /**
     * Maps TF to 2, NAIO8 to 3, FOOD to 4 and every other type to 0, then passes that code to
     * native init(int). When called directly it creates the instance if absent, and calling it
     * again re-runs native init with the new code.
     */
    static public void init(DeviceType deviceType) {
        if (instance == null) instance = new BlProtocalManager();
        int code = 0;
        switch (deviceType) {
            case Device_Bl_Scale_TF:
                code = 2;
                break;
            case Device_Bl_Scale_FOOD:
                code = 4 ;
                break;
            case Device_Bl_Scale_NAIO8:
                code = 3 ;
                break;
            default:
                code = 0;
                break;
        }
        instance.init(code);
    }

    /**
     * cmd is ignored and only buffer reaches the listener; with no listener registered, the call
     * does nothing.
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

    public native void parseData(byte[] data);

    public boolean send(byte[] buffer) {
        if(mSender == null) {
            Logger.logError(TAG, "------BlProtocalManager----send--------mSender = null---------");
            return false;
        }
        return mSender.sendCmdData(buffer);
    }

    public void setBluetoothSender(CmdDataSender sender) {
        mSender = sender;
    }

    /**
     * 设置用户信息
     */
    public native void setUserInfo(boolean sex,short age,short height);

    /**
     * 体脂秤计算
     */
    public native void tfCalculateData(boolean sex,short age,short height,float weight, float heartRate, float ratio);

    /**
     *8电极秤数据计算
     */
    public void bl8calculateData(boolean sex,short age,short height,Bl8OriginBean originBean){
        // Unpacks the weight and the getResArray values from the bean into the native overload; a
        // null bean throws NullPointerException.
        bl8calculateData(sex,age,height,originBean.getWeight(), originBean.getResArray());
    }
    /**
     *8电极秤数据计算
     */
    public native void bl8calculateData(boolean sex,short age,short height, float weight, int[] res8);
    public native void bl8calculateDataWhen4Res(boolean sex,short age,short height, float weight,int ploarType);
    public native void calculateData(boolean sex,short age,short height, float weight, int ploaraType);
}
