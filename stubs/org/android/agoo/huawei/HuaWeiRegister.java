// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei), a device push service: registers nothing;
// pushes come through Umeng's own channel.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
