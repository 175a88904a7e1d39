/*
 * Read-only response model for medication details: the payload is a list of MedicineDetailItem
 * entries, each with a time, a name, an integer status and an ordered list of MedicineStep title
 * and description pairs. CoachMedicineView.showCoachMedicineDetail receives the item list
 * directly. There are no setters, so the values only come from whatever fills the fields.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

import java.util.List;

public class CoachMedicineDetailBean extends BasicBean<CoachMedicineDetailBean.MedicineDetailData> {

    public static class MedicineDetailData {
        private List<MedicineDetailItem> details;

        public List<MedicineDetailItem> getDetails() {
            return details;
        }

        public static class MedicineDetailItem {
            private long time;
            private String name;
            private int status;
            private List<MedicineStep> steps;

            public long getTime() {
                return time;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public List<MedicineStep> getSteps() {
                return steps;
            }

            /**
             * Three levels deep; refer to it as
             * CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem.MedicineStep.
             */
            public static class MedicineStep {
                private String title;
                private String description;

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }

}
