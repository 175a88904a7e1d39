/*
 * Models one medical report being edited. The outer bean holds a single PhysicalReportDetailBean,
 * which carries the report id, hospital, test date, a weight figure and a list of image entries.
 * Each image entry gives a full image URL and a thumbnail URL. All fields are private and reached
 * only through setters and getters, with nothing computed.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

public class EditMedicalReportBean extends BaseBean {

    private PhysicalReportDetailBean physicalReportDetail;

    public void setPhysicalReportDetail(PhysicalReportDetailBean physicalReportDetail) {
        this.physicalReportDetail = physicalReportDetail;
    }

    public PhysicalReportDetailBean getPhysicalReportDetail() {
        return physicalReportDetail;
    }

    /**
     * Static, so it can be built on its own without an enclosing EditMedicalReportBean instance.
     */
    public static class PhysicalReportDetailBean {
        private int physicalReportId;
        private String hospitalName;
        private String testDate;
        /**
         * An int, so a value that was never set reads as 0 rather than null.
         */
        private int weightReduction;
        /**
         * Null until set; the getter returns the same list object the setter stored, so a caller
         * that changes that list changes this bean.
         */
        private List<PhysicalReportImagesBean> physicalReportImages;

        public void setPhysicalReportId(int physicalReportId) {
            this.physicalReportId = physicalReportId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setTestDate(String testDate) {
            this.testDate = testDate;
        }

        public void setWeightReduction(int weightReduction) {
            this.weightReduction = weightReduction;
        }

        public void setPhysicalReportImages(List<PhysicalReportImagesBean> physicalReportImages) {
            this.physicalReportImages = physicalReportImages;
        }

        public int getPhysicalReportId() {
            return physicalReportId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getTestDate() {
            return testDate;
        }

        public int getWeightReduction() {
            return weightReduction;
        }

        public List<PhysicalReportImagesBean> getPhysicalReportImages() {
            return physicalReportImages;
        }

        /**
         * Two URLs per image, the full picture and its thumbnail, both null until set.
         */
        public static class PhysicalReportImagesBean {
            private String imageUrl;
            private String thumbImageUrl;

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setThumbImageUrl(String thumbImageUrl) {
                this.thumbImageUrl = thumbImageUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getThumbImageUrl() {
                return thumbImageUrl;
            }
        }
    }
}
