/*
 * Response model for blood sugar records: the BasicBean payload is a DataBean with three integer
 * counts and a list of BloodDataBean readings. Each reading holds its value as text, integer
 * status codes, remarks, an sn string, two timestamps, a source code and images. Views receive
 * either the flat list or lists grouped from it, and a single reading is Serializable by itself.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.domain.ImagesBean;
import com.yongchun.library.ganklib.domain.BasicBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BloodSugarBean  extends BasicBean<BloodSugarBean.DataBean> {

    /**
     * A fixed serialVersionUID keeps serialized forms readable only while the number stays the
     * same; it takes effect only if BasicBean is Serializable.
     */
    private static final long serialVersionUID = -2497760031231392533L;

    public static class DataBean {

        /**
         * These three counts are stored as received and are not computed from dataList in this
         * class.
         */
        private int firstCount;
        private int secondCount;
        private int thirdCount;
        /**
         * Declared as ArrayList, the type that BloodSugarDataView and BloodSugarView accept, so
         * the list can be passed on without conversion.
         */
        private ArrayList<BloodDataBean> dataList;

        public ArrayList<BloodDataBean> getDataList() {
            return dataList;
        }

        public int getThirdCount() {
            return thirdCount;
        }

        public int getFirstCount() {
            return firstCount;
        }

        public int getSecondCount() {
            return secondCount;
        }

        /**
         * Static and Serializable, so a reading serializes without its DataBean; serializing it
         * also serializes the images list, which succeeds only if ImagesBean is Serializable.
         */
        public static class BloodDataBean implements Serializable{

            private static final long serialVersionUID = -9185554331878170135L;
            private int id;
            private int blood_status;
            /**
             * Kept as a String, so callers must parse it before any numeric comparison.
             */
            private String blood_value;
            private String remark;
            private String dealer_remark;
            private String sn;
            private int time_status;
            /**
             * test_time and created are separate long fields, and this class does no conversion
             * between them.
             */
            private long test_time;
            private long created;
            private int source;
            private String user_remark;
            private ArrayList<ImagesBean> images;

            public ArrayList<ImagesBean> getImages() {
                return images;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getBlood_status() {
                return blood_status;
            }

            public void setBlood_status(int blood_status) {
                this.blood_status = blood_status;
            }

            public String getBlood_value() {
                return blood_value;
            }

            public void setBlood_value(String blood_value) {
                this.blood_value = blood_value;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDealer_remark() {
                return dealer_remark;
            }

            public void setDealer_remark(String dealer_remark) {
                this.dealer_remark = dealer_remark;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getTime_status() {
                return time_status;
            }

            public void setTime_status(int time_status) {
                this.time_status = time_status;
            }

            public long getTest_time() {
                return test_time;
            }

            public void setTest_time(long test_time) {
                this.test_time = test_time;
            }

            public long getCreated() {
                return created;
            }

            public void setCreated(long created) {
                this.created = created;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public String getUser_remark() {
                return user_remark;
            }

            public void setUser_remark(String user_remark) {
                this.user_remark = user_remark;
            }

            /**
             * Stores the caller's list reference without copying, so later changes to that list
             * show up here.
             */
            public void setImages(ArrayList<ImagesBean> images) {
                this.images = images;
            }
        }


    }
}
