/*
 * Collects the raw results of a body-composition calculation in its own field layout and converts
 * them into an EvaluationResultBean through getBean. The inputs resistance, age, height and
 * gender, plus BL_Weight, have accessors; every other BL_ field is private with no setter, so it
 * keeps its default 0 unless written directly, for example through reflection or JNI field access.
 * getBean copies current values into a new bean, so it has to run after all fields are filled.
 */
package com.ixdelix.bleoperator.device.beans;

public class JniResult {
    private int resistance;
    private int age;
    private int height;
    private int gender;
    /**
     * BL_ names follow the source layout; getBean maps each one to a differently named bean field,
     * for example BL_FFM to fatFreeBodyWeight and BL_BodyType to physique.
     */
    private float BL_BMI;
    private float BL_BMIMin;
    private float BL_BMIMax;
    private float BL_BMIBest;
    /**
     * These five percent values are divided by 100 when getBean copies them, unlike every other
     * field.
     */
    private float BL_FatPercent;
    private float BL_FatPercentMin;
    private float BL_FatPercentMax;
    private float BL_FatPercentMid;
    private float BL_FatPercentBest;
    private float BL_FatWeight;
    private float BL_FatWeightMin;
    private float BL_FatWeightMax;
    private float BL_FatWeightMid;
    private float BL_FatWeightBest;
    private float BL_FFM;
    private float BL_WaterWeight;
    private float BL_WaterWeightMin;
    private float BL_WaterWeightMax;
    private float BL_MuscleWeight;
    private float BL_MuscleWeightMin;
    private float BL_MuscleWeightMax;
    private float BL_ProteinWeight;
    private float BL_ProteinWeightMin;
    private float BL_ProteinWeightMax;
    private float BL_BoneWeight;
    private float BL_BoneWeightMin;
    private float BL_BoneWeightMax;
    /**
     * Passed through unscaled, so it stays on a different scale from BL_FatPercent in the bean.
     */
    private float BL_VisceraFatPercent;
    private float BL_VisceraFatPercentMin;
    private float BL_VisceraFatPercentMax;
    private float BL_SkeletalMuscleWeight;
    private float BL_SkeletalMuscleWeightMin;
    private float BL_SkeletalMuscleWeightMax;
    private float BL_BMR;
    private float BL_BodyAge;
    /**
     * Read twice by getBean, once for sw and once for weightBest.
     */
    private float BL_WeightBest;
    private float BL_MuscleControl;
    private float BL_FatControl;
    private float BL_Score;
    private int BL_FatLevel; //脂肪等级
    private int BL_BodyType; //体型
    private float BL_WeightMax;
    private float BL_Weight;
    private float BL_WeightMin;

    public int getResistance() {
        return resistance;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public float getBL_Weight() {
        return BL_Weight;
    }

    public void setBL_Weight(float BL_Weight) {
        this.BL_Weight = BL_Weight;
    }

    /**
     * Creates a fresh bean on each call and calls each of its setters once, so the result shares
     * no state with earlier results and later changes to this object don't reach it. Values are
     * copied as-is except the five fat-percentage fields: a BL_FatPercentMin of 18.0 becomes 0.18.
     */
    public EvaluationResultBean getBean() {
        EvaluationResultBean entity = new EvaluationResultBean();
        entity.setResistance(resistance); // 电阻
        entity.setAge(age); // 年龄
        entity.setGender(gender); // 性别 0:女 1:男
        entity.setHeight(height); // 高度
        entity.setBmi(BL_BMI); // BMI
        entity.setBmiMax(BL_BMIMax); // BMIMax
        entity.setBmiMin(BL_BMIMin); // BMIMin
        entity.setBmiBest(BL_BMIBest); // BMIBest
        // Division by the float 100F keeps the fraction; only these five lines scale, while the
        // visceral fat percentage below is copied as given.
        entity.setFatPercentage(BL_FatPercent / 100F); // 体脂率
        entity.setFatPercentageMin(BL_FatPercentMin / 100F); // 体脂率Min
        entity.setFatPercentageMax(BL_FatPercentMax / 100F); // 体脂率Max
        entity.setFatPercentageMid(BL_FatPercentMid / 100F); // 体脂率Mid
        entity.setFatPercentageBest(BL_FatPercentBest / 100F); // 体脂率Best
        entity.setFatWeight(BL_FatWeight); // 脂肪重
        entity.setFatWeightMax(BL_FatWeightMax); // 脂肪重Max
        entity.setFatWeightMin(BL_FatWeightMin); // 脂肪重Min
        entity.setFatWeightMid(BL_FatWeightMid); // 脂肪重Mid
        entity.setFatWeightBest(BL_FatWeightBest); // 脂肪重Best
        entity.setFatFreeBodyWeight(BL_FFM); // 去脂体重(total_weight - fat.weight)
        entity.setWaterWeight(BL_WaterWeight); // 水重
        entity.setWaterWeightMax(BL_WaterWeightMax); // 水重Max
        entity.setWaterWeightMin(BL_WaterWeightMin); // 水重Min
        entity.setMuscleWeight(BL_MuscleWeight); // 肌肉重量
        entity.setMuscleWeightMax(BL_MuscleWeightMax); // 肌肉重量Max
        entity.setMuscleWeightMin(BL_MuscleWeightMin); // 肌肉重量Min
        entity.setProteinWeight(BL_ProteinWeight); // 蛋白重
        entity.setProteinWeightMax(BL_ProteinWeightMax); // 蛋白重Max
        entity.setProteinWeightMin(BL_ProteinWeightMin); // 蛋白重Min
        entity.setBoneWeight(BL_BoneWeight); // 骨重
        entity.setBoneWeightMax(BL_BoneWeightMax); // 骨重Max
        entity.setBoneWeightMin(BL_BoneWeightMin); // 骨重Min

        entity.setVisceralFatPercentage(BL_VisceraFatPercent); // 内脏脂肪率
        entity.setVisceralFatPercentageMax(BL_VisceraFatPercentMax); // 内脏脂肪率Max
        entity.setVisceralFatPercentageMin(BL_VisceraFatPercentMin); // 内脏脂肪率Min
        // Skeletal-muscle values go to the bean's boneMuscleWeight fields.
        entity.setBoneMuscleWeight(BL_SkeletalMuscleWeight); // 骨骼肌重量
        entity.setBoneMuscleWeightMax(BL_SkeletalMuscleWeightMax); // 骨骼肌重量Max
        entity.setBoneMuscleWeightMin(BL_SkeletalMuscleWeightMin); // 骨骼肌重量Min

        // 两个参考值
        entity.setBodyAge(BL_BodyAge); // 身体年龄
        // sw takes BL_WeightBest, and so does weightBest further down, so both bean fields end up
        // equal.
        entity.setSw(BL_WeightBest); // 标准体重
        // 控制量
        entity.setMuscleControl(BL_MuscleControl); // 肌肉控制量
        entity.setFatControl(BL_FatControl); // 脂肪控制量
        // 人体均衡得分
        entity.setScore(BL_Score); // 人体均衡得分
        entity.setBmr(BL_BMR); // 静息代谢率
        //附加
        entity.setWeight(BL_Weight); // 称值
        entity.setWeightMax(BL_WeightMax); // 称值Max
        entity.setWeightMin(BL_WeightMin); // 称值Min
        entity.setWeightBest(BL_WeightBest); // 称值Best
        entity.setFatLevel(BL_FatLevel); // 脂肪等级
        // BL_BodyType is stored in the bean as physique.
        entity.setPhysique(BL_BodyType); // 体型
        return entity;
    }
}
