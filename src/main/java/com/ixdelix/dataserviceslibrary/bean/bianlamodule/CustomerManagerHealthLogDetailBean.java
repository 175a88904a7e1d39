/*
 * Maps one health-log detail response: a HealthLog object, a success flag and an error text under
 * the "error-message" key. The log holds one weigh-in's gender, date, height, weight and body-fat
 * figures, the ids of its neighbouring logs, and a list of detail rows for the individual
 * measures.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerManagerHealthLogDetailBean {

    /**
     * HealthLog : {"userId":94,"gender":"女","date":"2017-10-10","id":"83","height":"162.0","created":"2017-10-10 22:45:31","bodyFatPercentage":"30.0","bestWeight":"52.0","preId":"61","weight":"59.0","isBodivis":false,"nextId":null,"details":[{"progressTitle":"皮下脂肪","explanation":"您目前的皮下脂肪为24.8%，该值测试方法为营养师二次测算法，较标准值高，不利于打造健康身体，虽然无明显症状，属于正常范围，但是可以开启减脂，尽早达到皮下脂肪的正常范围的同时，让色卡显示带来的情绪不再波动，每chu的婚纱像。有机会瞅一瞅。学习一下。%，","healthyRange":"10.0-15.0","measuredFeedback":"1.4%","forecastLevel":2,"restRange":"商"},{"progressTitle":"皮下脂肪","explanation":"您目前的皮下脂肪为24.8%，该值测试方法为营养师二次测算法，较标准值高，不利于打造健康身体，虽然无明显症状，属于正常范围，但是可以开启减脂，尽早达到皮下脂肪的正常范围的同时，让色卡显示带来的情绪不再波动，每天看的那个动漫 一眼就记住了的那种，还有那个风格。\r\n让你有畅游电子世界的那种感觉。\r\n 就是很震撼。\r\n 怦然心动的那种。\r\n 赏心悦目的那种，震撼人心的那种。","healthyRange":"10.0-15.0","measuredFeedback":"1.4%","forecastLevel":2,"restRange":"超"}],"weight_range":"0"}
     * success : true
     * error-message : null
     */

    public HealthLogBean HealthLog;
    /**
     * Gson matches each JSON key against the field name, so the capitalised HealthLog field above
     * must keep its exact spelling. error-message needs the annotation because a hyphen cannot
     * appear in a Java name.
     */
    @SerializedName("error-message")
    public String errormessage;
    public boolean success;


    public static class HealthLogBean {
        /**
         * userId : 94
         * gender : 女
         * date : 2017-10-10
         * id : 83
         * height : 162.0
         * created : 2017-10-10 22:45:31
         * bodyFatPercentage : 30.0
         * bestWeight : 52.0
         * preId : 61
         * weight : 59.0
         * isBodivis : false
         * nextId : null
         * details : [{"progressTitle":"皮下脂肪","explanation":"您目前的皮下脂肪为24.8%，该值测试方法为营养师二次测算法，较标准值高，不利于打造健康身体，虽然无明显症状，属于正常范围，但是可以开启减脂，尽早达到皮下脂肪的正常范围的同时，让色卡显示带来的情绪不再波动，每chu的婚纱像。有机会瞅一瞅。学习一下。%，","healthyRange":"10.0-15.0","measuredFeedback":"1.4%","forecastLevel":2,"restRange":"商"},{"progressTitle":"皮下脂肪","explanation":"您目前的皮下脂肪为24.8%，该值测试方法为营养师二次测算法，较标准值高，不利于打造健康身体，虽然无明显症状，属于正常范围，但是可以开启减脂，尽早达到皮下脂肪的正常范围的同时，让色卡显示带来的情绪不再波动，每天看的那个动漫 一眼就记住了的那种，还有那个风格。\r\n让你有畅游电子世界的那种感觉。\r\n 就是很震撼。\r\n 怦然心动的那种。\r\n 赏心悦目的那种，震撼人心的那种。","healthyRange":"10.0-15.0","measuredFeedback":"1.4%","forecastLevel":2,"restRange":"超"}]
         * weight_range : 0
         */

        public String gender;
        public ArrayList<HealthLogDetailBean> details;
        public String date;
        public String height;
        public String created;
        public String id;
        public String bodyFatPercentage;
        public String bestWeight;
        public String weight;
        public boolean isBodivis;
        /**
         * preId and nextId hold the ids of the adjacent logs as text. A JSON null, as for nextId
         * in the sample, leaves the field null, so it must be checked before use.
         */
        public String preId;
        public String nextId;
    }
}
