/*
 * Pairs a user id with its IM id; the constructor sets both, and both stay public.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class GroupUserBaseInfoBean {

    public Long userId;
    public String imId;

    public GroupUserBaseInfoBean(Long userId,String imId){
        this.userId = userId;
        this.imId = imId;
    }
}
