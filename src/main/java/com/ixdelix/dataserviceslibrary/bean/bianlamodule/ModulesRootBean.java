/*
 * Holds an array of module entries whose category, name, ordering, picture and link fields are all
 * strings, so sorting by the sequence fields needs parsing first.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.io.Serializable;

public class ModulesRootBean extends BaseBean implements Serializable {

    public Child[] modules;

    /**
     * Child is a non-static inner class, so building one needs an enclosing ModulesRootBean
     * instance, and serializing a Child also writes that outer object.
     */
    public class Child implements Serializable {
        //模块分类名

        public String module_category_name;

        //模块分类排序字段

        public String module_category_sequence;

        //模块名

        public String module_name;

        //模块图片时间戳

        public String module_pic_timestamp;

        //模块图片路径

        public String module_pic_url;

        //模块排序字段

        public String module_sequence;

        //模块类型

        public String module_type;
        public String module_url;

    }
}
