/*
 * Public fields hold share data: a first-weighing flag, loss figures as strings, a beatnum count
 * and a list of related topics with id, title and picture, read directly without accessors.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog;

import java.io.Serializable;
import java.util.List;

public class ShareDataBean implements Serializable{

    public boolean firstweigh;
    public String weightloss;
    public String fatloss;
    public String visceralFatPercentageloss;
    public String fatPercentageloss;
    public int beatnum;
    public List<OthersBean> others;

    public static class OthersBean implements Serializable{
        public String topicId;
        public String title;
        public String pic;
    }
}
