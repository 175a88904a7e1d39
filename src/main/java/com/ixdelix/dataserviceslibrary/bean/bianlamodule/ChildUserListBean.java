/*
 * Serializable row used to list a sub-account: id, last-update text, nickname, gender, weight,
 * behaviour score and weight level, all kept as strings with plain getters and setters.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

/****************************************
 * 功能说明:  //子账号列表展示bean
 ****************************************/

public class ChildUserListBean implements Serializable {
    /**
     * 唯一识别号
     */
    private static final long serialVersionUID = 1467657L;

    /**
     * Every field is a String, even weight and score, so comparing them needs parsing first; as
     * strings, "10" sorts before "9".
     */
    private String id;
    /**
     * Free text; nothing here fixes or checks its date format.
     */
    private String lstUpd;
    private String nickname;
    private String gender;
    private String weight;
    private String totalScore;//行为指数
    /**
     * Holds a level label, not a number, so it is not derived here from weight and can disagree
     * with it.
     */
    private String weightLevel;//体重等级(超重,正常)

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLstUpd() {
        return lstUpd;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightLevel() {
        return weightLevel;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLstUpd(String lstUpd) {
        this.lstUpd = lstUpd;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightLevel(String weightLevel) {
        this.weightLevel = weightLevel;
    }
}
