/*
 * Runs on the Looper of the thread that constructed its Bl8MeasureDevice, because the Handler
 * superclass is built without a Looper argument. It turns the Message.what codes posted by the
 * device and by Bl8ProgressTask into value and error callbacks. Some codes also drive the
 * measurement: a stable weight resets and starts the progress timer, an impedance error stops it,
 * and each origin bean is passed back to the protocol manager with the stored user info for a
 * four- or eight-electrode calculation.
 */
package com.ixdelix.bleoperator.device.ixdelix;

import android.os.Handler;
import android.os.Message;

import com.ixdelix.bleoperator.device.beans.Bl8OriginBean;
import com.ixdelix.bleoperator.device.enums.ErrorType;
import com.ixdelix.bleoperator.device.enums.ValueType;
import com.ixdelix.bleoperator.jni.BlProtocalManager;

class Bl8MeasureHandler extends Handler {

    final Bl8MeasureDevice owner;

    Bl8MeasureHandler(Bl8MeasureDevice owner) {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.notifyValue(ValueType.Value_Bl8_Instable_Weight, msg.obj);
                break;
            case 1:
                owner.notifyValue(ValueType.Value_Bl8_Stable_Weight, msg.obj);
                // Progress is reset to 0 and posted as code 9 before the timer restarts, so
                // listeners see 0 first.
                owner.sendMessage(9, owner.updateProgress(0));
                owner.restartProgressTimer(true);
                break;
            case 4:
                owner.notifyError(ErrorType.Error_Bl8_Scale_OverWeight);
                break;
            case 6:
                // Stops the timer so that no further progress ticks follow the error.
                owner.restartProgressTimer(false);
                owner.notifyError(ErrorType.Error_Bl8_Scale_Res);
                break;
            case 7:
                owner.notifyValue(ValueType.Value_Bl8_Eight_Res_Result, msg.obj);
                break;
            case 8:
                owner.notifyError(ErrorType.Error_Bl8_Scale_Eight_Res_Calculate);
                break;
            case 9:
                owner.notifyValue(ValueType.Value_Bl8_Res_progress, msg.obj);
                break;
            // Four-electrode origin data: it is reported first, then calculated from the stored
            // sex, stature and age, the origin weight and the 50 Hz zbl value.
            case 10:
                Bl8OriginBean bl8OriginBean = (Bl8OriginBean) msg.obj;
                owner.notifyValue(ValueType.Value_Bl8_Scale_Origin, bl8OriginBean);
                final int sex = owner.userInfo.sex;
                //公式计算
                BlProtocalManager.getInstance().bl8calculateDataWhen4Res(sex == 1,
                        (short) owner.userInfo.stature, (short) owner.userInfo.age, bl8OriginBean.getWeight(),
                        bl8OriginBean.getHz50().getZbl());
                break;
            case 11:
                owner.notifyValue(ValueType.Value_Bl8_Four_Res_Result, msg.obj);
                break;
            case 14:
                owner.notifyError(ErrorType.Error_UserInfo);
                break;
            case 12:
                owner.notifyError(ErrorType.Error_Bl8_Scale_Four_Res_Calculate_Upper);
                break;
            case 13:
                owner.notifyError(ErrorType.Error_Bl8_Scale_Four_Res_Calculate_Lower);
                break;
            case 5:
                // Eight-electrode origin data: it is reported first, then the full calculation
                // runs through owner.calculate with the stored user info.
                Bl8OriginBean bean = (Bl8OriginBean) msg.obj;
                owner.notifyValue(ValueType.Value_Bl8_Scale_Origin, bean);
                owner.calculate(owner.userInfo.sex, (short) owner.userInfo.stature, (short) owner.userInfo.age, bean);
                break;
        }
    }
}
