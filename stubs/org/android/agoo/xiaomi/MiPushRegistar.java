// Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi), a device push service: registers nothing;
// pushes come through Umeng's own channel.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
