/*
 * Holds the same origin and current strings for weight, fat rate, fat, date and visceral fat as
 * SharePic2Bean, but takes its response status fields from BaseBean. It has no loss figures, no
 * line data and no toString of its own. Each value is stored and returned as given, with no
 * parsing or checks, and shareInfo is exposed as a public field instead of through accessors.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean;

public class SharePic3DataBean extends BaseBean {

    /**
     * Kept as raw strings, so a caller comparing origin with current values must parse them and
     * allow for null when a key was missing.
     */
    private String origin_weight;
    private String origin_fatrate;
    private String origin_fat;
    private String origin_date;
    private String origin_visceralfat;
    private String current_weight;
    private String current_fatrate;
    private String current_fat;
    private String current_date;
    private String current_visceralfat;

    /**
     * Public and null until a caller assigns it.
     */
    public ShareBottomBean shareInfo = null;

    public String getCurrent_date() {
        return current_date;
    }

    public String getCurrent_fat() {
        return current_fat;
    }

    public String getCurrent_fatrate() {
        return current_fatrate;
    }

    public String getCurrent_visceralfat() {
        return current_visceralfat;
    }

    public String getCurrent_weight() {
        return current_weight;
    }

    public String getOrigin_date() {
        return origin_date;
    }

    public String getOrigin_fat() {
        return origin_fat;
    }

    public String getOrigin_fatrate() {
        return origin_fatrate;
    }

    public String getOrigin_visceralfat() {
        return origin_visceralfat;
    }

    public String getOrigin_weight() {
        return origin_weight;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public void setCurrent_fat(String current_fat) {
        this.current_fat = current_fat;
    }

    public void setCurrent_fatrate(String current_fatrate) {
        this.current_fatrate = current_fatrate;
    }

    public void setCurrent_visceralfat(String current_visceralfat) {
        this.current_visceralfat = current_visceralfat;
    }

    public void setCurrent_weight(String current_weight) {
        this.current_weight = current_weight;
    }

    public void setOrigin_date(String origin_date) {
        this.origin_date = origin_date;
    }

    public void setOrigin_fat(String origin_fat) {
        this.origin_fat = origin_fat;
    }

    public void setOrigin_fatrate(String origin_fatrate) {
        this.origin_fatrate = origin_fatrate;
    }

    public void setOrigin_visceralfat(String origin_visceralfat) {
        this.origin_visceralfat = origin_visceralfat;
    }

    public void setOrigin_weight(String origin_weight) {
        this.origin_weight = origin_weight;
    }

}
