/*
 * Contract for one scale protocol. Callers supply user data and callbacks, feed each received
 * notification to onReceiveData, and call release when done.
 */
package com.ixdelix.bleoperator.device;

import com.ixdelix.bleoperator.device.callback.CmdSendCallback;
import com.ixdelix.bleoperator.device.callback.MeasureErrorCallback;
import com.ixdelix.bleoperator.device.callback.MeasureValueCallback;

/**
 * 一种秤的通讯协议：收蓝牙数据，回调测量值与错误
 */
public interface MeasureDevice {

    void setUserInfo(int sex, short age, short stature);

    void setValueCallback(MeasureValueCallback valueCallback);

    void setErrorCallback(MeasureErrorCallback errorCallback);

    void setCmdCallback(CmdSendCallback cmdCallback);

    void onReceiveData(byte[] data);

    void release();
}
