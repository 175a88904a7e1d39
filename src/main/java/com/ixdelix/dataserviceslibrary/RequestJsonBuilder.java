/*
 * Builds the request URLs and JSON bodies for the data-service calls: signed query strings,
 * device-info payloads in org.json and Gson form, and login, weight-goal, weight/body-fat and
 * body-composition report bodies. Every builder is static and creates fresh objects per call, so
 * calls share no state besides the public static URL fragments. The report builder turns an
 * EvaluationResultBean plus height and gender into a "details" array of named entries. It derives
 * status texts from fixed gender thresholds or from the bean's own min/max limits. Both device
 * payloads read the channel id from the bundled init.json asset on every call.
 */
package com.ixdelix.dataserviceslibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.ixdelix.bleoperator.device.beans.EvaluationResultBean;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers, so it is never instantiated.
 */
@Deprecated
public class RequestJsonBuilder {

    /**
     * Query fragments are appended in a fixed order: user_id, timestamp and sign, then optionally
     * type and phone_number. Only USER_ID starts with "?"; the rest start with "&".
     */
    public static String USER_ID = "?user_id=";
    public static String USER_ID_and = "&user_id=";
    public static String TIMESTAMP = "&timestamp=";
    public static String SIGN = "&sign=";

    public static String PHONE = "&phone_number=";
    public static String TYPE = "&type=";

    /**
     * 构建请求URL
     */
    public static String buildSignedUrl(String url, String userId, Long timestamp, String nonce) throws Exception {
        // Picks the user_id separator by whether the URL already has a query. "/api/user" becomes
        // "/api/user?user_id=7&timestamp=...&sign=...", while "/api/user?a=1" gets
        // "&user_id=7...". The nonce goes only into OkHttpManager.buildSignature and is not
        // written into the URL. url must be non-null.
        if (url.contains("?")) {
            return url + USER_ID_and + userId + TIMESTAMP + timestamp + SIGN + OkHttpManager.buildSignature(userId, timestamp, nonce);
        }
        return url + USER_ID + userId + TIMESTAMP + timestamp + SIGN + OkHttpManager.buildSignature(userId, timestamp, nonce);
    }

    /**
     * 构建设备信息
     */
    public static JSONObject buildDeviceInfoJson(Context context, String dealerCode) {
        JSONObject jo = new JSONObject();
        // If the http.agent property is unset, ua is null. org.json's put removes the key for a
        // null value, so "ua" is then absent; a null dealerCode likewise drops "dealer_code".
        String ua = System.getProperty("http.agent");
        String android_id = "";
        try {
            // ip, android_id, device_imei and mac_address are always sent as empty strings.
            jo.put("ip", "");
            jo.put("ua", ua);
            jo.put("android_id", android_id);
            jo.put("device_imei", "");
            jo.put("mac_address", "");
            // readChannelId yields "" when the asset cannot be read, so channel_id is still
            // present.
            jo.put("channel_id", readChannelId(context));
            jo.put("dealer_code", dealerCode);

            // Device and app details are nested under "device_details", not at the top level.
            JSONObject jod = new JSONObject();
            jod.put("device_model", Build.MODEL);
            jod.put("os_version", Build.VERSION.RELEASE);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            jod.put("device_resolution", display.getWidth() + display.getHeight());
            jod.put("app_name", ScreenUtils.getAppName(context));
            // app_version_number and app_version_text both come from getVersionName, so they
            // always match.
            jod.put("app_version_number",ScreenUtils.getVersionName(context));
            jod.put("app_version_text", ScreenUtils.getVersionName(context));

            jo.put("device_details", jod);
            return jo;
        } catch (JSONException e) {
            // Any JSONException discards the partly built object and returns an empty one, so
            // callers never receive null.
            return new JSONObject();
        }
    }

    /**
     * 构建请求URL
     */
    public static String buildSignedUrlWithPhone(String url, String userId, Long timestamp, String nonce,
                                                 String phone, String type) throws Exception {
        // type and phone_number come after sign in the query. Exceptions from the signature step
        // propagate to the caller.
        return buildSignedUrl(url, userId, timestamp, nonce) + TYPE + type + PHONE + phone;
    }

