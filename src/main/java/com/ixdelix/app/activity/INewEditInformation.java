/*
 * View contract for a profile edit screen: name, gender, birthday and height have getters and
 * setters, while id, phone and avatar paths are set only. A coach flag and code, a popup taking
 * three tags and an illegal-word notice complete it.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;

public interface INewEditInformation extends BaseView {
    String getName();

    String getGender();

    String getBirthday();


    String getHeight();


    void setName(String name);

    void setGender(String gender);

    void setBirthday(String time);


    void setHeight(String height);


    void setId(String id);


    void setPhoneNumber(String phoneNumber);


    void setNickPicPath(String path, String bigPath);


    boolean isShare2Coach();


    /**
     * Same name as the getter above: this overload sets the flag that the no-argument form reads.
     */
    void isShare2Coach(boolean share2Coach);

    void showPopWindow(int tag1, int tag2, int tag3);


    void showContainIllegalword(String illegalWord);

    void setCoachNum(boolean showShareBtn, String coachCode, int tag);

    String getCoachNum();
}
