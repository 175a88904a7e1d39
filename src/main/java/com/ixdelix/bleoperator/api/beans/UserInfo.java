/*
 * Plain user profile for body calculations; AioMeasureHandler narrows age and stature to short.
 */
package com.ixdelix.bleoperator.api.beans;

/**
 * 用户数据：性别（1 男）、年龄、身高（cm）
 */
public class UserInfo {

    public int sex;
    public int age;
    public int stature;

    public UserInfo(int sex, int age, int stature) {
        this.sex = sex;
        this.age = age;
        this.stature = stature;
    }
}
