// Stand-in for the wristband SDK's UserBean (not in the tree): the setters ProtocolParser calls.
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class UserBean {
    private int age;
    private int gender;
    private int height;
    private int weight;
    private int stepDistance;

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setStepDistance(int stepDistance) {
        this.stepDistance = stepDistance;
    }
}
