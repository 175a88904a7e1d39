/*
 * Holds one set of body-composition readings as public String fields: fat, water, bone, muscle,
 * visceral fat, basal metabolism, BMI and weight. It is serializable so the whole set can be
 * passed on or stored, and its toString prints every field.
 */
package com.ixdelix.scalelibrary.tongfang;

import java.io.Serializable;

class BodyInfoBean implements Serializable {

    /**
     * 脂肪率
     */
    public String mFat;
    /**
     * 水分率
     */
    public String mWater;
    /**
     * 骨盐量
     */
    public String mBone;
    /**
     * 肌肉率
     */
    public String mMuscle;
    /**
     * 内脏脂肪
     */
    public String mVisceralFat;
    /**
     * 基础代谢
     */
    public String mCalorie;
    /**
     * BMI
     */
    public String mBmi;
    /**
     * 体重
     */
    public String mWeight;
    /**
     * A fixed serial version lets serialized copies be read back as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 536187798176330261L;

    @Override
    public String toString() {
        // A null field prints as null inside the quotes, because string concatenation turns null
        // into that text.
        return "BodyInfoBean{" +
                "mFat='" + mFat + '\'' +
                ", mWater='" + mWater + '\'' +
                ", mBone='" + mBone + '\'' +
                ", mMuscle='" + mMuscle + '\'' +
                ", mVisceralFat='" + mVisceralFat + '\'' +
                ", mCalorie='" + mCalorie + '\'' +
                ", mBmi='" + mBmi + '\'' +
                ", mWeight='" + mWeight + '\'' +
                '}';
    }
}
