/*
 * Data-binding observable for a user's id, name, avatar URL and remark. Only setName notifies the
 * binding layer (BR.name), so a change made through setRemark is not pushed to bound views.
 */
package com.ixdelix.peripheral.wristbandmodule.beans;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ixdelix.peripheral.wristbandmodule.BR;

public class User extends BaseObservable {
    private int userId;
    private String name;
    private String avatarUrl;
    /**
     * Starts as "", so getRemark returns a non-null value unless setRemark(null) is called.
     */
    private String remark = "";

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getId() {
        return userId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }
}
