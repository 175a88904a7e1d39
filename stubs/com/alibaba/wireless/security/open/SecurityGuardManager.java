// Stand-in for SecurityGuard (com.alibaba.wireless.security.open), a device security service: its signer is not
// available here, so it never initializes and signs nothing.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.jaq.avmp.IJAQAVMPSignComponent;

public class SecurityGuardManager {

    private static final SecurityGuardManager INSTANCE = new SecurityGuardManager();

    public static SecurityGuardManager getInstance(Context context) {
        return INSTANCE;
    }

    public <T> T getInterface(Class<T> type) {
        if (type != IJAQAVMPSignComponent.class) return null;
        return type.cast(new IJAQAVMPSignComponent() {
            @Override
            public boolean initialize() {
                return false;
            }

            @Override
            public byte[] avmpSign(int signType, byte[] input) {
                return new byte[0];
            }
        });
    }
}
