/*
 * List of medical reports with two image limits: a maximum total image count and a maximum per
 * report. Each PhysicalReportsBean entry gives an id, hospital, test date, a thumbnail URL and a
 * count kept as a string. Unlike the editing detail bean, an entry carries only a thumbnail, not
 * an image list. All values pass through setters and getters unchanged.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 体检报告列表
 */

public class MedicalReportBean extends BaseBean {
    /**
     * Pins the serialized form of the outer bean; the nested entry class has its own number.
     */
    private static final long serialVersionUID = 979129459072658162L;

    /**
     * This bean does not enforce either limit against physicalReports; it only carries the
     * numbers.
     */
    private int maxPhysicalImageNumber;
    private int maxPhysicalImageNumberOfSingle;
    private List<PhysicalReportsBean> physicalReports;

    public void setMaxPhysicalImageNumber(int maxPhysicalImageNumber) {
        this.maxPhysicalImageNumber = maxPhysicalImageNumber;
    }

    public void setMaxPhysicalImageNumberOfSingle(int maxPhysicalImageNumberOfSingle) {
        this.maxPhysicalImageNumberOfSingle = maxPhysicalImageNumberOfSingle;
    }

    public void setPhysicalReports(List<PhysicalReportsBean> physicalReports) {
        this.physicalReports = physicalReports;
    }

    public int getMaxPhysicalImageNumber() {
        return maxPhysicalImageNumber;
    }

    public int getMaxPhysicalImageNumberOfSingle() {
        return maxPhysicalImageNumberOfSingle;
    }

    public List<PhysicalReportsBean> getPhysicalReports() {
        return physicalReports;
    }

    /**
     * Declares Serializable itself so entries can be serialized with the list, since nested
     * classes do not inherit it.
     */
    public static class PhysicalReportsBean implements Serializable {
        private static final long serialVersionUID = 117945523197560095L;

        private int physicalReportId;
        private String hospitalName;
        private String testDate;
        private String thumbImageUrl;
        /**
         * A string, unlike the int limits above, so callers parse it before comparing it with
         * them.
         */
        private String countOfPhysicalReport;

        public void setPhysicalReportId(int physicalReportId) {
            this.physicalReportId = physicalReportId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setTestDate(String testDate) {
            this.testDate = testDate;
        }

        public void setThumbImageUrl(String thumbImageUrl) {
            this.thumbImageUrl = thumbImageUrl;
        }

        public void setCountOfPhysicalReport(String countOfPhysicalReport) {
            this.countOfPhysicalReport = countOfPhysicalReport;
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

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }

        public String getCountOfPhysicalReport() {
            return countOfPhysicalReport;
        }
    }
}
