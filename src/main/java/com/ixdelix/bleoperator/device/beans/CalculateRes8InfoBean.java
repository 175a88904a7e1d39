/*
 * Holds 36 computed measures, each a CalculateRes8ItemBean, and exposes them both one by one
 * through getters and setters and as a single ordered list. getArrayList fixes the list order, so
 * code that reads the list by index depends on that order, not on the order of the fields or the
 * accessors. Nothing is computed here, and measures that are never set stay null.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculateRes8InfoBean implements Serializable {
    /**
     * Index 0 of getArrayList. The capitalised names BMI, BMR and FFM are matched by
     * getBMI/setBMI, getBMR/setBMR and getFFM/setFFM.
     */
    private CalculateRes8ItemBean BMI;
    private CalculateRes8ItemBean weight;
    private CalculateRes8ItemBean fatPercent;
    private CalculateRes8ItemBean fatWeight;
    private CalculateRes8ItemBean proteinWeight;
    /**
     * boneWeight and mineralWeight are indexes 5 and 6; boneExtraMineralWeight, declared next, is
     * index 7.
     */
    private CalculateRes8ItemBean boneWeight;
    private CalculateRes8ItemBean mineralWeight;
    private CalculateRes8ItemBean boneExtraMineralWeight;
    private CalculateRes8ItemBean waterWeight;
    private CalculateRes8ItemBean muscleWeight;
    private CalculateRes8ItemBean skeletalMuscleWeight;
    /**
     * Indexes 11 to 15 are visceraFatPercent, bodyAge, score, BMR and bodyType, in declaration
     * order.
     */
    private CalculateRes8ItemBean visceraFatPercent;
    private CalculateRes8ItemBean bodyAge;
    private CalculateRes8ItemBean score;
    private CalculateRes8ItemBean BMR;
    private CalculateRes8ItemBean bodyType;
    /**
     * fatLevel starts the run at indexes 16 to 21, which ends with weightTarget.
     */
    private CalculateRes8ItemBean fatLevel;
    private CalculateRes8ItemBean FFM;
    private CalculateRes8ItemBean fatControl;
    private CalculateRes8ItemBean muscleControl;
    private CalculateRes8ItemBean weightControl;
    private CalculateRes8ItemBean weightTarget;
    /**
     * Segment fields carry the suffixes MW, FP and MP. Each group lists right arm, left arm, right
     * leg, left leg and then trunk, which is also their order in the list.
     */
    private CalculateRes8ItemBean rightArmMW;
    private CalculateRes8ItemBean leftArmMW;
    private CalculateRes8ItemBean rightLegMW;
    private CalculateRes8ItemBean leftLegMW;
    private CalculateRes8ItemBean trunkMW;
    private CalculateRes8ItemBean rightArmFP;
    private CalculateRes8ItemBean leftArmFP;
    private CalculateRes8ItemBean rightLegFP;
    private CalculateRes8ItemBean leftLegFP;
    private CalculateRes8ItemBean trunkFP;
    /**
     * The MP group has four fields and no trunk entry, so it fills indexes 32 to 35 and the list
     * ends there.
     */
    private CalculateRes8ItemBean rightArmMP;
    private CalculateRes8ItemBean leftArmMP;
    private CalculateRes8ItemBean rightLegMP;
    private CalculateRes8ItemBean leftLegMP;

    /**
     * Returns the measures in a fixed order. After 0-2, the indexes run 3 fatWeight, 4
     * proteinWeight, 5 boneWeight, 6 mineralWeight, 7 boneExtraMineralWeight, 8 waterWeight, 9
     * muscleWeight, 10 skeletalMuscleWeight, 11 visceraFatPercent, 12 bodyAge, 13 score, 14 BMR,
     * 15 bodyType, 16 fatLevel, 17 FFM, 18 fatControl, 19 muscleControl, 20 weightControl and 21
     * weightTarget, followed by the segment groups. Inserting or moving an entry shifts every
     * later index.
     */
    public List<CalculateRes8ItemBean> getArrayList(){
        // Null fields are placed as null entries rather than skipped, so the list always has 36
        // slots and positions never shift.
        CalculateRes8ItemBean[] beans = new CalculateRes8ItemBean[]{
                BMI,//0
                weight,//1
                fatPercent,//2
                fatWeight,
                proteinWeight,
                boneWeight,
                mineralWeight,

                boneExtraMineralWeight,
                waterWeight,
                muscleWeight,
                skeletalMuscleWeight,
                visceraFatPercent,

                bodyAge,
                score,
                BMR,
                bodyType,

                fatLevel,
                FFM,
                fatControl,
                muscleControl,
                weightControl,
                weightTarget,

                //22-26 mw 分节肌肉量
                rightArmMW,
                leftArmMW,
                rightLegMW,
                leftLegMW,
                trunkMW,


                //27-31 fp 分节脂肪率
                rightArmFP,
                leftArmFP,
                rightLegFP,
                leftLegFP,
                trunkFP,

                //32-35 mp 分节肌肉率
                rightArmMP,
                leftArmMP,
                rightLegMP,
                leftLegMP
        };
        // Arrays.asList is fixed-size, so it is wrapped in a new ArrayList that callers can add to
        // or remove from. The list holds the same item objects as the fields, so editing an item
        // through the list also changes what the getters return.
        return new ArrayList<>(Arrays.asList(beans));
    }

    /**
     * The getters and setters below are ordered alphabetically, not by list index. They read and
     * write the fields directly, with no null check and no copy.
     */
    public CalculateRes8ItemBean getBMI() {
        return BMI;
    }

    public CalculateRes8ItemBean getBMR() {
        return BMR;
    }

    public CalculateRes8ItemBean getBodyAge() {
        return bodyAge;
    }

    public CalculateRes8ItemBean getBodyType() {
        return bodyType;
    }

    public CalculateRes8ItemBean getBoneExtraMineralWeight() {
        return boneExtraMineralWeight;
    }

    public CalculateRes8ItemBean getBoneWeight() {
        return boneWeight;
    }

    /**
     * getFFM returns the same object found at index 17 of getArrayList.
     */
    public CalculateRes8ItemBean getFFM() {
        return FFM;
    }

    public CalculateRes8ItemBean getFatControl() {
        return fatControl;
    }

    public CalculateRes8ItemBean getFatLevel() {
        return fatLevel;
    }

    public CalculateRes8ItemBean getFatPercent() {
        return fatPercent;
    }

    public CalculateRes8ItemBean getFatWeight() {
        return fatWeight;
    }

    /**
     * getLeftArmFP returns the item at list index 28, getLeftArmMP the one at index 33, and
     * getLeftArmMW the one at index 23.
     */
    public CalculateRes8ItemBean getLeftArmFP() {
        return leftArmFP;
    }

    public CalculateRes8ItemBean getLeftArmMP() {
        return leftArmMP;
    }

    public CalculateRes8ItemBean getLeftArmMW() {
        return leftArmMW;
    }

    public CalculateRes8ItemBean getLeftLegFP() {
        return leftLegFP;
    }

    public CalculateRes8ItemBean getLeftLegMP() {
        return leftLegMP;
    }

    public CalculateRes8ItemBean getLeftLegMW() {
        return leftLegMW;
    }

    public CalculateRes8ItemBean getMineralWeight() {
        return mineralWeight;
    }

    public CalculateRes8ItemBean getMuscleControl() {
        return muscleControl;
    }

    public CalculateRes8ItemBean getMuscleWeight() {
        return muscleWeight;
    }

    public CalculateRes8ItemBean getProteinWeight() {
        return proteinWeight;
    }

    /**
     * Right-side segment items sit one index below their left counterparts: rightArmFP is 27,
     * rightArmMP is 32 and rightArmMW is 22.
     */
    public CalculateRes8ItemBean getRightArmFP() {
        return rightArmFP;
    }

    public CalculateRes8ItemBean getRightArmMP() {
        return rightArmMP;
    }

    public CalculateRes8ItemBean getRightArmMW() {
        return rightArmMW;
    }

    public CalculateRes8ItemBean getRightLegFP() {
        return rightLegFP;
    }

    public CalculateRes8ItemBean getRightLegMP() {
        return rightLegMP;
    }

    public CalculateRes8ItemBean getRightLegMW() {
        return rightLegMW;
    }

    /**
     * score is index 13 of the list, and skeletalMuscleWeight is index 10.
     */
    public CalculateRes8ItemBean getScore() {
        return score;
    }

    public CalculateRes8ItemBean getSkeletalMuscleWeight() {
        return skeletalMuscleWeight;
    }

    public CalculateRes8ItemBean getTrunkFP() {
        return trunkFP;
    }

    public CalculateRes8ItemBean getTrunkMW() {
        return trunkMW;
    }

    public CalculateRes8ItemBean getVisceraFatPercent() {
        return visceraFatPercent;
    }

    public CalculateRes8ItemBean getWaterWeight() {
        return waterWeight;
    }

    public CalculateRes8ItemBean getWeight() {
        return weight;
    }

    public CalculateRes8ItemBean getWeightControl() {
        return weightControl;
    }

    public CalculateRes8ItemBean getWeightTarget() {
        return weightTarget;
    }

    /**
     * Setters replace the reference. Passing null clears the measure, and getArrayList then
     * returns null in its slot.
     */
    public void setBMI(CalculateRes8ItemBean BMI) {
        this.BMI = BMI;
    }

    public void setBMR(CalculateRes8ItemBean BMR) {
        this.BMR = BMR;
    }

    public void setBodyAge(CalculateRes8ItemBean bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBodyType(CalculateRes8ItemBean bodyType) {
        this.bodyType = bodyType;
    }

    public void setBoneExtraMineralWeight(CalculateRes8ItemBean boneExtraMineralWeight) {
        this.boneExtraMineralWeight = boneExtraMineralWeight;
    }

    public void setBoneWeight(CalculateRes8ItemBean boneWeight) {
        this.boneWeight = boneWeight;
    }

    public void setFFM(CalculateRes8ItemBean FFM) {
        this.FFM = FFM;
    }

    public void setFatControl(CalculateRes8ItemBean fatControl) {
        this.fatControl = fatControl;
    }

    public void setFatLevel(CalculateRes8ItemBean fatLevel) {
        this.fatLevel = fatLevel;
    }

    public void setFatPercent(CalculateRes8ItemBean fatPercent) {
        this.fatPercent = fatPercent;
    }

    public void setFatWeight(CalculateRes8ItemBean fatWeight) {
        this.fatWeight = fatWeight;
    }

    /**
     * A setter's change shows up in the next getArrayList call, because each call builds a new
     * list from the current fields. Lists returned earlier keep the old reference.
     */
    public void setLeftArmFP(CalculateRes8ItemBean leftArmFP) {
        this.leftArmFP = leftArmFP;
    }

    public void setLeftArmMP(CalculateRes8ItemBean leftArmMP) {
        this.leftArmMP = leftArmMP;
    }

    public void setLeftArmMW(CalculateRes8ItemBean leftArmMW) {
        this.leftArmMW = leftArmMW;
    }

    public void setLeftLegFP(CalculateRes8ItemBean leftLegFP) {
        this.leftLegFP = leftLegFP;
    }

    public void setLeftLegMP(CalculateRes8ItemBean leftLegMP) {
        this.leftLegMP = leftLegMP;
    }

    public void setLeftLegMW(CalculateRes8ItemBean leftLegMW) {
        this.leftLegMW = leftLegMW;
    }

    public void setMineralWeight(CalculateRes8ItemBean mineralWeight) {
        this.mineralWeight = mineralWeight;
    }

    public void setMuscleControl(CalculateRes8ItemBean muscleControl) {
        this.muscleControl = muscleControl;
    }

    public void setMuscleWeight(CalculateRes8ItemBean muscleWeight) {
        this.muscleWeight = muscleWeight;
    }

    public void setProteinWeight(CalculateRes8ItemBean proteinWeight) {
        this.proteinWeight = proteinWeight;
    }

    public void setRightArmFP(CalculateRes8ItemBean rightArmFP) {
        this.rightArmFP = rightArmFP;
    }

    public void setRightArmMP(CalculateRes8ItemBean rightArmMP) {
        this.rightArmMP = rightArmMP;
    }

    public void setRightArmMW(CalculateRes8ItemBean rightArmMW) {
        this.rightArmMW = rightArmMW;
    }

    public void setRightLegFP(CalculateRes8ItemBean rightLegFP) {
        this.rightLegFP = rightLegFP;
    }

    public void setRightLegMP(CalculateRes8ItemBean rightLegMP) {
        this.rightLegMP = rightLegMP;
    }

    public void setRightLegMW(CalculateRes8ItemBean rightLegMW) {
        this.rightLegMW = rightLegMW;
    }

    public void setScore(CalculateRes8ItemBean score) {
        this.score = score;
    }

    public void setSkeletalMuscleWeight(CalculateRes8ItemBean skeletalMuscleWeight) {
        this.skeletalMuscleWeight = skeletalMuscleWeight;
    }

    public void setTrunkFP(CalculateRes8ItemBean trunkFP) {
        this.trunkFP = trunkFP;
    }

    public void setTrunkMW(CalculateRes8ItemBean trunkMW) {
        this.trunkMW = trunkMW;
    }

    public void setVisceraFatPercent(CalculateRes8ItemBean visceraFatPercent) {
        this.visceraFatPercent = visceraFatPercent;
    }

    public void setWaterWeight(CalculateRes8ItemBean waterWeight) {
        this.waterWeight = waterWeight;
    }

    /**
     * Takes a CalculateRes8ItemBean, unlike the float weight in Bl8OriginBean; this item is index
     * 1 of the list.
     */
    public void setWeight(CalculateRes8ItemBean weight) {
        this.weight = weight;
    }

    public void setWeightControl(CalculateRes8ItemBean weightControl) {
        this.weightControl = weightControl;
    }

    /**
     * weightTarget is the last entry before the segment groups, at index 21.
     */
    public void setWeightTarget(CalculateRes8ItemBean weightTarget) {
        this.weightTarget = weightTarget;
    }
}
