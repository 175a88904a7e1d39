/*
 * Maps an evaluation result: a report url, plan and new-test flags, a chat type with its id, and a
 * list of test results. Each result carries a summary text, a name, a list of cause entries and a
 * list of detail rows.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.ArrayList;

public class CustomerEvaluationBean extends BaseBean {
    /**
     * result_text : 从您的测试结果来看，您的症状可能由超重、体脂率过高造成，易反弹，易复胖，您目前需要进行有效的减脂管理。
     */

    public String url;//免费报告的url
    public boolean hasReducePlan;
    public boolean isNewTest;// 是否是新的体质测试
    public int chatType;//连接类型
    public String chatId;//连接类型必需链接
    public ArrayList<TestResultBean> testResult;

    public static class TestResultBean {
        public String result_text;
        public ArrayList<ResultListBean> result_list;
        public ArrayList<DetailsBean> details;
        public String result_name;

        public static class ResultListBean {
            /**
             * potential : 因长期节食、减肥，使体重出现波动，可能引起基础代谢率低下
             * result_id : 1
             * symptoms : 体脂过高，体重控制困难，脂肪易堆积，易反弹
             * cause : 肠道菌群代谢异常，糖代谢异常，焦糖化等
             */

            public ResultDetailsBean result_details;
            public String result_id;

            /**
             * The cause, potential and symptom texts are read only from this nested result_details
             * object, each as a title and content pair. Flat potential, symptoms or cause keys, as
             * in the sample above, have no field and are not kept.
             */
            public static class ResultDetailsBean {
                public String cause_content;
                public String cause_title;
                public String potential_content;
                public String potential_title;
                public String symptoms_content;
                public String symptoms_title;
            }
        }

        public static class DetailsBean {
            /**
             * name : 运动比例
             * content : 运动比例极低，长期缺少锻炼
             */

            public String name;
            public String content;
            public String title;
        }
    }
}