    /**
     * Gson counterpart of buildDeviceInfoJson without ip, ua or android_id, and with no exception
     * handling. A null dealerCode becomes JSON null here instead of dropping the key.
     */
    public static JsonObject buildDeviceInfoObject(Context context, String dealerCode) {
        JsonObject jo = new JsonObject();
        jo.addProperty("device_imei", "");
        jo.addProperty("mac_address", "");
        jo.addProperty("channel_id", readChannelId(context));
        jo.addProperty("dealer_code", dealerCode);
        JsonObject jod = new JsonObject();
        jod.addProperty("device_model", Build.MODEL);
        jod.addProperty("os_version", Build.VERSION.RELEASE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        jod.addProperty("device_resolution", display.getWidth() + display.getHeight());
        jod.addProperty("app_name", ScreenUtils.getAppName(context));
        jod.addProperty("app_version_number",ScreenUtils.getVersionName(context));
        jod.addProperty("app_version_text", ScreenUtils.getVersionName(context));
        jo.add("device_details", jod);
        return jo;
    }

    public static JSONObject buildWeightGoalJson(String type, float weightGoal, int daysToComplete)
            throws JSONException {

        // "type" stays at the top level, while the goal values sit under "data", the same layout
        // the other weight bodies use.
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        JSONObject jod = new JSONObject();
        jod.put("weight_goal", weightGoal);
        jod.put("days_to_complete", daysToComplete);
        jo.put("data", jod);

        return jo;
    }

    private static String formatOneDecimal(float value) {
        // Float.toString first gives the short decimal form (23.45f → "23.45") rather than the
        // float's binary expansion. Dividing by 1 at scale 1 with HALF_UP then rounds to one
        // decimal: 23.45 → 23.5.
        BigDecimal bd = new BigDecimal(Float.toString(value));
        BigDecimal bd1 = new BigDecimal("1");
        BigDecimal devide = bd.divide(bd1, 1, BigDecimal.ROUND_HALF_UP);
        // Converting through double means whole numbers keep one decimal, so 20f yields "20.0".
        return devide.doubleValue() + "";
    }

    public static JSONObject buildWeightBodyFatJson(String type, String weight, String fat)
            throws JSONException {

        // Weight and fat are passed through as caller-formatted strings, with no rounding here.
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        JSONObject jod = new JSONObject();
        jod.put("body_fat_percentage", fat);
        jod.put("weight", weight);

        jo.put("data", jod);
        return jo;
    }

    public static JSONObject buildEvaluationResultJson(EvaluationResultBean result,
                                                       String type, String num, float height, int genderValue,
                                                       int scalesCategory, String scale_mac
    ) throws JSONException {

        // The top level carries type, scalesCategory and scale_mac; all measurements go under
        // "data".
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        jo.put("scalesCategory", scalesCategory);
        jo.put("scale_mac", scale_mac);
        JSONObject jsonData = new JSONObject();
        // Only genderValue 1 gives 男; any other value gives 女. The same test selects the male
        // threshold bands further down.
        String gender = genderValue==1?"男":"女";
        String weightString = formatFloatValue(result.getWeight());
        // Used for the weight value_text: a formatted string of five or more chars is cut at the
        // decimal point, so "100.5" → "100", while "65.3" stays.
        if (null != weightString && weightString.length() >= 5) {
            weightString = weightString.substring(0, weightString.indexOf("."));
        }
        // Raw float weight here, whereas body_fat_percentage is percentage text such as "21.5 %".
        jsonData.put("weight", result.getWeight());
        jsonData.put("body_fat_percentage", formatFloatValue(result.getFatPercentage() * 100f) + " %");

        JSONArray jsonArray = new JSONArray();

        //性别
        JSONObject gendObject = new JSONObject();
        gendObject.put("name", "性别");
        gendObject.put("name_alt", "gender");
        gendObject.put("value", gender);
        jsonArray.put(gendObject);

        //身高
        JSONObject heightObject = new JSONObject();
        heightObject.put("name", "身高");
        heightObject.put("name_alt", "height");
        // The cast truncates both fields, so 170.9 → 170.
        heightObject.put("value",(int)height);
        heightObject.put("value_text",(int) height);
        jsonArray.put(heightObject);


        //体型
        JSONObject physiqueObject = new JSONObject();
        physiqueObject.put("name", "体型");
        physiqueObject.put("name_alt", "physique");
        String physiqueStatus = "";
        // Physique codes 1–9 map to labels. Any other code gives an empty value, and value_text is
        // always empty.
        switch (result.getPhysique())
        {
            case 1:physiqueStatus="隐性肥胖型";break;
            case 2:physiqueStatus="脂肪过多型";break;
            case 3:physiqueStatus="肥胖型";break;
            case 4:physiqueStatus="肌肉不足型";break;
            case 5:physiqueStatus="健康匀称型";break;
            case 6:physiqueStatus="超重型";break;
            case 7:physiqueStatus="消瘦型";break;
            case 8:physiqueStatus="低脂肪型";break;
            case 9:physiqueStatus="运动员型";break;
            default:physiqueStatus="";
        }
        physiqueObject.put("value", physiqueStatus);
        physiqueObject.put("value_text", "");
        jsonArray.put(physiqueObject);

        //体重
        JSONObject weightObject = new JSONObject();
        weightObject.put("name", "体重");
        weightObject.put("name_alt", "Weight");
        // value carries the unrounded float as text; value_text uses the possibly truncated
        // weightString.
        weightObject.put("value", ""+result.getWeight());
        weightObject.put("value_text", weightString+" kg");
        //标准体重 = BMI * 身高 * 身高
        String weightValueText = "";
        // Status is only computed for a positive height; otherwise status_text stays empty. Bounds
        // are BMI × (height/100)². At 170 cm with bmiMin 18.5 and bmiMax 24, that gives 53.465 and
        // 69.36 kg, so 60 kg → 正常 and 70 kg → 高.
        if(height > 0)
        {
            float minWeight = (float) (result.getBmiMin() * Math.pow(height / 100,2));
            float maxWeight = (float) (result.getBmiMax() * Math.pow(height / 100,2));
            if(result.getWeight() < (minWeight))
            {
                weightValueText = "低";
            }else if(result.getWeight() >= (minWeight) && result.getWeight() < (maxWeight))
            {
                weightValueText = "正常";
            }else if(result.getWeight() >= (maxWeight))
            {
                weightValueText = "高";
            }else{
                weightValueText = "";
            }

        }
        weightObject.put("status_text", weightValueText);
        jsonArray.put(weightObject);

        //bmi
        JSONObject bmiObject = new JSONObject();
        bmiObject.put("name", "Bmi");
        bmiObject.put("name_alt", "Bmi");
        // BMI is sent unrounded, with its limits taken straight from the bean.
        bmiObject.put("value", result.getBmi());
        bmiObject.put("lower_limit", result.getBmiMin());
        bmiObject.put("upper_limit", result.getBmiMax());
        jsonArray.put(bmiObject);


        //身体年龄
        JSONObject bodyAgeObject = new JSONObject();
        bodyAgeObject.put("name", "身体年龄");
        bodyAgeObject.put("name_alt", "BodyAge");
        bodyAgeObject.put("value", result.getBodyAge());
        jsonArray.put(bodyAgeObject);

        //健康分数
        JSONObject scoreObject = new JSONObject();
        scoreObject.put("name", "健康指数");
        scoreObject.put("name_alt", "Score");
        scoreObject.put("value", result.getScore());
        jsonArray.put(scoreObject);

        //基础代谢
        JSONObject lowObject = new JSONObject();
        lowObject.put("name", "基础代谢");
        lowObject.put("name_alt", "Bmr");
        lowObject.put("value", result.getBmr());
        jsonArray.put(lowObject);


        //肥胖等级
        JSONObject weightLevelObject = new JSONObject();
        weightLevelObject.put("name", "肥胖等级");
        weightLevelObject.put("name_alt", "weightLevel");
        String weightLevelValueText = "";
        // Fat percentage × 100 is rounded to one decimal and parsed back, e.g. 0.2149 → "21.5" →
        // 21.5. Male bands (genderValue 1) split at 16/20/24/28/30, so 21.5 → 轻度肥胖. Other genders
        // split at 18/22/26/29/35, so 21.5 → 正常.
        String weightLevelText = formatFloatValue(result.getFatPercentage()*100f);

        float weightLevelValue = 0;
        if(weightLevelText!=null && weightLevelText.length()>0){
            weightLevelValue = Float.valueOf(weightLevelText);
        }
        if(genderValue == 1){
            if(weightLevelValue<16){
                weightLevelValueText = "较轻";
            }else if(weightLevelValue>=16&&weightLevelValue<20){
                weightLevelValueText = "正常";
            }else if(weightLevelValue>=20&&weightLevelValue<24){
                weightLevelValueText = "轻度肥胖";
            }else if(weightLevelValue>=24&&weightLevelValue<28){
                weightLevelValueText = "中度肥胖";
            }else if(weightLevelValue>=28&&weightLevelValue<30){
                weightLevelValueText = "重度肥胖";
            }else if(weightLevelValue>=30){
                weightLevelValueText = "极度肥胖";
            }else{
                weightLevelValueText = "";
            }
        }else{
            if(weightLevelValue<18){
                weightLevelValueText = "较轻";
            }else if(weightLevelValue>=18&&weightLevelValue<22){
                weightLevelValueText = "正常";
            }else if(weightLevelValue>=22&&weightLevelValue<26){
                weightLevelValueText = "轻度肥胖";
            }else if(weightLevelValue>=26&&weightLevelValue<29){
                weightLevelValueText = "中度肥胖";
            }else if(weightLevelValue>=29&&weightLevelValue<35){
                weightLevelValueText = "重度肥胖";
            }else if(weightLevelValue>=35){
                weightLevelValueText = "极度肥胖";
            }else{
                weightLevelValueText = "";
            }
        }
        weightLevelObject.put("status_text", weightLevelValueText);
        jsonArray.put(weightLevelObject);

        //体脂率
        JSONObject fatPercentageObject = new JSONObject();
        fatPercentageObject.put("name","体脂率");
        fatPercentageObject.put("name_alt","FatPercentage");
        // value is the unscaled fraction as text; value_text is the ×100 one-decimal percentage.
        fatPercentageObject.put("value",result.getFatPercentage()+"");
        fatPercentageObject.put("lower_limit",result.getFatPercentageMin());
        fatPercentageObject.put("upper_limit",result.getFatPercentageMax());
        fatPercentageObject.put("value_text",formatFloatValue(result.getFatPercentage()*100f)+" %");

        String fatPercentageValueText = "";
        // Status comes from the same rounded percentage but uses four bands: males split at
        // 16/20/24, others at 18/22/26. The fallback else, reached only for NaN, gives 正常. This
        // text is reused for the fat-weight entry below.
        String fpText = formatFloatValue(result.getFatPercentage()*100f);
        float fpv = 0;
        if(fpText!=null && fpText.length()>0){
            fpv = Float.valueOf(fpText);
        }
        if(genderValue == 1){
            if(fpv<16){
                fatPercentageValueText = "低";
            }else if(fpv>=16&&fpv<20){
                fatPercentageValueText = "正常";
            }else if(fpv>=20&&fpv<24){
                fatPercentageValueText = "较高";
            }else if(fpv>=24){
                fatPercentageValueText = "高";
            }else{
                fatPercentageValueText = "正常";
            }

        }else{
            if(fpv<18){
                fatPercentageValueText = "低";
            }else if(fpv>=18&&fpv<22){
                fatPercentageValueText = "正常";
            }else if(fpv>=22&&fpv<26){
                fatPercentageValueText = "较高";
            }else if(fpv>=26){
                fatPercentageValueText = "高";
            }
            else{
                fatPercentageValueText = "正常";
            }
        }
        fatPercentageObject.put("status_text",fatPercentageValueText);
        jsonArray.put(fatPercentageObject);

        //脂肪
        JSONObject fatWeightObject = new JSONObject();
        fatWeightObject.put("name", "脂肪");
        fatWeightObject.put("name_alt", "FatWeight");
        fatWeightObject.put("value", result.getFatWeight());
        fatWeightObject.put("lower_limit", result.getFatWeightMin());
        fatWeightObject.put("upper_limit", result.getFatWeightMax());
        fatWeightObject.put("value_text", formatFloatValue(result.getFatWeight())+" kg");
        // 脂肪状态沿用体脂率状态
        fatWeightObject.put("status_text", fatPercentageValueText);
        jsonArray.put(fatWeightObject);

        //内脏脂肪
        JSONObject VFatObject = new JSONObject();
        VFatObject.put("name", "内脏脂肪");
        VFatObject.put("name_alt", "VisceralFatPercentage");
        // Rounds visceral fat to a half step by its fractional part. A fraction of 0.5 or more
        // rounds up, under 0.1 rounds down, and anything else becomes .5: 8.7 → 9, 8.05 → 8, 8.3 →
        // 8.5.
        int preValue = (int) result.getVisceralFatPercentage();
        float valueFat = result.getVisceralFatPercentage();
        float dValue = valueFat - preValue;
        float VFatValue = 0;
        if (dValue >= 0.5f) {
            VFatValue = preValue + 1;
        } else if (dValue < 0.1f) {
            VFatValue = preValue + 0f;
        } else {
            VFatValue = preValue + 0.5f;
        }
        // Writes the rounded value back into the caller's bean, so the caller's object is changed
        // after this method returns.
        result.setVisceralFatPercentage(VFatValue);
        VFatObject.put("value", result.getVisceralFatPercentage()+"");
        VFatObject.put("value_text", result.getVisceralFatPercentage()+"");
        String VFatValueText = "";
        // The thresholds apply to the rounded value: under 10 → 正常, 10 to under 14 → 超标, 14 or
        // more → 高. A NaN leaves the text empty.
        if(result.getVisceralFatPercentage() < 10)
        {
            VFatValueText = "正常";
        }
        else if(result.getVisceralFatPercentage() >= 10 && result.getVisceralFatPercentage() < 14)
        {
            VFatValueText = "超标";
        }
        else if(result.getVisceralFatPercentage() >= 14)
        {
            VFatValueText = "高";
        }
        VFatObject.put("status_text", VFatValueText);
        jsonArray.put(VFatObject);


        //蛋白质
        JSONObject proteinWeightObject = new JSONObject();
        proteinWeightObject.put("name", "蛋白质");
        proteinWeightObject.put("name_alt", "ProteinWeight");
        proteinWeightObject.put("value", result.getProteinWeight());
        proteinWeightObject.put("lower_limit", result.getProteinWeightMin());
        proteinWeightObject.put("upper_limit", result.getProteinWeightMax());
        proteinWeightObject.put("value_text", formatFloatValue(result.getProteinWeight())+" kg");
        String proteinWeightTextValue = "";
        // Protein, water, muscle, skeletal muscle and bone all use the bean's own limits rather
        // than gender. Below min → 低, min up to max → 正常, at or above max → 高.
        if(result.getProteinWeight() < result.getProteinWeightMin())
        {
            proteinWeightTextValue = "低";
        }else if(result.getProteinWeight() >= result.getProteinWeightMin() && result.getProteinWeight() < result.getProteinWeightMax())
        {
            proteinWeightTextValue = "正常";
        }else if(result.getProteinWeight() >= result.getProteinWeightMax()){
            proteinWeightTextValue = "高";
        }else{
            proteinWeightTextValue = "";
        }
        proteinWeightObject.put("status_text", proteinWeightTextValue);
        jsonArray.put(proteinWeightObject);

        //水分
        JSONObject waterWeightObject = new JSONObject();
        waterWeightObject.put("name", "水分");
        waterWeightObject.put("name_alt", "WaterWeight");
        waterWeightObject.put("value", result.getWaterWeight());
        waterWeightObject.put("lower_limit", result.getWaterWeightMin());
        waterWeightObject.put("upper_limit", result.getWaterWeightMax());
        waterWeightObject.put("value_text", formatFloatValue(result.getWaterWeight()) + " kg");

        String waterWeightTextValue = "";
        if(result.getWaterWeight() < result.getWaterWeightMin())
        {
            waterWeightTextValue = "低";
        }else if(result.getWaterWeight() >= result.getWaterWeightMin() && result.getWaterWeight() < result.getWaterWeightMax())
        {
            waterWeightTextValue = "正常";
        }else if(result.getWaterWeight() >= result.getWaterWeightMax()){
            waterWeightTextValue = "高";
        }else {
            waterWeightTextValue = "";
        }
        waterWeightObject.put("status_text", waterWeightTextValue);
        jsonArray.put(waterWeightObject);

        //肌肉
        JSONObject muscleWeightObject = new JSONObject();
        muscleWeightObject.put("name", "肌肉");
        muscleWeightObject.put("name_alt", "MuscleWeight");
        muscleWeightObject.put("value", result.getMuscleWeight());
        muscleWeightObject.put("lower_limit", result.getMuscleWeightMin());
        muscleWeightObject.put("upper_limit", result.getMuscleWeightMax());
        muscleWeightObject.put("value_text", formatFloatValue(result.getMuscleWeight())+" kg");
        //肌肉文字状态
        String muscleWeightTextValue = "";
        if(result.getMuscleWeight()<result.getMuscleWeightMin())
        {
            muscleWeightTextValue = "低";
        }
        else if(result.getMuscleWeight()>=result.getMuscleWeightMin() && result.getMuscleWeight() < result.getMuscleWeightMax())
        {
            muscleWeightTextValue = "正常";
        }
        else if(result.getMuscleWeight()>= result.getMuscleWeightMax())
        {
            muscleWeightTextValue = "高";
        }else{
            muscleWeightTextValue = "";
        }
        muscleWeightObject.put("status_text", muscleWeightTextValue);
        jsonArray.put(muscleWeightObject);


        //骨骼肌
        JSONObject boneMuscleWeightObject = new JSONObject();
        boneMuscleWeightObject.put("name", "骨骼肌");
        boneMuscleWeightObject.put("name_alt", "BoneMuscleWeight");
        boneMuscleWeightObject.put("value", result.getBoneMuscleWeight());
        boneMuscleWeightObject.put("lower_limit", result.getBoneMuscleWeightMin());
        boneMuscleWeightObject.put("upper_limit", result.getBoneMuscleWeightMax());
        boneMuscleWeightObject.put("value_text", formatFloatValue(result.getBoneMuscleWeight()) + " kg");
        String boneMuscleWeightTextValue = "";
        // Unlike the entries above, there is no fallback else, so status_text stays empty when no
        // comparison holds.
        if(result.getBoneMuscleWeight() < result.getBoneMuscleWeightMin())
        {
           boneMuscleWeightTextValue = "低";
        }
        else if(result.getBoneMuscleWeight() >= result.getBoneMuscleWeightMin() && result.getBoneMuscleWeight() < result.getBoneMuscleWeightMax())
        {
            boneMuscleWeightTextValue = "正常";
        }
        else if(result.getBoneMuscleWeight() >= result.getBoneMuscleWeightMax())
        {
            boneMuscleWeightTextValue = "高";
        }
        boneMuscleWeightObject.put("status_text", boneMuscleWeightTextValue);
        jsonArray.put(boneMuscleWeightObject);

        //骨质
        JSONObject boneWeightObject = new JSONObject();
        boneWeightObject.put("name", "骨质");
        boneWeightObject.put("name_alt", "BoneWeight");
        boneWeightObject.put("value", result.getBoneWeight());
        boneWeightObject.put("lower_limit", result.getBoneWeightMin());
        boneWeightObject.put("upper_limit", result.getBoneWeightMax());
        boneWeightObject.put("value_text", formatFloatValue(result.getBoneWeight()) + " kg");
        String boneWeightTextValue = "";
        if(result.getBoneWeight() < result.getBoneWeightMin())
        {
            boneWeightTextValue = "低";
        }
        else if(result.getBoneWeight() >= result.getBoneWeightMin() && result.getBoneWeight() < result.getBoneWeightMax())
        {
            boneWeightTextValue = "正常";
        }
        else if(result.getBoneWeight() >= result.getBoneWeightMax())
        {
            boneWeightTextValue = "高";
        }
        boneWeightObject.put("status_text", boneWeightTextValue);
        jsonArray.put(boneWeightObject);


        // details holds 17 entries in fixed order, from gender through bone. It sits beside weight
        // and body_fat_percentage under "data".
        jsonData.put("details", jsonArray);
        jo.put("data", jsonData);

        return jo;
    }

    /**
     * 登录
     */
    public static JSONObject buildLoginJson(
            String phoneNumber, String psw, String loginType, String verificationCode)
            throws JSONException {
        JSONObject jo = new JSONObject();
        // Keys mix snake_case and camelCase. Any null argument drops its key, since org.json
        // removes null values.
        jo.put("phone_number", phoneNumber);
        jo.put("password", psw);

        jo.put("loginType", loginType);
        jo.put("verificationCode", verificationCode);
        return jo;
    }

    public static long getServerTime() {
        // Reads the timestamp string from the RequestSigner singleton and parses it with
        // CommonUtils.parseLongOrZero.
        return CommonUtils.parseLongOrZero(RequestSigner.getInstance().timestampString());
    }

    @SuppressLint("DefaultLocale")
    private static String formatFloatValue(float value) {
        // Every one-decimal value in the report passes through here to formatOneDecimal.
        return formatOneDecimal(value);
    }


    private static String readChannelId(Context context) {
        InputStream inputStream = null;
        String channelId = "";
        StringBuilder stringBuilder = null;
        try {
            // Reads the init.json asset as UTF-8 and takes "channel_id". Any exception, such as a
            // missing asset, bad JSON or a missing key, is logged and "" is returned.
            inputStream = context.getAssets().open("init.json");
            if (null != inputStream) {
                stringBuilder = new StringBuilder(
                        StringUtils.readStream(inputStream, "utf-8")
                );
            }
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            if (null != jsonObject) {
                channelId = jsonObject.getString("channel_id");
            }
        } catch (Exception e) {
            Log.e("postOnStart", "渠道号,经销商编码:" + e.toString());
        }

        return channelId;
    }
}
