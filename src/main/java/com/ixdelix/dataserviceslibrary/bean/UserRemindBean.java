/*
 * Serializable record of one reminder with the same fields, constructors and accessors as
 * RemindListBean, but it is a distinct class with its own version stamp. A serialized instance of
 * one therefore cannot be read back as the other.
 */
package com.ixdelix.dataserviceslibrary.bean;

import java.io.Serializable;

public class UserRemindBean implements Serializable {
    static final long serialVersionUID = 56;
    /**
     * Boxed Long, so the id may be null; unboxing a null from getId throws NullPointerException.
     */
    private Long id;
    private int remindType;
    private String remindDate;
    private String remark;
    /**
     * Inverted from the usual boolean sense, so an enabled reminder is the case open == 0.
     */
    private int open;//0:开 1:关

    public UserRemindBean(Long id, int remindType, String remindDate, String remark, int open) {
        this.id = id;
        this.remindType = remindType;
        this.remindDate = remindDate;
        this.remark = remark;
        this.open = open;
    }

    public Long getId() {
        return this.id;
    }

    public int getOpen() {
        return this.open;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRemindDate() {
        return this.remindDate;
    }

    public int getRemindType() {
        return this.remindType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public UserRemindBean() {
    }
}
