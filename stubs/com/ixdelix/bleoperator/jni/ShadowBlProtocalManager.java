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
        // The reference ranges that the report reads as each item's lower and upper limit: BMI 18.5-24 (the Chinese
        // adult standard); body fat 10-20 % of the weight for a man, 20-30 % for a woman (its upper half reads 较高);
        // each part of the fat-free mass 90-110 % of that part in a standard body of this height and sex: the standard
        // weight (BMI 22) with body fat in the middle of its range, whose fat-free mass is standardFatFree.
        float fatLow = sex ? 10F : 20F, standardFatFree = 22 * metres * metres * (1 - (fatLow + 5) / 100F);
        JSONObject result = new JSONObject()
                .put("BL_Weight", weight)
                .put("BL_BMI", weight / (metres * metres)).put("BL_BMIMin", 18.5F).put("BL_BMIMax", 24F)
                .put("BL_BMR", 10 * weight + 6.25F * height - 5 * age + (sex ? 5 : -161));
        if (resistance > 0) {
            float fatFree = 0.518F * height * height / resistance + 0.231F * weight + (sex ? 4.229F : 0F) - 4.104F;
            fatFree = Math.max(0F, Math.min(weight, fatFree));
            float fatPercent = (weight - fatFree) / weight * 100F;
            result.put("BL_FFM", fatFree)
                    .put("BL_FatWeight", weight - fatFree)
                    .put("BL_FatPercent", fatPercent)
                    .put("BL_FatPercentMin", fatLow).put("BL_FatPercentMax", fatLow + 10)
                    .put("BL_FatWeightMin", weight * fatLow / 100F).put("BL_FatWeightMid", weight * (fatLow + 5) / 100F)
                    .put("BL_FatWeightMax", weight * (fatLow + 10) / 100F);
            // fat-free mass: 73 % water, 5 % bone mineral, the rest muscle; of the muscle, what is not water is protein,
            // and about half the fat-free mass is skeletal muscle
            part(result, "BL_WaterWeight", 0.73F, fatFree, standardFatFree);
            part(result, "BL_BoneWeight", 0.05F, fatFree, standardFatFree);
            part(result, "BL_MuscleWeight", 0.95F, fatFree, standardFatFree);
            part(result, "BL_ProteinWeight", 0.22F, fatFree, standardFatFree);
            part(result, "BL_SkeletalMuscleWeight", 0.5F, fatFree, standardFatFree);
            // visceral fat as a level 1-59 (the report reads below 10 as 正常, 10-14 超标, 14 and above 高): 9 at the top
            // of the body-fat range at 40, half a level more for each point of body fat above it and one for each 10 years
            result.put("BL_VisceraFatPercent", Math.max(1F, Math.min(59F, 9 + (fatPercent - fatLow - 10) / 2 + (age - 40) / 10F)))
                    // body age: the real age, a year older for each 2 points of body fat above the middle of its range
                    // (younger below it)
                    .put("BL_BodyAge", Math.round(age + (fatPercent - fatLow - 5) / 2))
                    // score out of 100: 2 off for each BMI unit away from 22, 1 for each point of body fat away from the
                    // middle of its range
                    .put("BL_Score", Math.max(0, Math.round(100 - 2 * Math.abs(weight / (metres * metres) - 22)
                            - Math.abs(fatPercent - fatLow - 5))))
                    // body type 1-9, the 3 x 3 grid of body fat (above, in, below its range) by muscle, a fixed share of
                    // the fat-free mass (below, in, above its range): 1 hidden obesity ... 5 standard ... 9 very muscular
                    .put("BL_BodyType", 1 + 3 * (fatPercent >= fatLow + 10 ? 0 : fatPercent >= fatLow ? 1 : 2)
                            + (fatFree < 0.9F * standardFatFree ? 0 : fatFree < 1.1F * standardFatFree ? 1 : 2));
        }
        notifyUi(new JSONObject().put("event", "calculate").put("result", result).put("resistance", resistance)
                .put("gender", sex).put("age", age).put("height", height));
    }

    /** A part that makes up a share of the fat-free mass: its weight, and 90-110 % of its weight in the standard body. */
    private static void part(JSONObject result, String name, float share, float fatFree, float standardFatFree) throws JSONException {
        result.put(name, share * fatFree).put(name + "Min", 0.9F * share * standardFatFree)
                .put(name + "Max", 1.1F * share * standardFatFree);
    }

    private void notifyUi(JSONObject event) {
        realManager.notifyUI(0, event.toString().getBytes(StandardCharsets.UTF_8));
    }
}
