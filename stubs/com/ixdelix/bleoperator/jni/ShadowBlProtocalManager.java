// Stand-in for the scale SDK's native library scaleSdkJni (libscaleSdkJni.so, not in the tree), as a Robolectric shadow.
package com.ixdelix.bleoperator.jni;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.charset.StandardCharsets;

// Gives BlProtocalManager's native methods a Java body for the plain scale (protocol mode 0); the other natives stay
// no-ops. The stand-in scale sends frames [kind, weight in 0.01 kg (2 bytes, big-endian), impedance in ohm (2 bytes,
// big-endian)]: kind 1 is a live weight, kind 2 the finished reading. Body composition is a simple bioimpedance estimate.
@Implements(value = BlProtocalManager.class, isInAndroidSdk = false)
public class ShadowBlProtocalManager {

    @RealObject
    private BlProtocalManager realManager;
    private int mode;

    @Implementation
    protected void init(int mode) {
        this.mode = mode;
    }

    @Implementation
    protected void parseData(byte[] data) throws JSONException {
        if (mode != 0 || data == null || data.length < 3) {
            return;
        }
        float weight = (((data[1] & 0xFF) << 8) | (data[2] & 0xFF)) / 100F;
        if (data[0] == 1) {
            notifyUi(new JSONObject().put("event", "realtime").put("weight", weight));
        } else if (data[0] == 2 && data.length >= 5) {
            int resistance = ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
            notifyUi(new JSONObject().put("event", "completed").put("weight", weight).put("resistance", resistance));
        }
    }

    @Implementation
    protected void calculateData(boolean sex, short age, short height, float weight, int resistance) throws JSONException {
        if (age <= 0 || height <= 0) {
            notifyUi(new JSONObject().put("event", "error").put("errorCode", 6));
            return;
        }
        float metres = height / 100F;
        JSONObject result = new JSONObject()
                .put("BL_Weight", weight)
                .put("BL_BMI", weight / (metres * metres))
                .put("BL_BMR", 10 * weight + 6.25F * height - 5 * age + (sex ? 5 : -161));
        if (resistance > 0) {
            float fatFree = 0.518F * height * height / resistance + 0.231F * weight + (sex ? 4.229F : 0F) - 4.104F;
            fatFree = Math.max(0F, Math.min(weight, fatFree));
            float bone = 0.05F * fatFree;
            result.put("BL_FFM", fatFree)
                    .put("BL_FatWeight", weight - fatFree)
                    .put("BL_FatPercent", (weight - fatFree) / weight * 100F)
                    .put("BL_WaterWeight", 0.73F * fatFree)
                    .put("BL_BoneWeight", bone)
                    .put("BL_MuscleWeight", fatFree - bone);
        }
        notifyUi(new JSONObject().put("event", "calculate").put("result", result).put("resistance", resistance)
                .put("gender", sex).put("age", age).put("height", height));
    }

    private void notifyUi(JSONObject event) {
        realManager.notifyUI(0, event.toString().getBytes(StandardCharsets.UTF_8));
    }
}
