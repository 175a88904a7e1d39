/*
 * Carries a user's plan as strings read by field name from the JSON keys shown in the sample,
 * including values the sample shows as numbers such as created, if_finished and weight_change.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog;

import java.io.Serializable;

public class HealthPlanBean implements Serializable {
    /**
     * ended : 2018-06-17
     * days_to_complete : 1
     * weight_goal : 57
     * weight_change : -2.2
     * if_finished : 0
     * the_day : 2
     * created : 1529076600
     * fat_change : -1.072
     * origin_time : 1528473600
     */

    private String ended;
    private String days_to_complete;
    private String weight_goal;
    private String weight_change;
    private String if_finished;
    private String the_day;
    private String created;
    private String fat_change;
    private String origin_time;

    public String getCreated() {
        return created;
    }

    public String getDays_to_complete() {
        return days_to_complete;
    }

    public String getEnded() {
        return ended;
    }

    public String getFat_change() {
        return fat_change;
    }

    public String getIf_finished() {
        return if_finished;
    }

    public String getOrigin_time() {
        return origin_time;
    }

    public String getThe_day() {
        return the_day;
    }

    public String getWeight_change() {
        return weight_change;
    }

    public String getWeight_goal() {
        return weight_goal;
    }

    /**
     * This is the only setter, so if_finished is the one field callers can change after parsing;
     * the others are filled only by Gson or by deserialization.
     */
    public void setIf_finished(String if_finished) {
        this.if_finished = if_finished;
    }
}
