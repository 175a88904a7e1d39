/*
 * Plain holder for a response's success flag, topic id, alert and error texts, and code.
 */
package com.ixdelix.dataserviceslibrary.bean;

public class ForwardingBean {

//    {"success":false,"alertList":[],"alertMsg":"记录已删除,无法操作","topicId":3501482,"code":"WEB-MC-00000"}
    public boolean success;
    public int topicId;
    public String alertMsg;
    public String code;
    public String errorMsg;


}
