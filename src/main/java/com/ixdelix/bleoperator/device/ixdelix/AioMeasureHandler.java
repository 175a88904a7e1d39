/*
 * Turns protocol-layer messages for the AIO scale into value and error callbacks on its owner
 * device. Each handled code carries either a value or an error. Code 5 also sends the raw weight
 * and resistance back into BlProtocalManager, together with the owner's user data.
 */
package com.ixdelix.bleoperator.device.ixdelix;

import android.os.Handler;
import android.os.Message;

import com.ixdelix.bleoperator.api.beans.BlOriginBean;
import com.ixdelix.bleoperator.api.beans.ScaleBean;
import com.ixdelix.bleoperator.device.beans.JniResult;
import com.ixdelix.bleoperator.device.enums.ErrorType;
import com.ixdelix.bleoperator.device.enums.ValueType;
import com.ixdelix.bleoperator.jni.BlProtocalManager;

class AioMeasureHandler extends Handler {

    final AioMeasureDevice owner;

    AioMeasureHandler(AioMeasureDevice owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1: {
                //计算结果：有电阻才是赤脚测量
                JniResult result = (JniResult) msg.obj;
                // For example, a resistance of 480 gives true and a resistance of 0 gives false.
                owner.notifyValue(ValueType.Value_Bl_Stable,
                        new ScaleBean(result.getBL_Weight(), result.getResistance() > 0, result.getBean()));
                break;
            }
            case 1:
                // Unstable readings pass msg.obj through unchanged.
                owner.notifyValue(ValueType.Value_Bl_Instable, msg.obj);
                break;
            case 2:
                owner.notifyError(ErrorType.Error_Bl_Scale_LackPower);
                break;
            case 3:
                owner.notifyError(ErrorType.Error_Bl_Scale_Calculate_Upper);
                break;
            case 4:
                owner.notifyError(ErrorType.Error_Bl_Scale_Calculate_Lower);
                break;
            case 5: {
                //源数据：公式计算
                BlOriginBean origin = (BlOriginBean) msg.obj;
                // The raw origin data is reported before the calculation is requested.
                owner.notifyValue(ValueType.Value_Bl_Stable_Origin, origin);
                // Needs owner.userInfo to be set. Sex 1 counts as male, and age and stature are
                // cast to short, so values above 32767 would wrap.
                BlProtocalManager.getInstance().calculateData(owner.userInfo.sex == 1,
                        (short) owner.userInfo.age, (short) owner.userInfo.stature,
                        origin.getWeight(), origin.getResistance());
                break;
            }
            case 6:
                owner.notifyError(ErrorType.Error_Bl_Scale_OverWeight);
                break;
            // Codes that are not listed, such as 0, are ignored.
            case 14:
                owner.notifyError(ErrorType.Error_UserInfo);
                break;
        }
    }
}
