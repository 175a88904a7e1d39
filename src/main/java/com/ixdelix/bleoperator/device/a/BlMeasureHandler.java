/*
 * Moves food-scale readings onto the handler's thread: what 0 reaches the owner as a stable value,
 * what 1 as an unstable one, and any other code is ignored.
 */
package com.ixdelix.bleoperator.device.a;

import android.os.Handler;
import android.os.Message;

import com.ixdelix.bleoperator.device.enums.ValueType;

class BlMeasureHandler extends Handler {

    final BlMeasureJni owner;

    BlMeasureHandler(BlMeasureJni measureJni) {
        owner = measureJni;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                owner.notifyValue(ValueType.Value_Bl_Food_Stable,msg.obj);
                break;
            }
            case 1:{
                owner.notifyValue(ValueType.Value_Bl_Food_Instable,msg.obj);
                break;
            }
        }
    }
}
