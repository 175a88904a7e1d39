/*
 * Holds one plan log entry: a creation value, a date, weight and body fat as strings, two flags, a
 * list of HealthLogDetailBean details and a numeric id. With no setters, only Gson's field-name
 * matching or Java deserialization fills it.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog;

import java.io.Serializable;
import java.util.List;

public class HealthPlanLogBean implements Serializable {
    /**
     * created : 1529558400
     * date : 2018-06-21
     * weight :58.3
     * body_fat_percentage :
     * isBodivis : false
     * isDirty : Y
     * details : [{"valueType":"oneLine","title":"代谢时间","value":"<1 年","level":"LOW","unit":""},{"valueType":"oneLine","title":"内脏脂肪等级","value":"1","level":"LOW","unit":""},{"valueType":"oneLine","title":"基础代谢量","value":"1321","level":"LOW","unit":"kcal"},{"title":"当前减脂率","value":{"subTitle":"体重减轻","number":"1.6","unit":"kg","subTitle2":"体脂减轻","number2":"0.7","unit2":"%"},"valueType":"weightyTwoLines","level":"LOW","unit":""},{"valueType":"oneLine","title":"你已经超越了 %","value":"94","level":"LOW","unit":""},{"title":"你的进步","value":{"subTitle":"水分增加","number":"0.6","unit":"%","subTitle2":"肌肉增加","number2":"1.2","unit2":"%","subTitle3":"骨量增加","number3":"0.1","unit3":"%"},"valueType":"weightyThreeLines","level":"LOW","unit":""},{"valueType":"multipleLines","title":"体检报告","value":[{"title":"康复评级","level":"bloodLevel1"},{"title":"腰臀比","level":"waistHipLevel1","value":"0.7","unit":""},{"title":"皮下脂肪","level":"underSkinLevel1","value":"11.5","unit":""},{"title":"内脏脂肪","level":"visceralLevel1","value":"1","unit":""},{"title":"身体年龄","level":"bodyAgeLevel1","value":"28","unit":"岁"}],"level":"LOW","unit":""}]
     * id : 7131
     */

    private String created;
    private String date;
    private String weight;
    private String body_fat_percentage;
    /**
     * A primitive boolean, so an absent key leaves it false. Its getter is isIsBodivis because the
     * field name already begins with is.
     */
    private boolean isBodivis;
    /**
     * Kept as a String flag, as in the sample value Y, not as a boolean.
     */
    private String isDirty;
    /**
     * In the sample, value is a plain string in some entries and an object or array in others, so
     * which entries parse depends on how HealthLogDetailBean declares value.
     */
    private List<HealthLogDetailBean> details;
    /**
     * A primitive int, so an absent id reads as 0, the same as a real id of 0.
     */
    private int id;

    public String getBody_fat_percentage() {
        return body_fat_percentage;
    }

    public String getCreated() {
        return created;
    }

    public String getDate() {
        return date;
    }

    public List<HealthLogDetailBean> getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getIsDirty() {
        return isDirty;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isIsBodivis() {
        return isBodivis;
    }

}
