/*
 * Response holding one quick-reply entry, the single-item counterpart of QuickRespBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.QuickRespData;

public class QuickRespBean_ extends BaseBean{
//  {"code":200,"quickReply":{"id":236,"text":"第五快捷回复第五快捷回复c","imageUrl":""},"message":"success"}
    public QuickRespData quickReply;
}
