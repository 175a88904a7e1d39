/*
 * Stores the gender, age and height used for an evaluation, keeping gender as a boolean; getGender
 * converts it to the 0/1 int used by EvaluationResultBean (true → 1, false → 0), while isGender
 * returns the raw flag.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;

public class UserInfoBean implements Serializable {


    // gender：0：女士（默认），1：男士
    boolean gender;
    //age：评测用年龄
    short age;
    //height:评测用身高
    short height;


    public short getAge() {
        return age;
    }

    public int getGender() {
        return gender ? 1 : 0;
    }


    public short getHeight() {
        return height;
    }

    public boolean isGender() {
        return gender;
    }

    public void setAge(short age) {
        this.age = age;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }


    public void setHeight(short height) {
        this.height = height;
    }

}
