/*
 * The class sets none of its fields itself and has no setters, so each getter returns null until
 * the field is written from outside. Age and height are kept as strings, like the rest.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

/**
 * A sub-account (child user) as the server returns it for editing.
 */
public class ChildUserBean implements Serializable {

    private String gender;
    private String nickname;
    private String age;
    private String height;
    private String child_phone_number;

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getChild_phone_number() {
        return child_phone_number;
    }
}
