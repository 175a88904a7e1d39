/*
 * Serializable user record nested in ResetPasswordBean, with every field, flags and ids included,
 * stored as a String and passed through its getter and setter unchanged.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

public class ResetPassworUserBean implements Serializable{
    /**
     * Pinned to 144L so serialized instances survive recompiles; changing it breaks reading
     * previously serialized data.
     */
    private static final long serialVersionUID = 144L;
    private String created;
    private String dealer_code;
    private String id;
    /**
     * is_active and is_dev are text flags, so callers must compare their exact text rather than
     * test a boolean, and handle null.
     */
    private String is_active;
    private String is_dev;
    /**
     * created and modified are unparsed strings; no date format is checked here.
     */
    private String modified;
    private String nickname;
    private String phone_number;
    /**
     * referrer_id is text like id, so a missing referrer shows up as null, not zero.
     */
    private String referrer_id;
    private String wechat_openid;

    public String getCreated() {
        return created;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public String getId() {
        return id;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getIs_dev() {
        return is_dev;
    }

    public String getModified() {
        return modified;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getReferrer_id() {
        return referrer_id;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_dev(String is_dev) {
        this.is_dev = is_dev;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setReferrer_id(String referrer_id) {
        this.referrer_id = referrer_id;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }
}
