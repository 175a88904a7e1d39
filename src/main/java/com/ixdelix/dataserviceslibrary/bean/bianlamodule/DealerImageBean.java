/*
 * Holds a dealer image's url, its review status and a reason text, read and written through plain
 * accessors. status is a String, so checks compare text such as "1", not an int.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class DealerImageBean extends BaseBean{

    private String imageUrl;
    private String status;//0 ,审核未通过；  1，审核通过；
    private String reason;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
