/*
 * Holds one parsed response for a before-and-after comparison. It has a success flag, an error
 * message, an origin set and a current set of weight, fat rate, fat, date and visceral fat values,
 * two loss figures, a list of date/value points and an attached ShareBottomBean. Every value is a
 * string kept as received, and nothing here parses, checks or derives any of them. Callers go
 * through plain getters and setters, except shareInfo, which is a public field.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SharePic2Bean {

    /**
     * Read through isSuccess(), the JavaBean form for boolean getters; it stays false unless set
     * or parsed as true.
     */
    private boolean success;
    /**
     * A hyphen cannot appear in a Java identifier, so when Gson parses this class it maps the JSON
     * key "error-message" onto this field.
     */
    @SerializedName("error-message")
    private String errormessage;
    /**
     * Origin and current values are stored as strings. Any arithmetic, such as comparing
     * origin_weight with current_weight, must parse them first and handle null or non-numeric
     * text.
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
     * These arrive alongside the origin and current values and are not computed from them here, so
     * setting a weight or fat value does not update either loss figure.
     */
    private String fatloss;
    private String weightloss;

    /**
     * Public and null until assigned; toString leaves it out.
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

    public String getErrormessage() {
        return errormessage;
    }

    public String getFatloss() {
        return fatloss;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show in
     * this bean. The field is declared further down, which Java allows.
     */
    public List<LinedataBean> getLinedata() {
        return linedata;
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

    public String getWeightloss() {
        return weightloss;
    }

    public boolean isSuccess() {
        return success;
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

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public void setFatloss(String fatloss) {
        this.fatloss = fatloss;
    }

    /**
     * Keeps the given reference without copying it and accepts null.
     */
    public void setLinedata(List<LinedataBean> linedata) {
        this.linedata = linedata;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWeightloss(String weightloss) {
        this.weightloss = weightloss;
    }

    @Override
    public String toString() {
        // Prints every field except shareInfo. LinedataBean declares no toString of its own, so
        // list elements print with Object's default form.
        return "SharePic2Bean{" +
                "success=" + success +
                ", errormessage='" + errormessage + '\'' +
                ", origin_weight='" + origin_weight + '\'' +
                ", origin_fatrate='" + origin_fatrate + '\'' +
                ", origin_fat='" + origin_fat + '\'' +
                ", origin_date='" + origin_date + '\'' +
                ", origin_visceralfat='" + origin_visceralfat + '\'' +
                ", current_weight='" + current_weight + '\'' +
                ", current_fatrate='" + current_fatrate + '\'' +
                ", current_fat='" + current_fat + '\'' +
                ", current_date='" + current_date + '\'' +
                ", current_visceralfat='" + current_visceralfat + '\'' +
                ", fatloss='" + fatloss + '\'' +
                ", weightloss='" + weightloss + '\'' +
                ", linedata=" + linedata +
                '}';
    }

    /**
     * Declared after the methods; Java field order has no effect on access or on name-based JSON
     * mapping.
     */
    private List<LinedataBean> linedata;

    /**
     * One point of the line data, holding a date and a value as strings. It is static, so
     * instances exist without an enclosing SharePic2Bean.
     */
    public static class LinedataBean {

        private String date;
        private String value;

        public String getDate() {
            return date;
        }


        public String getValue() {
            return value;
        }


        public void setDate(String date) {
            this.date = date;
        }


        public void setValue(String value) {
            this.value = value;
        }
    }
}
