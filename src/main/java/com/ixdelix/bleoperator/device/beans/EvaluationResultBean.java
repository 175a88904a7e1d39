/*
 * Holds one body-composition evaluation as plain fields: the measured inputs (age, gender, height,
 * resistance), the computed values, and for many values a Min/Max band plus Best or Mid targets.
 * JniResult.getBean creates an instance and fills it by calling each setter once. The bean keeps
 * no rules between fields: setters store whatever they receive, with no range, ordering or
 * consistency check. Implementing Serializable with a fixed serialVersionUID lets instances be
 * written out and read back, and toString renders the values as multi-line text for inspection.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;

/**
 * Every field starts at 0 and changes only through its setter; getters return the stored primitive
 * directly, so reading never alters the bean.
 */
public class EvaluationResultBean implements Serializable {
    /**
     * Fixed stream identifier: keeping it unchanged lets beans serialized earlier still
     * deserialize after compatible field changes, while changing it makes Java reject the old data
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -2048992680944109412L;
    private int age; // 年龄
    /**
     * Stored as an int, while UserInfoBean keeps a boolean; UserInfoBean.getGender yields the same
     * 0/1 encoding, so the two agree.
     */
    private int gender; // 性别 0:女 1:男
    private int height; // 高度
    /**
     * Copied unchanged from JniResult.resistance, with no scaling and no range check.
     */
    private int resistance; // 电阻
    /**
     * getBean fills this and the three fields below from BL_BMI, BL_BMIMax, BL_BMIMin and
     * BL_BMIBest; nothing checks that bmiMin ≤ bmi ≤ bmiMax.
     */
    private float bmi; // BMI
    private float bmiMax; // BMIMax
    private float bmiMin; // BMIMin
    private float bmiBest; // BMIBest
    private float bmr; // 静息代谢率
    private float bodyAge; // 身体年龄
    /**
     * Filled from JniResult.BL_SkeletalMuscleWeight; the Max and Min fields below come from
     * BL_SkeletalMuscleWeightMax and BL_SkeletalMuscleWeightMin.
     */
    private float boneMuscleWeight; // 骨骼肌重量
    private float boneMuscleWeightMax; // 骨骼肌重量Max
    private float boneMuscleWeightMin; // 骨骼肌重量Min
    private float boneWeight; // 骨重
    private float boneWeightMax; // 骨重Max
    private float boneWeightMin; // 骨重Min
    private float fatControl; // 脂肪控制量
    /**
     * Copied from BL_FFM as given; the bean never computes weight minus fatWeight itself, so that
     * relation holds only if the source values already satisfy it.
     */
    private float fatFreeBodyWeight; // 去脂体重(total_weight - fat.weight)
    /**
     * Holds a fraction, not a percent: getBean divides BL_FatPercent by 100, so a source value of
     * 23.5 is stored as 0.235. The Max, Min, Mid and Best fields below are scaled the same way.
     */
    private float fatPercentage; // 体脂率
    private float fatPercentageMax; // 体脂率Max
    private float fatPercentageMin; // 体脂率Min
    private float fatPercentageMid; // 体脂率Mid
    private float fatPercentageBest; // 体脂率Best
    /**
     * Fat weights are copied without scaling, unlike the fat percentages above, so fatWeight and
     * fatPercentage are on different scales.
     */
    private float fatWeight; // 脂肪重
    private float fatWeightMax; // 脂肪重Max
    private float fatWeightMin; // 脂肪重Min
    private float fatWeightMid; // 脂肪重Mid
    private float fatWeightBest; // 脂肪重Best
    private float muscleControl; // 肌肉控制量
    private float muscleWeight; // 肌肉重量
    private float muscleWeightMax; // 肌肉重量Max
    private float muscleWeightMin; // 肌肉重量Min
    private float proteinWeight; // 蛋白重
    private float proteinWeightMax; // 蛋白重Max
    private float proteinWeightMin; // 蛋白重Min
    private float score; // 人体均衡得分
    /**
     * Set from BL_WeightBest, the same source as weightBest, so after getBean the two fields hold
     * equal values.
     */
    private float sw; // 标准体重
    /**
     * Copied from BL_VisceraFatPercent without the division by 100 that fatPercentage gets, so a
     * source value of 9.0 stays 9.0 here.
     */
    private float visceralFatPercentage; // 内脏脂肪率
    private float visceralFatPercentageMax; // 内脏脂肪率Max
    private float visceralFatPercentageMin; // 内脏脂肪率Min
    private float waterWeight; // 水重
    private float waterWeightMax; // 水重Max
    private float waterWeightMin; // 水重Min
    /**
     * The four weight fields come from BL_Weight, BL_WeightMin, BL_WeightMax and BL_WeightBest; of
     * those, only BL_Weight has a setter on JniResult.
     */
    private float weight; // 体重
    private float weightMin; // 体重Min
    private float weightMax; // 体重Max
    private float weightBest; // 体重Best
    /**
     * Integer category copied from BL_FatLevel; the bean attaches no meaning to particular values
     * and accepts any int.
     */
    private int fatLevel; // 脂肪等级
    /**
     * Filled from JniResult.BL_BodyType and stored as an int code with no validation.
     */
    private int physique; // 体型


