/*
 * Nested holder for a response with a status, a timing value and a code. Its data carries one
 * banner (an image and a link) and a list of players, each with names, ids and weight totals.
 */
package com.ixdelix.dataserviceslibrary.bean;

import java.util.List;

public class HeavyChangeBean {

    /**
     * success is a String here, not a boolean, so callers compare it as text.
     */
    public String success;
    public int execTime;
    public String code;
    public DataBean data;

    public static class DataBean {

        public BannerInfoBean bannerInfo;
        public List<PlayersBean> players;

        public static class BannerInfoBean {

            public String bannerImage;
            public String bannerUrl;
        }

        public static class PlayersBean {

            public String name;
            public String image;
            public String userId;
            public int topicId;
            public String alias;
            /**
             * Kept as a double so fractional weight totals are kept; narrowing it to int would
             * drop the fraction.
             */
            public double totalWeightReduce;
            public int daysInIxdelix;

        }
    }
}
