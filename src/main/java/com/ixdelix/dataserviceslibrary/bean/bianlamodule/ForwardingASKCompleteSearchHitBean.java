/*
 * Wraps a search response whose data field holds a list of matched questions. Each hit gives its
 * text, comment count and topic id, read straight from public fields.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseCodeBean;

import java.util.List;

public class ForwardingASKCompleteSearchHitBean extends BaseCodeBean {

    /**
     * code : 0
     * msg : success
     * data : {"questions":[{"question":"减脂小能手1","commentCount":2,"topicId":2},{"question":"减脂小能手2","commentCount":2,"topicId":5},{"question":"减脂小能手3","commentCount":2,"topicId":582}]}
     */
    public DataBean data;


    public static class DataBean {
        public List<QuestionsBean> questions;

        public static class QuestionsBean {
            /**
             * question : 减脂小能手1
             * commentCount : 2
             * topicId : 2
             */

            public String question;
            /**
             * Plain ints, so a hit missing either number reads as 0.
             */
            public int commentCount;
            public int topicId;
        }
    }
}
