package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class ApplyProBean extends BaseBean{

    /**
     * status : 2
     * alertmsg : 该辅导员资源名额不足
     */
    public String alertmsg;
    public int status;   //2辅导员资源名额不足  1 成功 0 失败
}