    public int getAge() {
        return age;
    }

    public float getBmi() {
        return bmi;
    }

    public float getBmiBest() {
        return bmiBest;
    }

    public float getBmiMax() {
        return bmiMax;
    }

    public float getBmiMin() {
        return bmiMin;
    }

    public float getBmr() {
        return bmr;
    }

    public float getBodyAge() {
        return bodyAge;
    }

    public float getBoneMuscleWeight() {
        return boneMuscleWeight;
    }

    public float getBoneMuscleWeightMax() {
        return boneMuscleWeightMax;
    }

    public float getBoneMuscleWeightMin() {
        return boneMuscleWeightMin;
    }

    public float getBoneWeight() {
        return boneWeight;
    }

    public float getBoneWeightMax() {
        return boneWeightMax;
    }

    public float getBoneWeightMin() {
        return boneWeightMin;
    }

    public float getFatControl() {
        return fatControl;
    }

    public float getFatFreeBodyWeight() {
        return fatFreeBodyWeight;
    }

    public int getFatLevel() {
        return fatLevel;
    }

    /**
     * Returns the fraction form, such as 0.235; multiply by 100 before showing it as a percentage.
     */
    public float getFatPercentage() {
        return fatPercentage;
    }

    public float getFatPercentageBest() {
        return fatPercentageBest;
    }

    public float getFatPercentageMax() {
        return fatPercentageMax;
    }

    public float getFatPercentageMid() {
        return fatPercentageMid;
    }

    public float getFatPercentageMin() {
        return fatPercentageMin;
    }

    public float getFatWeight() {
        return fatWeight;
    }

    public float getFatWeightBest() {
        return fatWeightBest;
    }

    public float getFatWeightMax() {
        return fatWeightMax;
    }

    public float getFatWeightMid() {
        return fatWeightMid;
    }

    public float getFatWeightMin() {
        return fatWeightMin;
    }

    /**
     * Returns the code stored by setGender; values other than 0 and 1 are accepted and returned
     * unchanged.
     */
    public int getGender() {
        return gender;
    }

    /**
     * Returns the height exactly as copied from JniResult, with no unit conversion.
     */
    public int getHeight() {
        return height;
    }

    public float getMuscleControl() {
        return muscleControl;
    }

    public float getMuscleWeight() {
        return muscleWeight;
    }

    public float getMuscleWeightMax() {
        return muscleWeightMax;
    }

    public float getMuscleWeightMin() {
        return muscleWeightMin;
    }

    public int getPhysique() {
        return physique;
    }

    public float getProteinWeight() {
        return proteinWeight;
    }

    public float getProteinWeightMax() {
        return proteinWeightMax;
    }

    public float getProteinWeightMin() {
        return proteinWeightMin;
    }

    public int getResistance() {
        return resistance;
    }

    public float getScore() {
        return score;
    }

    /**
     * Returns the same value as getWeightBest when the bean was built by JniResult.getBean.
     */
    public float getSw() {
        return sw;
    }

    /**
     * Unlike getFatPercentage, this returns the source value without dividing by 100.
     */
    public float getVisceralFatPercentage() {
        return visceralFatPercentage;
    }

    public float getVisceralFatPercentageMax() {
        return visceralFatPercentageMax;
    }

