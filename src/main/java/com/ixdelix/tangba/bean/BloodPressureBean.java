/*
 * Response model for blood pressure readings: the BasicBean payload is a BloodPressureData holding
 * a list of BloodPressureListBean readings. Each reading has an id, high and low values, a
 * measurement time and a remark. Only the reading class has setters and is Serializable, so a
 * single reading can be filled in locally and serialized on its own.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

import java.io.Serializable;
import java.util.List;

public class BloodPressureBean extends BasicBean<BloodPressureBean.BloodPressureData> {

    /**
     * Not static, so each instance is tied to an enclosing BloodPressureBean.
     */
    public class BloodPressureData {

        private List<BloodPressureListBean> list;

        public List<BloodPressureListBean> getList() {
            return list;
        }

    }

    public static class BloodPressureListBean implements Serializable{
        private int id;
        private long measureDate;
        private int highValue;
        private int lowValue;
        private String remark;

        public int getHighValue() {
            return highValue;
        }

        public int getId() {
            return id;
        }

        public int getLowValue() {
            return lowValue;
        }

        public long getMeasureDate() {
            return measureDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setHighValue(int highValue) {
            this.highValue = highValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLowValue(int lowValue) {
            this.lowValue = lowValue;
        }

        public void setMeasureDate(long measureDate) {
            this.measureDate = measureDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
