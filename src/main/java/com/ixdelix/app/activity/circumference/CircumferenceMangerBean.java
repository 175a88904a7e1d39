/*
 * Serializable model of circumference records. LinesBean groups two series of date/value points,
 * one for hipline and one for waist_abdomen. dimensionLogs lists the individual log entries. Each
 * DimensionLogsBean is observable for data binding. Its setters for created, hipline and
 * waistAbdomenLine raise property-change notifications so bound views re-read those values, while
 * the remaining setters change their fields silently. The getter for created returns a reformatted
 * string rather than the stored value.
 */
package com.ixdelix.app.activity.circumference;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

public class CircumferenceMangerBean implements Serializable {

    public LinesBean lines;
    public List<DimensionLogsBean> dimensionLogs;

    public static class LinesBean implements Serializable{
        public List<HiplineBean> hipline;
        public List<WaistAbdomenBean> waist_abdomen;

        public static class HiplineBean implements Serializable{

            public String date;
            public float value;

            public HiplineBean(String date, float value) {
                this.date = date;
                this.value = value;
            }
        }

        public static class WaistAbdomenBean implements Serializable{

            public String date;
            public float value;

            public WaistAbdomenBean(String date, float value) {
                this.date = date;
                this.value = value;
            }
        }
    }

    public static class DimensionLogsBean extends BaseObservable implements Serializable{

        public String created;
        public String modified;
        public int id;
        public boolean isDelete;
        public float hipline;
        public float waistAbdomenLine;
        public int userId;

        @Bindable
        public String getCreated() {
            // Drops the first two and last three characters and turns dashes into slashes. For a
            // 19-character value, characters 2 through 15 are kept. Null yields an empty string,
            // and a value shorter than five characters throws StringIndexOutOfBoundsException.
            return created != null ? created.substring(2, created.length() - 3).replace("-","/") : "";//年/月/日 时:分
        }

        public void setCreated(String created) {
            this.created = created;
            // Raises the fixed property id 16, so only observers of that id re-read the formatted
            // value.
            notifyPropertyChanged(16);
        }

        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isDelete() {
            return isDelete;
        }

        /**
         * Like setId and setModified, this setter sends no change notification to bound views.
         */
        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        @Bindable
        public float getHipline() {
            return hipline;
        }

        public void setHipline(float hipline) {
            this.hipline = hipline;
            // Raises the fixed property id 29 so observers of that id refresh.
            notifyPropertyChanged(29);
        }

        @Bindable
        public float getWaistAbdomenLine() {
            return waistAbdomenLine;
        }

        public void setWaistAbdomenLine(float waistAbdomenLine) {
            this.waistAbdomenLine = waistAbdomenLine;
            // Raises the fixed property id 82 so observers of that id refresh.
            notifyPropertyChanged(82);
        }

    }
}
