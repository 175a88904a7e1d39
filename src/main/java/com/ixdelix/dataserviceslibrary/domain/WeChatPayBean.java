/*
 * Public-field holder for a payment response parsed with Gson; @SerializedName maps the JSON key
 * error-message, not a legal Java name, to errormessage.
 */
package com.ixdelix.dataserviceslibrary.domain;

import com.google.gson.annotations.SerializedName;

public class WeChatPayBean {

    public String appid;
    public String mch_id;
    public String nonce_str;
    public String prepay_id;
    public String sign;
    public boolean success;
    public int timestamp;
    public String total_fee;
    @SerializedName("error-message")
    public String errormessage;//error-message

}
