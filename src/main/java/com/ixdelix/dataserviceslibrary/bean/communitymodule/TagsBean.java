/*
 * Serializable list of user tags, each an id and a tagName; UserTagBean is Serializable too, so
 * the list items can be serialized with the outer object.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule;

import java.io.Serializable;
import java.util.List;

public class TagsBean implements Serializable {

    /**
     * userTags : [{"id":2,"tagName":"YEAH"}]
     */

    public List<UserTagBean> userTags;

    public static class UserTagBean implements Serializable {
        /**
         * id : 2
         * tagName : YEAH
         */

        public int id;
        public String tagName;
    }
}
