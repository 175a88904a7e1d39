/*
 * Holds one user's body-composition profile for a page adapter: identity fields, summary strings
 * such as BMI, body age and health index, and per-measure readings. Each reading is a small object
 * with standard bounds, a value, a unit, a type code and summary texts. fat and fat_rate use a
 * variant that also carries a low bound, and fat_level uses one with only the type and texts.
 * Private fields are reached through plain getters and setters that neither check nor convert
 * values.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class CustomerManageUserPageAdapterBean {

    private int userId; //用户id
    private String userPicUrl; //用户头像地址
    private String userName; //用户昵称
    private String userGender; //用户的性别；女为0，男为1
    private Obesity fat_level;
    /**
     * Numeric readings such as bestWeight, bmi and healthIndex are kept as strings, so arithmetic
     * needs a parse first and must allow for null.
     */
    private String bestWeight;
    private int physique; //体型；1.偏瘦；2 标准；3：微胖；4 肥胖； 5 极度肥胖
    private String healthIndex; //体重管理健康指数
    private String createDate; //该档案的创建日期；Date类型，格式为ISO 8601
    private Hold weight; //体重的情况；key值有单位和数值
    private Hold visceral_fat; //内脏脂肪的情况；key值有单位和数值
    private Hold water; //水分的情况；key值有单位和数值
    private Hold bone; //骨量的情况；key值有单位和数值
    private HoldFatPercentage fat_rate; //体脂率的情况；key值有单位和数值
    private HoldGreen muscle; //肌肉的情况；key值有单位和数值
    private String bodyAge; //人体年龄，当前用户用这个结果，而不用生理年龄
    private HoldGreen protein; //蛋白质的情况；key值有单位和数值
    private String metabolism; //代谢功能状态
    private HoldFatPercentage fat; //脂肪的情况；key值有单位和数值
    private String bmi; //BMI值
    private HoldGreen skeletal_muscle; //骨骼肌的情况；key值有单位和数值

    public String getBestWeight() {
        return bestWeight;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBodyAge() {
        return bodyAge;
    }

    public Hold getBone() {
        return bone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public HoldFatPercentage getFat() {
        return fat;
    }

    public Obesity getFat_level() {
        return fat_level;
    }

    public HoldFatPercentage getFat_rate() {
        return fat_rate;
    }

    public String getHealthIndex() {
        return healthIndex;
    }

    public String getMetabolism() {
        return metabolism;
    }

    public HoldGreen getMuscle() {
        return muscle;
    }

    public int getPhysique() {
        return physique;
    }

    public HoldGreen getProtein() {
        return protein;
    }

    public HoldGreen getSkeletal_muscle() {
        return skeletal_muscle;
    }

    /**
     * Returns the gender as a String, so the 0 and 1 codes in its field note are compared as text.
     */
    public String getUserGender() {
        return userGender;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public Hold getVisceral_fat() {
        return visceral_fat;
    }

    public Hold getWater() {
        return water;
    }

    public Hold getWeight() {
        return weight;
    }

    public void setBestWeight(String bestWeight) {
        this.bestWeight = bestWeight;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBodyAge(String bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBone(Hold bone) {
        this.bone = bone;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFat(HoldFatPercentage fat) {
        this.fat = fat;
    }

    public void setFat_level(Obesity fat_level) {
        this.fat_level = fat_level;
    }

    public void setFat_rate(HoldFatPercentage fat_rate) {
        this.fat_rate = fat_rate;
    }

    public void setHealthIndex(String healthIndex) {
        this.healthIndex = healthIndex;
    }

    public void setMetabolism(String metabolism) {
        this.metabolism = metabolism;
    }

    public void setMuscle(HoldGreen muscle) {
        this.muscle = muscle;
    }

    public void setPhysique(int physique) {
        this.physique = physique;
    }

    public void setProtein(HoldGreen protein) {
        this.protein = protein;
    }

    public void setSkeletal_muscle(HoldGreen skeletal_muscle) {
        this.skeletal_muscle = skeletal_muscle;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    public void setVisceral_fat(Hold visceral_fat) {
        this.visceral_fat = visceral_fat;
    }

    public void setWater(Hold water) {
        this.water = water;
    }

    public void setWeight(Hold weight) {
        this.weight = weight;
    }



    /**
     * Same shape as Hold plus sLow, so fat and fat_rate can show a lower standard bound that the
     * other readings lack. sMin, sMax and sValue are strings, so comparing a value with its bounds
     * needs numbers: as text "9.5" sorts after "10.0".
     */
    public static class HoldFatPercentage {

        public String sMax;
        public String sMin;
        public String sValue;
        public int type;
        public String unit;
        public String abstract_;
        public String levelMark;
        public String sLow; //标准值最小值
    }

    /**
     * Carries only a type code and texts, with no value, unit or bounds, so fat_level can be shown
     * only as a label.
     */
    public static class Obesity {

        public String abstract_;
        public String levelMark;
        public int type;
    }

    /**
     * The trailing underscore in abstract_ is needed because abstract is a Java keyword and cannot
     * name a field.
     */
    public static class Hold {
        public String sMax;
        public String sMin;
        public String sValue;
        public int type;
        public String unit;
        public String abstract_;
        public String levelMark;
    }

    /**
     * Field for field the same as Hold. The two are separate types, so a Hold cannot be passed
     * where a HoldGreen is expected, such as to setMuscle or setProtein.
     */
    public static class HoldGreen {
        public String sMax;
        public String sMin;
        public String sValue;
        public int type;
        public String unit;
        public String abstract_;
        public String levelMark;

    }
}
