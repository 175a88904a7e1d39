/*
 * Data holder for hemoglobin readings, kept as a nested type inside an otherwise empty wrapper
 * class.
 */
package com.ixdelix.tangba.bean;

import java.io.Serializable;

public class HemoglobinBean {

    /**
     * Serializable, so entries can go into Intent extras or a Bundle.
     */
    public static class HemoglobinListBean implements Serializable {

        private int id;
        /**
         * A boxed Long, so a missing date stays null rather than 0. hbValue defaults to 0.0.
         */
        private Long measureDate;
        private double hbValue;
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Long getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(Long measureDate) {
            this.measureDate = measureDate;
        }

        public double getHbValue() {
            return hbValue;
        }

        public void setHbValue(double hbValue) {
            this.hbValue = hbValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
