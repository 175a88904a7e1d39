/*
 * Maps the customer home-guide response: a guidance object plus the student member's id and name,
 * a success flag, server info and an error text under "error-message". Guidance groups one record
 * each for the health log, diary entry, body measurements, ketone log, status object and physical
 * report, with purchaseStatus, notice and refunding values and lists for contraindication rows and
 * plan items. Gson fills each nested type from the object under the key of the same name. A key
 * absent from the response leaves an object field null and a primitive field at 0 or false.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.bean.coach.ServerInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerGuideBean {


    /**
     * guidance : {"jobFinish":11,"healthLogObj":{"weight":45.8,"fat_reduce":"",
     * "weight_reduce":"-1.7","created":"2017-06-22 16:05"},"reduceStage":0,"physicalReport":{
     * "physicalReportId":1,"hospitalName":"北京宣武医院","countOfReportImage":1,"testDate":1498147987000},
     * "purchaseStatus":false,"reduceDiaryObj":{"created":"2017-06-05 21:46",
     * "content":"克一起在此开启砺健计划A至少9个月的长路，希望您可以一直这样执行下去，与我们一起直达巅峰，活出致尚无张界的模样！"},
     * "dimension":{"waistAbdomenLine":"52.1","hipline":"61.3","time":"2017-06-05 11:00"},"ketonelogs":{"id":98,"ketoneValue":5,"logTime":"2017-07-31 09:52","isRed":false},
     * "contraindication":[]}
     * studentMemberId : 5
     * success : true
     */

    @SerializedName("error-message")
    public String errormessage;

    public GuidanceBean guidance;
    public int studentMemberId;
    public String studentMemberName;
    public boolean success;
    public ServerInfo serverInfo;

    public static class GuidanceBean {
        /**
         * jobFinish : 11
         * healthLogObj : {"weight":45.8,"fat_reduce":"","weight_reduce":"-1.7","created":"2017-06-22 16:05"}
         * reduceStage : 0
         * physicalReport : {"physicalReportId":1,"hospitalName":"北京宣武医院","countOfReportImage":1,"testDate":1498147987000}
         * purchaseStatus : false
         * reduceDiaryObj : {"created":"2017-06-05 21:46","content":"克一起在此开启砺健计划A至少9个月的长路，希望您可以一直这样执行下去，与我们一起直达巅峰，活出致尚无张界的模样！"}
         * dimension : {"waistAbdomenLine":"52.1","hipline":"61.3","time":"2017-06-05 11:00"}
         * ketonelogs : {"id":98,"ketoneValue":5,"logTime":"2017-07-31 09:52","isRed":false}
         * contraindication : []
         */

        public int jobFinish;
        /**
         * The field shares its name with its lowercase nested type, which Java allows. The field
         * name is also the JSON key Gson reads, so renaming the field stops it from being filled.
         */
        public healthLogObj healthLogObj;
        public int reduceStage;
        public PhysicalReportBean physicalReport;//最新上传的体检报告
        public boolean purchaseStatus;//用户订单状态（有进线该值为true,无进线为false）
        public int notice;//  通知管理  最新通知的种类（0，无通知 1，同意免费套餐降阶通知，2，拒绝通知）
        public reduceDiaryObj reduceDiaryObj;
        public DimensionBean dimension;
        public KetonelogsBean ketonelogs;
        /**
         * The sample sends an empty array here, which yields an empty list, while a missing key
         * leaves the list null, so both cases need handling.
         */
        public ArrayList<ContraindicationBean> contraindication;
        public physiclalStatusObj physiclalStatusObj;//服药状态
        public boolean refunding;//  是否在退款列表（true：显示 false：不显示） 用户首页入口
        public ArrayList<PlanBean> plan;

        public static class physiclalStatusObj{
            public String result;
            public String created;
            public boolean isRed;//是否是异常值（true:异常，false:正常）

        }

        public static class reduceDiaryObj {
            /**
             * created : 2017-06-05 21:46
             * content : 克一起在此开启砺健计划A至少9个月的长路，希望您可以一直这样执行下去，与我们一起直达巅峰，活出致尚无张界的模样！
             */

            public String created;//创建时间
            public String content;//日记具体内容
        }

        public static class healthLogObj {
            /**
             * weight : 45.8  体重（大于0）
             * fat_reduce :   脂肪减轻（减轻为负值，反弹则为正值,为0不显示）
             * weight_reduce : -1.7 体重减轻 （减轻为负值，反弹则为正值,为0不显示）
             * created : 2017-06-22 16:05 首页显示：日期：MM.dd
             */

            public String created;//记录时间（yyyyMMdd）
            /**
             * Weight figures are kept as text exactly as sent, so a value like "-1.7" keeps its
             * sign and needs parsing before any comparison with zero.
             */
            public String fat_reduce;
            public String weight_reduce;
            public String weight;
        }

        public static class PhysicalReportBean {
            /**
             * physicalReportId : 1
             * hospitalName : 北京宣武医院
             * countOfReportImage : 1
             * testDate : 1498147987000
             */
            public int physicalReportId;
            public String hospitalName;
            public int countOfReportImage;
            /**
             * Boxed Long because a value such as 1498147987000 exceeds the int maximum of
             * 2147483647. An absent testDate stays null rather than 0.
             */
            public Long testDate;

        }

        public static class DimensionBean {
            /**
             * waistAbdomenLine : 52.1 腰围
             * hipline : 61.3  臀围
             * time : 2017-06-05 11:00 首页显示：日期：MM.dd
             */

            public String waistAbdomenLine;
            public String hipline;
            public String time;
        }

        public static class KetonelogsBean {
            /**
             * id : 98
             * ketoneValue : 5   酮体的值
             * logTime : 2017-07-31 09:52 首页显示：日期：MM.dd
             * imgUrl : 在首次和最后一次以及值发生变化的时候才显示图片
             * isRed : false isRed 0代表正常 1说明超过正常范围 （用来确定header 上的数值颜色）
             */

            public int id;
            public int ketoneValue;
            public String logTime;
            public String imgUrl;
            public boolean isRed;
        }

        /**
         * Each row is either a title or a tip, as its type says. type is a String, so a test must
         * compare text such as "1" rather than an int.
         */
        public static class ContraindicationBean {

            /**
             * type  数据类型 0 显示title 1 显示tip（中间的文字说明）
             * desc  详细内容
             */
            public String type;
            public String desc;
        }

        /**
         * value is free text such as a duration or a percentage, so it is shown as given rather
         * than parsed into a number.
         */
        public static class PlanBean{
            /**
             * text 详细内容
             * name 内容title
             * value 可获得数值（2周，50%...）
             */

            public String text;
            public String name;
            public String value;
        }
    }
}
