/*
 * Holds a user's body measurements as strings, plus a nested weight range and a
 * HealthRiskInfoBean; when JsonUtils.parseHealthRecords parses UserHealthRecords, Gson fills this
 * bean through its HealthData field by matching each field name to a JSON key.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog;

import java.io.Serializable;

public class HealthDataBean implements Serializable {
    /**
     * gender : F
     * birthdate : 1979-04-20
     * age : 36
     * weight : 59.2
     * current_weight : 59.2
     * optimal_weight : 72.1
     * original_weight : 82.5
     * height : 162
     * bmi : 22.4
     * weight_range : {"lower_limit":"39.1","upper_limit":"52.58"}
     */

    private String gender;
    /**
     * Every measurement is a String, so callers must parse numbers themselves, and a key missing
     * from the JSON leaves its field null.
     */
    private String birthdate;
    private String age;
    private String weight;
    /**
     * current_weight and original_weight, like phoneNumber and weight_range, have getters but no
     * setters, so only reflective parsing or deserialization fills them.
     */
    private String current_weight;
    private String optimal_weight;
    private String original_weight;
    private String height;
    private String phoneNumber;
    private String bmi;
    /**
     * The underscore names match the JSON keys, as in the sample above (weight_range,
     * lower_limit); renaming a field without a matching key would leave it null after parsing.
     */
    private WeightRangeBean weight_range;
    private HealthRiskInfoBean riskInfo;

    public String getAge() {
        return age;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBmi() {
        return bmi;
    }

    public String getCurrent_weight() {
        return current_weight;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getOptimal_weight() {
        return optimal_weight;
    }

    public String getOriginal_weight() {
        return original_weight;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public HealthRiskInfoBean getRiskInfo() {
        return riskInfo;
    }

    public String getWeight() {
        return weight;
    }

    public WeightRangeBean getWeight_range() {
        return weight_range;
    }

    /**
     * Nested as static so Gson and Java serialization can build it without an outer instance; it
     * must stay Serializable, or serializing a HealthDataBean that holds one throws
     * NotSerializableException.
     */
    public static class WeightRangeBean implements Serializable {
        /**
         * lower_limit : 39.1
         * upper_limit : 52.58
         */

        private String lower_limit;
        private String upper_limit;

        public String getLower_limit() {
            return lower_limit;
        }

        public String getUpper_limit() {
            return upper_limit;
        }

        public void setLower_limit(String mLower_limit) {
            lower_limit = mLower_limit;
        }

        public void setUpper_limit(String mUpper_limit) {
            upper_limit = mUpper_limit;
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setOptimal_weight(String optimal_weight) {
        this.optimal_weight = optimal_weight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setRiskInfo(HealthRiskInfoBean riskInfo) {
        this.riskInfo = riskInfo;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }
}
