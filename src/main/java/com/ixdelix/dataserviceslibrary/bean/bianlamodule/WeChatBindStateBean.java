/*
 * Holds a success flag, a bind flag and an error message, with the hyphenated JSON key mapped
 * through @SerializedName.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

public class WeChatBindStateBean {

    public boolean success;
    public boolean is_bind_wechat;
    @SerializedName("error-message")
    public String errormessage;


}