    public float getVisceralFatPercentageMin() {
        return visceralFatPercentageMin;
    }

    public float getWaterWeight() {
        return waterWeight;
    }

    public float getWaterWeightMax() {
        return waterWeightMax;
    }

    public float getWaterWeightMin() {
        return waterWeightMin;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Equal to getSw after getBean, since both come from BL_WeightBest.
     */
    public float getWeightBest() {
        return weightBest;
    }

    public float getWeightMax() {
        return weightMax;
    }

    public float getWeightMin() {
        return weightMin;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setBmiBest(float bmiBest) {
        this.bmiBest = bmiBest;
    }

    public void setBmiMax(float bmiMax) {
        this.bmiMax = bmiMax;
    }

    public void setBmiMin(float bmiMin) {
        this.bmiMin = bmiMin;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public void setBodyAge(float bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBoneMuscleWeight(float boneMuscleWeight) {
        this.boneMuscleWeight = boneMuscleWeight;
    }

    public void setBoneMuscleWeightMax(float boneMuscleWeightMax) {
        this.boneMuscleWeightMax = boneMuscleWeightMax;
    }

    public void setBoneMuscleWeightMin(float boneMuscleWeightMin) {
        this.boneMuscleWeightMin = boneMuscleWeightMin;
    }

    public void setBoneWeight(float boneWeight) {
        this.boneWeight = boneWeight;
    }

    public void setBoneWeightMax(float boneWeightMax) {
        this.boneWeightMax = boneWeightMax;
    }

    public void setBoneWeightMin(float boneWeightMin) {
        this.boneWeightMin = boneWeightMin;
    }

    public void setFatControl(float fatControl) {
        this.fatControl = fatControl;
    }

    public void setFatFreeBodyWeight(float fatFreeBodyWeight) {
        this.fatFreeBodyWeight = fatFreeBodyWeight;
    }

    public void setFatLevel(int fatLevel) {
        this.fatLevel = fatLevel;
    }

    /**
     * Expects the fraction form; passing a raw percent such as 23.5 stores a value 100 times
     * larger than what getBean would store for the same source.
     */
    public void setFatPercentage(float fatPercentage) {
        this.fatPercentage = fatPercentage;
    }

    public void setFatPercentageBest(float fatPercentageBest) {
        this.fatPercentageBest = fatPercentageBest;
    }

    public void setFatPercentageMax(float fatPercentageMax) {
        this.fatPercentageMax = fatPercentageMax;
    }

    public void setFatPercentageMid(float fatPercentageMid) {
        this.fatPercentageMid = fatPercentageMid;
    }

    public void setFatPercentageMin(float fatPercentageMin) {
        this.fatPercentageMin = fatPercentageMin;
    }

    public void setFatWeight(float fatWeight) {
        this.fatWeight = fatWeight;
    }

    public void setFatWeightBest(float fatWeightBest) {
        this.fatWeightBest = fatWeightBest;
    }

    public void setFatWeightMax(float fatWeightMax) {
        this.fatWeightMax = fatWeightMax;
    }

    public void setFatWeightMid(float fatWeightMid) {
        this.fatWeightMid = fatWeightMid;
    }

    public void setFatWeightMin(float fatWeightMin) {
        this.fatWeightMin = fatWeightMin;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMuscleControl(float muscleControl) {
        this.muscleControl = muscleControl;
    }

    public void setMuscleWeight(float muscleWeight) {
        this.muscleWeight = muscleWeight;
    }

    public void setMuscleWeightMax(float muscleWeightMax) {
        this.muscleWeightMax = muscleWeightMax;
    }

    public void setMuscleWeightMin(float muscleWeightMin) {
        this.muscleWeightMin = muscleWeightMin;
    }

    public void setPhysique(int physique) {
        this.physique = physique;
    }

    public void setProteinWeight(float proteinWeight) {
        this.proteinWeight = proteinWeight;
    }

    public void setProteinWeightMax(float proteinWeightMax) {
        this.proteinWeightMax = proteinWeightMax;
    }

    public void setProteinWeightMin(float proteinWeightMin) {
        this.proteinWeightMin = proteinWeightMin;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Does not touch weightBest; to keep the two equal as getBean leaves them, also call
     * setWeightBest.
     */
    public void setSw(float sw) {
        this.sw = sw;
    }

    public void setVisceralFatPercentage(float visceralFatPercentage) {
        this.visceralFatPercentage = visceralFatPercentage;
    }

    public void setVisceralFatPercentageMax(float visceralFatPercentageMax) {
        this.visceralFatPercentageMax = visceralFatPercentageMax;
    }

    public void setVisceralFatPercentageMin(float visceralFatPercentageMin) {
        this.visceralFatPercentageMin = visceralFatPercentageMin;
    }

    public void setWaterWeight(float waterWeight) {
        this.waterWeight = waterWeight;
    }

    public void setWaterWeightMax(float waterWeightMax) {
        this.waterWeightMax = waterWeightMax;
    }

    public void setWaterWeightMin(float waterWeightMin) {
        this.waterWeightMin = waterWeightMin;
    }

    /**
     * Changing weight does not recompute fatFreeBodyWeight or any other value; every field is
     * stored independently.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightBest(float weightBest) {
        this.weightBest = weightBest;
    }

    public void setWeightMax(float weightMax) {
        this.weightMax = weightMax;
    }

    public void setWeightMin(float weightMin) {
        this.weightMin = weightMin;
    }

    /**
     * Puts each field on its own line as name=value, starting with age, gender and height, then
     * the BMI, bone, fat, muscle, protein, score, visceral, water and weight groups, and ending
     * with fatLevel and physique.
     */
    @Override
    public String toString() {
        // Floats use Java's default float-to-string form, so 0.235f prints as 0.235 and an unset
        // field prints as 0.0.
        return "EvaluationResultBean{" + "\nage=" + age + "\n, gender =" + gender + "\n, height=" + height +
                "\n, bmi=" + bmi +
                "\n, bmiMax=" + bmiMax +
                "\n, bmiMin=" + bmiMin + "\n, bmiBest=" + bmiBest +
                "\n, bmr=" + bmr + "\n, bodyAge=" + bodyAge +
                "\n, boneMuscleWeight=" + boneMuscleWeight +
                "\n, boneMuscleWeightMax=" + boneMuscleWeightMax +
                "\n, boneMuscleWeightMin=" + boneMuscleWeightMin +
                "\n, boneWeight=" + boneWeight +
                "\n, boneWeightMax=" + boneWeightMax + "\n, boneWeightMin=" + boneWeightMin +
                "\n, fatControl=" + fatControl +
                "\n, fatFreeBodyWeight=" + fatFreeBodyWeight +
                "\n, fatPercentage=" + fatPercentage + "\n, fatPercentageMax=" + fatPercentageMax +
                "\n, fatPercentageMin=" + fatPercentageMin +
                "\n, fatPercentageMid=" + fatPercentageMid +
                "\n, fatPercentageBest=" + fatPercentageBest +
                "\n, fatWeight=" + fatWeight +
                "\n, fatWeightMax=" + fatWeightMax +
                "\n, fatWeightMin=" + fatWeightMin + "\n, fatWeightMid=" + fatWeightMid +
                "\n, fatWeightBest=" + fatWeightBest + "\n, muscleControl=" + muscleControl +
                "\n, muscleWeight=" + muscleWeight +
                "\n, muscleWeightMax=" + muscleWeightMax +
                "\n, muscleWeightMin=" + muscleWeightMin +
                "\n, proteinWeight=" + proteinWeight + "\n, proteinWeightMax=" + proteinWeightMax +
                "\n, proteinWeightMin=" + proteinWeightMin + "\n, score=" + score +
                "\n, sw=" + sw +
                "\n, visceralFatPercentage=" + visceralFatPercentage + "\n, visceralFatPercentageMax=" +
                visceralFatPercentageMax + "\n, visceralFatPercentageMin=" + visceralFatPercentageMin +
                "\n, waterWeight=" + waterWeight + "\n, waterWeightMax=" + waterWeightMax +
                "\n, waterWeightMin=" + waterWeightMin + "\n, weight=" + weight + "\n, weightMin=" + weightMin +
                "\n, weightMax=" + weightMax + "\n, weightBest=" + weightBest +
                "\n, fatLevel=" + fatLevel + "\n, physique=" + physique + "\n}";
    }
}
