/*
 * Invitation summary response: success and error text, a dealer flag with dealer totals as
 * strings, a phone number, share and register URLs, and user totals as ints.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:我的邀请好友
 */
public class InvitationInfoBean {

    public boolean success;
    /**
     * Maps the hyphenated JSON key, which no Java field name can spell.
     */
    @SerializedName("error-message")
    public String errormessage;
    public boolean is_dealer;
    public String dealer_reduce_total;
    public String dealer_user_total;
    public String phone_number;
    public String url;
    public String register_url;
    public int reduce_total;
    public int user_total;
    public int user_reduce;
}
