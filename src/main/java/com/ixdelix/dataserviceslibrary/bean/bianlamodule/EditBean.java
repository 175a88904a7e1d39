/*
 * Carries one edit result as a plain bean: a HealthDataBean, a UserBean, the illegalWord string
 * and a pop-up flag, each read and written only through its own getter and setter.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.UserBean;

public class EditBean extends BaseBean {
    /**
     * If instances are serialized, changing this number makes copies written earlier unreadable.
     */
    private static final long serialVersionUID = 12714165L;
    private HealthDataBean HealthData;
    private String illegalWord;
    private UserBean User;
    /**
     * Defaults to false, so the pop-up stays off unless a setter or a parsed payload turns it on.
     */
    private boolean showApplyPop = false;

    public HealthDataBean getHealthData() {
        return HealthData;
    }

    public void setHealthData(HealthDataBean healthData) {
        HealthData = healthData;
    }

    public String getIllegalWord() {
        return illegalWord;
    }

    public void setIllegalWord(String illegalWord) {
        this.illegalWord = illegalWord;
    }

    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean user) {
        User = user;
    }

    public boolean isShowApplyPop() {
        return showApplyPop;
    }

    public void setShowApplyPop(boolean showApplyPop) {
        this.showApplyPop = showApplyPop;
    }
}
