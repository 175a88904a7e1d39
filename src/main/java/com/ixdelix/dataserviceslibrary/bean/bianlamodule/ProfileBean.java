/*
 * Serializable profile record holding a person's basics, contact number and level and score values
 * for demand, free, income, progress and relation, plus a total score and start strategy. Every
 * value except the marriage flag is a String, and each getter and setter passes it through
 * unchanged. toString joins all fields into one line.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape, and adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class ProfileBean implements Serializable {
    /**
     * Kept as a String like the other numbers, so age arithmetic needs parsing and a null check.
     */
    private String age;
    private String area;
    private String demand_level;
    /**
     * Each score field sits next to its level field; both are text, so comparing scores
     * numerically needs parsing, because text order puts "10" before "9".
     */
    private String demand_score;
    private String fat_level;
    private String free_level;
    private String free_score;
    private String gender;
    private String income_level;
    private String income_score;
    /**
     * The only primitive field, so it reads false when never set and cannot show an unknown state.
     */
    private boolean is_married;
    private String occupation;
    /**
     * Stored as given; no format check on the phone number happens here.
     */
    private String phone_number;
    private String progress_level;
    private String progress_score;
    private String relation_level;
    private String relation_score;
    private String remark;
    /**
     * start_strategy is free text; nothing here restricts its values.
     */
    private String start_strategy;
    /**
     * Not derived from the other scores anywhere here; it holds whatever value was set.
     */
    private String total_score;
    private String user_id;
    private String user_name;

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getDemand_level() {
        return demand_level;
    }

    public String getDemand_score() {
        return demand_score;
    }

    public String getFat_level() {
        return fat_level;
    }

    public String getFree_level() {
        return free_level;
    }

    public String getFree_score() {
        return free_score;
    }

    public String getGender() {
        return gender;
    }

    public String getIncome_level() {
        return income_level;
    }

    public String getIncome_score() {
        return income_score;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getProgress_level() {
        return progress_level;
    }

    public String getProgress_score() {
        return progress_score;
    }

    public String getRelation_level() {
        return relation_level;
    }

    public String getRelation_score() {
        return relation_score;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart_strategy() {
        return start_strategy;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Getter named isIs_married because the field itself begins with is.
     */
    public boolean isIs_married() {
        return is_married;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDemand_level(String demand_level) {
        this.demand_level = demand_level;
    }

    public void setDemand_score(String demand_score) {
        this.demand_score = demand_score;
    }

    public void setFat_level(String fat_level) {
        this.fat_level = fat_level;
    }

    public void setFree_level(String free_level) {
        this.free_level = free_level;
    }

    public void setFree_score(String free_score) {
        this.free_score = free_score;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIncome_level(String income_level) {
        this.income_level = income_level;
    }

    public void setIncome_score(String income_score) {
        this.income_score = income_score;
    }

    public void setIs_married(boolean is_married) {
        this.is_married = is_married;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setProgress_level(String progress_level) {
        this.progress_level = progress_level;
    }

    public void setProgress_score(String progress_score) {
        this.progress_score = progress_score;
    }

    public void setRelation_level(String relation_level) {
        this.relation_level = relation_level;
    }

    public void setRelation_score(String relation_score) {
        this.relation_score = relation_score;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStart_strategy(String start_strategy) {
        this.start_strategy = start_strategy;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Quotes most string values but prints age, is_married and user_id bare, and a null shows as
     * the text null, quoted where the field is quoted; for age 30, area A and the rest unset the
     * output starts Profile{age=30, area='A', demand_level='null' and ends user_id=null,
     * user_name='null'}.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "age=" + age +
                ", area='" + area + '\'' +
                ", demand_level='" + demand_level + '\'' +
                ", demand_score='" + demand_score + '\'' +
                ", fat_level='" + fat_level + '\'' +
                ", free_level='" + free_level + '\'' +
                ", free_score='" + free_score + '\'' +
                ", gender='" + gender + '\'' +
                ", income_level='" + income_level + '\'' +
                ", income_score='" + income_score + '\'' +
                ", is_married=" + is_married +
                ", occupation='" + occupation + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", progress_level='" + progress_level + '\'' +
                ", progress_score='" + progress_score + '\'' +
                ", relation_level='" + relation_level + '\'' +
                ", relation_score='" + relation_score + '\'' +
                ", remark='" + remark + '\'' +
                ", start_strategy='" + start_strategy + '\'' +
                ", total_score='" + total_score + '\'' +
                ", user_id=" + user_id +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
