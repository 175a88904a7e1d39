/*
 * Holds only the list of tag strings, as one public field.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.util.List;

public class EvaluateTagsBean {
        public List<String> tagList;
}
