package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

public class DetailKetoneBean extends BaseBean {

    /**
     * now : 1510384751000
     * is_alert : true
     * is_read_alert : true
     * ketoneLogs : {"id":2,"userId":7,"imgUrl":"https://fake.test.com","ketoneValue":1,"logTime":"2017-10-11
     * 14:19","created":1507703957000,"isReadAlert":true,"isDelete":false}
     * alert_info : [{"content":"内拭目以 待","title":"请拭目以待"},{"content":"内鞥你连线 内是内蕴反回归家","title":"你好呀"}]
     */

    public long now;
    public boolean is_alert;
    public boolean is_read_alert;
    public KetoneLogsBean ketoneLogs;
    public List<AlertInfoBean> alert_info;

    public static class KetoneLogsBean {
        /**
         * id : 2
         * userId : 7
         * imgUrl : https://fake.test.com
         * ketoneValue : 1
         * logTime : 2017-10-11 14:19
         * created : 1507703957000
         * isReadAlert : true
         * isDelete : false
         */

        public int id;
        public int userId;
        public String imgUrl;
        public int ketoneValue;
        public String logTime;
        public String created;
        public boolean isReadAlert;
        public boolean isDelete;
    }

    public static class AlertInfoBean {
        /**
         * content : 内拭目以 待
         * title : 请拭目以待
         */

        public String content;
        public String title;
    }
}
