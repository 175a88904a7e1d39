/*
 * Response holding a list of quick-reply entries; the list stays null until set and can be read
 * directly since the field is public.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.QuickRespData;

import java.util.List;

public class QuickRespBean extends BaseBean {
    //{"message":"success","code":200,"quickReplys":[{"id":234,"imageUrl":"","text":"第四快捷回复第四快捷回复"},{"id":235,"imageUrl":"","text":"第五快捷回复第五快捷回复"}]}
    public List<QuickRespData> quickReplys;

}
