/*
 * Delivers body-fat scale events on the handler's thread: what 0 becomes a stable value and what 1
 * an instable one, both passing msg.obj on, while what 2 becomes a calculation error and what 14 a
 * user-info error, each without payload. Other codes are ignored.
 */
package com.ixdelix.bleoperator.device.b;

import android.os.Handler;
import android.os.Message;

import com.ixdelix.bleoperator.device.enums.ErrorType;
import com.ixdelix.bleoperator.device.enums.ValueType;

class TfMeasureHandler extends Handler {

    final TfMeasureJni owner;

    TfMeasureHandler(TfMeasureJni measureJni) {
        owner = measureJni;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                owner.notifyValue(ValueType.Value_TF_Stable,msg.obj);
                break;
            }
            case 1:{
                owner.notifyValue(ValueType.Value_TF_Instable,msg.obj);
                break;
            }
            case 2:{
                owner.notifyError(ErrorType.Error_Tf_Scale_Calculate);
                break;
            }
            case 14:{
                owner.notifyError(ErrorType.Error_UserInfo);
                break;
            }
        }
    }
}
